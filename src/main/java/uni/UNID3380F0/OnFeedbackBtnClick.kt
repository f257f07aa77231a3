package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance

/**
 * Click handler that forwards the popup props and component instance to GenComponentsWordPopup.onFeedbackBtnClick.
 */
class OnFeedbackBtnClick(props: GenComponentsWordPopup, instance: ComponentInternalInstance) : () -> Unit {
	override fun invoke() {
		return GenComponentsWordPopup.onFeedbackBtnClick(this.props, this.instance)
	}
	private var props: GenComponentsWordPopup;
	private var instance: ComponentInternalInstance;
	init {
		this.props = props;
		this.instance = instance;
	}
}
