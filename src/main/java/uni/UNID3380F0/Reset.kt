/*
 * Callable that holds the same three values as OnSearchWord (the searching flag, the keyword ref
 * and the refresh function) and forwards them on invoke to GenPagesIndexWord's reset function
 * instead.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

class Reset(private val searching: Ref<Boolean>, private val keyword: Ref<String>, private val refresh: Function1<UTSJSONObject, UTSPromise<Unit>>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_reset_fn`(searching, keyword, this.refresh)
    }
}
