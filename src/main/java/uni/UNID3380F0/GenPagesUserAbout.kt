/*
 * Builds the About page: a top bar with a localized title, a logo chosen by dark mode, a version
 * label, two tappable legal links and two footer lines. The companion setup stores the scale and
 * device helpers and registers resize forwarding. It returns a render function that reads the
 * reactive isDark, scale and config values on every render. The constructor adds page lifecycle
 * hooks that forward scroll offsets to scroller, refresh the title on load, on locale change and
 * on show, and emit global page.onLoad, page.onShow and page.onHide events.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.encodeURIComponent

open class GenPagesUserAbout : io.dcloud.uniapp.framework.Page {
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesUserAbout) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserAbout
            val _cache = __ins.renderCache
            // Every pixel size and font size below goes through this helper, so the whole layout
            // follows whatever factor it holds.
            val scale = useUiScale()
            val device = useDevice()
            // Opens the given address in the in-app webview page
            fun openUrl(url: String, title: String?) {
                // Both values are URI-encoded so the URL's own characters, such as ':', '/', '?'
                // and '&', stay inside one query value. A null title falls back to "网页浏览" (web
                // browsing).
                router.push(PushOptions(
                    path = "/pages/common/webview",
                    query = _uO("url" to encodeURIComponent(url), "title" to encodeURIComponent(title ?: "网页浏览"))
                ))
            }
            // Size changes of the page are handed to the device helper; nothing else here reacts
            // to resize directly.
            onResize(fun(options: OnResizeOptions) {
                device.onResize(options)
            })
            // This lambda is the render function. Because it unwraps scale and isDark and reads
            // config inside, a change to any of them reruns it and refreshes colors, sizes, the
            // logo and the version.
            return fun(): Any? {
                // The components are looked up by tag name and class on each render rather than
                // once in setup.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                // The cl-page default slot holds two children: the fixed top bar and a column that
                // fills the remaining height. In that column the logo path gains a "dark_" prefix
                // in dark mode, giving "/static/dark_logo_with_desc.png" instead of
                // "/static/logo_with_desc.png".
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // "safe-area-top" and "fixed" are passed as empty-string attributes, so only
                    // their presence is given.
                    return _uA(_cV(_component_cl_topbar, _uM("padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The title is white in dark mode and #333333 otherwise.
                        return _uA(_cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark)) {
                            "#ffffff"
                        } else {
                            "#333333"
                        }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The slot text is the literal "关于" (About).
                            return _uA("关于")
                        }), "_" to 1), 8, _uA(
                            "size",
                            "color",
                            "style"
                        )))))
                    }), "_" to 1), 8, _uA(
                        "padding-left",
                        "padding-right",
                        "height"
                    )), _cE("view", _uM("class" to "relative flex-1 flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(90)))), _uA(_cE("view", _uM("class" to "flex flex-col items-center"), _uA(_cV(_component_cl_image, _uM("width" to unref(scale).px(120), "height" to unref(scale).px(48), "src" to "/static/" + (if (unref(isDark)) {
                        "dark_"
                    } else {
                        ""
                    }) + "logo_with_desc.png", "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                        "width",
                        "height",
                        "src"
                    )), _cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#222222"
                    }, "pt" to _uO("className" to "num-font leading-normal"), "size" to unref(scale).scale(16), "style" to _nS(_uM("marginTop" to unref(scale).px(30)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // For example, a config.version of "1.2.0" renders as "Beta Version
                        // 1.2.0".
                        return _uA("Beta Version " + _tD(unref(config).version))
                    }), "_" to 1), 8, _uA(
                        "color",
                        "size",
                        "style"
                    )))), _cE("view", _uM("class" to "absolute w-full uni-col-center", "style" to _nS(_uM("bottom" to unref(scale).px(100)))), _uA(_cE("view", _uM("class" to "uni-row-center"), _uA(_cV(_component_cl_text, _uM("color" to "primary", "size" to unref(scale).scale(12), "onClick" to fun(){
                        // The title "用户协议" (user agreement) is passed, so the webview does not use
                        // its default title.
                        openUrl("https://sampleapp.example/terms.html", "用户协议")
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA("《SampleApp用户协议》")
                    }), "_" to 1), 8, _uA("size", "onClick")), _cV(_component_cl_text, _uM("color" to "primary", "size" to unref(scale).scale(12), "onClick" to fun(){
                        // The same as the link above, with "隐私政策" (privacy policy) as the title.
                        openUrl("https://sampleapp.example/privacy.html", "隐私政策")
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA("《SampleApp隐私政策》")
                    }), "_" to 1), 8, _uA("size", "onClick")))), _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(_cV(_component_cl_text, _uM("color" to "#666666", "size" to unref(scale).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA("ICP备案信息：粤ICP备0000000000号-0")
                    }), "_" to 1), 8, _uA("size"))), 4), _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(_cV(_component_cl_text, _uM("color" to "#666666", "size" to unref(scale).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA("Copyright 2025 Example Co. All Right Reserved.")
                    }), "_" to 1), 8, _uA("size"))), 4)), 4)), 4))
                }), "_" to 1))
            }
        }

        /**
         * This page declares no props, emits, injections or local components, and its styles come
         * from an empty array built on first access.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray())
        }
    }
    
    /**
     * Each hook is registered against __ins, so it belongs to this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(opt: OnPageScrollOptions){
            // Each scroll event pushes the current scrollTop to the shared scroller.
            scroller.emit(opt.scrollTop)
        }, __ins)
        onPageShow(fun(){
            // The title is refreshed before page.onShow is emitted, so listeners of that event run
            // after the update.
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            // The locale watch is created only when the page loads, so locale changes from then on
            // refresh the title.
            watch(locale, fun(){
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            // Only the global page.onHide event is emitted; the title and the scroller are not
            // touched here.
            uni__emit("page.onHide", null)
        }, __ins)
    }
}
