/*
 * One-argument function object that forwards an untyped book, together with the shared navigation
 * flag box captured at construction, to GenPagesIndexHome.genReadBookFn.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref.BooleanRef

internal class ReadBookAction : Function1<Any?, Unit> {
    private val isNavigatingToSubpage: BooleanRef
    constructor(isNavigatingToSubpage: BooleanRef){
        this.isNavigatingToSubpage = isNavigatingToSubpage
    }
    override fun invoke(book: Any?) {
        return GenPagesIndexHome.genReadBookFn(isNavigatingToSubpage, book)
    }
}
