/*
 * Shows a web page in a full-page web view under a top bar, taking the address and title from the
 * page's load options. The constructor registers lifecycle hooks: scroll positions go to
 * `scroller`, showing and loading call `updateTitle`, and load, show and hide each emit a matching
 * `page.*` event. `setup` keeps `url` and `title` as refs, fills them from the decoded load
 * options, and returns a render function that reads them. Assigning either ref therefore updates
 * the top bar or the web view's `src`.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.decodeURIComponent

open class GenPagesCommonWebview : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(e: OnPageScrollOptions) {
            // Every scroll event hands its scrollTop on to scroller.
            scroller.emit(e.scrollTop)
        }
        , __ins)
        // Each time the page is shown, the title is refreshed before `page.onShow` is emitted.
        onPageShow(fun(){
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions) {
            // The watch is created inside the load hook, so later changes to `locale` also call
            // `updateTitle`, not just page shows.
            watch(locale, fun() {
                updateTitle()
            }
            )
            `$emit`("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (props: GenPagesCommonWebview) -> Any = fun(__props: GenPagesCommonWebview): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesCommonWebview
            val _cache = __ins.renderCache
            val scale = useUiScale()
            // params
            val url = ref("")
            // This default stays in place whenever the load options carry no `title`.
            val title = ref("网页浏览")
            useDevice().deviceType
            // Both keys are optional, and a missing key leaves its ref unchanged. Present values
            // are percent-decoded, so "a%20b" becomes "a b".
            onLoad(fun(options: OnLoadOptions){
                options.getString("url")?.let(fun(url_){
                    url.value = decodeURIComponent(url_) as String
                }
                )
                options.getString("title")?.let(fun(title_){
                    title.value = decodeURIComponent(title_) as String
                }
                )
            }
            )
            fun render(): Any {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_web_view = resolveComponent("web-view")
                // `cl-page` wraps both children in its default slot: the fixed top bar first, then
                // the web view.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The top bar background is dark or light depending on `isDark`. Sizes go
                    // through `scale.px`, and the trailing array lists the props that can change
                    // between renders.
                    return _uA(
                        _cV(_component_cl_topbar, _uM("title" to title.value, "fixed" to "", "background-color" to if (unref(isDark)) {
                            "#161616"
                        } else {
                            "#ffffff"
                        }, "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to ""), null, 8, _uA(
                            "title",
                            "background-color",
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cV(_component_web_view, _uM("class" to "flex-1 w-full", "src" to url.value, "webview-styles" to _uO("progress" to _uO("color" to "#ff5000"))), null, 8, _uA(
                            "src"
                        ))
                    )
                }
                ), "_" to 1))
            }
            // Returning the function reference, not its result, lets the framework call it again
            // when `url`, `title` or `isDark` change.
            return ::render
        };
        var inheritAttrs = true;
        /**
         * The component declares no injections, emits or props, and has no styles of its own.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA())
        }
    }
}
