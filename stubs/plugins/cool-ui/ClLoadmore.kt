// Stand-in for the cool-ui component cl-loadmore (not the real one; written from the app's call sites).
// Renders a "loadmore" element with the text "加载中…" while loading, "没有更多了" once finished
// (loading wins when both are set), and "上拉加载更多" otherwise.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Picks one state from the loading and finish props on each render and adds the matching
 * is-loading or is-finish class beside cl-loadmore and any pt className; it declares no events.
 */
open class GenUniModulesCoolUiComponentsClLoadmoreClLoadmore : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var loading: Boolean? by `$props`
    open var finish: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClLoadmoreClLoadmore) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                val text = if (__props.loading == true) "加载中…" else if (__props.finish == true) "没有更多了" else "上拉加载更多"
                val cls = coolUiClass("cl-loadmore", if (__props.loading == true) "is-loading" else if (__props.finish == true) "is-finish" else null, coolUiPtClass(__props.pt))
                return _cE("loadmore", _uM("class" to cls), text)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM(
            "loading" to _uM("type" to "Boolean", "default" to false),
            "finish" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("loading", "finish")
    }
}

val GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass = CreateVueComponent(GenUniModulesCoolUiComponentsClLoadmoreClLoadmore::class.java, "cl-loadmore")
