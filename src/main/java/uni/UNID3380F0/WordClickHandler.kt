/*
 * Adapts onWordClick to a function taking only the clicked highlight; the highlight, word,
 * explanation and in-book Refs, the component refs and three callbacks are bound at construction
 * and forwarded unchanged each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * checkWordLimit receives a string and a callback told whether access is allowed, returning a
 * promise.
 */
internal class WordClickHandler(private val currentHighlight: Ref<HighlightInfo?>, private val checkWordLimit: (String, (allowed: Boolean) -> Unit) -> UTSPromise<Unit>, private val currentWord: Ref<String>, private val wordExplain: Ref<WordExplain?>, private val isWordInBook: Ref<String?>, private val refs: Refs, private val getWordExplain: (String) -> Unit, private val checkWordExist: (String) -> Unit): (HighlightInfo) -> Unit {
    override fun invoke(highlight: HighlightInfo) {
        return GenPagesReadClassicPhone.onWordClick(currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, refs, getWordExplain, checkWordExist, highlight)
    }
}
