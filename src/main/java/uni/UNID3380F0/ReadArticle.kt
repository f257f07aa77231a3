/*
 * Forwards an untyped argument, null included, plus a shared mutable boolean box to
 * GenPagesIndexBookshelf.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref

internal class ReadArticle(
    internal val isNavigatingToSubpage: Ref.BooleanRef
) : Function1<Any?, Unit> {
    override fun invoke(list: Any?) {
        GenPagesIndexBookshelf.`setup$lambda$44$gen_readArticle_fn`(isNavigatingToSubpage, list)
    }
}
