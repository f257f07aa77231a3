package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef

/**
 * Click handler that passes the computed ref itself, not its value, so GenComponentsWordPopup.onWordBookBtnClick
 * can read it at click time.
 */
class OnWordBookBtnClick(isExistWord: ComputedRef<Boolean>, props: GenComponentsWordPopup, instance: ComponentInternalInstance) : () -> Unit {
	override fun invoke() {
		return GenComponentsWordPopup.onWordBookBtnClick(this.isExistWord, this.props, this.instance)
	}
	private var isExistWord: ComputedRef<Boolean>;
	private var props: GenComponentsWordPopup;
	private var instance: ComponentInternalInstance;
	init {
		this.isExistWord = isExistWord;
		this.props = props;
		this.instance = instance;
	}
}
