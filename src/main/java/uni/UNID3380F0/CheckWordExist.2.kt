package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

fun checkWordExist(isWordInBook: Ref<String>): (word: String) -> Unit {
    // Binds isWordInBook so callers pass only the word to the page's shared check.
    return fun(word: String) {
        return GenPagesReadClassicPhone.`setup$lambda$132$gen_checkWordExist_fn`(isWordInBook, word);
    }
    ;
}
