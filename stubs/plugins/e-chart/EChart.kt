// Stand-in for the e-chart plugin's chart component (uni_modules/e-chart, "e-chart"; not the real
// one, which draws ECharts in a web view; written from the app's call sites and WebviewEchart).
// It reports "ready" once mounted (on the next turn of the loop); init() goes through the app's
// WebviewEchart (init, then setOption) to the chart's page, which here is this component: it
// keeps the option the page is given and renders, instead of a drawing, one line per series: the
// chart type and its values ("line: 1, 0, 2"; a radar series lists each data item's values).
// Before init() it shows an empty "e-chart" element.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberToString
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniWebView.WebviewContext

open class GenUniModulesEChartComponentsEChartEChart : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var height: Any? by `$props`
    /** Sets the chart's option (replacing any earlier one) and shows it. */
    open fun init(option: UTSJSONObject) { callFn(unref(this.`$exposed`["init"]), option) }
    companion object {
        /** A field of an option object: a JSON object's key or a typed object's property. */
        private fun field(o: Any?, key: String): Any? = when (o) {
            is UTSJSONObject -> o[key]
            is UTSObject -> o[key]
            is kotlin.collections.Map<*, *> -> o[key]
            else -> null
        }
        private fun text(v: Any?): String = when (v) {
            is Number -> numberToString(v)
            is Iterable<*> -> v.joinToString(", ") { text(it) }
            null -> ""
            else -> field(v, "value")?.let { text(it) } ?: v.toString()
        }
        /** One line per series: "type: values". */
        fun seriesLines(option: UTSJSONObject): List<String> =
            ((option["series"] as? Iterable<*>) ?: emptyList<Any?>()).map { s ->
                "${field(s, "type") ?: ""}: ${(field(s, "data") as? Iterable<*>)?.joinToString(if (field(s, "type") == "radar") "; " else ", ") { text(it) } ?: ""}"
            }
        var setup: (__props: GenUniModulesEChartComponentsEChartEChart, __setupCtx: SetupContext) -> Any? = fun(__props, __ctx): Any? {
            val __ins = getCurrentInstance()!!
            val option = ref<UTSJSONObject?>(null)
            // The chart's page: init makes a new chart, setOption(option, notMerge, lazyUpdate) gives it its option.
            val echart = WebviewEchart(WebviewContext(fun(script: String) {
                if (script.startsWith("init(")) option.value = null
                if (script.startsWith("setOption(")) option.value = JSON.parseObject(script.removePrefix("setOption(").substringBeforeLast(", ").substringBeforeLast(", "))
            }))
            __ctx.expose(_uM("init" to fun(o: UTSJSONObject) { echart.init(null); echart.setOption(o, true) }))
            // Ready once mounted, on the next turn (as the web view reports it), when the page's ref to it is set.
            onMounted(fun() { setTimeout(fun() { __ins.emit("ready") }, 0) })
            return fun(): Any? {
                val o = option.value ?: return _cE("e-chart", _uM("height" to __props.height))
                return _cE("e-chart", _uM("height" to __props.height), UTSArray<Any?>(seriesLines(o).map { _cE("text", null, it) }))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("ready" to null)
        var props = _nP(_uM("height" to _uM("type" to "Any", "default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
    }
}

val GenUniModulesEChartComponentsEChartEChartClass = CreateVueComponent(GenUniModulesEChartComponentsEChartEChart::class.java, "e-chart")
