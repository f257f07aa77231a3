package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Calls the page's gen_togglePlay_fn member, bound to its captured state.
internal class TogglePlayFn(
    private val autoPlay: Ref<Boolean>,
    private val playCurrentWord: () -> Unit,
    private val stopAudio: () -> Unit,
    private val clearAutoPlayTimer: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // playCurrentWord and clearAutoPlayTimer are both () -> Unit, so only their position,
        // which follows the member's parameters, keeps them apart.
        GenPagesDetailWord.`setup$lambda$38$gen_togglePlay_fn`(this.autoPlay, this.playCurrentWord, this.stopAudio, this.clearAutoPlayTimer)
    }
}
