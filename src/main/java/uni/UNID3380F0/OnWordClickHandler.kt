package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class OnWordClickHandler(
    private val currentHighlight: Ref<HighlightInfo?>,
    private val checkWordLimit: (type: String, successCallback: (Boolean) -> Unit) -> UTSPromise<Unit>,
    private val currentWord: Ref<String>,
    private val wordExplain: Ref<WordExplain?>,
    private val isWordInBook: Ref<String?>,
    private val refs: Refs,
    private val getWordExplain: (String) -> Unit,
    private val checkWordExist: (String) -> Unit
) : Function1<HighlightInfo, Unit> {
    override fun invoke(highlight: HighlightInfo) {
        // getWordExplain and checkWordExist are both (String) -> Unit, so the compiler does not
        // check their order; keep both matching the callee.
        GenPagesReadClassicPad.setupLambda136GenOnWordClickFn(currentHighlight, checkWordLimit, currentWord, wordExplain, isWordInBook, refs, getWordExplain, checkWordExist, highlight)
    }
}
