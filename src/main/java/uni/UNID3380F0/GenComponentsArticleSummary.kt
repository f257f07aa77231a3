/*
 * Renders a bordered card with a "DO YOU KNOW?" title between two icons, placed above the content
 * prop shown as text. setup takes the scale helper from useUiScale once and returns a render
 * closure. On every call, that closure sizes padding, icons and fonts through scale.px and
 * scale.scale, and turns the dark-theme class on or off from isDark. The companion declares
 * content as the component's only prop, with an empty-string default. It also holds the static
 * style table that the class names refer to.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsArticleSummary: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins)
    open var content: String by `$props`
    companion object {
        var setup: (GenComponentsArticleSummary) -> Any? = fun(__props): Any? {
            // The non-null assertion means setup must run while a component instance is being set
            // up; otherwise it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsArticleSummary
            val _cache = __ins.renderCache
            // scale is fetched once per instance and reused by every later render of the closure
            // below.
            val scale = useUiScale()
            return fun(): Any? {
                // _nC joins the base class string with a map of class to boolean, so "dark-theme"
                // is added only while isDark is true. For example, the result is
                // "article-summary-wrap dark-theme" in dark mode and just "article-summary-wrap"
                // otherwise.
                return _cE("view", _uM("class" to _nC(_uA("article-summary-wrap", _uM("dark-theme" to unref(isDark)))), "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20)))), _uA(
                    _cE("view", _uM("class" to "summary-header", "style" to _nS(_uM("marginBottom" to unref(scale).px(16)))), _uA(
                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(24), "height" to unref(scale).px(24))), "src" to "/static/article/lighting.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                        _cE("text", _uM("class" to "summary-title", "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "marginLeft" to unref(scale).px(12), "marginRight" to unref(scale).px(12)))), "DO YOU KNOW?", 4 /* STYLE */),
                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(24), "height" to unref(scale).px(24))), "src" to "/static/article/lighting.png", "mode" to "aspectFit"), null, 4 /* STYLE */)
                    ), 4 /* STYLE */),
                    _cE("view", _uM("class" to "summary-content-wrap", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                        _cE("text", _uM("class" to _nC(_uA("summary-content en-font", _uM("dark-theme" to unref(isDark)))), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(_ctx.content), 7 /* TEXT, CLASS, STYLE */)
                    ), 4 /* STYLE */)
                ), 6 /* CLASS, STYLE */);
            }
        }
        var inheritAttrs = true
        var components = _uM<String, CreateVueComponent>()
        var inject = _uM<String, Map<String, Any?>>()
        var emits = _uM<String, Any?>()
        /**
         * content is the only declared prop and defaults to an empty string; propsNeedCastKeys
         * lists the same key.
         */
        var props = _nP(_uM("content" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA(
            "content"
        )
        /**
         * styles0 is a getter that builds a new map on each access, so wrapping it in lazy means
         * it is built and passed through _nCS once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Entries keyed "" are the base rules for a class, and ".dark-theme" entries apply
                // when that class is also present. This is how article-summary-wrap switches to a
                // dark background and summary-content switches to light text, while the _pS
                // entries have no dark variant.
                return _uM("article-summary-wrap" to _uM("" to _uM("width" to "100%", "display" to "flex", "flexDirection" to "column", "alignItems" to "flex-start", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ff5000", "borderRightColor" to "#ff5000", "borderBottomColor" to "#ff5000", "borderLeftColor" to "#ff5000", "backgroundImage" to "none", "backgroundColor" to "#ffffff", "boxShadow" to "0 10px 30px 0 rgba(255, 85, 0, 0.1)", "boxSizing" to "border-box"), ".dark-theme" to _uM("backgroundImage" to "none", "backgroundColor" to "#333333", "boxShadow" to "0 10px 30px 0 rgba(0, 0, 0, 0.3)", "borderTopColor" to "#ff5500", "borderRightColor" to "#ff5500", "borderBottomColor" to "#ff5500", "borderLeftColor" to "#ff5500")), "summary-header" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "summary-title" to _pS(_uM("color" to "#ff5000", "fontFamily" to "Bayon", "fontStyle" to "normal", "fontWeight" to "700", "lineHeight" to "normal")), "summary-content-wrap" to _pS(_uM("boxSizing" to "border-box", "display" to "flex", "flexDirection" to "column")), "summary-content" to _uM("" to _uM("color" to "#333333", "fontStyle" to "normal", "fontWeight" to "400", "lineHeight" to "21px"), ".dark-theme" to _uM("color" to "#e5e5e5")))
            }
    }
}
