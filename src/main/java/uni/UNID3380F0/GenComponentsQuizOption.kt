/*
 * Renders one quiz answer row whose look depends on whether it is selected and on the dark theme.
 * The props are read through `$props` with defaults from `props`. `setup` wraps `selected` in a
 * computed value and returns a render closure. On each render, that closure builds the class lists
 * and scaled padding and font sizes, and shows the label only when it is non-empty. The
 * companion's `styles0` table maps each class to a base rule under the "" key and a ".dark-theme"
 * override, and the class names built at render time select from it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Each prop below is delegated to `$props`, so reads go through the instance's props map; a prop
 * the parent omits takes its default from the companion `props` declaration.
 */
open class GenComponentsQuizOption : VueComponent {
    constructor(__ins: ComponentInternalInstance, ) : super(__ins) {
    }
    @Suppress("UNCHECKED_CAST")
    open var deviceType: String by `$props`
    @Suppress("UNCHECKED_CAST")
    open var deviceOrientation: String by `$props`
    @Suppress("UNCHECKED_CAST")
    open var option: String by `$props`
    @Suppress("UNCHECKED_CAST")
    open var label: String by `$props`
    @Suppress("UNCHECKED_CAST")
    open var selected: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance and returns a closure that builds the row when rendering. `props`
         * feeds the selection state, while `__ins` is used for `label` and `option` inside the
         * closure.
         */
        var setup = fun(props: GenComponentsQuizOption): Any? {
            val `$instance` = getCurrentInstance()!!;
            val __ins = `$instance`.proxy as GenComponentsQuizOption;
            `$instance`.renderCache;
            val scale = useUiScale();
            // Wraps `selected` so the render closure reads it through `isSelected.value`.
            val isSelected = computed(fun(): Boolean {
                return props.selected;
            }
            );
            // Render function: option row with an optional label and the option text
            return fun(): Any? {
                // The root classes combine the fixed "quiz-option", a state class and the theme
                // class. For example, selected in dark mode gives "quiz-option",
                // "quiz-option--active" and "dark-theme". Unselected in light mode gives
                // "quiz-option--" and "", which match no key in `styles0`, so only the base border
                // applies. Padding is 12 vertical and 16 horizontal, each passed through
                // `scale.px`.
                return _cE("view", _uM("class" to _nC(_uA(
                    "quiz-option",
                    _uA(
                        "quiz-option--" + (if (isSelected.value) {
                            "active";
                        } else {
                            "";
                        }),
                        if (unref(isDark)) {
                            "dark-theme";
                        } else {
                            "";
                        }
                    )
                )), "style" to _nS(_uM("paddingTop" to unref(scale).px(12), "paddingBottom" to unref(scale).px(12), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16)))), _uA(
                    _cE("view", _uM("class" to "flex flex-row items-center flex-1"), _uA(
                        if (isTrue(__ins.label)) {
                            // Shown only when `label` is non-empty, so the default "" hides it.
                            // When shown, it sits left of the option text with a 12 margin passed
                            // through `scale.px`.
                            _cE("text", _uM("key" to 0, "class" to _nC(_uA(
                                "option-label en-font-bold",
                                _uA(if (unref(isDark)) {
                                    "dark-theme";
                                } else {
                                    "";
                                })
                            )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14), "marginRight" to unref(scale).px(12)))), _tD(__ins.label), 7);
                        } else {
                            // With no label, this placeholder fills the first child slot, so the
                            // option text stays the second entry of the inner row's children.
                            _cC("v-if", true);
                        },
                        _cE("text", _uM("class" to _nC(_uA(
                            "option-text en-font flex-1",
                            _uA(if (unref(isDark)) {
                                "dark-theme";
                            } else {
                                "";
                            })
                        )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(__ins.option), 7)
                    ))
                ), 6);
            }
            ;
        }
        ;
        /**
         * The same string as the root element's base class.
         */
        var name: String = "quiz-option";
        /**
         * Built once, on first access, from `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenComponentsQuizOption.styles0
            ))
        }
        /**
         * Builds a fresh map on every call. Keys run class, then qualifier, then property. The
         * active class uses a background alpha of 0.1 under "" and 0.2 under ".dark-theme", and
         * both keep the same orange border.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("quiz-option" to _uM("" to _uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(130,130,130,1)", "borderRightColor" to "rgba(130,130,130,1)", "borderBottomColor" to "rgba(130,130,130,1)", "borderLeftColor" to "rgba(130,130,130,1)"), ".dark-theme" to _uM("borderTopColor" to "rgba(153,153,153,1)", "borderRightColor" to "rgba(153,153,153,1)", "borderBottomColor" to "rgba(153,153,153,1)", "borderLeftColor" to "rgba(153,153,153,1)")), "quiz-option--active" to _uM("" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,80,0,0.1)"), ".dark-theme" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,80,0,0.2)")), "option-label" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "option-text" to _uM("" to _uM("textWrap" to "wrap", "overflowWrap" to "break-word", "color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")))
            }
        var inheritAttrs = true;
        /**
         * The component declares no injections, no emitted events and no child components, so
         * selection changes can only come from the parent through `selected`.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        /**
         * Defaults: the text props default to "" and `selected` to false, so a bare instance
         * renders unselected with no label and empty option text.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "option" to _uM("type" to "String", "default" to ""), "label" to _uM("type" to "String", "default" to ""), "selected" to _uM("type" to "Boolean", "default" to false)));
        /**
         * Names all five props, which matches every key in the `props` declaration above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "deviceOrientation",
            "option",
            "label",
            "selected"
        );
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
