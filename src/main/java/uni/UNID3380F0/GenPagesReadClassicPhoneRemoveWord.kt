/*
 * A one-argument function that removes a word through the reader, passing along the isWordInBook
 * ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadClassicPhoneRemoveWord(private val isWordInBook: Ref<String?>): (String) -> Unit {
    override fun invoke(word: String) {
        return GenPagesReadClassicPhone.removeWord(isWordInBook, word)
    }
}
