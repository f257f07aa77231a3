package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class OnWordClickHandler(
    private val currentHighlight: Ref<HighlightInfo>,
    private val checkWordLimit: (type: String, successCallback: (Boolean) -> Unit) -> UTSPromise<Unit>,
    private val currentWord: Ref<String>,
    private val wordExplain: Ref<WordExplain>,
    private val isWordInBook: Ref<String>,
    private val refs: Refs,
    private val getWordExplain: KFunction<Unit>,
    private val checkWordExist: KFunction<Unit>
) : Function1<HighlightInfo, Unit> {
    override fun invoke(highlight: HighlightInfo) {
        // getWordExplain and checkWordExist are both KFunction<Unit>, so the compiler checks
        // neither their order nor their arity; keep both matching the callee.
        GenPagesReadClassicPad.`setup$lambda$136$gen_onWordClick_fn`(currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, refs, getWordExplain, checkWordExist, highlight)
    }
}
