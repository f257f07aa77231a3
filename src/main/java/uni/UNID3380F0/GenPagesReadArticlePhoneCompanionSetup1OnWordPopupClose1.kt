package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's word popup close handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnWordPopupClose1 (
    val currentHighlight: Ref<HighlightInfo>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_onWordPopupClose_fn",
    "setup\$lambda\$260\$gen_onWordPopupClose_fn(Lio/dcloud/uniapp/vue/Ref;)V",
    0
), Function0<Unit> {
    /**
     * Arity zero: the close event carries no payload. Only currentHighlight is passed through.
     */
    override fun invoke() {
        GenPagesReadArticlePhone.setupLambda260GenOnWordPopupCloseFn(this.currentHighlight)
    }
}
