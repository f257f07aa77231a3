/*
 * Renders a payment-success page inside cl-page, with a success icon, a title reading "支付成功"
 * ("Payment successful"), a line of thanks and a button that goes to the /pages/index/my tab. The
 * constructor registers the page lifecycle hooks. They pass scroll offsets to scroller, refresh
 * the title on show and on each locale change, and emit the page.onShow, page.onLoad and
 * page.onHide events. The companion's setup runs once per instance: it asks user.get() when the
 * page is ready, passes resize events to dp, and returns the render function, which reads ui
 * sizes, deviceType and isDark on every render.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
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

open class GenPagesMemberSuccess : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Only the vertical offset goes to scroller, so its listeners get a number, not the whole
        // event.
        onPageScroll(fun(event: OnPageScrollOptions){
            scroller.emit(event.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
            emit("page.onShow", null)
        }
        , __ins)
        // The locale watcher is created inside onLoad, once per page load, so the title follows a
        // language switch made while the page is open; onPageShow covers a return to the page.
        onLoad(fun(event: OnLoadOptions){
            watch(locale, fun(){
                updateTitle()
            }
            )
            emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            emit("page.onHide", null)
        }
        , __ins)
    }
    companion object  {
        /**
         * getCurrentInstance() must return an instance here, or the !! assertion throws, so setup
         * is only valid while the framework is mounting this page.
         */
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesMemberSuccess): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMemberSuccess
            val _cache = __ins.renderCache
            val ui = useUiScale()
            val dp = useDevice()
            // deviceType stays a reactive reference and is unwrapped with unref inside the render
            // function, so the button size is worked out again on each render rather than fixed at
            // setup.
            val deviceType = dp.deviceType
            
            // Bound to the button's onClick below; it always pushes the /pages/index/my route with
            // the switchTab mode, whatever page came before.
            fun genCloseFn() {
                router.push(PushOptions("/pages/index/my", "switchTab"))
            }
            // The user data is requested once, when the page is first ready, not on every show.
            onReady(fun() {
                user.get()
            }
            )
            // Resize events are handed to dp unchanged.
            onResize(fun(param0: OnResizeOptions){
                dp.onResize(param0)
            }
            )
            // The render function resolves cl-icon, cl-button and cl-page on each call, then
            // builds the tree with _cV for components and _cE for native elements.
            return fun(): Any? { 
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // justify-between puts the icon-and-text block at the top and the button at
                    // the bottom. The button is small when deviceType is "phone" and normal
                    // otherwise, so a tablet gets normal. Its pt classes swap the border and text
                    // colours on isDark, and the trailing key list names the props that patching
                    // must compare.
                    return _uA(
                        _cE("view", _uM("class" to "flex flex-col items-center justify-between flex-1 h-full", "style" to _nS(_uM("paddingLeft" to ui.px(20), "paddingRight" to ui.px(20), "marginTop" to ui.px(120), "marginBottom" to ui.px(80)))), _uA(
                            _cE("view", _uM("class" to "w-full uni-col-center"), _uA(
                                _cV(_component_cl_icon, _uM("name" to "chenggong", "size" to ui.scale(64), "color" to "#07C261"), null, 8 /* PROPS */, _uA(
                                    "size"
                                )),
                                _cE("text", _uM("class" to "text--bracket-start--hash-222222-bracket-end- font-bold", "style" to _nS(_uM("marginTop" to ui.px(24), "fontSize" to ui.scale(22)))), "支付成功", 4 /* STYLE */),
                                _cE("text", _uM("class" to "text--bracket-start--hash-888888-bracket-end-", "style" to _nS(_uM("marginTop" to ui.px(10), "fontSize" to ui.scale(15)))), "支付已完成，感谢您的使用", 4 /* STYLE */)
                            )),
                            _cV(_component_cl_button, _uM("size" to if (unref(deviceType) == "phone") {
                                "small"
                            } else {
                                "normal"
                            }, "type" to "light", "width" to ui.px(240), "height" to ui.px(50), "label-size" to ui.scale(16), "pt" to _uO("className" to unref(parseClass)(_uA(
                                "-important-rounded-full",
                                _uO("-important-border--bracket-start--hash-E8E8E8-bracket-end-" to !unref(isDark), "-important-border-white" to unref(isDark))
                            )), "label" to _uO("className" to unref(parseClass)(_uO("-important-text--bracket-start--hash-666666-bracket-end-" to !unref(isDark), "-important-text-white" to unref(isDark), "-important-font-medium" to true)))), "onClick" to ::genCloseFn), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The slot holds a fixed label, "我知道了" ("Got it"), which is why
                                // the slot object is marked STABLE.
                                return _uA(
                                    "我知道了"
                                )
                            }
                            ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                "size",
                                "width",
                                "height",
                                "label-size",
                                "pt"
                            ))
                        ), 4 /* STYLE */)
                    )
                }
                ), "_" to 1 /* STABLE */))
            }
            
        }
        ;
        /**
         * These companion fields are the component options the framework reads: attributes fall
         * through, and no injects, emits, props or local components are declared.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * styles is built on first access from an empty list, so the page adds no style rules of
         * its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
    }
}
