/*
 * Starts a read session through the reader, handing it the chapter id ref and the session id ref
 * together.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhoneStartReadSession(private val currentChapterId: Ref<String>, private val currentSessionId: Ref<String>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.startReadSession(currentChapterId, currentSessionId)
    }
}
