/*
 * Captures the touchStartX, touchStartY and touchStartTime refs and the toggleReveal callback at
 * construction, and passes all four with each touch event to setupLambda52GenHandleTouchEndFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

internal class HandleTouchEndRef(private val touchStartX: Ref<Number>, private val touchStartY: Ref<Number>, private val touchStartTime: Ref<Number>, private val toggleReveal: () -> Unit): (UniTouchEvent) -> Unit {
	override fun invoke(e: UniTouchEvent): Unit {
		return GenComponentsWordCard.setupLambda52GenHandleTouchEndFn(touchStartX, touchStartY, touchStartTime, toggleReveal, e)
	}
}
