// Stand-in for the cool-ui component cl-list-view (not the real one; written from the app's call sites).
// Renders a "list-view" element holding the top slot, one "list-item" per data row filled by the
// scoped item slot ({value: the row, index}), the bottom slot and, with show-reset, a reset control.
// Pulling it (refresher-enabled) emits "pull" and shows refreshing=true until stopRefresh();
// scrolling to the end emits "bottom", to the start "top". Always renders every row: virtual and
// buffer-size are accepted and ignored, and so is scroll-into-view (the text host does not scroll).
// Also here: the row type ClListViewItem and the list-view helper useListView, which pages call.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.callFn
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/** One row of a cl-list-view's data: the caller's original row, handed back to the item slot as `.value`. */
open class ClListViewItem(
    open var value: Any?
) : UTSObject()

/** What the item slot receives for each row: the original row and its position in data. */
open class GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem(
    open var value: Any?,
    @JsonNotNull
    open var index: Number
) : UTSObject()

/** The list-view helper: wraps each row of list, in order, as a ClListViewItem for cl-list-view's data. */
fun useListView(list: UTSArray<*>): UTSArray<ClListViewItem> = UTSArray((list as Iterable<*>).map { ClListViewItem(it) })

open class GenUniModulesCoolUiComponentsClListViewClListView : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var data: UTSArray<ClListViewItem>? by `$props`
    open var virtual: Boolean? by `$props`
    open var refresherEnabled: Boolean? by `$props`
    open var bufferSize: Any? by `$props`
    open var scrollIntoView: String? by `$props`
    open var scrollWithAnimation: Boolean? by `$props`
    open var showReset: Boolean? by `$props`
    open var pt: Any? by `$props`
    /** Ends the pull-to-refresh state that a pull started. */
    open fun stopRefresh() { callFn(unref(this.`$exposed`["stopRefresh"])) }
    /** Scrolls back to the first row. The text host has no scroll position, so this changes nothing and emits nothing. */
    open fun scrollToTop() { callFn(unref(this.`$exposed`["scrollToTop"])) }
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClListViewClListView, __setupCtx: SetupContext) -> Any? = fun(__props, __ctx): Any? {
            val __ins = getCurrentInstance()!!
            val refreshing = ref<Boolean>(false)
            val onRefresh = fun(_: Any?) {
                if (refreshing.value) return
                refreshing.value = true
                __ins.emit("pull")
            }
            val onLower = fun(_: Any?) { __ins.emit("bottom") }
            val onUpper = fun(_: Any?) { __ins.emit("top") }
            val onScroll = fun(e: Any?) { __ins.emit("scroll", e) }
            val onReset = fun() { __ins.emit("reset") }
            val stopRefresh = fun() { refreshing.value = false }
            val scrollToTop = fun() {}
            __ctx.expose(_uM("stopRefresh" to stopRefresh, "scrollToTop" to scrollToTop))
            return fun(): Any? {
                val p = _uM<String, Any?>("class" to coolUiClass("cl-list-view", coolUiPtClass(__props.pt)), "onScrolltolower" to onLower, "onScrolltoupper" to onUpper, "onScroll" to onScroll)
                if (__props.refresherEnabled == true) p.put("onRefresherrefresh", onRefresh)
                if (refreshing.value) p.put("refreshing", true)
                val refresher = if (refreshing.value) _cE("view", _uM("class" to coolUiClass("cl-list-view__refresher", coolUiPtClass(__props.pt, "refresher"))), _uA(_cE("text", null, "刷新中…"))) else _cC("v-if", true)
                val rows: Iterable<*> = __props.data ?: UTSArray<Any?>()
                val items = UTSArray<Any?>()
                for ((i, row) in rows.withIndex()) {
                    val value = if (row is ClListViewItem) row.value else row
                    items.add(_cE("list-item", _uM("class" to coolUiClass("cl-list-view__item", coolUiPtClass(__props.pt, "item"))), renderSlot(__ins.slots, "item", GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem(value, i))))
                }
                val reset = if (__props.showReset == true) _cE("view", _uM("class" to "cl-list-view__reset", "onClick" to onReset), "重置") else _cC("v-if", true)
                return _cE("list-view", p, _uA(refresher, renderSlot(__ins.slots, "top"), items, renderSlot(__ins.slots, "bottom"), reset))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("pull" to null, "bottom" to null, "top" to null, "scroll" to null, "reset" to null)
        var props = _nP(_uM(
            "data" to _uM("type" to "Array", "default" to fun(): UTSArray<ClListViewItem> { return _uA() }),
            "virtual" to _uM("type" to "Boolean", "default" to true),
            "refresherEnabled" to _uM("type" to "Boolean", "default" to false),
            "bufferSize" to _uM("type" to "Any", "default" to null),
            "scrollIntoView" to _uM("type" to "String", "default" to ""),
            "scrollWithAnimation" to _uM("type" to "Boolean", "default" to false),
            "showReset" to _uM("type" to "Boolean", "default" to false),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("virtual", "refresherEnabled", "scrollWithAnimation", "showReset")
    }
}

val GenUniModulesCoolUiComponentsClListViewClListViewClass = CreateVueComponent(GenUniModulesCoolUiComponentsClListViewClListView::class.java, "cl-list-view")
