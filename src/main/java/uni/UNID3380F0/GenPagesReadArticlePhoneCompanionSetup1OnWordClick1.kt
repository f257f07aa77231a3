package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the page's word click handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnWordClick1 (
    val currentArticleStatus: Ref<Number>,
    val currentHighlight: Ref<HighlightInfo>,
    val checkWordLimit: (word: String, onSuccess: (Boolean) -> Unit) -> UTSPromise<Unit>,
    val currentWord: Ref<String>,
    val wordExplain: Ref<WordExplain>,
    val isWordInBook: Ref<String>,
    val immediateShowWordPopup: Ref<Boolean>,
    val componentsMounted: Ref<Boolean>,
    val getWordExplain: KFunction<Unit>,
    val checkWordExist: KFunction<Unit>,
    val refs: Refs
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onWordClick_fn",
    "setup\$lambda\$260\$gen_onWordClick_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/functions/Function2;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;Luni/UNID3380F0/Refs;Luni/UNID3380F0/HighlightInfo;)V",
    0
), Function1<HighlightInfo, Unit> {
    /**
     * checkWordLimit takes the word and a success callback and returns a promise. The two lookups
     * are held as KFunction. This invoke returns Unit, so no promise reaches the caller.
     */
    override fun invoke(event: HighlightInfo) {
        // All eleven captured values, then the clicked HighlightInfo, are passed in signature
        // order. Reordering them breaks the match with the declared signature.
        GenPagesReadArticlePhone.setupLambda260GenOnWordClickFn(this.currentArticleStatus, this.currentHighlight, this.checkWordLimit, this.currentWord, this.wordExplain, this.isWordInBook, this.immediateShowWordPopup, this.componentsMounted, this.getWordExplain, this.checkWordExist, this.refs, event)
    }
}
