/*
 * Shows a static promotion guide: a cl-page with padding turned off and a fixed background colour
 * holds a vertical scroll-view with one full-width image. The constructor registers the same
 * lifecycle hooks as the member success page. Scroll offsets go to scroller, the title is
 * refreshed on show and when locale changes, and the page.onShow, page.onLoad and page.onHide
 * events are emitted. setup reads only the ui scale helper and returns the render function, so the
 * page has no state and takes no input.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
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
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesPromotionGuide : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(event: OnPageScrollOptions){
            // The scroll-view inside the page scrolls the content; this hook only forwards the
            // page's own scrollTop.
            scroller.emit(event.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
            emit("page.onShow", null)
        }
        , __ins)
        // Watching locale keeps the title current after a language change, without leaving the
        // page.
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
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesPromotionGuide): Any {
            // The !! assertion means setup throws if it is run outside a component being mounted.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPromotionGuide
            val _cache = __ins.renderCache
            val ui = useUiScale()
            // widthFix keeps the image's width at full width and derives its height from its
            // aspect ratio, so a long guide image scrolls inside the scroll-view. ui.px(40) of
            // bottom padding follows it.
            return fun(): Any? { 
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // padding is a constant false while style is rebuilt with _nS, so the PROPS flag
                // (8) lists style as the only prop to compare on patch.
                return _cV(_component_cl_page, _uM("padding" to false, "style" to _nS(_uM("backgroundColor" to "#FAD891"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("scroll-view", _uM("scroll-y" to true, "class" to "w-full h-full"), _uA(
                            _cE("view", _uM("class" to "uni-col-center w-full", "style" to _nS(_uM("paddingTop" to 0, "paddingBottom" to ui.px(40)))), _uA(
                                _cE("image", _uM("src" to "/static/promotion/guide.webp", "mode" to "widthFix", "class" to "w-full"))
                            ), 4 /* STYLE */)
                        ))
                    )
                }
                ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                    "style"
                ))
            }
            
        }
        ;
        /**
         * All options are empty or default: no props, emits, injects or local components, and
         * attributes fall through to the root.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed lazily on first access from an empty list, so no page-specific style rules
         * apply.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
    }
}
