package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's font selection handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnTextSettingsFontSelect1 (
    val fontUpdateKey: Ref<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onTextSettingsFontSelect_fn",
    "setup\$lambda\$260\$gen_onTextSettingsFontSelect_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)Lio/dcloud/uts/UTSPromise;",
    0
), Function1<String, UTSPromise<Unit>> {
    /**
     * Returns the handler's promise unchanged so callers can await the font switch. fontUpdateKey
     * goes in as a Ref the handler can change.
     */
    override fun invoke(event: String): UTSPromise<Unit> {
        return GenPagesReadArticlePhone.setupLambda260GenOnTextSettingsFontSelectFn(this.fontUpdateKey, event)
    }
}
