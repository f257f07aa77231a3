/*
 * Callable that hands its visible ref to the popup's gen_open_fn on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class Open(visible: Ref<Boolean>) : () -> Unit {
	override fun invoke() {
		return GenUniModulesCoolUiComponentsClPopupClPopup.gen_open_fn(this.visible)
	}
	/**
	 * Shared box, so the callee works on the caller's ref.
	 */
	private var visible: Ref<Boolean>;
	init {
		this.visible = visible;
	}
}
