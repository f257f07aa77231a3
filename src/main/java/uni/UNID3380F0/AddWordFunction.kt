/*
 * Wraps a captured callback as a String function that forwards each call to
 * GenPagesReadClassicPad.addWord.
 */
package uni.UNID3380F0

import kotlin.reflect.KFunction

internal class AddWordFunction(
    private val checkWordExist: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(p0: String) {
        GenPagesReadClassicPad.addWord(checkWordExist, p0)
    }
}
