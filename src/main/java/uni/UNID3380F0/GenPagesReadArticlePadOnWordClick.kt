/*
 * Routes a tapped word's HighlightInfo to GenPagesReadArticlePad.genOnWordClick, along with the
 * article status, the current highlight and word, the explanation and word-book refs, the popup
 * and mount flags, and the checkWordLimit, getWordExplain and checkWordExist functions.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class GenPagesReadArticlePadOnWordClick (
    private val currentArticleStatusComputed: ComputedRef<Number>,
    private val currentHighlight: Ref<HighlightInfo?>,
    private val checkWordLimit: (String, (isAllowed: Boolean) -> Unit) -> UTSPromise<Unit>,
    private val currentWord: Ref<String>,
    private val wordExplain: Ref<WordExplain?>,
    private val isWordInBook: Ref<String?>,
    private val immediateShowWordPopup: Ref<Boolean>,
    private val componentsMounted: Ref<Boolean>,
    private val getWordExplain: (word: String) -> Unit,
    private val checkWordExist: (word: String) -> Unit,
    private val refs: Refs
) : Function1<HighlightInfo, Unit> {
    override operator fun invoke(highlightInfo: HighlightInfo) {
        return GenPagesReadArticlePad.genOnWordClick(this.currentArticleStatusComputed, this.currentHighlight, this.checkWordLimit, this.currentWord, this.wordExplain, this.isWordInBook, this.immediateShowWordPopup, this.componentsMounted, this.getWordExplain, this.checkWordExist, this.refs, highlightInfo)
    }
}
