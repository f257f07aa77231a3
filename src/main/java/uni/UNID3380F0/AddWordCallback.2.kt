package uni.UNID3380F0

import kotlin.reflect.KFunction

/**
 * Function object that passes the selected text, along with checkWordExist, to the page's addWord
 * handler.
 */
class AddWordCallback (
    private val checkWordExist: KFunction<Unit>,
) : (String) -> Unit {
    override fun invoke(selectedText: String): Unit {
        GenPagesReadClassicPhone.`setup$lambda$132$gen_addWord_fn`(checkWordExist, selectedText)
    }
}
