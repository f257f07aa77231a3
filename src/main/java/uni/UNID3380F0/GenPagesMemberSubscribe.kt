/*
 * Builds the subscription purchase page. When the page is ready it reads the OS name and checks a
 * stored flag that may open a referral popup. Unless a previous run already finished, it then
 * loads the goods list, and the goods type it asks for depends on whether the account already has
 * a referral binding. The user picks one of the plan cards and can submit a referral code, which
 * may be typed in, passed as a referralCode load option, or read from storage. On Android, pay
 * creates a server order and passes its signed fields to the wxpay provider through the WeChat SDK
 * that was registered on mount. All state lives in refs created in setup, which the handlers and
 * the render function share, so any change a handler makes shows up on the next render.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getProvider as uni_getProvider
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.requestPayment as uni_requestPayment
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniGetProvider.GetProviderOptions
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSuccess
import uts.sdk.modules.DCloudUniGetProvider.IGetProviderFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPayment.IRequestPaymentFail
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterFail
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterSuccess
import uts.sdk.modules.ttWechatLite.TTWeChatSDK
import uts.sdk.modules.ttWechatLite.getTTWeChatSDK

/**
 * The page class only registers lifecycle hooks in its constructor. Every piece of page state and
 * every handler comes from the companion's setup, which receives the page instance as __props.
 */
