package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's font size change handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnTextSettingsFontSizeChange1 (
    val textSettingsFontSizeIndex: Ref<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onTextSettingsFontSizeChange_fn",
    "setup\$lambda\$260\$gen_onTextSettingsFontSizeChange_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/Number;)V",
    0
), Function1<Number, Unit> {
    /**
     * The new size index arrives as a Number and is forwarded as is. No range check on it happens
     * here.
     */
    override fun invoke(event: Number) {
        GenPagesReadArticlePhone.setupLambda260GenOnTextSettingsFontSizeChangeFn(this.textSettingsFontSizeIndex, event)
    }
}
