/*
 * Binds the article-id and session-id refs into a no-argument function that calls startReadSession
 * on the page's companion with both.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupStartReadSession(private val currentArticleId: Ref<String>, private val currentSessionId: Ref<String>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.startReadSession(currentArticleId, currentSessionId)
    }
}
