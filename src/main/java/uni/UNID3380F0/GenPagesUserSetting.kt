/*
 * Renders a settings screen with a fixed top bar and a card of four rows. Three rows navigate to
 * other user pages, and one clears a cached voice directory after the user confirms. The
 * constructor registers page lifecycle hooks that forward scroll offsets, refresh the title and
 * broadcast global page events. The companion `setup` builds the row handlers and returns a render
 * function that reads `isDark` and `scale` on every render. The cache clear runs in a fixed order:
 * check the directory, list it, confirm, snapshot the storage keys to keep, delete the directory,
 * wipe storage and restore the snapshot.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.env as uni_env
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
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
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniFileSystemManager.AccessOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirOptions
import uts.sdk.modules.DCloudUniFileSystemManager.ReadDirSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.RmDirOptions
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose lifecycle hooks are wired in the constructor and whose view comes from the
 * companion `setup`.
 */
open class GenPagesUserSetting : Page {
    /**
     * Every hook is registered against `__ins`, so each callback is bound to this page instance's
     * lifecycle and not to another page's.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        io.dcloud.uniapp.framework.onPageScroll(fun(opt: OnPageScrollOptions){
            // Passes the raw vertical scroll offset to `scroller`, so scroll-driven listeners
            // elsewhere receive every scroll event of this page.
            scroller.emit(opt.scrollTop)
        }
        , __ins as GenericComponentInstance)
        // Runs each time the page becomes visible, not only on first load.
        io.dcloud.uniapp.framework.onPageShow(fun(){
            // Recomputes the title on every show, so a locale change made on another page appears
            // as soon as the user comes back here.
            updateTitle()
            // Global event with a null payload, so listeners learn only that some page was shown,
            // not which one.
            uni__emit("page.onShow", null)
        }
        , __ins as GenericComponentInstance)
        io.dcloud.uniapp.framework.onLoad(fun(options: OnLoadOptions){
            // The watcher is created inside `onLoad`, so it is set up once per load. It calls
            // `updateTitle` again whenever `locale` changes while this page is open.
            watch(locale, fun(){
                updateTitle()
            })
            // Announced after the locale watcher exists, so a listener that changes the locale in
            // response still triggers a title update.
            uni__emit("page.onLoad", null)
        }
        , __ins as GenericComponentInstance)
        // Only emits an event. Toasts and loading indicators are left alone here and dismissed on
        // unload.
        io.dcloud.uniapp.framework.onPageHide(fun(){
            uni__emit("page.onHide", null)
        }
        , __ins as GenericComponentInstance)
    }
    companion object {
        /**
         * Runs once per page instance and returns the render closure. The helpers and hooks
         * declared inside are captured by that closure.
         */
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (GenPagesUserSetting) -> Any? = fun(props: GenPagesUserSetting): Any? {
            // The `!!` throws if no component instance is currently being set up, so this function
            // must only be called during component setup.
            var __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserSetting
            var _cache = __ins.renderCache
            // `scale` is a reactive holder. The render function unwraps it with `unref` so size
            // changes trigger a re-render.
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            // Keeps the device's resize handler so the page's `onResize` hook below can forward
            // window changes to it.
            val onResize = device.onResize
            // Sends every navigation row through `router.to`, so all routing from this page goes
            // through one place.
            fun gen_toPath_fn(path: String){
                router.to(path)
            }
            val toPath = ::gen_toPath_fn
            // Nested callbacks set the order. `access` must succeed before `readdir`, and
            // `readdir` must succeed before the confirmation modal appears. So a missing directory
            // never reaches the modal.
            fun gen_handleClearCache_fn(){
                // Only this `temp/voice/` subdirectory under the cache path is deleted. Other
                // files under `CACHE_PATH` are not touched.
                val root = (uni_env.CACHE_PATH + "temp/voice/")
                val manager = uni_getFileSystemManager()
                manager.access(AccessOptions(path = root, success = fun(res: FileManagerSuccessResult){
                    // The modal appears whenever listing succeeds, even if the directory exists
                    // but holds zero files.
                    manager.readdir(ReadDirOptions(dirPath = root, success = fun(res: ReadDirSuccessResult){
                        val len = res.files.length
                        uni_showModal(ShowModalOptions(title = "提示", content = "确定要清除所有缓存吗？", success = fun(result: UniShowModalResult){
                            // Dismissing or cancelling the modal leaves both the directory and
                            // storage as they were.
                            if (result.confirm) {
                                // 清空存储前先取出需要保留的数据
                                val userInfo = storage.get("userInfo")
                                // These reads must happen before `storage.clear()`. Otherwise the
                                // values are gone and nothing can be restored.
                                val token = storage.get("token")
                                val preferences = storage.get("preferences")
                                val launchFlag = storage.get("launchFlag")
								/**
								 * 删除目录及其所有内容
								 */
								manager.rmdir(RmDirOptions(dirPath = root, recursive = true, success = fun(res: FileManagerSuccessResult){
								}))
                                // Runs right after `rmdir` is started, without waiting for its
                                // callback. Storage is wiped and the toast shown whatever the
                                // deletion outcome turns out to be.
                                storage.clear()
                                // A key that was absent before the clear stays absent. Only keys
                                // that held a non-null value are written back, each with the same
                                // third argument `0`.
                                if (userInfo != null) {
                                    storage.set("userInfo", userInfo, 0)
                                }
                                if (token != null) {
                                    storage.set("token", token, 0)
                                }
                                if (preferences != null) {
                                    storage.set("preferences", preferences, 0)
                                }
                                if (launchFlag != null) {
                                    storage.set("launchFlag", launchFlag, 0)
                                }
                                // Shown on the confirm path once storage has been restored, before
                                // `rmdir` has necessarily finished.
                                uni_showToast(ShowToastOptions(title = "清除成功", icon = "none"))
                            }
                        }))
                    }, fail = fun(error: IFileSystemManagerFail){
                        // A listing failure goes through the shared error formatter instead of the
                        // generic no-cache message.
                        formatErrorToast(error)
                    }))
                }, fail = fun(res: IFileSystemManagerFail){
                    // Any `access` failure, such as a missing directory, is reported as having no
                    // cache. No modal is shown.
                    uni_showToast(ShowToastOptions(title = "暂无缓存", icon = "none"))
                }))
            }
            // This function reference is bound directly as the cache row's click handler, so no
            // argument is passed through.
            val handleClearCache = ::gen_handleClearCache_fn
            // Forwards each resize to the device helper, which keeps the device state used for
            // layout in sync with the window.
            io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions){
                onResize(options)
            })
            // Dismisses any toast or loading indicator still visible when the page is destroyed,
            // such as the cache-clear toast, so it does not carry over to the next page.
            io.dcloud.uniapp.framework.onUnload(fun(){
                uni_hideToast()
                uni_hideLoading(null)
            })
            // Re-runs whenever a reactive value it reads changes. `isDark` picks each colour and
            // background, and `scale` sizes every padding, font and icon.
            return fun(): Any? {
                // Components are resolved inside the render function, so they are looked up again
                // on each render.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                // `cl-page` is the root. Its default slot holds the fixed top bar and the content
                // column.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                    _cV(_component_cl_topbar, _uM("padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "pt" to _uO("className" to unref(parseClass)(_uA(
                            if (unref(isDark)) {
                                "-important-bg--bracket-start--hash-161616-bracket-end-"
                            } else {
                                "-important-bg--bracket-start--hash-f5f5f5-bracket-end-"
                            }
                        ))), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                        _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                            _cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark)) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                                "设置"
                            ); }), "_" to 1
                            ), 8, _uA(
                                "size",
                                "color",
                                "style"
                            ))
                        ))
                    ); }), "_" to 1
                    ), 8, _uA(
                        "padding-left",
                        "padding-right",
                        "height",
                        "pt"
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
                    )), "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                        _cV(_component_cl_row, _uM("gutter" to unref(scale).scale(20), "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                            _cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex flex-col w-full rounded-xl",
                                    _uA(
                                        if (unref(isDark)) {
                                            "bg--bracket-start--hash-222222-bracket-end-"
                                        } else {
                                            "bg-white"
                                        }
                                    )
                                )), "style" to _nS(_uM("paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16)))), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uA(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16)), _uM("borderBottom" to "1px solid " + if (unref(isDark)) {
                                        "#333333"
                                    } else {
                                        "#f1f1f1"
                                    }))), "onClick" to fun(){
                                        // Opens the preferences page. Each navigation row wraps
                                        // `toPath` in a closure with its own path.
                                        toPath("/pages/user/preferences")
                                    }), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                                            "偏好设置"
                                        ); }), "_" to 1
                                        ), 8, _uA(
                                            "size",
                                            "color",
                                            "style"
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#000000"
                                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA(
                                                "color",
                                                "size",
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uA(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16)), _uM("borderBottom" to "1px solid " + if (unref(isDark)) {
                                        "#333333"
                                    } else {
                                        "#f1f1f1"
                                    }))), "onClick" to fun(){
                                        // Opens the profile page through the same `router.to` path
                                        // as the other rows.
                                        toPath("/pages/user/profile")
                                    }), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                                            "个人资料"
                                        ); }), "_" to 1
                                        ), 8, _uA(
                                            "size",
                                            "color",
                                            "style"
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#000000"
                                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA(
                                                "color",
                                                "size",
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uA(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16)), _uM("borderBottom" to "1px solid " + if (unref(isDark)) {
                                        "#333333"
                                    } else {
                                        "#f1f1f1"
                                    }))), "onClick" to handleClearCache), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                                            "清除缓存"
                                        ); }), "_" to 1
                                        ), 8, _uA(
                                            "size",
                                            "color",
                                            "style"
                                        ))
                                    ), 4),
                                    _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16))), "onClick" to fun(){
                                        // The last row has no bottom border, unlike the three rows
                                        // above it, because it closes the card.
                                        toPath("/pages/user/about")
                                    }), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#333333"
                                        }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(
                                            "关于"
                                        ); }), "_" to 1
                                        ), 8, _uA(
                                            "size",
                                            "color",
                                            "style"
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#000000"
                                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA(
                                                "color",
                                                "size",
                                                "style"
                                            ))
                                        ))
                                    ), 12, _uA(
                                        "onClick"
                                    ))
                                ), 6)
                            ); }), "_" to 1
                            ))
                        ); }), "_" to 1
                        ), 8, _uA(
                            "gutter",
                            "style"
                        ))
                    ), 6)
                ); }), "_" to 1
                ))
            }
        }
        ;
        /**
         * Built lazily from an empty array, so the page defines no scoped styles of its own and
         * relies on utility classes and inline styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        
        /**
         * Attributes set on the page by a parent fall through to its root element.
         */
        var inheritAttrs = true
        
        /**
         * The page declares no injections, emitted events, props or local components. Every child
         * is resolved at render time through `resolveEasyComponent`.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        
        var emits: Map<String, Any?> = _uM()
        
        /**
         * The prop table is normalized through `_nP` even though it is empty, so it has the same
         * shape as pages that declare props.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        
        /**
         * Empty because there are no props, so no prop needs casting.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA()
        
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
