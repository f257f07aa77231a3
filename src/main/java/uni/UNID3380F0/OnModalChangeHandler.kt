package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Bound reference to setup's local gen_onModalChange_fn
internal class OnModalChangeHandler(private val blurVisible: Ref<Boolean>): (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Only blurVisible is captured; visible arrives per call from the caller.
        GenPagesReadArticlePhone.onModalChange(blurVisible, visible)
    }
}
