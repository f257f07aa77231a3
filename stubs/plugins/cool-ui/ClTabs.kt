// Stand-in for the cool-ui component cl-tabs (not the real one; written from the app's call sites).
// Renders a "tabs" element with one "tab" per list item showing its label; the item whose value
// equals the v-model value has current=true. Tapping a tab emits "update:modelValue" and "change"
// with the item's value, unless the item is disabled (shown as disabled=true).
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
import io.dcloud.uts.numberEquals

open class GenUniModulesCoolUiComponentsClTabsClTabs : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var list: UTSArray<ClTabsItem>? by `$props`
    open var color: String? by `$props`
    open var unColor: String? by `$props`
    open var lineColor: String? by `$props`
    open var textSize: Any? by `$props`
    open var lineWidth: Any? by `$props`
    open var lineHeight: Any? by `$props`
    open var lineBottom: Any? by `$props`
    open var height: Any? by `$props`
    open var gutter: Any? by `$props`
    open var fill: Boolean? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClTabsClTabs) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val select = fun(item: ClTabsItem) {
                if (item.disabled == true) return
                __ins.emit("update:modelValue", item.value)
                __ins.emit("change", item.value)
            }
            return fun(): Any? {
                val items: Iterable<*> = __props.list ?: UTSArray<Any?>()
                val tabs = UTSArray<Any?>()
                for (x in items) {
                    val item = x as? ClTabsItem ?: continue
                    val current = numberEquals(item.value, __props.modelValue)
                    val p = _uM<String, Any?>("class" to coolUiClass("cl-tabs__item", if (current) "is-active" else null, coolUiPtClass(__props.pt, "item")), "onClick" to fun() { select(item) })
                    if (current) p.put("current", true)
                    if (item.disabled == true) p.put("disabled", true)
                    tabs.add(_cE("tab", p, item.label))
                }
                return _cE("tabs", _uM("class" to coolUiClass("cl-tabs", coolUiPtClass(__props.pt))), tabs)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        /**
         * color, unColor, lineColor, textSize, the three line sizes, height, gutter and fill are
         * read by nothing in this stub, so it draws no colors, underline or fill, unlike the
         * library's tabs, which style themselves by these props.
         */
        var props = _nP(_uM(
            "modelValue" to _uM("type" to "Any", "default" to null),
            "list" to _uM("type" to "Array", "default" to fun(): UTSArray<ClTabsItem> { return _uA() }),
            "color" to _uM("type" to "String", "default" to ""),
            "unColor" to _uM("type" to "String", "default" to ""),
            "lineColor" to _uM("type" to "String", "default" to ""),
            "textSize" to _uM("type" to "Any", "default" to null),
            "lineWidth" to _uM("type" to "Any", "default" to null),
            "lineHeight" to _uM("type" to "Any", "default" to null),
            "lineBottom" to _uM("type" to "Any", "default" to null),
            "height" to _uM("type" to "Any", "default" to null),
            "gutter" to _uM("type" to "Any", "default" to null),
            "fill" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("fill")
    }
}

val GenUniModulesCoolUiComponentsClTabsClTabsClass = CreateVueComponent(GenUniModulesCoolUiComponentsClTabsClTabs::class.java, "cl-tabs")
