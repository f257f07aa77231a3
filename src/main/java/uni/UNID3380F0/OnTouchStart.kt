/*
 * Holds the disabled and hover refs and, when invoked, passes both to ClButton's touch-start
 * function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

internal class OnTouchStart (
    isDisabled: ComputedRef<Boolean>,
    isHover: Ref<Boolean>
): () -> Unit {
    private val isDisabled: ComputedRef<Boolean>
    private val isHover: Ref<Boolean>
    init {
        this.isDisabled = isDisabled
        this.isHover = isHover
    }
    /**
     * Passes the Ref objects, not their values, so the callee reads the state current at call
     * time.
     */
    override fun invoke(): Unit {
        return GenUniModulesCoolUiComponentsClButtonClButton.`setup$lambda$13$gen_onTouchStart_fn`(this.isDisabled, this.isHover)
    }
}
