package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

// Function reference to the page's audio time update handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnTimeUpdate (
    val lastPushedAudioTime: ObjectRef<Number>,
    val currentAudioTime: Ref<Number>
) : Function1<Number, Unit> {
    /**
     * lastPushedAudioTime is a plain ObjectRef box, not a reactive Ref. Writes to it trigger no UI
     * update but persist across calls of this reference.
     */
    override fun invoke(event: Number) {
        GenPagesReadArticlePhone.onTimeUpdate(this.lastPushedAudioTime, this.currentAudioTime, event)
    }
}
