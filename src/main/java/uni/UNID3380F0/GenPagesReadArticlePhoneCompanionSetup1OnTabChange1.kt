package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the page's tab change handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnTabChange1 (
    val currentArticleStatusComputed: ComputedRef<Number>,
    val tab: Ref<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onTabChange_fn",
    "setup\$lambda\$260\$gen_onTabChange_fn(Lio/dcloud/uniapp/vue/ComputedRef;Lio/dcloud/uniapp/vue/Ref;Ljava/lang/Object;)V",
    0
), Function1<Any, Unit> {
    /**
     * The event is typed Any and is forwarded without a type check. Only the computed status and
     * the tab Ref go with it.
     */
    override fun invoke(event: Any) {
        GenPagesReadArticlePhone.setupLambda260GenOnTabChangeFn(this.currentArticleStatusComputed, this.tab, event)
    }
}
