/*
 * Renders a payment-failure page as a uni-app Vue page. The constructor registers lifecycle hooks
 * that forward scroll offsets, refresh the title, and emit page events. The companion's setup
 * gathers scaling and device state, then returns a render closure that wraps buildContent in the
 * cl-page default slot. Sizes pass through uiScale, and border and label colors switch on isDark.
 * The single button calls router.back through close.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenPagesMemberFail : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer){
        // Each scroll offset is pushed to the shared scroller's emit, so anything subscribed to it
        // follows this page's scroll position.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // The title is refreshed on every show as well as on load, so it stays current when the
        // user returns from another page.
        onPageShow(fun(){
            updateTitle()
            uni_emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The watch is registered inside onLoad, so locale changes before the page loads are
            // not observed. After that, every locale change re-runs updateTitle.
            watch(locale, fun(){
                updateTitle()
            }
            )
            uni_emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            uni_emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page instance. getCurrentInstance is asserted non-null with !!, so calling
         * this outside component setup throws.
         */
        var setup: (__props: GenPagesMemberFail) -> Any? = fun(__props: GenPagesMemberFail): Any? {
            val __ins = getCurrentInstance()
            val _ctx = __ins!!.proxy as GenPagesMemberFail
            val _cache = __ins.renderCache
            val uiScale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val onResize = device.onResize
            // Hands every resize event to the device helper's own handler, which is taken from the
            // same useDevice result as deviceType.
            io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions){
                onResize(options)
            }
            )
            // Bound as the button's onClick via ::close, so a tap only returns to the previous
            // page through router.back.
            fun close() {
                router.back()
            }
            // Takes the components already resolved by the render closure. Every size goes through
            // uiScale, so px(20) and scale(22) follow the current scale. The trailing 8 and 4 are
            // Vue patch flags for dynamic props and for style, and the listed names are the props
            // rechecked on update. The button size is "small" only when deviceType equals "phone";
            // otherwise it is "normal".
            fun buildContent(_component_cl_icon: Any?, _component_cl_button: Any?): UTSArray<Any> {
                return _uA(
                    _cE("view", _uM("class" to "flex flex-col items-center justify-between flex-1 h-full", "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(20), "paddingRight" to unref(uiScale).px(20), "marginTop" to unref(uiScale).px(120), "marginBottom" to unref(uiScale).px(80)))), _uA(
                        _cE("view", _uM("class" to "w-full uni-col-center"), _uA(
                            _cV(_component_cl_icon, _uM("name" to "fit-shibai", "size" to unref(uiScale).scale(64), "color" to "#FF713C"), null, 8, _uA(
                                "size"
                            )),
                            _cE("text", _uM("class" to "text--bracket-start--hash-FF713C-bracket-end- font-bold", "style" to _nS(_uM("marginTop" to unref(uiScale).px(24), "fontSize" to unref(uiScale).scale(22)))), "支付失败", 4),
                            _cE("text", _uM("class" to "text--bracket-start--hash-888888-bracket-end-", "style" to _nS(_uM("marginTop" to unref(uiScale).px(10), "fontSize" to unref(uiScale).scale(15)))), "支付出了点问题，请重新支付", 4)
                        )),
                        _cV(_component_cl_button, _uM("size" to if (unref(deviceType) == "phone") {
                            "small"
                        } else {
                            "normal"
                        }, "type" to "light", "width" to unref(uiScale).px(240), "height" to unref(uiScale).px(50), "label-size" to unref(uiScale).scale(16), "pt" to _uO("className" to unref(parseClass)(_uA("-important-rounded-full", _uO("-important-border--bracket-start--hash-E8E8E8-bracket-end-" to !unref(isDark), "-important-border-white" to unref(isDark)))), "label" to _uO("className" to unref(parseClass)(_uO("-important-text--bracket-start--hash-666666-bracket-end-" to !unref(isDark), "-important-text-white" to unref(isDark), "-important-font-medium" to true)))), "onClick" to ::close), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The default slot supplies the button's label text.
                            return _uA(
                                "重新支付"
                            )
                        }), "_" to 1), 8, _uA(
                            "size",
                            "width",
                            "height",
                            "label-size",
                            "pt"
                        ))
                    ), 4)
                )
            }
            // The components are resolved inside the closure, so the lookup runs on each render
            // rather than once in setup.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return buildContent(_component_cl_icon, _component_cl_button)
                }
                ), "_" to 1))
            }
        }
        /**
         * No page-scoped styles are compiled; the lazy value is an empty normalized style map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits or injections, so the router supplies nothing through
         * these maps.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
