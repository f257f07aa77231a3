package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniTouchEvent

// Callable reference to the component's local gen_getDistance_fn helper
internal object GetDistanceFunction: Function1<UniTouchEvent, Number> {
    /**
     * Holds no state, so this single instance serves every caller. The touch event is the only
     * input and passes straight through.
     */
    override fun invoke(evt: UniTouchEvent): Number {
        return GenUniModulesCoolUiComponentsClImageClImage.`setup$lambda$15$gen_getDistance_fn`(evt)
    }
}
