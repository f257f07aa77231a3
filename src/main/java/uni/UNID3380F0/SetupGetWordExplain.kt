package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class SetupGetWordExplain (
    private val fetchWordExplain: KFunction<UTSPromise<WordExplain>>,
    private val wordExplain: Ref<WordExplain>
) : (word: String) -> Unit {
    /**
     * The fetcher and result ref are fixed at construction, so every lookup writes into the same
     * wordExplain ref.
     */
    override fun invoke(word: String) {
        GenPagesReadClassicPhone.`setup$lambda$132$gen_getWordExplain_fn`(this@SetupGetWordExplain.fetchWordExplain, this@SetupGetWordExplain.wordExplain, word)
    }
}
