/*
 * Stateless singleton returning the promise from GenPagesMemberSubscribe.gen_restore_fn.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSPromise

internal object RestoreAction : () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesMemberSubscribe.gen_restore_fn()
    }
}
