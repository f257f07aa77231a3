package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

// Calls the page's gen_playCurrentWord_fn member, bound to its captured state.
internal class PlayCurrentWordFn(
    private val list: Ref<UTSArray<Any>>,
    private val currentIndex: Ref<Number>,
    private val playPhonetic: (String, String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Passes the Refs, not their values, so the list and current index are read when the call
        // runs rather than when this reference was built.
        GenPagesDetailWord.`setup$lambda$38$gen_playCurrentWord_fn`(this.list, this.currentIndex, this.playPhonetic)
    }
}
