package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent

// Calls the page's gen_togglePlayMode_fn member, bound to its captured state.
internal class TogglePlayModeFn(
    private val stopAudio: () -> Unit,
    private val clearAutoPlayTimer: () -> Unit,
    private val toggleMode: (Number) -> Number,
    private val currentIndex: Ref<Number>,
    private val initialIndex: Ref<Number>,
    private val playMode: Ref<String>,
    private val swiperRef: Ref<VueComponent?>,
    private val autoPlay: Ref<Boolean>,
    private val autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val playCurrentWord: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // currentIndex and initialIndex are both Number Refs, and clearAutoPlayTimer and
        // playCurrentWord are both () -> Unit, so their order must follow the member's
        // parameters. autoPlayTimer is passed as the box so timer changes are shared.
        GenPagesDetailWord.`setup$lambda$38$gen_togglePlayMode_fn`(this.stopAudio, this.clearAutoPlayTimer, this.toggleMode, this.currentIndex, this.initialIndex, this.playMode, this.swiperRef, this.autoPlay, this.autoPlayTimer, this.playCurrentWord)
    }
}
