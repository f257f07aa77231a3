/*
 * Defines a page that shows the signed-in user's account id under a logo and offers a button that
 * copies the id to the clipboard. The constructor hooks page lifecycle events: it forwards scroll
 * offsets to the shared scroller, refreshes the title on show and on every locale change, and
 * emits page events. The companion setup builds per-instance helpers, such as scaling, device
 * resize handling and the copy action, and returns a render function. That function reads the
 * shared userInfo and isDark state, so the view follows the current user and theme.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onResize as uni_onResize
import io.dcloud.uniapp.framework.onUnload as uni_onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page lifecycle hooks are registered here, and the view itself comes from the companion setup.
 */
open class GenPagesUserId : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll passes only scrollTop to the shared scroller, so anything listening to it
        // sees this page's vertical offset.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        // The title is refreshed on every show, not just the first, so returning to the page
        // reflects any locale change made elsewhere.
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        // The locale watch is created inside onLoad, so title updates on locale change begin only
        // after the page loads, and each load adds one watcher.
        onLoad(fun(options: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        // Only a page.onHide event is emitted; the page keeps no hide-specific state.
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenPagesUserId) -> Any? = fun(__props: GenPagesUserId): Any? {
            // The non-null assertion means setup must run while a component instance is current,
            // or it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserId
            val _cache = __ins.renderCache
            // uiScale converts design sizes into scaled pixel values for the render props below,
            // such as px(48) for the topbar height.
            val uiScale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            // The device resize callback is captured once here and reused by the onResize hook
            // below.
            val onResize = device.onResize
            // Copies the account id to the clipboard
            fun gen_copyId_fn() {
                // Nothing is copied when userInfo has no value, so pressing the button before the
                // user loads does nothing.
                if (userInfo.value != null) {
                    val account = userInfo.value?.account as String
                    // An empty account is skipped, so the clipboard is never set to an empty
                    // string.
                    if (account != "") {
                        // The toast is shown only from the success callback, so a failed clipboard
                        // write shows no feedback.
                        uni_setClipboardData(SetClipboardDataOptions(data = account, success = fun(res: SetClipboardDataSuccess) {
                            uni_showToast(ShowToastOptions(title = "\u590d\u5236\u6210\u529f", icon = "none"))
                        }))
                    }
                }
            }
            // A function reference is stored so the render function can pass the same handler to
            // the button's onClick.
            val copyId = ::gen_copyId_fn
            // Every window resize is passed straight to the device helper, so layout values
            // derived from device size stay current.
            uni_onResize(fun(options: OnResizeOptions) {
                onResize(options)
            })
            // On unload any open toast or loading indicator is hidden, so the copy toast cannot
            // outlast the page.
            uni_onUnload(fun() {
                uni_hideToast()
                uni_hideLoading(null)
            })
            // The render function reads userInfo, isDark and uiScale through unref, so it rebuilds
            // when any of them changes.
            return fun(): Any? {
                // Child components are resolved on each render by tag name together with their
                // generated classes.
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The tree has a fixed topbar and then a centred column whose background, logo and
                // text colour depend on isDark. For example, when isDark is true the logo src
                // becomes /static/dark_logo_with_desc.png and the text colour is #ffffff. The
                // numeric flags mark what can change: 8 lists the dynamic props, 6 marks class and
                // style, and 4 marks style only.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("padding-left" to unref(uiScale).px(10), "padding-right" to unref(uiScale).px(20), "height" to unref(uiScale).px(48), "pt" to _uO("className" to unref(parseClass)(_uA(_uO("-important-bg-white" to !unref(isDark), "-important-bg--bracket-start--hash-161616-bracket-end-" to unref(isDark))))), "safe-area-top" to "", "fixed" to ""), null, 8, _uA(
                            "padding-left",
                            "padding-right",
                            "height",
                            "pt"
                        )),
                        _cE("view", _uM("class" to _nC(_uA("relative flex-1 flex flex-col items-center", _uA(if (unref(isDark)) {
                            "bg--bracket-start--hash-161616-bracket-end-"
                        } else {
                            "bg-white"
                        }))), "style" to _nS(_uM("paddingTop" to unref(uiScale).px(90)))), _uA(
                            _cE("view", _uM("class" to "flex flex-col items-center"), _uA(
                                _cV(_component_cl_image, _uM("width" to unref(uiScale).px(120), "height" to unref(uiScale).px(48), "src" to "/static/" + (if (unref(isDark)) {
                                    "dark_"
                                } else {
                                    ""
                                }) + "logo_with_desc.png", "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                    "width",
                                    "height",
                                    "src"
                                )),
                                _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                    "#ffffff"
                                } else {
                                    "#222222"
                                }, "pt" to _uO("style" to _uO("marginTop" to unref(uiScale).px(30))), "size" to unref(uiScale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The text falls back to "--" when userInfo is null or has no
                                    // account, so the label always shows something after "ID: ".
                                    return _uA(
                                        "ID: " + _tD(unref(userInfo)?.account ?: "--")
                                    )
                                }), "_" to 1), 8, _uA(
                                    "color",
                                    "pt",
                                    "size"
                                ))
                            )),
                            _cE("view", _uM("class" to "absolute left-0 right-0 uni-row-center", "style" to _nS(_uM("bottom" to unref(uiScale).px(100)))), _uA(
                                _cV(_component_cl_button, _uM("pt" to _uO("className" to unref(parseClass)(_uA(_uO("-important-bg--bracket-start--hash-161616-bracket-end-" to unref(isDark), "-important-border-primary-600" to unref(isDark)))), "label" to _uO("className" to unref(parseClass)(_uA(_uO("-important-text-primary-600" to unref(isDark)))))), "width" to unref(uiScale).px(200), "label-size" to unref(uiScale).scale(14), "type" to "primary", "text" to "", "border" to "", "onClick" to copyId), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The button label is static text; only its classes, width and
                                    // label size are tracked as dynamic.
                                    return _uA(
                                        "\u590d\u5236ID"
                                    )
                                }), "_" to 1), 8, _uA(
                                    "pt",
                                    "width",
                                    "label-size"
                                ))
                            ), 4)
                        ), 6)
                    )
                }), "_" to 1))
            }
        }

        /**
         * Styles are built lazily from an empty list, so the page adds no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * These component options are all empty defaults: no props, emits, injections or locally
         * registered components, because children are resolved by name during render.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
