package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Calls the page's gen_selectDisplayMode_fn member, bound to its captured state.
internal class SelectDisplayModeFn(
    private val displayMode: Ref<String>,
    private val actionSheetVisible: Ref<Boolean>
) : (String) -> Unit {
    override fun invoke(p0: String) {
        // The Refs are the same instances setup holds, so any change made through them reaches the
        // page state; p0 is the chosen mode.
        GenPagesDetailWord.`setup$lambda$38$gen_selectDisplayMode_fn`(this.displayMode, this.actionSheetVisible, p0)
    }
}
