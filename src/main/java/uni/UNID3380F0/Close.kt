/*
 * Callable that hands its visible ref to the popup's gen_close_fn on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class Close(visible: Ref<Boolean>) : () -> Unit {
	override fun invoke() {
		return GenUniModulesCoolUiComponentsClPopupClPopup.gen_close_fn(this.visible)
	}
	/**
	 * The ref itself is kept, not its value.
	 */
	private var visible: Ref<Boolean>;
	init {
		this.visible = visible;
	}
}
