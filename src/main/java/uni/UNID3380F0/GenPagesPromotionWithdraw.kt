/*
 * Builds a withdrawal page that shows a commission amount taken from the route's "amount"
 * parameter and pays it out to WeChat through a merchant transfer. When the page mounts, it calls
 * the withdraw-check endpoint and, if the reply has a non-empty appId, opens the transfer straight
 * away. Then, for users whose accountType equals 2, it runs a WeChat link flow that may end on the
 * bind page. Tapping the button posts a withdraw request and passes the reply to the same transfer
 * helper. The commission and applying refs are shared by these closures and the render function.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniRequestMerchantTransfer.RequestMerchantTransferOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.ttWechatLite.TTWeChatLoginFail
import uts.sdk.modules.ttWechatLite.TTWeChatLoginOptions
import uts.sdk.modules.ttWechatLite.TTWeChatLoginSuccess
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterFail
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterSuccess
import uts.sdk.modules.ttWechatLite.getTTWeChatSDK

/**
 * The constructor wires the page lifecycle hooks to the instance. The companion holds the
 * component metadata, the styles and the setup function that creates each page's state.
 */
open class GenPagesPromotionWithdraw : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        // updateTitle runs on every show and also whenever locale changes (the watcher is
        // registered in onLoad). The title is therefore recomputed both when the user returns to
        // the page and on a language switch while the page is open.
        onPageShow(fun() {
            updateTitle()
            `$emit`("page.onShow", null)
        }, __ins)
        // The locale watcher is registered once per load. The page.onLoad, page.onShow and
        // page.onHide events are re-emitted so listeners on this component can follow the page
        // lifecycle.
        onLoad(fun(options: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            })
            `$emit`("page.onLoad", null)
        }, __ins)
        onPageHide(fun() {
            `$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * These are shared by every instance of the page. The page declares no props, emits,
         * injections or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * styles is computed lazily on first access by normalizing the single styles0 map. styles0
         * is a getter, so it builds a new map each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The background sits at zIndex 0 and the scroll area at zIndex 1 with a transparent
         * background. Both are absolutely positioned at the top-left across the full width, so the
         * scrolling content is layered above the background image.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("page-promotion" to _pS(_uM("position" to "relative")), "promotion-bg" to _uM(".page-promotion " to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "zIndex" to 0)), "bg-image" to _uM(".page-promotion .promotion-bg " to _uM("width" to "100%", "height" to "100%")), "promotion-scroll" to _uM(".page-promotion " to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "backgroundColor" to "rgba(0,0,0,0)", "zIndex" to 1, "boxSizing" to "border-box")), "safe-bottom" to _uM(".page-promotion " to _uM("backgroundColor" to "rgba(0,0,0,0)")))
            }
        /**
         * Runs once per page instance. It creates the reactive state and handlers, registers the
         * mount hook, and returns the render closure, which reads commission, isDark and scale on
         * every render.
         */
        var setup = fun(__props: GenPagesPromotionWithdraw): Any? {
            val __temp = getCurrentInstance()!!
            val _ctx = __temp.proxy as GenPagesPromotionWithdraw
            val _cache = __temp.renderCache
            val scale = useUiScale()
            // The amount is kept as the string passed in the route and shown unchanged. It is
            // parsed to a number only in onWithdraw's zero check.
            val commission = ref(router.params().get("amount") as String)
            // Prevents overlapping withdraw requests. It is set before the POST and cleared in
            // finally.
            val applying = ref(false)
            // Opens the WeChat merchant transfer confirmation using appId, mchId and package from
            // a backend reply. On success the displayed amount is reset to "0.00", so a later tap
            // on the button stops at onWithdraw's zero-amount guard instead of posting again.
            fun gen_doMerchantTransfer_fn(res: UTSJSONObject) {
                val appId = res.get("appId") as String?
                val mchId = res.get("mchId") as String?
                val opt_package = res.get("package") as String?
                if (appId == null || mchId == null || opt_package == null || appId == "" || mchId == "" || opt_package == "") {
                    // A missing or empty field ends the call with no toast. Callers check only
                    // appId, so a reply that has an appId but no mchId or package produces no
                    // visible result.
                    return
                }
                requestMerchantTransfer(RequestMerchantTransferOptions(mchId = mchId, `package` = opt_package, appId = appId, success = fun(_) {
                    commission.value = "0.00"
                    showToast(ShowToastOptions(title = "提现成功", icon = "success"))
                }
                , fail = fun(fail) {
                    // A user cancel arrives as the exact errMsg "requestMerchantTransfer:fail
                    // cancel" and is shown as a cancel message. Any other failure text is shown to
                    // the user unchanged.
                    val errMsg = (fail as UTSJSONObject).get("errMsg") as String
                    showToast(ShowToastOptions(title = when (errMsg) {
                        "requestMerchantTransfer:fail cancel" -> "取消提现"
                        else -> errMsg
                    }
                    , icon = "none"))
                }
                ))
            }
            // The mount hook and onWithdraw both call this one reference, so the field checks and
            // result toasts stay the same for both entry points.
            val doMerchantTransfer = ::gen_doMerchantTransfer_fn
            // Returns early when the SDK is unavailable, when WeChat is not installed, or when the
            // backend already reports a non-empty nickname. Otherwise it registers the app, starts
            // WeChat login, exchanges the code, and navigates to the bind page with the returned
            // nickname and avatar.
            fun gen_doAppleWechatBind_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val ttw = getTTWeChatSDK()
                    if (ttw == null) {
                        showToast(ShowToastOptions(title = "微信SDK初始化失败", icon = "none"))
                        return@w
                    }
                    // Because the result is compared with true rather than negated, any result
                    // other than true stops the flow with the install prompt.
                    if (ttw.isInstall() != true) {
                        showToast(ShowToastOptions(title = "请先安装微信客户端", icon = "none"))
                        return@w
                    }
                    // A failed registration is not caught here and rejects the returned promise
                    await(UTSPromise<Unit>(fun(resolve: (Unit) -> Unit, reject: (TTWeChatRegisterFail) -> Unit) {
                        ttw.register(TTWeChatRegisterOptions(appId = config.appid, universalLink = config.universalLink, success = fun(_: TTWeChatRegisterSuccess) {
                            resolve(Unit)
                        }, fail = fun(fail: TTWeChatRegisterFail) {
                            console.error("wx register fail:", fail)
                            reject(fail)
                        }
                        ))
                    }
                    ))
                    // A failed GetWechatInfo lookup, a null reply or an empty nickname all fall
                    // through to WeChat login. An exception is logged first but does not end the
                    // flow.
                    try {
                        val res = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/User/GetWechatInfo")))
                        if (res != null) {
                            val nickname = res.get("nickname") as String?
                            if (nickname != null && nickname != "") {
                                return@w
                            }
                        }
                    } catch (e: Throwable) {
                        console.error("GetWechatInfo 失败:", e)
                    }
                    // The loading mask stays up while the user is in WeChat. Each exit path in the
                    // login callbacks calls hideLoading: the code exchange succeeding, the
                    // exchange throwing, and login failing.
                    showLoading(ShowLoadingOptions(title = "获取微信信息...", mask = true))
                    // state is the current time in milliseconds as a base-10 string. For example,
                    // a timestamp of 1234567 becomes "1234567".
                    ttw.login(TTWeChatLoginOptions(state = Date.now().toString(10), success = fun(loginRes: TTWeChatLoginSuccess) {
                        // The login success callback is not a suspend function, so the code
                        // exchange runs in its own promise. Nothing awaits that promise, and the
                        // outer promise resolves once login has been started, not when the
                        // exchange finishes.
                        wrapUTSPromise(suspend {
                            try {
                                val res = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/User/GetWechatInfoByCode?code=" + loginRes.code)))
                                hideLoading(null)
                                if (res != null) {
                                    val nickname = res.get("nickname") as String?
                                    val avatar = res.get("avatar") as String?
                                    router.push(PushOptions(path = "/pages/promotion/bind", query = _uO("nickname" to (nickname ?: ""), "avatar" to (avatar ?: ""))))
                                } else {
                                    showToast(ShowToastOptions(title = "获取微信信息失败", icon = "none"))
                                }
                            } catch (e2: Throwable) {
                                hideLoading(null)
                                showToast(ShowToastOptions(title = "获取微信信息失败", icon = "none"))
                            }
                        }
                        )
                    }
                    , fail = fun(fail: TTWeChatLoginFail) {
                        // Login failure details go only to the console. The user sees a generic
                        // authorization-failed toast.
                        hideLoading(null)
                        console.error("wx login fail:", fail)
                        showToast(ShowToastOptions(title = "微信授权失败", icon = "none"))
                    }
                    ))
                }
                )
            }
            val doAppleWechatBind = ::gen_doAppleWechatBind_fn
            // Runs after the first render. The check request and the bind flow run in sequence, so
            // for accountType 2 the WeChat flow starts only after the check reply has been handled
            // or its error logged.
            onMounted(fun() {
                wrapUTSPromise(suspend {
                    try {
                        // Uses the same type value, 1, as the withdraw POST in onWithdraw. A reply
                        // without a non-empty appId is ignored without any toast.
                        val h5Res = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/Promotion/WithdrawCheck?type=1")))
                        if (h5Res != null) {
                            val appId = h5Res.get("appId") as String?
                            if (appId != null && appId != "") {
                                doMerchantTransfer(h5Res)
                            }
                        }
                    } catch (e: Throwable) {
                        console.error(e)
                    }
                    // The bind flow runs only when accountType equals 2, and it is awaited inside
                    // this mount task after the check above.
                    if (numberEquals(userInfo.value?.accountType, 2)) {
                        await(doAppleWechatBind())
                    }
                }
                )
            }
            )
            // The guard order matters. The zero-amount check runs before the busy check, so an
            // empty amount shows the zero toast even while a request is in flight. For example,
            // "0.00" parses to 0 and is rejected, while "12.50" parses to 12.5 and goes on to the
            // POST.
            val onWithdraw = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (commission.value == null || commission.value == "" || parseFloat(commission.value!!) <= 0) {
                        showToast(ShowToastOptions(title = "可提现金额为0", icon = "none"))
                        return@w
                    }
                    if (applying.value) {
                        return@w
                    }
                    // applying is set before showLoading and the await, so a second tap during the
                    // request returns at the busy check. It is cleared once the transfer sheet has
                    // been requested, not when the user finishes it.
                    applying.value = true
                    showLoading(ShowLoadingOptions(title = "处理中...", mask = true))
                    try {
                        val res = await(request<UTSJSONObject>(RequestOptions__1(url = "/api/Promotion/Withdraw", method = "POST", data = _uO("type" to 1))))
                        // The mask is removed before any transfer sheet or toast appears. The
                        // catch block hides it separately, because a thrown request skips this
                        // line.
                        hideLoading(null)
                        if (res == null) {
                            showToast(ShowToastOptions(title = "提现失败", icon = "none"))
                        } else {
                            val appId = res.get("appId") as String?
                            if (appId != null && appId != "") {
                                // Only a reply with a non-empty appId reaches the transfer helper.
                                // A null reply and a reply without an appId both show the same
                                // failure toast.
                                doMerchantTransfer(res)
                            } else {
                                showToast(ShowToastOptions(title = "提现失败", icon = "none"))
                            }
                        }
                    } catch (e: Throwable) {
                        console.error(e)
                        hideLoading(null)
                        showToast(ShowToastOptions(title = "提现失败，请稍后重试", icon = "none"))
                    } finally{
                        // Runs on success, on a null reply and on an exception, so the button is
                        // always usable again afterwards.
                        applying.value = false
                    }
                }
                )
            }
            // The render closure builds a cl-page with a dark or light background class. It
            // contains a fixed, transparent topbar with the title and a scroll-view holding an
            // orange header block and the withdrawal card.
            return fun(): Any? {
                // Component lookups are repeated on each render. The returned classes are passed
                // straight to _cV for the page, topbar, text, icon and button.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to _nC(_uA(
                    "page-promotion",
                    if (unref(isDark)) {
                        "bg--bracket-start--hash-141414-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-eeeeee-bracket-end-"
                    }
                )), "padding" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The orange block has 130 + 160 = 290 scaled px of vertical padding. The card
                    // container below it has a marginTop of -182, so it is pulled up to overlap
                    // the lower part of the header. All sizes go through scale.px or scale.scale,
                    // so the layout follows useUiScale.
                    return _uA(
                        _cV(_component_cl_topbar, _uM("padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "background-color" to "transparent", "safe-area-top" to "", "fixed" to "", "pt" to _uO("back" to _uO("className" to "text-white"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The title row spans the full width and centers its text, so the back
                            // button's left padding does not shift the title.
                            return _uA(
                                _cE("view", _uM("class" to "w-full uni-row-center"), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "color" to "#ffffff", "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "提现"
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "size",
                                        "style"
                                    ))
                                ))
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("scroll-view", _uM("scroll-y" to "", "class" to "promotion-scroll"), _uA(
                            _cE("view", _uM("style" to _nS(_uM("backgroundColor" to "#FB761D", "paddingTop" to unref(scale).px(130), "paddingBottom" to unref(scale).px(160), "paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "borderRadius" to unref(scale).px(12)))), null, 4),
                            _cE("view", _uM("class" to "relative z--bracket-start-2-bracket-end-", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "marginTop" to unref(scale).px(-182)))), _uA(
                                _cE("view", _uM("class" to _nC(if (unref(isDark)) {
                                    "bg--bracket-start--hash-222222-bracket-end-"
                                } else {
                                    "bg-white"
                                }), "style" to _nS(_uM("paddingTop" to unref(scale).px(32), "paddingBottom" to unref(scale).px(40), "paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20), "borderRadius" to unref(scale).px(12), "marginBottom" to unref(scale).px(24)))), _uA(
                                    _cE("view", _uM("style" to _nS(_uM("marginBottom" to unref(scale).px(20))), "class" to "flex flex-row items-center justify-between"), _uA(
                                        _cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                            "text-white-slash-80"
                                        } else {
                                            "text-black-slash-60"
                                        }), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "提现金额", 6)
                                    ), 4),
                                    _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to unref(scale).px(8)))), _uA(
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).scale(36), "marginRight" to unref(scale).px(8))), "class" to _nC(_uA(
                                            if (unref(isDark)) {
                                                "text-white"
                                            } else {
                                                "text-black"
                                            },
                                            "num-font-bold"
                                        ))), "¥", 6),
                                        _cE("text", _uM("style" to _nS(_uM("fontSize" to unref(scale).scale(48), "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#1a1a1a"
                                        })), "class" to "num-font-bold leading-normal"), _tD(commission.value), 5)
                                    ), 4),
                                    _cE("view", _uM("class" to _nC(if (unref(isDark)) {
                                        "bg-white-slash-40"
                                    } else {
                                        "bg-black-slash-20"
                                    }), "style" to _nS(_uM("height" to unref(scale).px(1), "marginTop" to unref(scale).px(10), "marginBottom" to unref(scale).px(24)))), null, 6),
                                    _cE("view", _uM("class" to "flex flex-row justify-between", "style" to _nS(_uM("marginBottom" to unref(scale).px(50)))), _uA(
                                        _cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                            "text-white-slash-80"
                                        } else {
                                            "text-black-slash-60"
                                        }), "style" to _nS(_uM("fontSize" to unref(scale).scale(16)))), "提现至", 6),
                                        _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "wechat", "color" to "#24DB5A", "size" to unref(scale).scale(20)), null, 8, _uA("size")),
                                            _cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                                "text-white-slash-80"
                                            } else {
                                                "text-black-slash-60"
                                            }), "style" to _nS(_uM("fontSize" to unref(scale).scale(16), "marginLeft" to unref(scale).px(4)))), "微信零钱", 6)
                                        ))
                                    ), 4),
                                    _cV(_component_cl_button, _uM("width" to "100%", "height" to unref(scale).px(48), "label-size" to unref(scale).scale(16), "type" to "primary", "rounded" to "", "onClick" to onWithdraw), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The button's onClick is onWithdraw itself. The promise
                                        // it returns is not awaited here, so repeated taps rely on
                                        // the applying guard.
                                        return _uA(
                                            "申请提现"
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "height",
                                        "label-size"
                                    ))
                                ), 6)
                            ), 4),
                            _cE("view", _uM("class" to "safe-bottom"))
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "class"
                ))
            }
        }
        ;
    }
}
