/*
 * Adapts addWord to (String) -> Unit by binding checkWordExist, so callers pass only the selected
 * text.
 */
package uni.UNID3380F0

import kotlin.reflect.KFunction

class GenPagesReadClassicPhoneAddWord (
    private val checkWordExist: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(selectedText: String): Unit {
        GenPagesReadClassicPhone.addWord(checkWordExist, selectedText)
    }
}
