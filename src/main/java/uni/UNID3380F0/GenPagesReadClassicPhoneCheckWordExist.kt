/*
 * Returns a closure that passes the captured isWordInBook ref and each word to
 * GenPagesReadClassicPhone.checkWordExist.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

fun classicPhoneCheckWordExist(isWordInBook: Ref<String?>): (word: String) -> Unit {
    return fun(word: String) {
        return GenPagesReadClassicPhone.checkWordExist(isWordInBook, word);
    }
    ;
}
