package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM

open class GenPagesShareWeixin : Page {
	constructor(__ins:ComponentInternalInstance, __renderer:String?) : super(__ins, __renderer) {
		onPageScroll(fun(options: OnPageScrollOptions) {
			scroller.emit(options.scrollTop)
		}, __ins)
		onPageShow(fun() {
			updateTitle()
			`$emit`("page.onShow", null)
		}, __ins)
		onLoad(fun(options) {
			watch(locale, fun() {
				updateTitle()
			})
			`$emit`("page.onLoad", null)
		}, __ins)
		onPageHide(fun(){
			`$emit`("page.onHide", null)
		}, __ins)
	}
	override fun `$render`(): Any? {
		this.`$`.renderCache
		return null
	}
	companion object {
		val styles : Map<String, Map<String,Map<String, Any?>>> by lazy {
			_nCS(UTSArray())
		}
		var inheritAttrs = true
		var inject : Map<String, Map<String,Any?>> = _uM()
		var emits : Map<String, Any?> = _uM()
		var props = _nP(_uM())
		var propsNeedCastKeys = UTSArray<String>()
		var components : Map<String,CreateVueComponent> = _uM()
	}
}
