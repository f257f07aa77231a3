/*
 * Renders a bottom popup that asks a user without membership to subscribe, built from a setup
 * function that returns a render closure. Visibility lives in a local `visible` ref that is seeded
 * from the `modelValue` prop; two watchers keep it in step with the parent in both directions. The
 * device type decides the size classes: pad and pc get the "pad" variants, everything else gets
 * "phone". Dark-theme classes are switched on `isDark` during each render. The subscribe button
 * opens the subscribe page, and an optional row calls navigate-back when `hasNavigateBack` is set.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * Each prop below is delegated to `$props`, so its value is whatever the parent last passed, after
 * the declared defaults and the Boolean casting in the companion are applied.
 */
open class GenComponentsNotVipPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Only the initial visibility and later external changes come through this prop; the popup's
     * own open state is the `visible` ref in setup.
     */
    open var modelValue: Boolean by `$props`

    /**
     * Declared as required, so the heading text always comes from the parent; it is rendered as
     * plain text through `_tD`.
     */
    open var title: String by `$props`

    /**
     * Passed straight to cl-popup as `mask-closable`; its default in `props` is true.
     */
    open var closeOnClickMask: Boolean by `$props`

    /**
     * Gates the extra row under the subscribe button whose click calls `handleClickBack`; its
     * default is false, so the row is hidden unless a parent opts in.
     */
    open var hasNavigateBack: Boolean by `$props`
    /**
     * Holds the setup function, the style table and the component options, shared by every
     * instance of this class.
     */
    companion object {
        /**
         * Runs once per instance, builds the reactive state and handlers, and returns the render
         * closure, which runs again whenever a value it reads changes.
         */
        var setup: (__props: GenComponentsNotVipPopup) -> Any? = fun(__props: GenComponentsNotVipPopup): Any? {
            // Thin local helper so every event goes through the same instance's `emit`, passing
            // the arguments on unchanged.
            fun emit(__ins: ComponentInternalInstance, event: String, vararg args: Any?) {
                __ins.emit(event, *args);
            }
            // `getCurrentInstance` only has a value while setup is running, so the `!!` throws if
            // this function is ever called outside component setup.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy!! as GenComponentsNotVipPopup;
            val _cache = __ins.renderCache;
            val scale = useUiScale();
            val device = useDevice();
            val deviceType = device.deviceType;
            // Treats both "pad" and "pc" as large screens, for example deviceType "pc" yields true
            // here and "phone" below.
            val isPad = computed(fun(): Boolean {
                return deviceType.value == "pad" || deviceType.value == "pc"
            }
            );
            // The resulting string is appended to class prefixes in the render, e.g. "pad" selects
            // "popup-inner--pad" with padding 36/48/36/48 and "benefits-box--pad" with margin-top
            // 24.
            val sizeClass = computed(fun(): String {
                return if (isPad.value) "pad" else "phone"
            }
            );
            // Copies the prop once at creation; after that, changes arrive only through the
            // watcher below.
            val visible = ref(__props.modelValue);
            // Parent to child sync: when the parent flips `modelValue`, the local ref follows it.
            watch(fun(): Boolean {
                return __props.modelValue
            }
            , fun(val_: Boolean){
                visible.value = val_;
            }
            );
            // Child to parent sync: any change to `visible`, whether from the popup, `handleClose`
            // or the prop watcher, is reported as "update:modelValue". The loop stops because a
            // watcher fires only on a real change, so a value echoed back equal to the current one
            // triggers nothing.
            watch(visible, fun(val_: Boolean){
                emit(__ins, "update:modelValue", val_);
            }
            );
            // Sets `visible` to false, which through the watcher above also emits
            // "update:modelValue" with false, and then emits "close".
            val handleClose = fun(){
                visible.value = false;
                emit(__ins, "close");
            }
            ;
            // Opens the subscribe page by path; `visible` is left as it is here.
            val handleSubscribe = fun(){
                uni_navigateTo(NavigateToOptions(url = "/pages/member/subscribe"));
            }
            ;
            // Passes null options to navigate-back, so no explicit delta or callbacks are
            // supplied.
            val handleClickBack = fun(){
                uni_navigateBack(null);
            }
            ;
            // Render closure: reads `visible`, `sizeClass`, `isDark`, `scale` and the props, so a
            // change to any of them re-renders the tree.
            return fun(): Any? {
                // Both library components are looked up by tag name with their generated class as
                // the fallback, on every render.
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass);
                // Binds the popup two-way to the local ref: the popup's own update writes `$event`
                // into `visible`, which then reaches the parent through the watcher. It opens from
                // the bottom with no header and zero padding.
                return _cV(_component_cl_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visible.value = `$event`;
                }
                , "direction" to "bottom", "show-header" to false, "padding" to 0, "mask-closable" to _ctx.closeOnClickMask), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The root view always carries "not-vip-popup-content" and adds "dark-theme"
                    // when `isDark` is true, which switches the gradient background to the flat
                    // #222222 defined in `styles0`.
                    return _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        "not-vip-popup-content w-full",
                        _uA(
                            if (unref(isDark)) {
                                "dark-theme"
                            } else {
                                ""
                            }
                        )
                    ))), _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "h-full flex flex-col items-center popup-inner",
                            _uA(
                                "popup-inner--" + sizeClass.value,
                                if (unref(isDark)) {
                                    "dark-theme"
                                } else {
                                    ""
                                }
                            )
                        ))), _uA(
                            _cE("view", _uM("class" to "w-full uni-col-center"), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "font-bold",
                                    _uA(
                                        if (unref(isDark)) {
                                            "text-white"
                                        } else {
                                            "text-black"
                                        }
                                    )
                                )), "style" to _nS(_uM("fontSize" to unref(scale).scale(18), "marginBottom" to unref(scale).px(8)))), _tD(_ctx.title), 7),
                                _cE("text", _uM("class" to _nC(_uA(if (unref(isDark)) {
                                    "text--bracket-start--hash-cccccc-bracket-end-"
                                } else {
                                    "text--bracket-start--hash-333333-bracket-end-"
                                })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), " — 订阅会员享受更多权益 — ", 6)
                            ), 0),
                            _cE("view", _uM("class" to _nC(_uA(
                                "w-full flex flex-col items-center bg-white-slash-50 benefits-box",
                                _uA(
                                    "benefits-box--" + sizeClass.value,
                                    if (!unref(isDark)) {
                                        ""
                                    } else {
                                        "dark-theme"
                                    }
                                )
                            ))), _uA(
                                _cE("view", _uM("class" to "w-full flex flex-row items-center justify-around"), _uA(
                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(72), "height" to unref(scale).px(72), "marginBottom" to unref(scale).px(8))), "src" to "/static/vip/vip_right_1.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).px(13))), "class" to _nC(_uA(if (unref(isDark)) {
                                            "text--bracket-start--hash-e0e0e0-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-444444-bracket-end-"
                                        }))), " 内容无限阅读 ", 6)
                                    )),
                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(72), "height" to unref(scale).px(72), "marginBottom" to unref(scale).px(8))), "src" to "/static/vip/vip_right_2.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).px(13))), "class" to _nC(_uA(if (unref(isDark)) {
                                            "text--bracket-start--hash-e0e0e0-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-444444-bracket-end-"
                                        }))), " 英式美式配音 ", 6)
                                    )),
                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(72), "height" to unref(scale).px(72), "marginBottom" to unref(scale).px(8))), "src" to "/static/vip/vip_right_3.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).px(13))), "class" to _nC(_uA(if (unref(isDark)) {
                                            "text--bracket-start--hash-e0e0e0-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-444444-bracket-end-"
                                        }))), " 智能配套练习 ", 6)
                                    ))
                                ), 0),
                                _cE("view", _uM("class" to "w-full flex flex-row items-center justify-around", "style" to _nS(_uM("marginTop" to unref(scale).px(12)))), _uA(
                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(72), "height" to unref(scale).px(72), "marginBottom" to unref(scale).px(8))), "src" to "/static/vip/vip_right_4.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).px(13))), "class" to _nC(_uA(if (unref(isDark)) {
                                            "text--bracket-start--hash-e0e0e0-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-444444-bracket-end-"
                                        }))), " 分析薄弱提高 ", 6)
                                    )),
                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(72), "height" to unref(scale).px(72), "marginBottom" to unref(scale).px(8))), "src" to "/static/vip/vip_right_5.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).px(13))), "class" to _nC(_uA(if (unref(isDark)) {
                                            "text--bracket-start--hash-e0e0e0-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-444444-bracket-end-"
                                        }))), " 专属单词词典 ", 6)
                                    )),
                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                        _cE("image", _uM("style" to _nS(_uM("width" to unref(scale).px(72), "height" to unref(scale).px(72), "marginBottom" to unref(scale).px(8))), "src" to "/static/vip/vip_right_6.png", "mode" to "aspectFit"), null, 4 /* STYLE */),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).px(13))), "class" to _nC(_uA(if (!unref(isDark)) {
                                            "text--bracket-start--hash-444444-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-e0e0e0-bracket-end-"
                                        }))), " 便携下载打印 ", 6)
                                    ))
                                ), 4 /* STYLE */)
                            ), 2),
                            _cE("view", _uM("class" to "w-full flex flex-col items-center"), _uA(
                                _cE("view", _uM("class" to "w-full flex justify-center", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(
                                    _cV(_component_cl_button, _uM("border" to false, "label-size" to unref(scale).scale(16), "height" to unref(scale).px(44), "radius" to unref(scale).px(12), "pt" to _uO("className" to unref(parseClass)(_uA(
                                        "-important-w-full"
                                    )), "label" to _uO("className" to unref(parseClass)(_uA(
                                        "-important-text--bracket-start--hash-ffffff-bracket-end-"
                                    )))), "onClick" to handleSubscribe), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Static label slot of the subscribe button; the trailing
                                        // 8 with the list of names marks only `label-size`,
                                        // `height`, `radius` and `pt` as changing between renders.
                                        return _uA(
                                            " 立即订阅 "
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "label-size",
                                        "height",
                                        "radius",
                                        "pt"
                                    ))
                                ), 4),
                                if (isTrue(_ctx.hasNavigateBack)) {
                                    // Key 0 identifies this branch, and its trailing 4 marks only
                                    // the style as dynamic. Height and top margin go through
                                    // `scale.px`, while the text size uses `scale.scale(16)`, the
                                    // same call as the title.
                                    _cE("view", _uM("key" to 0, "class" to "w-full uni-row-center", "style" to _nS(_uM("height" to unref(scale).px(44), "marginTop" to unref(scale).px(12))), "onClick" to handleClickBack), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(if (unref(isDark)) {
                                            "text--bracket-start--hash-999999-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-696969-bracket-end-"
                                        })), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), " 暂时跳过 ", 6)
                                    ), 4)
                                } else {
                                    // When `hasNavigateBack` is false, a "v-if" comment node takes
                                    // the row's place, so the sibling list keeps the same length
                                    // and order across renders.
                                    _cC("v-if", true)
                                }
                            ), 0)
                        ), 2)
                    ), 2)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "mask-closable"
                ));
            }
            // The render closure above is what setup returns to the framework.
            ;
        }
        ;
        /**
         * Built lazily on first access by normalizing the single `styles0` table, so the map work
         * happens once and is shared by all instances.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Keys are class names. Entries given as an inner map use "" for the base rule and
         * ".dark-theme" for the override applied when that class is also present; the others go
         * through `_pS`.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The phone and pad variants differ only in sizes, e.g. "popup-inner--phone" pads
                // 24/24/8/24 against 36/48/36/48 for pad, and "benefits-box--phone" pads 16/20
                // against 24/40. The benefits box keeps a 16 radius in both themes and only its
                // translucent background changes under dark theme.
                return _uM("not-vip-popup-content" to _uM("" to _uM("backgroundImage" to "linear-gradient(26deg, #ffffff 47.08%, #ff5500 181.34%)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0), ".dark-theme" to _uM("backgroundImage" to "none", "backgroundColor" to "#222222")), "pb-safe" to _pS(_uM("paddingBottom" to "env(safe-area-inset-bottom)")), "popup-inner--phone" to _pS(_uM("paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 8, "paddingLeft" to 24)), "popup-inner--pad" to _pS(_uM("paddingTop" to 36, "paddingRight" to 48, "paddingBottom" to 36, "paddingLeft" to 48)), "sub-title--phone" to _uM("" to _uM("fontSize" to 14, "color" to "#333333"), ".dark-theme" to _uM("color" to "#cccccc")), "sub-title--pad" to _uM("" to _uM("fontSize" to 18, "color" to "#333333"), ".dark-theme" to _uM("color" to "#cccccc")), "benefits-box" to _uM("" to _uM("borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "rgba(255,255,255,0.5)"), ".dark-theme" to _uM("backgroundColor" to "rgba(68,68,68,0.6)")), "benefits-box--phone" to _pS(_uM("marginTop" to 16, "paddingTop" to 16, "paddingRight" to 20, "paddingBottom" to 16, "paddingLeft" to 20)), "benefits-box--pad" to _pS(_uM("marginTop" to 24, "paddingTop" to 24, "paddingRight" to 40, "paddingBottom" to 24, "paddingLeft" to 40)), "icon-img--phone" to _pS(_uM("width" to 72, "height" to 72, "marginBottom" to 8)), "icon-img--pad" to _pS(_uM("width" to 116, "height" to 116, "marginBottom" to 12)), "icon-text--phone" to _uM("" to _uM("fontSize" to 13, "color" to "#444444"), ".dark-theme" to _uM("color" to "#e0e0e0")), "icon-text--pad" to _uM("" to _uM("fontSize" to 16, "color" to "#444444"), ".dark-theme" to _uM("color" to "#e0e0e0")))
            }
        /**
         * Attributes that are not declared as props fall through to the root element.
         */
        var inheritAttrs = true;
        /**
         * No injected dependencies are requested by this component.
         */
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Lists exactly the two events this component emits, "update:modelValue" from the
         * visibility watcher and "close" from `handleClose`.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "close" to null);
        /**
         * Only `title` is required. `closeOnClickMask` defaults to true, while `modelValue` and
         * `hasNavigateBack` default to false.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "title" to _uM("type" to "String", "required" to true), "closeOnClickMask" to _uM("type" to "Boolean", "default" to true), "hasNavigateBack" to _uM("type" to "Boolean", "default" to false)));
        /**
         * Names exactly the three Boolean props, so their incoming values go through Boolean
         * casting before the class reads them.
         */
        var propsNeedCastKeys = _uA(
            "modelValue",
            "closeOnClickMask",
            "hasNavigateBack"
        );
        /**
         * No local components are registered; cl-button and cl-popup are resolved by name inside
         * the render closure instead.
         */
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
