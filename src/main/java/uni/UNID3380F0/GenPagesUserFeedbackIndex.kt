/*
 * Builds a help page with a top bar, a card of two tappable rows and two centered popups, each
 * holding an image, a name and one action button. Lifecycle wiring is split into two parts. The
 * constructor registers page hooks: it forwards scroll position, refreshes the title on show and
 * on locale change, and emits page events. The companion `setup` owns the per-instance state: two
 * visibility refs, click handlers and a render closure that rereads `isDark` and `container` on
 * every render, so theme and scale changes restyle the page. Each popup and its ref form a loop: a
 * click handler or the popup writes the ref, and the popup reads it back through `modelValue`.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.setClipboardData
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.coolOpenWeb.openWeb

/**
 * Page class whose instance is also the proxy that `setup` casts back to this type, so the cast in
 * `setup` only holds while this class is the registered page type.
 */
open class GenPagesUserFeedbackIndex : Page {
    /**
     * Hooks registered here are bound to `__ins`, so they fire for this page instance only,
     * alongside the `onResize` and `onUnload` hooks that `setup` adds.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        // Only `scrollTop` is passed on to `scroller`; every other field of the scroll options is
        // dropped here.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // `updateTitle` runs before `page.onShow` is emitted, and it runs on every show, including
        // the return from the feedback route opened by the first row.
        onPageShow(fun(){
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        // The locale watcher is created inside `onLoad`, so one watcher exists per load, and the
        // title follows a language switch while the page stays visible instead of waiting for the
        // next show.
        onLoad(fun(_: OnLoadOptions){
            // The callback ignores the new and old locale values and simply recomputes the title
            // through `updateTitle`.
            watch(locale, fun(){
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        // Hiding only emits the event and resets no state, so a popup left open keeps its ref set
        // to true when the page is shown again.
        onPageHide(fun(){
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    /**
     * Static component definition read by the framework: the setup function, style table and empty
     * prop, emit, inject and component registrations.
     */
    companion object {
        /**
         * Runs once per page instance, and its locals are captured by the handlers and the render
         * closure it returns, so they live as long as the page.
         */
        var setup = fun(__props: GenPagesUserFeedbackIndex): Any {
            // `!!` throws if this is called outside a component setup context, where there is no
            // current instance.
            val __ins = getCurrentInstance()!!
            // `as` throws a ClassCastException if the proxy is not this page type.
            val _ctx = __ins.proxy as GenPagesUserFeedbackIndex
            val _cache = __ins.renderCache
            // `container` supplies the `px()` and `scale()` calls behind every size and font in
            // the render, and it is unwrapped with `unref` at each use, so new values apply on the
            // next render.
            val container = useUiScale()
            val deviceState = useDevice()
            val deviceType = deviceState.deviceType
            // `windowInfo` is the callable held in `deviceState.onResize`; the `onResize` hook
            // below is what feeds it window options.
            val windowInfo = deviceState.onResize
            // Visibility of the first popup, bound to its `modelValue` and written back through
            // that popup's update callback.
            val gzhShow = ref(false)
            // Visibility of the second popup. `openFollowPopup` sets it to true, and the popup
            // sets it to false when it closes. With `mask-closable` true and no close button,
            // tapping the mask is the close path.
            val followShow = ref(false)
            // Navigates by a fixed path with no query parameters. The route string must stay in
            // step with the registered feedback page.
            fun goFeedback() {
                router.to("/pages/user/feedback")
            }
            // Only opens the popup; closing is left to the popup's own update callback, so this
            // never toggles the ref off.
            fun openFollowPopup() {
                followShow.value = true
            }
            // Copies the same fixed account name that the first popup displays, so both strings
            // must be edited together.
            fun handleCopy() {
                // The toast appears only from the success callback, so a failed copy shows nothing
                // to the user.
                setClipboardData(SetClipboardDataOptions(data = "SampleBook示例号", success = fun(_: SetClipboardDataSuccess) {
                    showToast(ShowToastOptions(title = "已复制公众号名", icon = "none"))
                }))
            }
            // `redNoteUrl.value` is read at tap time, not at render time, so a change to the URL
            // takes effect without a re-render.
            fun handleOpenRedNote() {
                openWeb(app.redNoteUrl.value)
            }
            // Every resize passes its options straight to `windowInfo`, which keeps `deviceState`
            // in step with the window while this page is mounted.
            onResize(fun(options: OnResizeOptions){
                windowInfo(options)
            }
            )
            // On unload, any visible toast (such as the copy confirmation) and any loading
            // indicator are dismissed so they do not outlive the page.
            onUnload(fun() {
                hideToast()
                hideLoading(null)
            }
            )
            // The render closure returned by `setup`. It reads `gzhShow.value`,
            // `followShow.value`, `isDark` and `container` while building, so a change to any of
            // them triggers a new render.
            return fun(): Any? {
                // All eight components are resolved by tag name on every render, each with its
                // class as a fallback. The local `components` map is empty, so these tags are not
                // registered there.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // Root page node; its default slot lists, in order, the fixed top bar, the content
                // column and the two popups, which are siblings placed after the content.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("padding-left" to unref(container).`px`(10), "padding-right" to unref(container).`px`(20), "height" to unref(container).`px`(48), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The bar's only child is a centered static title. It is 18 in scaled
                            // size with weight 500, and its color switches between white and dark
                            // gray with `isDark`.
                            return _uA(
                                _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(container).scale(18), "color" to if (unref(isDark)) {
                                        "#FFFFFF"
                                    } else {
                                        "#333333"
                                    }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        return _uA(
                                            "问题反馈"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color",
                                        "style"
                                    ))
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM("class" to _nC(_uA(
                            "w-full h-full flex flex-col",
                            _uA(
                                if (unref(isDark)) {
                                    "bg--bracket-start--hash-161616-bracket-end-"
                                } else {
                                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                                }
                            )
                        )), "style" to _nS(_uM("paddingLeft" to unref(container).`px`(20), "paddingRight" to unref(container).`px`(20)))), _uA(
                            _cV(_component_cl_row, _uM("style" to _nS(_uM("marginTop" to unref(container).`px`(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The content is a single row and column wrapping one rounded
                                // card, and its top margin is scaled 20. The card's two entries
                                // differ only in their label, their click handler and the bottom
                                // border.
                                return _uA(
                                    _cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The card background toggles between a dark hex class and
                                        // white. Horizontal padding is a scaled 16 on both sides,
                                        // matching the 16 vertical padding of each entry.
                                        return _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "flex flex-col w-full rounded-xl",
                                                _uA(
                                                    if (unref(isDark)) {
                                                        "bg--bracket-start--hash-222222-bracket-end-"
                                                    } else {
                                                        "bg-white"
                                                    }
                                                )
                                            )), "style" to _nS(_uM("paddingLeft" to unref(container).`px`(16), "paddingRight" to unref(container).`px`(16)))), _uA(
                                                _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uA(
                                                    _uM("paddingTop" to unref(container).`px`(16), "paddingBottom" to unref(container).`px`(16)),
                                                    _uM("border-bottom" to if (unref(isDark)) {
                                                        "1px solid #333333"
                                                    } else {
                                                        "1px solid #f1f1f1"
                                                    })
                                                )), "onClick" to ::goFeedback), _uA(
                                                    _cV(_component_cl_text, _uM("size" to unref(container).scale(14), "color" to if (unref(isDark)) {
                                                        "#ffffff"
                                                    } else {
                                                        "#333333"
                                                    }, "style" to _nS(_uA(
                                                        _uM("marginLeft" to unref(container).`px`(8)),
                                                        _uM("font-weight" to "500")
                                                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                        // Label of the first entry. It repeats the top bar
                                                        // title, and the entry's click handler is
                                                        // `goFeedback`, which leaves this page.
                                                        return _uA(
                                                            "问题反馈"
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "size",
                                                        "color",
                                                        "style"
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                        _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                                            "#ffffff"
                                                        } else {
                                                            "#000000"
                                                        }, "size" to unref(container).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(container).`px`(10)))), null, 8, _uA(
                                                            "color",
                                                            "size",
                                                            "style"
                                                        ))
                                                    ))
                                                ), 4),
                                                _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("paddingTop" to unref(container).`px`(16), "paddingBottom" to unref(container).`px`(16))), "onClick" to ::openFollowPopup), _uA(
                                                    _cV(_component_cl_text, _uM("size" to unref(container).scale(14), "color" to if (unref(isDark)) {
                                                        "#ffffff"
                                                    } else {
                                                        "#333333"
                                                    }, "style" to _nS(_uA(
                                                        _uM("marginLeft" to unref(container).`px`(8)),
                                                        _uM("font-weight" to "500")
                                                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                        // Label of the second entry. Its click handler is
                                                        // `openFollowPopup`, so it opens an in-page popup
                                                        // instead of navigating, and it has no bottom border
                                                        // because it is the last entry.
                                                        return _uA(
                                                            "小红书客服"
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "size",
                                                        "color",
                                                        "style"
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                        _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                                            "#ffffff"
                                                        } else {
                                                            "#000000"
                                                        }, "size" to unref(container).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(container).`px`(10)))), null, 8, _uA(
                                                            "color",
                                                            "size",
                                                            "style"
                                                        ))
                                                    ))
                                                ), 4)
                                            ), 6)
                                        )
                                    }), "_" to 1))
                                )
                            }), "_" to 1), 8, _uA(
                                "style"
                            ))
                        ), 6),
                        // official account popup
                        _cV(_component_cl_popup, _uM("modelValue" to gzhShow.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                            // Writing the popup's reported value back keeps `gzhShow` and the
                            // popup in step. Otherwise the ref would stay true after the mask
                            // closes the popup, and the next render would pass true again.
                            gzhShow.value = `value`
                        }
                        , "direction" to "center", "show-close" to false, "show-header" to false, "padding" to 0, "mask-closable" to true, "border-radius" to "20px"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Popup body is a fixed 296 by 377 scaled box with 48 top padding. It
                            // holds a 200 square `aspectFit` image, a bold name 7 below it and a
                            // 160 by 36 outlined button 15 lower that calls `handleCopy`.
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col items-center rounded--bracket-start-20px-bracket-end-",
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-222222-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }
                                )), "style" to _nS(_uM("width" to unref(container).`px`(296), "height" to unref(container).`px`(377), "paddingTop" to unref(container).`px`(48)))), _uA(
                                    _cV(_component_cl_image, _uM("src" to "/static/gzh.png", "width" to unref(container).`px`(200), "height" to unref(container).`px`(200), "mode" to "aspectFit"), null, 8, _uA(
                                        "width",
                                        "height"
                                    )),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "font-bold",
                                        if (unref(isDark)) {
                                            "text-white"
                                        } else {
                                            "text-black"
                                        }
                                    )), "style" to _nS(_uM("fontSize" to unref(container).scale(14), "marginTop" to unref(container).`px`(7)))), "SampleBook示例号", 6),
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "border border-solid rounded--bracket-start-24px-bracket-end- flex flex-row items-center justify-center",
                                        if (unref(isDark)) {
                                            "border--bracket-start--hash-666666-bracket-end-"
                                        } else {
                                            "border--bracket-start--hash-999999-bracket-end-"
                                        }
                                    )), "style" to _nS(_uM("width" to unref(container).`px`(160), "height" to unref(container).`px`(36), "marginTop" to unref(container).`px`(15))), "onClick" to ::handleCopy), _uA(
                                        _cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                            "text--bracket-start--hash-AAAAAA-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-999999-bracket-end-"
                                        }), "style" to _nS(_uM("fontSize" to unref(container).scale(14)))), "复制公众号名", 6)
                                    ), 6)
                                ), 6)
                            )
                        }), "_" to 1), 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        )),
                        // Xiaohongshu popup
                        _cV(_component_cl_popup, _uM("modelValue" to followShow.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                            // Same write-back as the first popup, so after a mask tap `followShow`
                            // returns to false and the next tap on the second entry can open the
                            // popup again.
                            followShow.value = `value`
                        }
                        , "direction" to "center", "show-close" to false, "show-header" to false, "padding" to 0, "mask-closable" to true, "border-radius" to "20px"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Same layout and sizes as the first popup, but with a different image
                            // and name. Its button calls `handleOpenRedNote` to open a web page,
                            // where the first popup's button copies text.
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col items-center rounded--bracket-start-20px-bracket-end-",
                                    if (unref(isDark)) {
                                        "bg--bracket-start--hash-222222-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }
                                )), "style" to _nS(_uM("width" to unref(container).`px`(296), "height" to unref(container).`px`(377), "paddingTop" to unref(container).`px`(48)))), _uA(
                                    _cV(_component_cl_image, _uM("src" to "/static/rednote.webp", "width" to unref(container).`px`(200), "height" to unref(container).`px`(200), "mode" to "aspectFit"), null, 8, _uA(
                                        "width",
                                        "height"
                                    )),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "font-bold",
                                        if (unref(isDark)) {
                                            "text-white"
                                        } else {
                                            "text-black"
                                        }
                                    )), "style" to _nS(_uM("fontSize" to unref(container).scale(14), "marginTop" to unref(container).`px`(7)))), "SampleBook", 6),
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "border border-solid rounded--bracket-start-24px-bracket-end- flex flex-row items-center justify-center",
                                        if (unref(isDark)) {
                                            "border--bracket-start--hash-666666-bracket-end-"
                                        } else {
                                            "border--bracket-start--hash-999999-bracket-end-"
                                        }
                                    )), "style" to _nS(_uM("width" to unref(container).`px`(160), "height" to unref(container).`px`(36), "marginTop" to unref(container).`px`(15))), "onClick" to ::handleOpenRedNote), _uA(
                                        _cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                            "text--bracket-start--hash-AAAAAA-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-999999-bracket-end-"
                                        }), "style" to _nS(_uM("fontSize" to unref(container).scale(14)))), "打开小红书", 6)
                                    ), 6)
                                ), 6)
                            )
                        }), "_" to 1), 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        ))
                    )
                }), "_" to 1))
            }
        }
        /**
         * Empty style table built on first access; this page defines no style rules of its own and
         * relies only on the class names used in the render.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * Parent attributes are passed through to the root, since this page declares no props to
         * absorb them.
         */
        var inheritAttrs = true
        /**
         * Nothing is injected from ancestors; every shared value the page uses (`isDark`,
         * `router`, `app`, `locale`, `scroller`) is referenced directly.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The page declares no component events. Its only outward signals are the global `page.*`
         * events emitted from its lifecycle hooks.
         */
        var emits: Map<String, Any?> = _uM()
        /**
         * No props are declared, so `setup` ignores `__props` apart from its type.
         */
        var props = _nP(_uM())
        /**
         * No prop needs casting, which matches the empty prop declaration above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * No components are registered locally; the render resolves every `cl-*` tag itself
         * through `resolveEasyComponent`.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
