/*
 * Callable that captures the searching flag, the keyword ref and a refresh function. Each invoke
 * passes them to GenPagesIndexWord's onSearchWord function and, unlike OnPull, returns no promise
 * to the caller.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

class OnSearchWord(private val searching: Ref<Boolean>, private val keyword: Ref<String>, private val refresh: Function1<UTSJSONObject, UTSPromise<Unit>>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_onSearchWord_fn`(searching, keyword, this.refresh)
    }
}
