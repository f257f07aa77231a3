/*
 * Defines a contact page with a top bar, a card holding two tappable rows and two centered popups:
 * tapping the first row opens a popup whose button copies a fixed name to the clipboard, and
 * tapping the second row opens a popup whose button calls openWeb. The constructor hooks the page
 * lifecycle into updateTitle, scroller and global "page.*" events. The companion's setup runs once
 * per instance, keeps two boolean refs as the only local state, and returns a render closure that
 * reads those refs and isDark on every render. The popups close only through their
 * onUpdate:modelValue callbacks, which write false back into the refs.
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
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
 * Each lifecycle hook is registered in the constructor against the component instance passed in,
 * so the hooks belong to that page instance alone.
 */
open class GenPagesUserContact : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Every scroll event passes only options.scrollTop to scroller.emit; the other scroll
        // options are dropped.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        // updateTitle runs before "page.onShow" is emitted, so listeners on that event run after
        // the title refresh; the event carries a null payload.
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        // The locale watcher is created inside onLoad rather than in the constructor, so a title
        // refresh on locale change can only start once the page has loaded; updateTitle also runs
        // on every show.
        onLoad(fun(_: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            })
            // Emitted after the watcher is set up, with a null payload, like the show and hide
            // events.
            uni__emit("page.onLoad", null)
        }, __ins)
        // Hiding only emits the event; the title is not refreshed here.
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }, __ins)
    }
    /**
     * Holds setup and the component option fields; being in the companion, these values are shared
     * by every instance of the page.
     */
    companion object {
        /**
         * Runs once per page instance: it creates the refs and handlers, registers resize and
         * unload hooks, and returns a render closure that the framework calls on each render, so
         * every handler below is captured by that closure and lives as long as the page.
         */
        var setup: (__props: GenPagesUserContact) -> Any? = fun(__props): Any? {
            // The non-null assertion throws if setup is called while no component instance is
            // current.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserContact
            val _cache = __ins.renderCache
            // scale supplies every spacing and font size in the render closure through scale.px
            // and scale.scale, so a change to the scale changes the whole layout and all text
            // sizes together.
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            // Kept so the page's onResize hook below can pass resize options on to the device
            // helper.
            val onDeviceResize = device.onResize

            // 弹窗状态
            val showGzh = ref(false)
            // Both popup flags start false, so neither popup shows on the first render.
            val showRedNote = ref(false)
            // The openers only ever set their flag to true; setting it back to false happens in
            // the popup's onUpdate:modelValue callback, for example when the mask is tapped.
            fun genOpenGzhPopup(){
                showGzh.value = true
            }
            // Function references are handed to onClick, so the same handler object is reused on
            // every render.
            val openGzhPopup = ::genOpenGzhPopup
            fun genOpenRedNotePopup(){
                showRedNote.value = true
            }
            val openRedNotePopup = ::genOpenRedNotePopup

            // 复制公众号名
            fun genCopyName(){
                // The copied text is the same fixed escaped string shown as the caption in the
                // first popup; the toast appears only from the success callback, and since no fail
                // callback is given, a failed copy shows nothing.
                setClipboardData(SetClipboardDataOptions(
                    data = "DemoLibrary\u6f14\u793a\u4e66\u9986",
                    success = fun(_: SetClipboardDataSuccess) {
                        // icon "none" shows a text-only toast; onUnload later hides it if the page
                        // closes first.
                        showToast(ShowToastOptions(
                            title = "已复制公众号名",
                            icon = "none"
                        ))
                    }
                ))
            }
            // Used as the onClick of the button inside the first popup.
            val copyName = ::genCopyName

            // 跳转小红书
            fun genOpenXiaohongshu(){
                // Opens a fixed address through openWeb; showRedNote is left unchanged, so the
                // second popup stays open behind whatever openWeb shows.
                openWeb("https://xhslink.com/m/example")
            }
            val openXiaohongshu = ::genOpenXiaohongshu

            // Forwards each page resize event unchanged to the device helper's own handler, so
            // device state follows the page size.
            onResize(fun(options: OnResizeOptions) {
                onDeviceResize(options)
            })

            // Clears any toast left by copyName and any loading indicator when the page unloads,
            // so neither stays on screen after the page is gone; hideLoading is passed null
            // options.
            onUnload(fun() {
                hideToast()
                hideLoading(null)
            })
            // The returned closure builds the whole tree on each call; because it reads
            // isDark.value, showGzh.value and showRedNote.value, a change to any of them
            // re-renders the page with new colors or popup visibility.
            return fun(): Any? {
                // Each cool-ui component is resolved by its tag name on every render and paired
                // with its generated class; the popup and page components are used below as
                // containers with default slots.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page's default slot holds four siblings in this order: top bar, content
                // area, first popup, second popup; the popups come last so they render above the
                // content.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Every color choice in this tree is a two-way branch on isDark.value, for
                    // example the title text is #FFFFFF when dark and #333333 otherwise.
                    return _uA(
                        _cV(_component_cl_topbar, _uM("padding-left" to scale.px(10), "padding-right" to scale.px(20), "height" to scale.px(48), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title view spans the full width and centers its single text
                            // child.
                            return _uA(
                                _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                                    _cV(_component_cl_text, _uM("size" to scale.scale(18), "color" to if (isDark.value) {
                                        "#FFFFFF"
                                    } else {
                                        "#333333"
                                    }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Static title text, sized by scale.scale(18) with weight
                                        // 500.
                                        return _uA(
                                            "联系我们"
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
                                if (isDark.value) {
                                    "bg--bracket-start--hash-161616-bracket-end-"
                                } else {
                                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                                }
                            )
                        )), "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                            _cV(_component_cl_row, _uM("style" to _nS(_uM("marginTop" to scale.px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // A single column fills the row, so the card takes the full
                                // content width.
                                return _uA(
                                    _cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The card stacks two tappable rows, each padded 16 scaled
                                        // px top and bottom; only the first row carries a bottom
                                        // border, which acts as the divider between them.
                                        return _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "flex flex-col w-full rounded-xl",
                                                _uA(
                                                    if (isDark.value) {
                                                        "bg--bracket-start--hash-222222-bracket-end-"
                                                    } else {
                                                        "bg-white"
                                                    }
                                                )
                                            )), "style" to _nS(_uM("paddingLeft" to scale.px(16), "paddingRight" to scale.px(16)))), _uA(
                                                _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uA(
                                                    _uM("paddingTop" to scale.px(16), "paddingBottom" to scale.px(16)),
                                                    _uM("border-bottom" to if (isDark.value) {
                                                        "1px solid #333333"
                                                    } else {
                                                        "1px solid #f1f1f1"
                                                    })
                                                )), "onClick" to openGzhPopup), _uA(
                                                    _cV(_component_cl_text, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
                                                        "#ffffff"
                                                    } else {
                                                        "#333333"
                                                    }, "style" to _nS(_uA(
                                                        _uM("marginLeft" to scale.px(8)),
                                                        _uM("font-weight" to "500")
                                                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Label of the first row; tapping anywhere on that
                                                        // row calls openGzhPopup, not only the label or
                                                        // arrow.
                                                        return _uA(
                                                            "公众号"
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "size",
                                                        "color",
                                                        "style"
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                        _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (isDark.value) {
                                                            "#ffffff"
                                                        } else {
                                                            "#000000"
                                                        }, "size" to scale.scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to scale.px(10)))), null, 8, _uA(
                                                            "color",
                                                            "size",
                                                            "style"
                                                        ))
                                                    ))
                                                ), 4),
                                                _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("paddingTop" to scale.px(16), "paddingBottom" to scale.px(16))), "onClick" to openRedNotePopup), _uA(
                                                    _cV(_component_cl_text, _uM("size" to scale.scale(14), "color" to if (isDark.value) {
                                                        "#ffffff"
                                                    } else {
                                                        "#333333"
                                                    }, "style" to _nS(_uA(
                                                        _uM("marginLeft" to scale.px(8)),
                                                        _uM("font-weight" to "500")
                                                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Label of the second row; tapping that row calls
                                                        // openRedNotePopup, and the arrow icon beside it is
                                                        // drawn at 50% opacity like the first row's.
                                                        return _uA(
                                                            "小红书"
                                                        )
                                                    }), "_" to 1), 8, _uA(
                                                        "size",
                                                        "color",
                                                        "style"
                                                    )),
                                                    _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                                        _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (isDark.value) {
                                                            "#ffffff"
                                                        } else {
                                                            "#000000"
                                                        }, "size" to scale.scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to scale.px(10)))), null, 8, _uA(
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
                        _cV(_component_cl_popup, _uM("modelValue" to showGzh.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                            // This assignment is the only place showGzh returns to false; without
                            // it the popup could not close.
                            showGzh.value = `$event`
                        }, "direction" to "center", "show-close" to false, "show-header" to false, "padding" to 0, "mask-closable" to true, "border-radius" to "20px"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The popup body has a fixed scaled size of 296 by 377 px with 48 px
                            // of top padding, holding a 200 by 200 image fitted with aspectFit,
                            // the escaped caption string, and a 160 by 36 rounded button that
                            // calls copyName.
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col items-center rounded--bracket-start-20px-bracket-end-",
                                    if (isDark.value) {
                                        "bg--bracket-start--hash-222222-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }
                                )), "style" to _nS(_uM("width" to scale.px(296), "height" to scale.px(377), "paddingTop" to scale.px(48)))), _uA(
                                    _cV(_component_cl_image, _uM("src" to "/static/gzh.png", "width" to scale.px(200), "height" to scale.px(200), "mode" to "aspectFit"), null, 8, _uA(
                                        "width",
                                        "height"
                                    )),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "font-bold",
                                        if (isDark.value) {
                                            "text-white"
                                        } else {
                                            "text-black"
                                        }
                                    )), "style" to _nS(_uM("fontSize" to scale.scale(14), "marginTop" to scale.px(7)))), "DemoLibrary\u6f14\u793a\u4e66\u9986", 6),
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "border border-solid rounded--bracket-start-24px-bracket-end- flex flex-row items-center justify-center",
                                        if (isDark.value) {
                                            "border--bracket-start--hash-666666-bracket-end-"
                                        } else {
                                            "border--bracket-start--hash-999999-bracket-end-"
                                        }
                                    )), "style" to _nS(_uM("width" to scale.px(160), "height" to scale.px(36), "marginTop" to scale.px(15))), "onClick" to copyName), _uA(
                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                            "text--bracket-start--hash-AAAAAA-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-999999-bracket-end-"
                                        }), "style" to _nS(_uM("fontSize" to scale.scale(14)))), "复制公众号名", 6)
                                    ), 6)
                                ), 6)
                            )
                        }), "_" to 1), 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        )),
                        _cV(_component_cl_popup, _uM("modelValue" to showRedNote.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                            // Same two-way binding as the first popup, this time on showRedNote; a
                            // mask tap closes it by writing false here.
                            showRedNote.value = `$event`
                        }, "direction" to "center", "show-close" to false, "show-header" to false, "padding" to 0, "mask-closable" to true, "border-radius" to "20px"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Same layout and sizes as the first popup, but with a different image
                            // and caption, and its button calls openXiaohongshu instead of copying
                            // text.
                            return _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col items-center rounded--bracket-start-20px-bracket-end-",
                                    if (isDark.value) {
                                        "bg--bracket-start--hash-222222-bracket-end-"
                                    } else {
                                        "bg-white"
                                    }
                                )), "style" to _nS(_uM("width" to scale.px(296), "height" to scale.px(377), "paddingTop" to scale.px(48)))), _uA(
                                    _cV(_component_cl_image, _uM("src" to "/static/rednote.webp", "width" to scale.px(200), "height" to scale.px(200), "mode" to "aspectFit"), null, 8, _uA(
                                        "width",
                                        "height"
                                    )),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "font-bold",
                                        if (isDark.value) {
                                            "text-white"
                                        } else {
                                            "text-black"
                                        }
                                    )), "style" to _nS(_uM("fontSize" to scale.scale(14), "marginTop" to scale.px(7)))), "DemoLibrary\u4e66\u9986", 6),
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "border border-solid rounded--bracket-start-24px-bracket-end- flex flex-row items-center justify-center",
                                        if (isDark.value) {
                                            "border--bracket-start--hash-666666-bracket-end-"
                                        } else {
                                            "border--bracket-start--hash-999999-bracket-end-"
                                        }
                                    )), "style" to _nS(_uM("width" to scale.px(160), "height" to scale.px(36), "marginTop" to scale.px(15))), "onClick" to openXiaohongshu), _uA(
                                        _cE("text", _uM("class" to _nC(if (isDark.value) {
                                            "text--bracket-start--hash-AAAAAA-bracket-end-"
                                        } else {
                                            "text--bracket-start--hash-999999-bracket-end-"
                                        }), "style" to _nS(_uM("fontSize" to scale.scale(14)))), "打开小红书", 6)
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
         * The style table is built lazily from an empty list on first access, so the page declares
         * no styles of its own beyond the class names and inline styles used in render.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * Component options: attributes are inherited, and nothing is injected, emitted, declared
         * as a prop, cast, or registered locally, which is why each child component is resolved by
         * name inside the render closure.
         */
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The props definition is built from an empty map, so the page accepts no declared props
         * and propsNeedCastKeys stays empty.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * The component map is empty; cl-* components are found by resolveEasyComponent at render
         * time instead of being listed here.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
