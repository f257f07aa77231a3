package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Calls the page's gen_showDisplayModeActions_fn member, bound to its captured state.
internal class ShowDisplayModeActionsFn(
    private val actionSheetVisible: Ref<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Holds the visibility Ref rather than a Boolean, so any change made through it is seen
        // wherever that Ref is read.
        GenPagesDetailWord.`setup$lambda$38$gen_showDisplayModeActions_fn`(this.actionSheetVisible)
    }
}
