package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref.ObjectRef

// Function reference to the page's audio time update handler.
internal class GenPagesReadArticlePhoneCompanionSetup1OnTimeUpdate1 (
    val lastPushedAudioTime: ObjectRef<Number>,
    val currentAudioTime: Ref<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_onTimeUpdate_fn",
    "setup\$lambda\$260\$gen_onTimeUpdate_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Ljava/lang/Number;)V",
    0
), Function1<Number, Unit> {
    /**
     * lastPushedAudioTime is a plain ObjectRef box, not a reactive Ref. Writes to it trigger no UI
     * update but persist across calls of this reference.
     */
    override fun invoke(event: Number) {
        GenPagesReadArticlePhone.setupLambda260GenOnTimeUpdateFn(this.lastPushedAudioTime, this.currentAudioTime, event)
    }
}
