/*
 * Shows a page where the user confirms binding an account for commission payouts. It reads a
 * nickname and avatar from the page's load options into a card, and on a button tap it POSTs to
 * /api/User/BindWechat. While the request runs, a masked loading overlay is shown, then a result
 * toast; on a true result the page goes back after two seconds. The constructor registers
 * lifecycle hooks that relay scroll position, refresh the title and emit page events. The
 * companion's setup keeps three refs shared by the load hook, the bind handler and the render
 * function, and the loading ref both blocks repeat taps and disables the button.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.setTimeout
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class GenPagesPromotionBind : Page {
    /**
     * Each hook is registered with __ins, so it is tied to this page instance rather than to
     * whichever component happens to be current.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Passes every scroll offset to the shared scroller so that listeners elsewhere can
            // react to this page's scrolling.
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The locale watcher is created only when the page loads, so the title follows
            // language changes from then on; onPageShow covers the title on every return to the
            // page.
            watch(locale, fun() {
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesPromotionBind) -> Any? = fun(__props: GenPagesPromotionBind): Any? {
            // The !! assumes setup runs while a component instance is current; called anywhere
            // else, it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesPromotionBind
            val _cache = __ins.renderCache
            val scale = useUiScale()
            // nickname, avatar and loading are reactive, so assigning them from the load hook or
            // the bind handler causes the render function below to run again.
            val nickname = ref("")
            val avatar = ref("")
            val loading = ref(false)
            // This is a second onLoad registration, separate from the constructor's; it only fills
            // the display refs. A missing key yields an empty string, and if options is null the
            // refs keep their initial empty values.
            onLoad(fun(options: OnLoadOptions?) {
                if (options != null) {
                    val nicknameStr = options["nickname"]
                    val avatarStr = options["avatar"]
                    // Logs the full options as JSON, including whatever nickname and avatar values
                    // were passed in.
                    console.log("[bind] onLoad options:", JSON.stringify(options))
                    console.log("[bind] nickname:", nicknameStr, "avatar:", avatarStr)
                    nickname.value = nicknameStr ?: ""
                    avatar.value = avatarStr ?: ""
                }
            })
            // Builds the promise-returning tap handler; its early return and the finally block
            // together allow only one bind request at a time.
            fun gen_onBind_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Ignore taps while a bind request is still running
                    if (loading.value) {
                        return@w
                    }
                    // Set before the first await, so a second tap arriving while the request is
                    // pending takes the early return above.
                    loading.value = true
                    uni_showLoading(ShowLoadingOptions(title = "绑定中...", mask = true))
                    try {
                        // The response is cast to Boolean; if it is anything else, the cast throws
                        // and the catch branch shows the failure toast.
                        val res = await(request(RequestOptions__1(url = "/api/User/BindWechat", method = "POST"))) as Boolean
                        if (res) {
                            uni_showToast(ShowToastOptions(title = "绑定成功", icon = "success", duration = 2000))
                            // The 2000 ms delay matches the success toast's duration, so the toast
                            // can finish before the router leaves the page.
                            setTimeout(fun(){
                                router.back()
                            }, 2000)
                        } else {
                            // A false result leaves the user on the page, so the button can be
                            // tapped again once finally has cleared loading.
                            uni_showToast(ShowToastOptions(title = "绑定失败", icon = "none"))
                        }
                    } catch (e: Throwable) {
                        uni_showToast(ShowToastOptions(title = "绑定失败", icon = "none"))
                    } finally {
                        loading.value = false
                        uni_hideLoading(null)
                    }
                })
            }
            // The function reference is handed to the button as its click handler, so each tap
            // starts a fresh call of gen_onBind_fn.
            val onBind = ::gen_onBind_fn
            // The returned render function reads isDark, scale, avatar, nickname and loading, so a
            // change to any of them re-renders the page.
            return fun(): Any? {
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page background class switches between a dark and a light value depending on
                // isDark.
                return _cV(_component_cl_page, _uM("class" to _nC(if (unref(isDark)) {
                    "bg--bracket-start--hash-141414-bracket-end-"
                } else {
                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                }), "padding" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The top bar's back button gets a white or black text class chosen by isDark,
                    // so it stays readable on the transparent background.
                    return _uA(_cV(_component_cl_topbar, _uM("padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to 48, "background-color" to "transparent", "safe-area-top" to "", "fixed" to "", "pt" to _uO("back" to _uO("className" to (if (unref(isDark)) {
                        "text-white"
                    } else {
                        "text-black"
                    })))), null, 8, _uA(
                        "padding-left",
                        "padding-right",
                        "pt"
                    )), _cE("view", _uM("style" to _nS(_uM("paddingTop" to unref(scale).px(24), "paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(_cE("view", _uM("class" to "header flex flex-col items-center", "style" to _nS(_uM("marginBottom" to unref(scale).px(40)))), _uA(_cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).scale(20), "marginBottom" to unref(scale).px(10))), "class" to _nC(if (unref(isDark)) {
                        "text-white"
                    } else {
                        "text--bracket-start--hash-1a1a1a-bracket-end-"
                    })), "提现账户绑定", 6), _cE("text", _uM("class" to _nC(_uA("leading-relaxed text-center whitespace-pre-wrap", if (unref(isDark)) {
                        "text-white-slash-70"
                    } else {
                        "text-black-slash-40"
                    })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "绑定账户仅用于佣金提现。\n" + "绑定后不可解绑，如需解绑请联系客服。", 6)), 4), _cE("view", _uM("class" to _nC(_uA("card", if (unref(isDark)) {
                        "bg--bracket-start--hash-222222-bracket-end-"
                    } else {
                        "bg-white"
                    }))), _uA(_cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to unref(scale).px(10)))), _uA(_cV(_component_cl_icon, _uM("name" to "wechat", "color" to "#00C800", "size" to unref(scale).scale(20)), null, 8, _uA("size")), _cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                        "text-white"
                    } else {
                        "text--bracket-start--hash-1a1a1a-bracket-end-"
                    })), "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "marginLeft" to unref(scale).px(4)))), "微信账号", 6)), 4), _cE("view", _uM("class" to _nC(_uA("user-info", if (unref(isDark)) {
                        "bg--bracket-start--hash-141414-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-f5f5f5-bracket-end-"
                    }))), _uA(_cE("image", _uM("class" to "avatar", "src" to avatar.value, "mode" to "aspectFill"), null, 8, _uA("src")), _cE("text", _uM("class" to _nC(_uA("nickname", if (unref(isDark)) {
                        "text-white"
                    } else {
                        "text--bracket-start--hash-1a1a1a-bracket-end-"
                    }))), _tD(nickname.value), 3)), 2)), 2), _cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cV(_component_cl_button, _uM("width" to unref(scale).px(264), "height" to unref(scale).px(48), "font-size" to unref(scale).scale(16), "disabled" to loading.value, "loading" to loading.value, "onClick" to onBind, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // This is the fixed label shown in the button's default slot.
                        return _uA(" 确认绑定提现账户 ")
                    }), "_" to 1), 8, _uA(
                        "width",
                        "height",
                        "font-size",
                        "disabled",
                        "loading"
                    ))))), 4))
                }), "_" to 1), 8, _uA("class"))
            }
        }

        /**
         * Computed once on first access from styles0 and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * A getter with no backing field, so every read builds a new map; here it is read only by
         * the lazy styles initializer.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Several entries are keyed by an ancestor selector. For example, avatar's 48×48
                // size applies only inside ".card .user-info ", which matches the image inside the
                // user-info view within the card.
                return _uM("card" to _pS(_uM("marginBottom" to 40, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "card-header" to _pS(_uM("marginBottom" to 16, "display" to "flex", "alignItems" to "center")), "wechat-icon" to _uM(".card-header " to _uM("marginRight" to 8, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "card-title" to _uM(".card-header " to _uM("fontSize" to 14, "lineHeight" to "20px", "fontWeight" to "700")), "user-info" to _uM(".card " to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "avatar" to _uM(".card .user-info " to _uM("marginRight" to 12, "height" to 48, "width" to 48, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "nickname" to _uM(".card .user-info " to _uM("fontSize" to 14, "lineHeight" to "20px")), "action" to _pS(_uM("marginTop" to 24, "display" to "flex", "justifyContent" to "center", "width" to "100%")))
            }
        /**
         * With inheritAttrs true, attributes that are not declared as props pass through to the
         * root element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * No props, emits, injections or local components are declared; the cool-ui components
         * used by the render function are resolved by name at render time instead.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
