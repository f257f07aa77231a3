/*
 * Singleton callable that forwards an untyped list to GenPagesIndexWord's getRawWordBooks function
 * and returns the resulting UTSArray.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray

object GetRawWordBooks : Function1<Any?, UTSArray<Any?>> {
    override fun invoke(list: Any?): UTSArray<Any?> {
        return GenPagesIndexWord.`setup$lambda$61$gen_getRawWordBooks_fn`(list)
    }
}
