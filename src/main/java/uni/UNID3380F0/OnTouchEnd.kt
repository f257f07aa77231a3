/*
 * Wraps the captured hover Ref as a no-argument callback that hands it to ClButton's touch-end
 * function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class OnTouchEnd (
    isHover: Ref<Boolean>
): () -> Unit {
    private val isHover: Ref<Boolean>
    init {
        this.isHover = isHover
    }
    override fun invoke(): Unit {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onTouchEnd_fn`(this.isHover)
    }
}
