/*
 * Builds a settings page that shows a dark-mode switch, six preference switches and an accent
 * radio pair, and writes each change straight back. The class constructor hooks page lifecycle
 * events: scroll, show, load and hide. The companion's setup runs once per instance. It creates
 * the change handlers and the accent options, then returns a render function that rebuilds the
 * view tree from isDark, userPreferences and uiScale on every render. Data moves one way: the
 * controls only read those sources, and the handlers call setTheme or user.setPreferences, so the
 * view changes only when those sources change.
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
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * Page whose view and handlers come from the companion's setup; the class body itself only wires
 * lifecycle callbacks.
 */
open class GenPagesUserPreferences : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is registered against __ins, so the callbacks belong to this page instance and run
     * only when the framework fires the matching event. Registering them here does not run them.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Forwards the raw scrollTop of every scroll event to scroller, with no throttling or
        // filtering in this code.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        // On every show, including returning from another page, the title is refreshed first and
        // then a global "page.onShow" event is emitted with a null payload.
        onPageShow(fun(){
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        // Load runs before the page is shown, so the locale watcher is in place by the first
        // onPageShow.
        onLoad(fun(options: OnLoadOptions) {
            // Re-runs updateTitle whenever locale changes while the page is alive, so the title
            // can change without a hide and show cycle. The watcher is created inside onLoad, so
            // one watcher exists for each load of this instance.
            watch(locale, fun() {
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        // Hide only emits "page.onHide" with a null payload; the watcher and handlers stay
        // registered.
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }
    /**
     * Static component options read by the framework, shared by every instance of this page.
     */
    companion object {
        /**
         * Built lazily on first access from an empty list, so the page adds no styles of its own
         * beyond utility class names and inline styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props, emits or injections are declared, so the page takes all its state from
         * module-level values such as user, isDark and userPreferences.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        /**
         * Left empty because the child components are resolved by name inside the render function
         * instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per instance with the instance itself as __props. It returns the render
         * function, so everything defined here is created once and captured by that closure.
         */
        var setup: (GenPagesUserPreferences) -> Any? = fun(__props: GenPagesUserPreferences): Any? {
            // The non-null assertion throws if setup is called outside an active component
            // instance; the framework calls it only while the instance is being created.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserPreferences
            val _cache = __ins.renderCache
            // uiScale is unwrapped with unref on every render, so sizes follow any change to it on
            // the next render.
            val uiScale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            // The resize callback is read once here, so the onResize hook below always calls the
            // function that existed at setup time.
            val deviceOnResize = device.onResize
            // Each switch handler sends a one-key object to user.setPreferences with only the key
            // it owns. For example, turning this switch off calls setPreferences with
            // showChineseTitle = false and passes no other keys.
            fun gen_onShowChineseTitleChange_fn(checked: Boolean) {
                user.setPreferences(_uO(
                    "showChineseTitle" to checked
                ))
            }
            // The handlers are stored as function references made once in setup. Every render
            // therefore passes the same onChange object, which is why onChange never appears in
            // the dynamic-prop lists below.
            val onShowChineseTitleChange = ::gen_onShowChineseTitleChange_fn
            fun gen_onAllowDictBeforeQuizChange_fn(checked: Boolean) {
                user.setPreferences(_uO(
                    "allowDictBeforeQuiz" to checked
                ))
            }
            val onAllowDictBeforeQuizChange = ::gen_onAllowDictBeforeQuizChange_fn
            fun gen_onAutoPronounceWordChange_fn(checked: Boolean) {
                user.setPreferences(_uO(
                    "autoPronounceWord" to checked
                ))
            }
            val onAutoPronounceWordChange = ::gen_onAutoPronounceWordChange_fn
            fun gen_onAllowTransBeforeQuizChange_fn(checked: Boolean) {
                user.setPreferences(_uO(
                    "allowTransBeforeQuiz" to checked
                ))
            }
            val onAllowTransBeforeQuizChange = ::gen_onAllowTransBeforeQuizChange_fn
            fun gen_onAllowExplanationDuringQuizChange_fn(checked: Boolean) {
                user.setPreferences(_uO(
                    "allowExplanationDuringQuiz" to checked
                ))
            }
            val onAllowExplanationDuringQuizChange = ::gen_onAllowExplanationDuringQuizChange_fn
            fun gen_onAllowSentenceTranslationChange_fn(checked: Boolean) {
                user.setPreferences(_uO(
                    "allowSentenceTranslation" to checked
                ))
            }
            val onAllowSentenceTranslationChange = ::gen_onAllowSentenceTranslationChange_fn
            // Fixed list of two options whose value strings "uk" and "us" become both the radio
            // keys and the values written to accent. The list never changes, so the fragment
            // rendering it is marked stable.
            val accentOptions = _uA(
                _uO(
                    "label" to "英音",
                    "value" to "uk"
                ),
                _uO(
                    "label" to "美音",
                    "value" to "us"
                )
            )
            // Maps the switch state to a theme name: true gives setTheme("dark"), false gives
            // setTheme("light"). isDark is not written here, so the switch moves only if setTheme
            // changes isDark.
            fun gen_onIsDarkChange_fn(checked: Boolean) {
                setTheme(if (checked) "dark" else "light")
            }
            val onIsDarkChange = ::gen_onIsDarkChange_fn
            // Takes Any because the radio's change event is untyped. The cast requires a String
            // and throws otherwise; the two options only supply "uk" or "us". For example, picking
            // the second option sends accent = "us".
            fun gen_onAccentChange_fn(v: Any) {
                user.setPreferences(_uO(
                    "accent" to v as String
                ))
            }
            val onAccentChange = ::gen_onAccentChange_fn
            // Page resize events are passed unchanged to the device helper's resize callback.
            onResize(fun(options: OnResizeOptions){
                deviceOnResize(options)
            })
            // The render function re-reads isDark, uiScale and userPreferences on each call, so
            // any change to them produces a fresh tree with updated colours, sizes and switch
            // states.
            return fun(): Any {
                // The cl-* components are resolved by tag name on every render. Each is paired
                // with its component class, so resolution does not depend on the empty components
                // map above.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_switch = resolveEasyComponent("cl-switch", GenUniModulesCoolUiComponentsClSwitchClSwitchClass)
                val _component_cl_radio = resolveEasyComponent("cl-radio", GenUniModulesCoolUiComponentsClRadioClRadioClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // Root cl-page whose class switches on isDark. The trailing flag 8 with ["pt"] tells
                // the renderer to diff only pt on this node.
                return _cV(_component_cl_page, _uM("pt" to _uO("className" to if (unref(isDark)) {
                    "bg--bracket-start--hash-141414-bracket-end-"
                } else {
                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The page's default slot holds two children in order: a fixed top bar with
                    // the title, then a flexible column holding the two setting cards. The "_" to
                    // 1 slot flag marks each slot as stable across renders.
                    return _uA(
                        _cV(_component_cl_topbar, _uM("padding-left" to unref(uiScale).px(10), "padding-right" to unref(uiScale).px(20), "height" to unref(uiScale).px(48), "pt" to _uO("className" to unref(parseClass)(_uA(
                            if (unref(isDark)) {
                                "-important-bg--bracket-start--hash-141414-bracket-end-"
                            } else {
                                "-important-bg--bracket-start--hash-f5f5f5-bracket-end-"
                            }
                        ))), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The top bar's slot centres one bold title text. Its size and colour
                            // are the only props listed as dynamic, because its pt class is fixed.
                            return _uA(
                                _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(18), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Static title text; it does not depend on locale in this
                                        // tree, unlike the page title set through updateTitle.
                                        return _uA(
                                            "偏好设置"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    ))
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "padding-left",
                            "padding-right",
                            "height",
                            "pt"
                        )),
                        _cE("view", _uM("class" to _nC(_uA(
                            "flex flex-col flex-1",
                            _uA(
                                if (unref(isDark)) {
                                    "bg--bracket-start--hash-141414-bracket-end-"
                                } else {
                                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                                }
                            )
                        )), "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(20), "paddingRight" to unref(uiScale).px(20)))), _uA(
                            _cE("view", _uM("class" to _nC(_uA(
                                "flex flex-col rounded--bracket-start-12px-bracket-end-",
                                _uA(
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-1c1c1e-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }
                                )
                            )), "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(16), "paddingRight" to unref(uiScale).px(16), "marginTop" to unref(uiScale).px(20)))), _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18)))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // First card holds only the dark-mode row. This switch
                                        // reads isDark directly rather than a stored preference.
                                        // Rows use flag 4 because only their inline style changes,
                                        // and cards use 6 because both class and style change.
                                        return _uA(
                                            "深色模式"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(isDark), "onChange" to onIsDarkChange, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24)), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4)
                            ), 6),
                            _cE("view", _uM("class" to _nC(_uA(
                                "flex flex-col rounded-xl",
                                _uA(
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-1c1c1e-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }
                                )
                            )), "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(16), "paddingRight" to unref(uiScale).px(16), "marginTop" to unref(uiScale).px(20)))), _uA(
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18), "borderBottom" to if (unref(isDark)) {
                                    "1px solid #333333"
                                } else {
                                    "1px solid #f1f1f1"
                                }))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Second card starts here. Each row has a bottom border
                                        // coloured by isDark except the final accent row, which
                                        // separates the items visually. This switch shows
                                        // userPreferences.showChineseTitle; the safe call passes
                                        // null as model-value when userPreferences is null.
                                        return _uA(
                                            "显示中文标题"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(userPreferences)?.showChineseTitle, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24), "onChange" to onShowChineseTitleChange), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18), "borderBottom" to if (unref(isDark)) {
                                    "1px solid #333333"
                                } else {
                                    "1px solid #f1f1f1"
                                }))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Switch bound to allowDictBeforeQuiz, written back by its
                                        // own handler with only that key.
                                        return _uA(
                                            "允许答题前查看词典"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(userPreferences)?.allowDictBeforeQuiz, "onChange" to onAllowDictBeforeQuizChange, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24)), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18), "borderBottom" to if (unref(isDark)) {
                                    "1px solid #333333"
                                } else {
                                    "1px solid #f1f1f1"
                                }))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Switch bound to autoPronounceWord; like every switch
                                        // here, its width and height are scaled through uiScale
                                        // and listed as dynamic so a scale change re-renders them.
                                        return _uA(
                                            "查词自动朗读"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(userPreferences)?.autoPronounceWord, "onChange" to onAutoPronounceWordChange, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24)), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18), "borderBottom" to if (unref(isDark)) {
                                    "1px solid #333333"
                                } else {
                                    "1px solid #f1f1f1"
                                }))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Switch bound to allowTransBeforeQuiz through its
                                        // matching handler.
                                        return _uA(
                                            "允许答题前查看翻译"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(userPreferences)?.allowTransBeforeQuiz, "onChange" to onAllowTransBeforeQuizChange, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24)), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18), "borderBottom" to if (unref(isDark)) {
                                    "1px solid #333333"
                                } else {
                                    "1px solid #f1f1f1"
                                }))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Switch bound to allowExplanationDuringQuiz through its
                                        // matching handler.
                                        return _uA(
                                            "逐题解析"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(userPreferences)?.allowExplanationDuringQuiz, "onChange" to onAllowExplanationDuringQuizChange, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24)), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18), "borderBottom" to if (unref(isDark)) {
                                    "1px solid #333333"
                                } else {
                                    "1px solid #f1f1f1"
                                }))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Last switch row, bound to allowSentenceTranslation; it
                                        // keeps the border because the accent row follows it.
                                        return _uA(
                                            "逐句翻译"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cV(_component_cl_switch, _uM("model-value" to unref(userPreferences)?.allowSentenceTranslation, "onChange" to onAllowSentenceTranslationChange, "width" to unref(uiScale).scale(40), "height" to unref(uiScale).scale(24)), null, 8, _uA(
                                        "model-value",
                                        "width",
                                        "height"
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "flex flex-row items-center justify-between pr-1", "style" to _nS(_uM("paddingTop" to unref(uiScale).px(18), "paddingBottom" to unref(uiScale).px(18)))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(14), "color" to (if (unref(isDark)) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Accent row, which has no bottom border because it is the
                                        // last row of the card. Its label is followed by a
                                        // horizontal group rendered from accentOptions with the
                                        // stable-fragment flag 64.
                                        return _uA(
                                            "阅读朗读口音"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(accentOptions, fun(item, index, __index, _cached): Any {
                                            // One radio per option, keyed by its value string so
                                            // "uk" and "us" stay distinct across renders. Both
                                            // radios receive the same model-value, the stored
                                            // accent or null, plus their own value and label. Any
                                            // change calls onAccentChange. The pt object is
                                            // rebuilt each render with the scaled sizes and isDark
                                            // text class, so pt is listed as dynamic alongside
                                            // model-value, value and label.
                                            return _cV(_component_cl_radio, _uM("key" to item["value"], "model-value" to unref(userPreferences)?.accent, "value" to item["value"], "label" to item["label"], "active-icon" to "radio-checked", "inactive-icon" to "radio-blank", "pt" to _uO("className" to "ml--bracket-start-20px-bracket-end-", "icon" to _uO("size" to unref(uiScale).scale(16)), "label" to _uO("style" to _uO("fontSize" to unref(uiScale).scale(14)), "className" to unref(parseClass)(_uA(
                                                if (unref(isDark)) {
                                                    "text--bracket-start--hash-ffffff-bracket-end-"
                                                } else {
                                                    "text--bracket-start--hash-333333-bracket-end-"
                                                }
                                            )))), "onChange" to onAccentChange), null, 8, _uA(
                                                "model-value",
                                                "value",
                                                "label",
                                                "pt"
                                            ))
                                        }), 64)
                                    ))
                                ), 4)
                            ), 6)
                        ), 6)
                    )
                }), "_" to 1), 8, _uA("pt"))
            }
        }
    }
}
