/*
 * Provides a bottom-sheet wheel picker: the parent passes a list of options and a current value,
 * and the user scrolls or taps to choose one, then confirms or cancels. Options are deep-copied
 * into local state and drawn inside a vertical scroll-view. Spacers above and below the list let
 * the first and last items sit under a fixed highlight band. Scroll events update the selection
 * live and, once scrolling pauses for 150 ms, snap to the nearest item. A local visibility ref is
 * kept in step with the visible prop and reported back through update:visible, while confirm and
 * cancel emit their own events.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniScrollEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times

/**
 * Props are read through the instance's $props delegate; open and close are not stored here but
 * read from and written to the functions that setup exposes.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
open class GenComponentsCommonPickerPopup: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {}
    open var modelValue: String by `$props`
    open var visible: Boolean by `$props`
    open var deviceType: String by `$props`
    open var title: String by `$props`
    open var cancelText: String by `$props`
    open var confirmText: String by `$props`
    open var options: UTSArray<PickerOption> by `$props`
    /**
     * Valid only after setup has run __expose, since the getter unwraps the "open" entry from
     * $exposed and casts it to a function.
     */
    open var open: () -> Unit
        get() {
            return unref(this.`$exposed`["open"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "open", value)
        }
    open var close: () -> Unit
        get() {
            return unref(this.`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "close", value)
        }
    companion object {
        /**
         * Builds all reactive state, wires the watchers, exposes visible/open/close and returns
         * the render function; the closures below share state only through the refs and the
         * captured scrollTimer variable.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenComponentsCommonPickerPopup, SetupContext) -> Any? = fun(__props: GenComponentsCommonPickerPopup, __setupContext: SetupContext): Any? {
            val __expose = __setupContext.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsCommonPickerPopup
            val _cache = __ins.renderCache
            val uiScale = useUiScale()
            // A local copy of the visible prop, so the popup can hide itself on confirm, cancel or
            // a tap outside without waiting for the parent to change the prop.
            val visible = ref(__props.visible)
            // 选择器选项
            val pickerOptions = ref<UTSArray<PickerOption>>(UTSArray())
            // 选项高度
            val itemHeight = computed<Number>(fun(): Number {
                return uiScale.scale(50)
            }
            )
            // 选择器高度
            val containerHeight = computed<Number>(fun(): Number {
                return uiScale.scale(240)
            }
            )
            // 选中指示器的位置
            val indicatorTop = computed<Number>(fun(): Number {
                // Centers the highlight band vertically; if scale returned its input unchanged
                // this would be (240 - 50) / 2 = 95.
                return (containerHeight.value - itemHeight.value) / 2
            }
            )
            // 滚动位置
            val scrollTop = ref<Number>(0)
            // 防抖定时器
            var scrollTimer: Number? = null
            // 当前选中的值
            val selectedValue = ref("")
            // 根据值查找索引，找不到时返回 0
            val indexOfValue = fun(value: String): Number {
                // findIndex yields -1 for an unknown value or an empty list, which the branch
                // below turns into index 0.
                val index = pickerOptions.value.findIndex(fun(opt: PickerOption): Boolean {
                    return opt.value == value
                }
                )
                return if (index >= 0) {
                    index
                } else {
                    0
                }
            }
            // 滚动到指定位置（带动画）
            val scrollTo = fun(index: Number){
                // Because the top spacer is exactly indicatorTop high, scrolling to index *
                // itemHeight puts that item under the band; e.g. index 3 with height 50 gives 150.
                val targetPos = index * itemHeight.value
                // Assigning a ref the value it already holds does not trigger a re-render, so
                // after the user drags away, the bound scroll-top would not move back without the
                // nudge.
                if (numberEquals(scrollTop.value, targetPos)) {
                    // 如果位置相同，先微调一下再复位，确保 scroll-view 触发更新
                    scrollTop.value = targetPos + 0.1
                    setTimeout(fun(){
                        scrollTop.value = targetPos
                    }
                    , 10)
                } else {
                    scrollTop.value = targetPos
                }
            }
            // 选中指定索引（越界时限制到有效范围）并滚动到该位置
            val selectIndex = fun(index: Number){
                // Clamps into 0..length-1, e.g. index 7 with 5 options becomes 4 and index -2
                // becomes 0, before reading the option's value.
                var safeIndex = index
                if (safeIndex < 0) {
                    safeIndex = 0
                }
                if (safeIndex >= pickerOptions.value.length) {
                    safeIndex = pickerOptions.value.length - 1
                }
                selectedValue.value = pickerOptions.value.get(safeIndex).value
                scrollTo(safeIndex)
            }
            // 处理滚动事件
            val onScroll = fun(e: UniScrollEvent){
                // Raw pixel offset reported by the scroll-view; it can briefly fall outside the
                // content range when the view over-scrolls at either end.
                val scrollTopPx = e.detail.scrollTop
                // Rounds to the nearest slot, e.g. offset 130 with item height 50 gives 2.6,
                // rounded to 3.
                val currentIdx = Math.round(scrollTopPx / itemHeight.value)
                // Out-of-range indices from over-scroll leave the live selection unchanged instead
                // of reading past the list.
                if (currentIdx >= 0 && currentIdx < pickerOptions.value.length) {
                    // 实时更新选中值，提供即时反馈
                    selectedValue.value = pickerOptions.value.get(currentIdx).value
                }
                // 防抖：滚动结束后自动吸附
                scrollTimer?.let(fun(it: Number){
                    // Each scroll event cancels the previous timer, so the snap runs only after
                    // 150 ms with no further scroll events.
                    clearTimeout(it)
                }
                )
                // currentIdx is captured from the last event, and selectIndex clamps it, so an
                // over-scrolled position still snaps to the first or last item.
                scrollTimer = setTimeout(fun(){
                    // 最终吸附
                    selectIndex(currentIdx)
                }
                , 150)
            }
            // 点击选项
            val onIndexClick = fun(index: Number){
                // Tapping an item selects it and scrolls it under the band, but does not confirm;
                // confirm still needs the button.
                selectIndex(index)
            }
            // 监听props变化，更新当前选项
            val propOptions = computed(fun(): UTSArray<PickerOption> {
                return __props.options
            }
            )
            val syncOptions = fun(options: UTSArray<PickerOption>?){
                if (options == null) {
                    pickerOptions.value = UTSArray()
                } else {
                    // The JSON round trip makes a deep copy, so the local list never shares item
                    // objects with the parent's array; a null parse result becomes an empty list.
                    val clone = JSON.parseArray<PickerOption>(JSON.stringify(options))
                    pickerOptions.value = clone ?: UTSArray()
                }
            }
            // immediate fills pickerOptions before the first render; deep re-runs the copy when
            // the parent changes items inside the same array.
            watch(propOptions, syncOptions, WatchOptions(deep = true, immediate = true))
            // Keeps the highlighted value in step with the parent's value. It only scrolls while
            // the popup is shown; opening re-scrolls anyway.
            watch(fun(): String {
                return __props.modelValue
            }
            , fun(value: String){
                selectedValue.value = value
                if (visible.value) {
                    val idx = indexOfValue(value)
                    scrollTo(idx)
                }
            }
            , WatchOptions(immediate = true))
            // Opening through the prop resets the selection to modelValue, discarding any choice
            // that was never confirmed. The 50 ms delay lets the popup lay out its content before
            // scrolling.
            watch(fun(): Boolean {
                return __props.visible
            }
            , fun(value: Boolean){
                visible.value = value
                if (value) {
                    selectedValue.value = __props.modelValue
                    setTimeout(fun(){
                        val idx = indexOfValue(__props.modelValue)
                        scrollTo(idx)
                    }
                    , 50)
                }
            }
            )
            // Every change to the local flag, whether from open, close, confirm, the popup's own
            // update or the prop watcher, is reported as update:visible. A change that came from
            // the prop is echoed back with the same value.
            watch(fun(): Boolean {
                return visible.value
            }
            , fun(value: Boolean){
                __ins.emit("update:visible", value)
            }
            )
            // The same steps as opening through the prop, for parents that call the exposed open
            // instead of setting visible.
            val open = fun(){
                visible.value = true
                // 打开时同步当前值并定位
                selectedValue.value = __props.modelValue
                setTimeout(fun(){
                    val idx = indexOfValue(__props.modelValue)
                    scrollTo(idx)
                }
                , 50)
            }
            // Hides the popup and emits cancel without update:modelValue, so the parent's value
            // stays as it was.
            val close = fun(){
                visible.value = false
                __ins.emit("cancel")
            }
            // Emits the value currently under the band, which onScroll may have set live before
            // the snap timer fired. update:modelValue is sent before confirm, so a confirm handler
            // already sees the new model value.
            val confirm = fun(){
                visible.value = false
                __ins.emit("update:modelValue", selectedValue.value)
                __ins.emit("confirm", selectedValue.value)
            }
            // These keys are what the class's open and close getters unwrap through $exposed.
            __expose(_uM("visible" to visible, "open" to open, "close" to close))
            // Builds one row. Selection is a string comparison with selectedValue, so two options
            // with the same value would both highlight. Rows are keyed by position, not value.
            fun renderOption(option: PickerOption, index: Number): Any {
                val isSelected = selectedValue.value == option.value
                return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                    "option-item",
                    _uA(
                        "option-item--" + _ctx.deviceType
                    ),
                )), "style" to _nS(_uM("width" to "100%", "height" to itemHeight.value + "px")), "onClick" to fun(){
                    onIndexClick(index)
                }
                ), _uA(_cE("text", _uM("class" to _nC(_uA(
                    "option-text",
                    _uA(
                        _uM("is-selected-text" to isSelected)
                    ),
                )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(20), "lineHeight" to itemHeight.value + "px", "color" to if (unref(isDark)) {
                    // The selected color is the same in both themes; only the unselected text
                    // color changes with isDark.
                    if (isSelected) "#FF5500" else "#E5E5E5"
                } else {
                    if (isSelected) "#FF5500" else "#333333"
                }
                ))), _tD(option.label), 7)), 14, _uA(
                    "onClick"
                ))
            }
            // The popup's visibility is bound to the local ref. Inside it are the title, the
            // container with the absolutely placed band and the scroll-view over it, and the
            // footer with cancel and confirm buttons.
            return fun(): Any? {
                // Lets the popup's own close gestures write back into the local flag, which the
                // watcher above then emits as update:visible.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(value: Boolean){
                    visible.value = value
                }
                , "direction" to "bottom", "show-header" to false, "padding" to 0), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to _nC(_uA(
                        "common-picker-popup",
                        _uA(
                            "common-picker-popup--" + _ctx.deviceType,
                            _uM("is-dark" to unref(isDark)),
                        ),
                    ))), _uA(_cE("view", _uM("style" to _nS(_uM("marginBottom" to unref(uiScale).px(20)))), _uA(_cE("text", _uM("class" to "title", "style" to _nS(_uM("fontSize" to unref(uiScale).scale(16)))), _tD(_ctx.title), 5)), 4), _cE("view", _uM("class" to _nC(_uA(
                        "custom-picker-container popup-content",
                        _uA(
                            "popup-content--" + _ctx.deviceType
                        ),
                    )), "style" to _nS(_uM("height" to containerHeight.value + "px"))), _uA(_cE("view", _uM("class" to "picker-indicator", "style" to _nS(_uM("height" to itemHeight.value + "px", "top" to indicatorTop.value + "px", "borderTopColor" to if (unref(isDark)) {
                        "rgba(255, 255, 255, 0.1)"
                    } else {
                        "rgba(0, 0, 0, 0.1)"
                    }
                    , "borderBottomColor" to if (unref(isDark)) {
                        "rgba(255, 255, 255, 0.1)"
                    } else {
                        "rgba(0, 0, 0, 0.1)"
                    }
                    ))), null, 4), _cE("scroll-view", _uM("class" to "picker-scroll-view", "direction" to "vertical", "scroll-with-animation" to true, "show-scrollbar" to false, "scroll-top" to scrollTop.value, "onScroll" to onScroll, "style" to _nS(_uM("height" to containerHeight.value + "px"))), _uA(_cE("view", _uM("class" to "picker-scroll-content"), _uA(_cE("view", _uM("style" to _nS(_uM("height" to indicatorTop.value + "px"))), null, 4), _cE(Fragment, null, RenderHelpers.renderList(pickerOptions.value, fun(option: PickerOption, index: Number, __index: Number, _cached: Any?): Any {
                        // Each row is exactly itemHeight tall, which onScroll and scrollTo rely on
                        // to map between pixels and indices.
                        return renderOption(option, index)
                    }
                    ), 128), _cE("view", _uM("style" to _nS(_uM("height" to indicatorTop.value + "px"))), null, 4)))), 44, _uA(
                        "scroll-top"
                    ))), 6), _cE("view", _uM("class" to _nC(_uA(
                        "popup-footer",
                        _uA(
                            "popup-footer--" + _ctx.deviceType
                        ),
                    ))), _uA(_cE("view", _uM("style" to _nS(_uM("height" to unref(uiScale).px(40), "marginRight" to unref(uiScale).px(20))), "class" to "btn btn-cancel", "onClick" to close), _uA(_cE("text", _uM("class" to "btn-text", "style" to _nS(_uM("fontSize" to unref(uiScale).scale(14)))), _tD(_ctx.cancelText), 5)), 4), _cE("view", _uM("style" to _nS(_uM("height" to unref(uiScale).px(40))), "class" to _nC(_uA(
                        "btn btn-confirm",
                        _uA(
                            "btn--" + _ctx.deviceType
                        ),
                    )), "onClick" to confirm), _uA(_cE("text", _uM("class" to "btn-text confirm-text", "style" to _nS(_uM("fontSize" to unref(uiScale).scale(14)))), _tD(_ctx.confirmText), 5)), 6)), 2)), 2))
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
        }
        /**
         * Computed once on first access by normalizing the single style sheet below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so the map is rebuilt on each read; styles reads it only once through lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Dark-mode overrides are keyed under the .is-dark class set on the root view. The
                // @TRANSITION entry mirrors the option-text transition, so opacity changes fade
                // over 200 ms when an option becomes selected.
                return _uM("common-picker-popup" to _uM("" to _uM("boxSizing" to "border-box", "display" to "flex", "flexDirection" to "column", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "backgroundColor" to "rgba(255,255,255,1)", "width" to "100%"), ".is-dark" to _uM("backgroundColor" to "rgba(34,34,34,1)")), "title" to _uM(".common-picker-popup.is-dark " to _uM("color" to "rgba(255,255,255,1)"), "" to _uM("fontWeight" to "500", "color" to "rgba(0,0,0,1)")), "btn-cancel" to _uM(".common-picker-popup.is-dark " to _uM("backgroundColor" to "rgba(51,51,51,1)"), "" to _uM("backgroundColor" to "rgba(255,255,255,1)")), "btn-text" to _uM(".common-picker-popup.is-dark .btn-cancel " to _uM("color" to "rgba(255,255,255,1)"), ".common-picker-popup.is-dark .btn-confirm " to _uM("color" to "rgba(255,255,255,1)"), "" to _uM("fontWeight" to "500", "color" to "rgba(51,51,51,1)"), ".confirm-text" to _uM("color" to "rgba(255,255,255,1)")), "btn" to _uM(".common-picker-popup.is-dark " to _uM("borderTopColor" to "rgba(255,255,255,0.1)", "borderRightColor" to "rgba(255,255,255,0.1)", "borderBottomColor" to "rgba(255,255,255,0.1)", "borderLeftColor" to "rgba(255,255,255,0.1)"), "" to _uM("boxSizing" to "border-box", "display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0.1)", "borderRightColor" to "rgba(0,0,0,0.1)", "borderBottomColor" to "rgba(0,0,0,0.1)", "borderLeftColor" to "rgba(0,0,0,0.1)")), "common-picker-popup--phone" to _pS(_uM("paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 32, "paddingLeft" to 20, "width" to "100%")), "common-picker-popup--pad" to _pS(_uM("width" to "100%", "paddingTop" to 32, "paddingRight" to 32, "paddingBottom" to 48, "paddingLeft" to 32)), "common-picker-popup--pc" to _pS(_uM("width" to "100%", "paddingTop" to 32, "paddingRight" to 32, "paddingBottom" to 48, "paddingLeft" to 32)), "custom-picker-container" to _pS(_uM("position" to "relative", "width" to "100%", "overflow" to "hidden")), "picker-indicator" to _pS(_uM("position" to "absolute", "left" to 0, "width" to "100%", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0.1)", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(0,0,0,0.1)", "zIndex" to 0)), "picker-scroll-view" to _pS(_uM("width" to "100%", "position" to "relative", "zIndex" to 1)), "picker-scroll-content" to _pS(_uM("display" to "flex", "width" to "100%", "flexDirection" to "column")), "option-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "option-text" to _uM("" to _uM("fontWeight" to "700", "color" to "rgba(51,51,51,1)", "opacity" to 0.6, "transitionProperty" to "opacity", "transitionTimingFunction" to "cubic-bezier(0.4,0,0.2,1)", "transitionDuration" to "200ms"), ".is-selected-text" to _uM("color" to "rgba(255,85,0,1)", "opacity" to 1)), "popup-footer" to _pS(_uM("marginTop" to 20, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "popup-footer--pad" to _pS(_uM("marginTop" to 32, "gap" to "32px")), "popup-footer--pc" to _pS(_uM("marginTop" to 32, "gap" to "32px")), "btn-confirm" to _pS(_uM("borderTopColor" to "rgba(255,85,0,1)", "borderRightColor" to "rgba(255,85,0,1)", "borderBottomColor" to "rgba(255,85,0,1)", "borderLeftColor" to "rgba(255,85,0,1)", "backgroundColor" to "rgba(255,85,0,1)")), "@TRANSITION" to _uM("option-text" to _uM("property" to "opacity", "timingFunction" to "cubic-bezier(0.4,0,0.2,1)", "duration" to "200ms")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The four events emitted above: update:modelValue and update:visible support two-way
         * binding, and confirm and cancel report how the popup was closed.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "update:visible" to null, "confirm" to null, "cancel" to null)
        /**
         * The options default is a factory, so each instance gets its own empty array rather than
         * a shared one; text defaults are Chinese labels for the title and buttons.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "visible" to _uM("type" to "Boolean", "default" to false), "deviceType" to _uM("type" to "String", "default" to "phone"), "title" to _uM("type" to "String", "default" to "请选择"), "cancelText" to _uM("type" to "String", "default" to "取消"), "confirmText" to _uM("type" to "String", "default" to "确定"), "options" to _uM("type" to "Array", "default" to fun(): UTSArray<PickerOption> {
            return UTSArray()
        }
        )))
        /**
         * Names every prop declared above, seven in all.
         */
        var propsNeedCastKeys = _uA(
            "modelValue",
            "visible",
            "deviceType",
            "title",
            "cancelText",
            "confirmText",
            "options"
        )
        /**
         * No child components are registered here; cl-popup is resolved in the render function
         * through resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
