package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Calls the page's gen_onManualPlay_fn member, bound to its captured state.
internal class OnManualPlayFn(
    private val autoPlay: Ref<Boolean>,
    private val clearAutoPlayTimer: () -> Unit,
    private val playPhonetic: (String, String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(p0: String, p1: String) {
        // The captured values come before the two call arguments, in the order the member's
        // parameters list them; p0 and p1 are both Strings, so only position keeps them apart.
        GenPagesDetailWord.`setup$lambda$38$gen_onManualPlay_fn`(this.autoPlay, this.clearAutoPlayTimer, this.playPhonetic, p0, p1)
    }
}
