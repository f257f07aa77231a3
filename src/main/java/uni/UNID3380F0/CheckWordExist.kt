/*
 * Wraps a word-existence check as a function value that forwards each word, with the captured
 * isWordInBook ref, to GenPagesReadClassicPad.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class CheckWordExist : Function1<String, Unit> {
    private val isWordInBook: Ref<String?>
    constructor(isWordInBook: Ref<String?>) {
        this.isWordInBook = isWordInBook
    }
    override operator fun invoke(word: String) {
        return GenPagesReadClassicPad.setupLambda136GenCheckWordExistFn(isWordInBook, word)
    }
}
