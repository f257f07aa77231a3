/*
 * Callable that holds the numeric displayMode ref and passes it to GenPagesIndexWord's
 * toggleDisplayMode function on every invoke.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class ToggleDisplayMode(private val displayMode: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        GenPagesIndexWord.`setup$lambda$61$gen_toggleDisplayMode_fn`(displayMode)
    }
}
