package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's remove-word routine.
internal class GenPagesReadArticlePhoneCompanionSetup1RemoveWord1 (
    val isWordInBook: Ref<String>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_removeWord_fn",
    "setup\$lambda\$260\$gen_removeWord_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    /**
     * The word string goes to the handler together with the isWordInBook Ref itself, not its
     * current value.
     */
    override fun invoke(event: String) {
        GenPagesReadArticlePhone.setupLambda260GenRemoveWordFn(this.isWordInBook, event)
    }
}