open class GenPagesMemberSubscribe : io.dcloud.uniapp.framework.Page {
    /**
     * Registers the hooks against the given internal instance so that they fire for this page.
     * Page show, load and hide are each re-broadcast as a global event with no payload, and every
     * scroll offset is passed on to scroller.emit.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        io.dcloud.uniapp.framework.onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        // Runs each time the page becomes visible, including a return from a page pushed on top of
        // it. The title is refreshed before page.onShow is emitted.
        io.dcloud.uniapp.framework.onPageShow(fun(){
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        // This is the constructor's load hook, which handles only the title and the global event.
        // Setup registers a second onLoad of its own for referral codes.
        io.dcloud.uniapp.framework.onLoad(fun(options: OnLoadOptions){
            // The watcher is created once per load and calls updateTitle whenever locale changes
            // while the page is alive. The title therefore follows a language switch without
            // waiting for the next show.
            watch(locale, fun(){
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        // Hiding the page only emits page.onHide. The toasts and loading overlays this page opens
        // are closed only in the onUnload hook inside setup.
        io.dcloud.uniapp.framework.onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Creates the page's refs and handlers once per instance and returns the render function.
         * Every closure below captures the same refs, so a value written by any handler is what
         * the next render reads.
         */
        var setup: (__props: GenPagesMemberSubscribe) -> Any? = fun(__props: GenPagesMemberSubscribe): Any? {
            // The non-null assertion means setup must run while a component instance is current.
            // Called anywhere else, getCurrentInstance returns null and this line throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesMemberSubscribe
            val _cache = __ins.renderCache
            // theme converts design sizes into device values through px and scale, and every size
            // in the template goes through it. deviceType supplies the good-list-item modifier
            // class, and onResize is forwarded from the page's resize hook.
            val theme: UiScale = useUiScale()
            val device: UseDevice = useDevice()
            val deviceType: Ref<String> = device.deviceType
            val onResize: (options: OnResizeOptions) -> Unit = device.onResize
            // Holds an empty string until onReady fills it. Until then neither the iOS-only
            // template branches nor the Android payment path in pay applies.
            val dcOsName = ref("")
            // Keeps the pay button disabled until init finishes. It is cleared even when the goods
            // request fails, because that request's own catch settles the promise.
            val disabled = ref(true)
            // Stops pay from starting a second order while one is still being created or paid.
            val loading = ref(false)
            // The plan whose id is sent with the order. The template compares its id with each
            // card's id to mark the active card and show the corner triangle.
            val currentGoodItem = ref<GoodInfo?>(null)
            // Stays null until the goods request succeeds. Until then the render uses an empty
            // array, so no cards appear.
            val goodList = ref<UTSArray<GoodInfo>?>(null)
            // Bound to the referral input. It is also filled from the load option, from storage or
            // from the popup before submitRecommendCode sends it.
            val promotionCode = ref("")
            // Chooses the goods type that init requests, and hides the whole referral input
            // section once it is true.
            val hasPromotionBind = ref(false)
            // Becomes true only at the end of an init run that got past both requests. onReady
            // uses it to skip loading the goods a second time.
            val isInitialized = ref(false)
            // This flag and subscribeReferralCode drive the referral popup.
            // checkSubscribeReferralPopup sets both from storage, and the popup's update event
            // writes the flag back.
            val showSubscribeReferralPopup = ref(false)
            val subscribeReferralCode = ref("")
            // A plain box rather than a ref, so assigning it in onMounted does not cause a
            // re-render. It is null until the page is mounted, and pay checks for that.
            val weChat = kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>()
            // Returns false after showing a single-button modal that asks the user to install the
            // WeChat client, whenever the SDK reports that the client is not installed. pay stops
            // on false, and it calls this only after confirming that weChat is non-null.
            val checkWeChatInstalled = CheckWeChatInstalledAction(weChat)
            // Registers the app with the SDK using config.appid and config.universalLink. The
            // success callback does nothing and a failure only shows a toast, so pay still goes
            // ahead after a failed registration.
            val initWeChatSDK = InitWeChatSdkAction(weChat)
            // Only replaces the selection. The order is created later, when pay reads
            // currentGoodItem's id.
            val selectGoodItem = SelectGoodItemAction(currentGoodItem)
            // Loads the binding status first and the goods second, because the goods type depends
            // on the binding result. Each call sends both requests again and replaces goodList and
            // the selection. The flags below are set only after both steps, so the pay button
            // stays disabled while this runs.
            val init = InitAction(hasPromotionBind, disabled, isInitialized, goodList, currentGoodItem)
            // Binds the entered code on the server. Empty input shows a toast and returns without
            // sending a request. A response of exactly true marks the account as bound and starts
            // init again so the goods reload with type 3; any other response only shows a failure
            // toast. The loading overlay is hidden on both the success path and the exception
            // path.
            val submitRecommendCode = SubmitRecommendCodeAction(promotionCode, hasPromotionBind, init)
            // Reads a one-time flag from storage. Only when the flag is exactly true is the code
            // taken from pendingReferralCode, or from referralCodeForSubscribe when the first key
            // is missing or holds an empty string. The popup opens only for a non-empty string.
            // The flag is removed whether or not a code was found, so each write of the flag
            // offers the popup at most once.
            val checkSubscribeReferralPopup = CheckSubscribeReferralPopupAction(subscribeReferralCode, showSubscribeReferralPopup)
            // Closing the popup removes both stored codes, so later loads of this page no longer
            // prefill or offer them.
            val onSubscribeReferralClose = OnSubscribeReferralCloseAction
            // Confirming copies a non-empty code into promotionCode and submits it without waiting
            // for the result. Both stored keys are removed in either case, even if the bind
            // request later fails.
            val onSubscribeReferralConfirm = OnSubscribeReferralConfirmAction(subscribeReferralCode, promotionCode, submitRecommendCode)
            // Runs only when dcOsName is android. The checks come in order: the SDK is present,
            // the client is installed, and no payment is already loading. It then creates a server
            // order for the selected plan with tradeType 3 and an empty openId, and queries the
            // payment providers. When wxpay is among them, it passes the order's jsapiPackage
            // fields to requestPayment. Payment success redirects to the success page, a payment
            // or order failure opens the fail page, and a provider problem only shows a toast.
            val pay = PayAction(dcOsName, weChat, checkWeChatInstalled, loading, currentGoodItem)
            val restore = RestoreAction
            // Percent-encodes both url and title before passing them as params to the webview
            // page. A null title falls back to a fixed default title.
            val openUrl = OpenUrlAction
            // The SDK object is fetched and registered after mount. A pay tap before this runs
            // finds weChat null and only shows an error toast.
            onMounted(fun(){
                weChat.element = getTTWeChatSDK()
                initWeChatSDK()
            })
            // Setup's own load hook handles referral codes. A referralCode load option is
            // submitted straight away. Without that option, storage supplies only a prefill, taken
            // from pendingReferralCode or, when that key is missing or empty, from
            // referralCodeForSubscribe, and nothing is submitted in that case.
            io.dcloud.uniapp.framework.onLoad(fun(options1: OnLoadOptions){
                val code = (options1 as UTSJSONObject)["referralCode"]
                if (code != null) {
                    // toString(10) turns the option value into text, so a numeric code becomes its
                    // decimal string.
                    promotionCode.value = code.toString(10)
                    submitRecommendCode()
                } else {
                    var pendingReferralCode = storage.get("pendingReferralCode")
                    if (pendingReferralCode == null || (UTSAndroid.`typeof`(pendingReferralCode) == "string" && (pendingReferralCode as String).length == 0)) {
                        pendingReferralCode = storage.get("referralCodeForSubscribe")
                    }
                    if (pendingReferralCode != null && UTSAndroid.`typeof`(pendingReferralCode) == "string" && (pendingReferralCode as String).length > 0) {
                        // A stored code only fills the input. The user must still press submit to
                        // bind it.
                        promotionCode.value = pendingReferralCode
                    }
                }
            })
            // Sets dcOsName first, so the platform branches and pay see the real OS name. The
            // popup check runs next, then init, unless an earlier run already set isInitialized.
            io.dcloud.uniapp.framework.onReady(fun(){
                dcOsName.value = uni_getSystemInfoSync().osName
                checkSubscribeReferralPopup()
                if (!isInitialized.value) {
                    init()
                }
            })
            // Page resize options are passed unchanged to the device helper's handler.
            io.dcloud.uniapp.framework.onResize(fun(options2: OnResizeOptions){
                onResize(options2)
            })
            // Closes any toast or loading overlay this page left open, such as one from pay or
            // submitRecommendCode whose callback has not yet run.
            io.dcloud.uniapp.framework.onUnload(fun(){
                uni_hideToast()
                uni_hideLoading(null)
            })
            // Builds the tree on every render: a fixed top bar, the logo and heading, a row of
            // plan cards, a benefits table, the pay button with agreement links, an iOS-only
            // renewal line, the referral input while no binding exists, and the referral popup.
            return fun(): Any? {
                // Each cool-ui component is looked up by its tag name every time the render
                // function runs, and the result is passed to the vnode calls below.
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM(
                            "fixed" to "",
                            "safe-area-top" to "",
                            "background-color" to if (unref(isDark)) "#161616" else "#ffffff",
                            "height" to unref(theme).px(48),
                            "padding-left" to unref(theme).px(10),
                            "padding-right" to unref(theme).px(20)
                        ), null, 8, _uA(
                            "background-color",
                            "height",
                            "padding-left",
                            "padding-right"
                        )),
                        _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("paddingLeft" to unref(theme).px(20), "paddingRight" to unref(theme).px(20)))), _uA(
                            _cE("view", _uM("class" to "w-full uni-col-center"), _uA(
                                _cV(_component_cl_image, _uM(
                                    "width" to unref(theme).px(100),
                                    "height" to unref(theme).px(50),
                                    "src" to "/static/" + (if (unref(isDark)) "dark_" else "") + "logo_with_desc.png",
                                    "mode" to "aspectFit",
                                    "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))
                                ), null, 8, _uA(
                                    "width",
                                    "height",
                                    "src"
                                )),
                                _cV(_component_cl_text, _uM(
                                    "color" to if (unref(isDark)) "#ffffff" else "#333333",
                                    "size" to unref(theme).scale(20),
                                    "style" to _nS(_uM("marginTop" to unref(theme).px(4))),
                                    "pt" to _uO("className" to unref(parseClass)(_uA("font-bold")))
                                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        "加入订阅会员"
                                    )
                                }), "_" to 1), 8, _uA(
                                    "color",
                                    "size",
                                    "style",
                                    "pt"
                                ))
                            )),
                            _cV(_component_cl_row, _uM("gutter" to 10, "style" to _nS(_uM("marginTop" to unref(theme).px(20), "marginBottom" to unref(theme).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Uses goodList, or an empty array while it is null, so the row
                                // has no columns until init has loaded the goods.
                                return _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(goodList.value ?: _uA(), fun(item: GoodInfo, index: Number, __index: Number, _cached: Any?): Any {
                                        // Each card is a cl-col with span 8, keyed by item.id. The
                                        // active state compares currentGoodItem's id with item.id
                                        // using strict equality, so two items with the same id
                                        // would both show as active.
                                        return _cV(_component_cl_col, _uM("key" to item.id, "span" to 8), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM(
                                                    "class" to _nC(_uA(
                                                        "good-list-item uni-col-center",
                                                        _uA(
                                                            "good-list-item--" + unref(deviceType),
                                                            _uM("active" to (currentGoodItem.value?.id === item.id)),
                                                            if (unref(isDark)) "border--bracket-start--hash-999999-bracket-end-" else "border--bracket-start--hash-cccccc-bracket-end-"
                                                        )
                                                    )),
                                                    "style" to _nS(_uM("height" to unref(theme).px(100), "borderRadius" to unref(theme).px(10), "borderWidth" to unref(theme).px(1))),
                                                    "onClick" to fun(){
                                                        // Tapping a card only updates the selection; nothing
                                                        // is ordered until the pay button is pressed.
                                                        selectGoodItem(item)
                                                    }
                                                ), _uA(
                                                    if (numberEquals(item.sort, 3)) {
                                                        // Only items whose sort value equals 3 get the hot
                                                        // tag image, which is absolutely positioned at the
                                                        // top of the relatively positioned card.
                                                        _cE("view", _uM("key" to 0, "class" to "absolute top-0"), _uA(
                                                            _cV(_component_cl_image, _uM(
                                                                "src" to "/static/member/hot-tag.png",
                                                                "width" to unref(theme).px(54),
                                                                "height" to unref(theme).px(16),
                                                                "mode" to "aspectFit",
                                                                "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))
                                                            ), null, 8, _uA(
                                                                "width",
                                                                "height"
                                                            ))
                                                        ))
                                                    } else {
                                                        // When the tag is absent, a v-if placeholder comment
                                                        // takes its place among the card's children.
                                                        _cC("v-if", true)
                                                    },
                                                    _cE("view", _uM("class" to "uni-col-center"), _uA(
                                                        _cV(_component_cl_text, _uM(
                                                            "color" to if (unref(isDark)) "#ffffff" else "#222222",
                                                            "size" to unref(theme).scale(14)
                                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            // On iOS the title is a fixed prefix followed by the
                                                            // character at index 1 of item.name; elsewhere the
                                                            // name is shown unchanged. For example, a
                                                            // four-character name gives the prefix plus its
                                                            // second character, and a one-character or null name
                                                            // gives the prefix alone.
                                                            return _uA(
                                                                _tD(if (dcOsName.value === "ios") {
                                                                    "连续包" + (item.name?.substring(1 as Number, 2 as Number) ?: "")
                                                                } else {
                                                                    item.name
                                                                })
                                                            )
                                                        }), "_" to 2), 1032, _uA(
                                                            "color",
                                                            "size"
                                                        )),
                                                        _cE("view", _uM("class" to "flex flex-row justify-center", "style" to _nS(_uM("paddingBottom" to unref(theme).px(2), "paddingTop" to unref(theme).px(2)))), _uA(
                                                            _cE("text", null, _uA(
                                                                _cE("text", _uM("class" to "num-font-bold leading-normal", "style" to _nS(_uM("color" to if (unref(isDark)) "#ffffff" else "#222222", "fontSize" to unref(theme).scale(24)))), _tD("¥" + item.realAmount.toString(10)), 5),
                                                                _cE("text", _uM("class" to "leading-normal", "style" to _nS(_uM("color" to if (unref(isDark)) "#ffffff" else "#222222", "fontSize" to unref(theme).scale(12)))), _tD("/" + (item.name?.substring(1 as Number, 2 as Number) ?: "")), 5)
                                                            ))
                                                        ), 4),
                                                        if (numberEquals(item.type, 3)) {
                                                            // The price line above shows realAmount after a yuan
                                                            // sign, followed by the same index-1 character of
                                                            // the name as its unit. Items of type 3 also show
                                                            // amount as a struck-through original price. For
                                                            // example, amount 30 with a name whose second
                                                            // character is X renders as 原价30元/X.
                                                            _cV(_component_cl_text, _uM(
                                                                "key" to 0,
                                                                "size" to unref(theme).scale(12),
                                                                "color" to if (unref(isDark)) "#ffffff" else "#222222",
                                                                "pt" to _uO("className" to "opacity-50 line-through")
                                                            ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD("原价" + item.amount.toString(10) + "元/" + (item.name?.substring(1 as Number, 2 as Number) ?: ""))
                                                                )
                                                            }), "_" to 2), 1032, _uA(
                                                                "size",
                                                                "color"
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    )),
                                                    _cE("view", _uM("class" to _nC(_uA(
                                                        "absolute bottom--bracket-start--1px-bracket-end- right--bracket-start--1px-bracket-end-",
                                                        if (currentGoodItem.value?.id === item.id) "opacity-100" else "opacity-0"
                                                    ))), _uA(
                                                        _cV(_component_cl_image, _uM(
                                                            "src" to "/static/member/triangle.png",
                                                            "width" to unref(theme).px(32),
                                                            "height" to unref(theme).px(32),
                                                            "mode" to "aspectFit",
                                                            "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))
                                                        ), null, 8, _uA(
                                                            "width",
                                                            "height"
                                                        ))
                                                    ), 2)
                                                ), 14, _uA(
                                                    "onClick"
                                                ))
                                            )
                                        }), "_" to 2), 1024)
                                    }), 128)
                                )
                            }), "_" to 1), 8, _uA(
                                "style"
                            )),
                            _cE("view", _uM(
                                "class" to _nC(_uA("benefit-table", if (unref(isDark)) "border--bracket-start--hash-666666-bracket-end-" else "border--bracket-start--hash-d9d9d9-bracket-end-")),
                                "style" to _nS(_uM(
                                    "marginBottom" to unref(theme).px(20),
                                    "borderRadius" to unref(theme).px(10),
                                    "borderWidth" to unref(theme).px(1),
                                    "paddingTop" to unref(theme).px(12),
                                    "paddingBottom" to unref(theme).px(12),
                                    "paddingLeft" to unref(theme).px(20),
                                    "paddingRight" to unref(theme).px(20)
                                ))
                            ), _uA(
                                _cE("view", _uM("class" to "benefit-table-row"), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#9a9a9a" else "#999999")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Header row of the benefits table: a feature column,
                                            // a free-tier column and a subscription column. Per
                                            // the styles below, the center and right columns are
                                            // fixed at 24% width and the left column takes the
                                            // remaining space.
                                            return _uA(
                                                "会员权益"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#9a9a9a" else "#999999")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "免费版"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "color" to "primary", "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "订阅版"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size"
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "阅读文章"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The free tier shows the number 3 only for reading
                                            // articles and a dash in every later row. The
                                            // subscription column is a check icon in every row.
                                            return _uA(
                                                "3"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "单词翻译"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "配套音频"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "读后练习"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Every feature row after the header has the same
                                            // three-column structure and a top margin of 10 scaled
                                            // pixels. Only the feature label text changes from row
                                            // to row.
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "生词导出"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "打印文稿"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "月度报告"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4),
                                _cE("view", _uM("class" to "benefit-table-row", "style" to _nS(_uM("marginTop" to unref(theme).px(10)))), _uA(
                                    _cE("view", _uM("class" to "benefit-table-col-left"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "更多功能"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#6a6a6a" else "#666666")), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "-"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-table-col-right"), _uA(
                                        _cV(_component_cl_icon, _uM("size" to unref(theme).scale(14), "color" to "primary", "name" to "check-line"), null, 8, _uA(
                                            "size"
                                        ))
                                    ))
                                ), 4)
                            ), 6),
                            _cE("view", _uM("class" to "uni-col-center w-full", "style" to _nS(_uM("paddingLeft" to unref(theme).px(20), "paddingRight" to unref(theme).px(20)))), _uA(
                                _cV(_component_cl_button, _uM(
                                    "pt" to _uO("className" to "w-full"),
                                    "label-size" to unref(theme).scale(16),
                                    "size" to "large",
                                    "rounded" to "",
                                    "disabled" to disabled.value,
                                    "onClick" to pay
                                ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The button stays disabled until init clears disabled, and
                                    // its click calls pay directly. pay's own loading flag then
                                    // blocks repeated orders.
                                    return _uA(
                                        "立即支付"
                                    )
                                }), "_" to 1), 8, _uA(
                                    "label-size",
                                    "disabled"
                                )),
                                _cE("view", _uM("class" to "w-full uni-row-center", "style" to _nS(_uM("paddingTop" to unref(theme).px(12)))), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(theme).scale(12), "style" to _nS(_uM("color" to if (unref(isDark)) "#ffffff" else "#222222"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The agreement line joins plain text pieces with three
                                        // tappable links. Each link passes its address and title
                                        // to openUrl, which opens it in the common webview page.
                                        return _uA(
                                            "支付代表同意"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "style"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to unref(theme).scale(12), "color" to "primary", "onClick" to fun(){
                                        // The title given here becomes the title param of the
                                        // webview page; openUrl percent-encodes it along with the
                                        // address.
                                        openUrl("https://app.example/terms.html", "用户协议")
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "用户协议"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to unref(theme).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "、"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to unref(theme).scale(12), "color" to "primary", "onClick" to fun(){
                                        openUrl("https://app.example/privacy.html", "隐私政策")
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "隐私政策"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to unref(theme).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "和"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to unref(theme).scale(12), "color" to "primary", "onClick" to fun(){
                                        openUrl("https://app.example/member.html", "付费协议")
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            "付费协议"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "onClick"
                                    ))
                                ), 4),
                                if (dcOsName.value === "ios") {
                                    // iOS-only line that notes automatic renewal and offers a
                                    // restore link. On other platforms, and before onReady sets
                                    // dcOsName, a placeholder renders instead.
                                    _cE("view", _uM("key" to 0, "class" to "w-full uni-row-center"), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "到期自动续费，可随时取消"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size"
                                        )),
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(12), "style" to _nS(_uM("paddingLeft" to unref(theme).px(4), "paddingRight" to unref(theme).px(4)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "|"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        )),
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(12), "color" to "primary", "onClick" to restore), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "恢复购买"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size"
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ), 4),
                            if (isTrue(!hasPromotionBind.value)) {
                                // Renders only while hasPromotionBind is false. The section
                                // disappears after a successful bind, or when the bind check on
                                // load returns true.
                                _cE("view", _uM("key" to 0, "class" to "w-full", "style" to _nS(_uM("marginTop" to unref(theme).px(20), "marginBottom" to unref(theme).px(40)))), _uA(
                                    _cE("view", _uM("class" to _nC(_uA("h--bracket-start-1px-bracket-end- w-full", if (unref(isDark)) "bg-white-slash-50" else "bg-black-slash-20"))), null, 2),
                                    _cE("view", _uM("class" to "uni-col-center", "style" to _nS(_uM("marginTop" to unref(theme).px(20)))), _uA(
                                        _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) "#ffffff" else "#222222"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                "推荐码"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "style"
                                        ))
                                    ), 4),
                                    _cE("view", _uM("class" to "flex flex-row overflow-hidden w-full", "style" to _nS(_uM(
                                        "marginTop" to unref(theme).px(16),
                                        "height" to unref(theme).px(48),
                                        "borderRadius" to unref(theme).px(8),
                                        "backgroundColor" to if (unref(isDark)) "#1e1e1e" else "#f5f5f5"
                                    ))), _uA(
                                        _cE("input", _uM(
                                            "modelValue" to promotionCode.value,
                                            "onInput" to fun(event: UniInputEvent){
                                                // Stores the value exactly as typed.
                                                // submitRecommendCode treats only a zero-length
                                                // value as empty.
                                                promotionCode.value = event.detail.value
                                            },
                                            "class" to "flex-1",
                                            "style" to _nS(_uM(
                                                "paddingLeft" to unref(theme).px(16),
                                                "paddingRight" to unref(theme).px(16),
                                                "fontSize" to unref(theme).scale(14),
                                                "color" to if (unref(isDark)) "#ffffff" else "#333333"
                                            )),
                                            "placeholder" to "请输入推荐码",
                                            "placeholder-style" to "color:#999999"
                                        ), null, 44, _uA(
                                            "modelValue",
                                            "onInput"
                                        )),
                                        _cE("view", _uM("class" to "uni-center", "style" to _nS(_uM("width" to unref(theme).px(80), "backgroundColor" to "#ff5000", "transition" to "opacity 0.2s")), "onClick" to submitRecommendCode), _uA(
                                            _cV(_component_cl_text, _uM("size" to unref(theme).scale(14), "style" to _nS(_uM("color" to "#ffffff"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // The orange area beside the input calls
                                                // submitRecommendCode, whose masked loading overlay
                                                // covers the page while the bind request runs.
                                                return _uA(
                                                    "提交"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "size",
                                                "style"
                                            ))
                                        ), 4)
                                    ), 4)
                                ), 4)
                            } else {
                                _cC("v-if", true)
                            }
                        ), 4),
                        _cV(unref(GenComponentsSubscribeReferralPopupClass), _uM(
                            "modelValue" to showSubscribeReferralPopup.value,
                            "onUpdate:modelValue" to fun(value: Boolean){
                                // The popup's update event writes back into
                                // showSubscribeReferralPopup, so closing it from inside also hides
                                // it here. code is passed in for display, and onClose and
                                // onConfirm remove the stored referral keys.
                                showSubscribeReferralPopup.value = value
                            },
                            "code" to subscribeReferralCode.value,
                            "onClose" to onSubscribeReferralClose,
                            "onConfirm" to onSubscribeReferralConfirm
                        ), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "code"
                        ))
                    )
                }), "_" to 1))
            }
        }
        /**
         * The page styles are normalized once, on first access, from styles0, and then kept for
         * later reads.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so every read builds a new map; only the lazy styles above caches the result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // good-list-item makes each card relatively positioned so the hot tag and the
                // corner triangle can be placed absolutely; it also hides overflow and draws solid
                // borders. The .active variant turns the border orange and tints the background
                // when the card is selected.
                return _uM(
                    "good-list-item" to _uM("" to _uM("position" to "relative", "width" to "100%", "overflow" to "hidden", "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid"), ".active" to _uM("borderTopColor" to "rgba(255,80,0,1)", "borderRightColor" to "rgba(255,80,0,1)", "borderBottomColor" to "rgba(255,80,0,1)", "borderLeftColor" to "rgba(255,80,0,1)", "backgroundColor" to "rgba(255,85,0,0.1)")),
                    "benefit-table" to _pS(_uM("borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid")),
                    "benefit-table-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "benefit-table-col-left" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "benefit-table-col-center" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "width" to "24%")),
                    "benefit-table-col-right" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "width" to "24%"))
                )
            }
        /**
         * Component options: attribute inheritance is on, and no injections, emits, props or local
         * components are declared, so this page takes no props.
         */
        internal fun gen_checkWeChatInstalled_fn(weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>): Boolean {
                if (!(weChat.element?.isInstall() as Boolean)) {
                    uni_showModal(ShowModalOptions(title = "提示", content = "请先安装微信客户端", showCancel = false))
                    return false
                }
                return true
        }
        internal fun gen_initWeChatSDK_fn(weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>) {
                val sdk = weChat.element
                if (sdk != null) {
                    sdk.register(TTWeChatRegisterOptions(appId = config.appid, universalLink = config.universalLink, success = fun(res: TTWeChatRegisterSuccess){}, fail = fun(res: TTWeChatRegisterFail){
                        formatErrorToast(res)
                    }))
                } else {
                    // Reached only when getTTWeChatSDK returned null. The problem is logged to the
                    // console and not shown to the user; the user sees a toast only when pay is
                    // tapped later.
                    console.error("微信SDK初始化失败")
                }
        }
        internal fun gen_selectGoodItem_fn(currentGoodItem: Ref<GoodInfo?>, info: GoodInfo) {
                currentGoodItem.value = info
        }
        internal fun gen_init_fn(hasPromotionBind: Ref<Boolean>, disabled: Ref<Boolean>, isInitialized: Ref<Boolean>, goodList: Ref<UTSArray<GoodInfo>?>, currentGoodItem: Ref<GoodInfo?>): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        // The inner try isolates the binding check. If it fails, the error is
                        // logged and hasPromotionBind keeps its current value, and the goods
                        // request still runs.
                        try {
                            // Only a response that is exactly true counts as bound. Any other
                            // value, including a truthy string or object, sets the flag to false.
                            val res = await(request(RequestOptions__1("/api/Promotion/BindCheck")))
                            hasPromotionBind.value = res == true
                        }
                         catch (e: Throwable) {
                            console.error("=== 检查推荐码绑定失败 ===", e)
                        }
                        // Requests type 3 when the account is bound and type 1 otherwise. For
                        // example, a first visit whose check fails leaves the flag false, so type
                        // 1 is requested; after a successful bind, the rerun asks for type 3.
                        await(request(RequestOptions__1("/api/Goods/List", data = _uO("type" to if (hasPromotionBind.value) {
                            3
                        } else {
                            1
                        }))).then(fun(res: Any?){
                            if (res != null) {
                                // Round-trips the raw response through JSON text to get a typed
                                // GoodInfo array. A null parse result leaves goodList and the
                                // selection unchanged.
                                val list = JSON.parse<UTSArray<GoodInfo>>(JSON.stringify(res))
                                if (list != null) {
                                    // Sorts in place in ascending order of the sort field, then
                                    // slice copies the array so goodList receives a new array. For
                                    // example, sort values 3, 1, 2 become 1, 2, 3.
                                    goodList.value = list.sort(fun(a: GoodInfo, b: GoodInfo): Number {
                                        return a.sort - b.sort
                                    }).slice()
                                    // Preselects the element at index 2 of the sorted list. With
                                    // sort values 1, 2, 3 this is the item whose sort is 3, which
                                    // is also the card that the template decorates with the hot
                                    // tag.
                                    currentGoodItem.value = goodList.value!![2]
                                }
                            }
                        }).`catch`(fun(err: Any?){
                            formatErrorToast(err)
                        }))
                        // Reached whether the goods request succeeded or not, because the chained
                        // catch has already turned a rejection into a toast.
                        disabled.value = false
                        isInitialized.value = true
                    }
                     catch (e: Throwable){
                        // Catches only failures outside the two handled requests. In that case
                        // disabled and isInitialized keep their previous values.
                        formatErrorToast(e)
                    }
                })
        }
        internal fun gen_submitRecommendCode_fn(promotionCode: Ref<String>, hasPromotionBind: Ref<Boolean>, init: () -> UTSPromise<Unit>): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (promotionCode.value.length == 0) {
                        uni_showToast(ShowToastOptions(title = "请输入推荐码", icon = "none"))
                        return@w
                    }
                    // With mask set, the overlay blocks taps on the page while the bind request is
                    // pending.
                    uni_showLoading(ShowLoadingOptions(title = "处理中...", mask = true))
                    try {
                        val response = await(request(RequestOptions__1("/api/Promotion/Bind", method = "POST", data = _uO("promotionCode" to promotionCode.value))))
                        uni_hideLoading(null)
                        if (response == true) {
                            uni_showToast(ShowToastOptions(title = "绑定成功", icon = "success"))
                            hasPromotionBind.value = true
                            // init is not awaited, so this promise settles before the reloaded
                            // goods list arrives.
                            init()
                        } else {
                            uni_showToast(ShowToastOptions(title = "绑定失败", icon = "none"))
                        }
                    }
                     catch (e: Throwable) {
                        uni_hideLoading(null)
                        formatErrorToast(e)
                    }
                })
        }
        internal fun gen_checkSubscribeReferralPopup_fn(subscribeReferralCode: Ref<String>, showSubscribeReferralPopup: Ref<Boolean>) {
                val flag = uni_getStorageSync("showSubscribeReferralPopup")
                if (flag == true) {
                    var code = uni_getStorageSync("pendingReferralCode")
                    // The typeof check guards the cast. A stored value that is not a string counts
                    // as present, so it is not replaced by the fallback key, and it then fails the
                    // string check below, so no popup opens.
                    if (code == null || (UTSAndroid.`typeof`(code) == "string" && (code as String).length == 0)) {
                        code = uni_getStorageSync("referralCodeForSubscribe")
                    }
                    if (code != null && UTSAndroid.`typeof`(code) == "string" && (code as String).length > 0) {
                        subscribeReferralCode.value = code
                        showSubscribeReferralPopup.value = true
                    }
                    uni_removeStorageSync("showSubscribeReferralPopup")
                }
        }
        internal fun gen_onSubscribeReferralClose_fn() {
                uni_removeStorageSync("pendingReferralCode")
                uni_removeStorageSync("referralCodeForSubscribe")
        }
        internal fun gen_onSubscribeReferralConfirm_fn(subscribeReferralCode: Ref<String>, promotionCode: Ref<String>, submitRecommendCode: () -> UTSPromise<Unit>) {
                val code = subscribeReferralCode.value
                if (code.length > 0) {
                    promotionCode.value = code
                    submitRecommendCode()
                }
                uni_removeStorageSync("pendingReferralCode")
                uni_removeStorageSync("referralCodeForSubscribe")
        }
        internal fun gen_pay_fn(dcOsName: Ref<String>, weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>, checkWeChatInstalled: () -> Boolean, loading: Ref<Boolean>, currentGoodItem: Ref<GoodInfo?>): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (dcOsName.value == "android") {
                        if (weChat.element == null) {
                            formatErrorToast("微信sdk初始化失败")
                            return@w
                        }
                        if (!checkWeChatInstalled()) {
                            return@w
                        }
                        // Checked after the install check and before the flag is set. A second tap
                        // while an order is pending is ignored, so it never creates a second
                        // order.
                        if (loading.value) {
                            return@w
                        }
                        loading.value = true
                        uni_showLoading(ShowLoadingOptions(title = "正在支付...", mask = true))
                        // The selected plan's id is sent as goodsId; with no selection it is sent
                        // as null. The await covers only the order request and the then callback.
                        // The provider and payment callbacks inside it run after this promise has
                        // settled.
                        await(request(RequestOptions__1("/api/Order/CreateWechatPayOrder", method = "POST", data = _uO("goodsId" to currentGoodItem.value?.id, "tradeType" to 3, "openId" to ""))).then(fun(res: Any?){
                            if (res != null) {
                                uni_getProvider(GetProviderOptions(service = "payment", success = fun(e: GetProviderSuccess){
                                    // Requires the provider list to contain the exact entry wxpay.
                                    // Any other provider set goes to the else branch, which clears
                                    // loading and shows a toast.
                                    if (e.provider.includes("wxpay")) {
                                        // The cast expects the order response to be a JSON object.
                                        // Each missing jsapiPackage field becomes an empty string,
                                        // and timestamp becomes a number through parseInt,
                                        // defaulting to 0. For example, a timestamp string of
                                        // 12345 is sent as the number 12345.
                                        val jsapiPackage = (res as UTSJSONObject).getJSON("jsapiPackage")
                                        val payData = _uO(
                                            "appid" to (jsapiPackage?.getString("appid") ?: ""),
                                            "partnerid" to (jsapiPackage?.getString("partnerid") ?: ""),
                                            "prepayid" to (jsapiPackage?.getString("prepayid") ?: ""),
                                            "package" to (jsapiPackage?.getString("package") ?: ""),
                                            "noncestr" to (jsapiPackage?.getString("noncestr") ?: ""),
                                            "timestamp" to parseInt(jsapiPackage?.getString("timestamp") ?: "0"),
                                            "sign" to (jsapiPackage?.getString("sign") ?: "")
                                        )
                                        // orderInfo receives the JSON text of payData, not the
                                        // object itself.
                                        uni_requestPayment(RequestPaymentOptions(provider = "wxpay", orderInfo = JSON.stringify(payData), success = fun(data: RequestPaymentSuccess){
                                            loading.value = false
                                            uni_hideLoading(null)
                                            // Clears loading and hides the overlay before leaving.
                                            // The push asks router for the redirectTo type when
                                            // going to the success page, while the failure paths
                                            // use router.to.
                                            router.push(PushOptions(path = "/pages/member/success", mode = "redirectTo"))
                                        }, fail = fun(err: IRequestPaymentFail){
                                            // The payment error message is shown first, then
                                            // loading is reset and the fail page is opened.
                                            formatErrorToast(err.errMsg)
                                            loading.value = false
                                            uni_hideLoading(null)
                                            router.to("/pages/member/fail")
                                        }))
                                    } else {
                                        loading.value = false
                                        uni_hideLoading(null)
                                        formatErrorToast("未找到微信支付环境")
                                    }
                                }, fail = fun(err: IGetProviderFail){
                                    // A failed provider query only resets loading and shows a
                                    // toast; the user stays on this page and can tap pay again.
                                    loading.value = false
                                    uni_hideLoading(null)
                                    formatErrorToast("获取支付环境失败")
                                }))
                            }
                        }).`catch`(fun(err: Any?){
                            // Only failures of the order request or of its then callback reach
                            // this handler. It resets loading, hides the overlay and opens the
                            // fail page. The provider and payment callbacks handle their own
                            // resets because they run after this chain has settled.
                            formatErrorToast(err)
                            loading.value = false
                            uni_hideLoading(null)
                            router.to("/pages/member/fail")
                        }))
                    }
                })
        }
        internal fun gen_restore_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    uni_showLoading(ShowLoadingOptions(title = "正在检测已支付且未关闭的订单...", mask = true))
                    setTimeout(fun(){
                        uni_hideLoading(null)
                    }, 2000)
                }) as UTSPromise<Unit>
        }
        internal fun gen_openUrl_fn(url: String, title: String?) {
                router.push(PushOptions(path = "/pages/common/webview", query = _uO("url" to encodeURIComponent(url), "title" to encodeURIComponent(title ?: "网页浏览"))))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
