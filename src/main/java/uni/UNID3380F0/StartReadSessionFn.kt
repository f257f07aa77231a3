/*
 * Passes the article id and session id refs to genStartReadSession. Because they are refs, the
 * callee reads and writes their current values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class StartReadSessionFn(private val currentArticleId: Ref<String>, private val currentSessionId: Ref<String>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.genStartReadSession(this.currentArticleId, this.currentSessionId)
    }
}
