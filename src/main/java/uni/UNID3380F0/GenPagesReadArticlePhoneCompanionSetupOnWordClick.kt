package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

// Function reference to the page's word click handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnWordClick (
    val currentArticleStatus: ComputedRef<Number>,
    val currentHighlight: Ref<HighlightInfo?>,
    val checkWordLimit: (word: String, onSuccess: (Boolean) -> Unit) -> UTSPromise<Unit>,
    val currentWord: Ref<String>,
    val wordExplain: Ref<WordExplain?>,
    val isWordInBook: Ref<String?>,
    val immediateShowWordPopup: Ref<Boolean>,
    val componentsMounted: Ref<Boolean>,
    val getWordExplain: (word: String) -> Unit,
    val checkWordExist: (word: String) -> Unit,
    val refs: Refs
) : Function1<HighlightInfo, Unit> {
    /**
     * checkWordLimit takes the word and a success callback and returns a promise. The two lookups
     * are plain function values. This invoke returns Unit, so no promise reaches the caller.
     */
    override fun invoke(event: HighlightInfo) {
        // All eleven captured values, then the clicked HighlightInfo, are passed in the order of
        // the handler's parameters.
        GenPagesReadArticlePhone.onWordClick(this.currentArticleStatus, this.currentHighlight, this.checkWordLimit, this.currentWord, this.wordExplain, this.isWordInBook, this.immediateShowWordPopup, this.componentsMounted, this.getWordExplain, this.checkWordExist, this.refs, event)
    }
}
