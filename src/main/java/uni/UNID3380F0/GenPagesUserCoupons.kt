/*
 * Shows the signed-in user's coupon page: a top bar and one panel picked by the reactive
 * `pageView` string ("coupon", "empty", "apply", "pending" or "rejected"). When the page is ready
 * it records the OS name and then loads the user's coupon. `fetchCoupon` turns the coupon's status
 * into a panel and stores the coupon and its goods in refs that the render function reads. The
 * apply panel posts a note link, moves to "pending" and reloads the coupon. The coupon panel's
 * button goes to `payWithCoupon`, which on Android creates a WeChat pay order on the server, hands
 * the signed fields to the payment API and then routes to a success or fail page. The companion
 * functions keep no state of their own; they read and write the refs passed in as parameters.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.*

import uts.sdk.modules.DCloudUniGetProvider.GetProviderOptions
import uts.sdk.modules.DCloudUniGetProvider.GetProviderSuccess
import uts.sdk.modules.DCloudUniGetProvider.IGetProviderFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPayment.IRequestPaymentFail
import uts.sdk.modules.DCloudUniPayment.RequestPaymentOptions
import uts.sdk.modules.DCloudUniPayment.RequestPaymentSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterSuccess
import uts.sdk.modules.ttWechatLite.TTWeChatSDK
import uts.sdk.modules.ttWechatLite.getTTWeChatSDK

/**
 * The page class only wires lifecycle hooks in its constructor; all reactive state, the render
 * tree and the request logic live in the companion's `setup` and helper functions.
 */
open class GenPagesUserCoupons : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // Each page scroll passes its `scrollTop` to `scroller.emit`, so anything subscribed to
        // `scroller` follows this page's scroll position.
        onPageScroll(fun(event: OnPageScrollOptions){
            scroller.emit(event.scrollTop)
        }, __ins)
        // The title is refreshed every time the page is shown, not only on first load, and the
        // `page.onShow` event is emitted after the title update.
        onPageShow(fun(){
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions){
            // The locale watcher is registered inside `onLoad`, so a language change while this
            // page is open re-runs `updateTitle` without a reload.
            watch(locale, fun(){
                updateTitle()
            }
            )
            `$emit`("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        /**
         * `setup` builds the refs shared by the panels and the request helpers, registers the
         * mount, ready and unload hooks, and returns the render function that runs on every
         * re-render.
         */
        var setup: (__props: GenPagesUserCoupons) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserCoupons
            val _cache = __ins.renderCache
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val scale = useUiScale()
            // `isPhone` is true only when the device type is exactly "phone"; tablets and other
            // types get the wider dot strip below.
            val isPhone = computed(fun(): Boolean {
                return deviceType.value == "phone"
            }
            )
            // These four entries feed the icon row on the empty panel, where each entry's `name`
            // becomes the element key, so the names must stay distinct.
            val couponImages = _uA<UTSJSONObject>(
                _uO("name" to "red", "src" to "/static/coupons/red.png"),
                _uO("name" to "dou", "src" to "/static/coupons/dou.png"),
                _uO("name" to "wv", "src" to "/static/coupons/wv.png"),
                _uO("name" to "kuai", "src" to "/static/coupons/kuai.png")
            )
            // The "empty" panel is the starting state and stays on screen until `fetchCoupon` sets
            // a different value after `onReady`.
            val pageView = ref("empty")
            val couponInfo = ref<UserCoupon?>(null)
            val noteUrl = ref("")
            val loading = ref(false)
            val dcOsName = ref("")
            val indexList = _uA<Number>()
            // The limit is read once, while setup runs, so the dot count does not change later
            // even if `deviceType` does. For example, a phone gets 40 dots (indexes 0 to 39) and
            // any other device gets 80.
            val limit = if (isPhone.value) {
                40
            } else {
                80
            }
            // These indexes only drive the row of small white dots that separates the coupon
            // header from its body in `renderCoupon`.
            for(index in 0 until limit){
                indexList.push(index)
            }
            val indexes = ref(indexList)
            // An `ObjectRef` is used so that closures created now can see the SDK instance that is
            // only assigned later, in `onMounted`.
            val weChat = kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK>()
            val currentGoodItem = ref<GoodInfo?>(null);
            val updateCouponViewFn = GenPagesUserCouponsUpdateCouponView
            val fetchCouponFn = GenPagesUserCouponsFetchCoupon(couponInfo, pageView, currentGoodItem, updateCouponViewFn)
            val submitApplyFn = GenPagesUserCouponsSubmitApply(noteUrl, dcOsName, pageView, fetchCouponFn)
            // The SDK is only created in onMounted, so it is read when payment starts
            val payWithCouponFn = GenPagesUserCouponsPayWithCoupon(dcOsName, weChat, loading, currentGoodItem)
            // The SDK is created and registered with the configured app id and universal link once
            // the page is mounted. A successful registration is ignored, and a failed one only
            // shows an error toast, so payment can still be tried later and will fail at its own
            // checks.
            onMounted(fun(){
                weChat.element = getTTWeChatSDK()
                weChat.element?.register(TTWeChatRegisterOptions(config.appid, config.universalLink, fun(_: TTWeChatRegisterSuccess){} , fun(error){
                    formatErrorToast(error)
                }
                ))
            }
            )
            // `dcOsName` is set before the fetch starts, because `payWithCoupon` compares it with
            // "android" and `submitApply` sends it to the server.
            onReady(fun(){
                dcOsName.value = getSystemInfoSync().osName
                fetchCouponFn()
            }
            )
            // Any toast or loading dialog opened by the request helpers is closed when the page
            // unloads, so it does not stay over the next page.
            onUnload(fun(){
                hideToast()
                hideLoading(null)
            }
            )
            // The render function resolves the cool-ui components first, then builds the panel
            // matching the current `pageView`, so changing that ref is the only way to switch
            // panels.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // The title is a single centred text whose colour follows `isDark`.
                fun renderTitle(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#333333"
                    }
                    , "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "优惠券"
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "size",
                        "color",
                        "style"
                    )))))
                }
                // Renders one icon from `couponImages`; its key comes from the entry's `name`, and
                // its size and right margin are scaled by `scale`.
                fun renderCouponItem(coupon: UTSJSONObject, index: Number, i: Number, rl: Any?): Any {
                    return _cV(_component_cl_image, _uM("key" to coupon["name"], "src" to coupon["src"], "width" to unref(scale).px(50), "height" to unref(scale).px(50), "mode" to "aspectFit", "style" to _nS(_uM("marginRight" to unref(scale).px(12))), "pt" to _uO("inner" to _uO("className" to "-important-rounded-xl"))), null, 8, _uA("src", "width", "height", "style"))
                }
                fun renderCoupon(): Any {
                    // The coupon panel has four parts: an orange header showing
                    // `couponInfo.amount`, a strip of dots, a white body with the validity dates
                    // and usage note, and a full-width button wired to `payWithCouponFn`, followed
                    // by the usage notes. It reads `couponInfo` with safe calls, so a null coupon
                    // does not throw here.
                    return _cE("view", _uM("key" to 0, "class" to "w-full flex flex-col items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "w-full overflow-hidden", "style" to _nS(_uM("borderRadius" to unref(scale).px(16), "backgroundColor" to "#ff5000"))), _uA(_cE("view", _uM("class" to "w-full flex flex-row items-center justify-between", "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24), "backgroundColor" to "#ff5000"))), _uA(_cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cV(_component_cl_image, _uM("src" to "/static/coupons/round_icon.png", "width" to unref(scale).px(40), "height" to unref(scale).px(40), "mode" to "aspectFit", "pt" to _uO("inner" to _uO("className" to "-important-rounded-full"))), null, 8, _uA("src", "width", "height")))), _cE("view", _uM("class" to "flex flex-col items-end"), _uA(_cE("text", _uM("style" to _nS(_uM("color" to "#ffffff", "fontSize" to unref(scale).scale(32), "fontWeight" to "bold", "lineHeight" to unref(scale).scale(36) + "px")), "class" to "num-font-bold"), "¥" + _tD(couponInfo.value?.amount), 5), _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to "#ffffff"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "年度订阅优惠券"
                        )
                    }
                    ), "_" to 1), 8, _uA("size"))))), 4), _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("height" to unref(scale).px(4), "overflow" to "hidden"))), _uA(_cE("view", _uM("class" to "flex flex-row flex-nowrap"), _uA(_cE(Fragment, null, RenderHelpers.renderList(indexes.value, fun(_, index, _, _): Any {
                        // The dot strip is only 4 scaled pixels tall with overflow hidden, so only
                        // the top part of each 10-pixel round dot shows. The first dot is shifted
                        // left by 6 and every dot except the last gets a 6-pixel right margin.
                        // With 40 dots that gives 39 gaps.
                        return _cE("view", _uM("key" to index, "style" to _nS(_uM("width" to unref(scale).px(10), "height" to unref(scale).px(10), "marginLeft" to if (numberEquals(index, 0)) {
                            unref(scale).px(-6)
                        } else {
                            0
                        }
                        , "marginRight" to if (index < indexes.value.length - 1) {
                            unref(scale).px(6)
                        } else {
                            0
                        }
                        , "borderRadius" to unref(scale).px(6), "backgroundColor" to "#ffffff", "flexShrink" to 0))), null, 4)
                    }
                    ), 128)))), 4), _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(20), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24), "backgroundColor" to "#ffffff"))), _uA(_cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cV(_component_cl_icon, _uM("name" to "time-line", "color" to "#666666", "size" to unref(scale).scale(14)), null, 8, _uA("size")), _cV(_component_cl_text, _uM("size" to unref(scale).scale(12), "style" to _nS(_uM("color" to "#666666", "marginLeft" to unref(scale).px(4)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Both dates go through `formatDate`, so a missing or unparsable start or
                        // end date shows as blank text around the dash, not as an error.
                        return _uA(
                            "有效期" + _tD(formatDate(couponInfo.value?.startDate)) + " - " + _tD(formatDate(couponInfo.value?.endDate))
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style")))), _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(6)))), _uA(_cV(_component_cl_icon, _uM("name" to "information-2-line", "color" to "#666666", "size" to unref(scale).scale(14)), null, 8, _uA("size")), _cV(_component_cl_text, _uM("size" to unref(scale).scale(12), "style" to _nS(_uM("color" to "#666666", "marginLeft" to unref(scale).px(4)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "仅限App内使用"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style"))), 4)), 4)), 4), _cV(_component_cl_button, _uM("pt" to _uO("className" to "w-full"), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(16), "size" to "large", "rounded" to "", "style" to _nS(_uM("marginTop" to unref(scale).px(20))), "onClick" to payWithCouponFn), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "立即使用"
                        )
                    }
                    ), "_" to 1), 8, _uA("height", "label-size", "style")), _cE("view", _uM("class" to "w-full", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (!unref(isDark)) {
                        "#333333"
                    } else {
                        "#ffffff"
                    }
                    , "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "使用须知："
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "color", "style")), _cV(_component_cl_text, _uM("size" to unref(scale).scale(12), "style" to _nS(_uM("color" to if (unref(isDark)) {
                        "#999999"
                    } else {
                        "#666666"
                    }
                    , "marginTop" to unref(scale).px(6)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "1. 活动福利已发放至当前账号，为保证准确使用优惠券，请选择对应帐号登录。"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style")), _cV(_component_cl_text, _uM("size" to unref(scale).scale(12), "style" to _nS(_uM("color" to if (unref(isDark)) {
                        "#999999"
                    } else {
                        "#666666"
                    }
                    , "marginTop" to unref(scale).px(4)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "2. 优惠券只能使用一次，使用后不可退款。"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style"))), 4)), 4)
                }
                fun renderEmpty(): Any {
                    // The empty panel has key 1, which differs from the other panels' keys 0, 2, 3
                    // and 4, so switching panels swaps whole subtrees. It shows the icon row and a
                    // button that opens the apply form.
                    return _cE("view", _uM("key" to 1, "class" to "w-full flex flex-col items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "w-full flex flex-col items-center", "style" to _nS(_uM("borderRadius" to unref(scale).px(16), "backgroundColor" to if (unref(isDark)) {
                        "#333333"
                    } else {
                        "#ffffff"
                    }
                    , "paddingTop" to unref(scale).px(32), "paddingBottom" to unref(scale).px(32), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24)))), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#333333"
                    }
                    , "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "如何获取优惠券？"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "color", "style")), _cE("view", _uM("class" to "flex flex-row items-center justify-center", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(_cE(Fragment, null, RenderHelpers.renderList(couponImages, ::renderCouponItem), 64)), 4), _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) {
                        "#999999"
                    } else {
                        "#666666"
                    }
                    , "marginTop" to unref(scale).px(16), "textAlign" to "center", "width" to unref(scale).px(236)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "发一篇介绍FitRead App的笔记， 即可领取年度订阅优惠券。"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style")), _cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "width" to unref(scale).px(200), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(16), "rounded" to "", "style" to _nS(_uM("marginTop" to unref(scale).px(20))), "onClick" to fun(){
                        // This only changes local state; nothing is sent until the apply form is
                        // submitted.
                        pageView.value = "apply"
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "立即申请"
                        )
                    }
                    ), "_" to 1), 8, _uA("width", "height", "label-size", "style", "onClick"))), 4)), 4)
                }
                fun renderApply(): Any {
                    // The apply form binds the text input by hand. `modelValue` reads `noteUrl`
                    // and `onInput` writes the typed text back, so `submitApply` always sees the
                    // latest text.
                    return _cE("view", _uM("key" to 2, "class" to "w-full flex flex-col items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "w-full flex flex-col items-center", "style" to _nS(_uM("borderRadius" to unref(scale).px(16), "backgroundColor" to if (unref(isDark)) {
                        "#333333"
                    } else {
                        "#ffffff"
                    }
                    , "paddingTop" to unref(scale).px(32), "paddingBottom" to unref(scale).px(32), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24)))), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#333333"
                    }
                    , "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "填写信息"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "color", "style")), _cE("input", _uM("modelValue" to noteUrl.value, "onInput" to fun(`$event`: UniInputEvent){
                        // Each input event replaces the whole value with the input's current text.
                        noteUrl.value = `$event`.detail.value
                    }
                    , "placeholder" to "请输入笔记链接", "class" to "w-full", "style" to _nS(_uM("marginTop" to (unref(scale).px(20)), "padding" to unref(scale).px(12), "borderRadius" to unref(scale).px(8), "backgroundColor" to if (unref(isDark)) {
                        "#222222"
                    } else {
                        "#eeeeee"
                    }
                    , "color" to if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#000000"
                    }
                    , "fontSize" to unref(scale).scale(16) + "px")), "placeholder-style" to "color: #666666;"), null, 44, _uA(
                        "modelValue",
                        "onInput"
                    )), _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) {
                        "#999999"
                    } else {
                        "#666666"
                    }
                    , "marginTop" to unref(scale).px(12), "textAlign" to "center"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "系统根据笔记质量发放不同额度的优惠券， 优惠券发放后将会在此显示。"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style")), _cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "width" to unref(scale).px(200), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(16), "rounded" to "", "style" to _nS(_uM("marginTop" to unref(scale).px(20))), "onClick" to submitApplyFn), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "提交"
                        )
                    }
                    ), "_" to 1), 8, _uA("width", "height", "label-size", "style"))), 4)), 4)
                }
                fun renderPending(): Any {
                    // The pending panel is static; it leaves this state only when `fetchCoupon`
                    // runs again and sees a different status.
                    return _cE("view", _uM("key" to 3, "class" to "w-full flex flex-col items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "w-full flex flex-col items-center", "style" to _nS(_uM("borderRadius" to unref(scale).px(16), "backgroundColor" to if (unref(isDark)) {
                        "#333333"
                    } else {
                        "#ffffff"
                    }
                    , "paddingTop" to unref(scale).px(32), "paddingBottom" to unref(scale).px(32), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "flex items-center justify-center rounded-full", "style" to _nS(_uM("width" to unref(scale).px(64), "height" to unref(scale).px(64), "backgroundColor" to if (unref(isDark)) {
                        "#555555"
                    } else {
                        "#cccccc"
                    }
                    ))), _uA(_cV(_component_cl_icon, _uM("name" to "time-line", "color" to "#ffffff", "size" to unref(scale).scale(32)), null, 8, _uA("size"))), 4), _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "color" to if (!unref(isDark)) {
                        "#000000"
                    } else {
                        "#ffffff"
                    }
                    , "style" to _nS(_uA(
                        _uM("marginTop" to unref(scale).px(16)),
                        _uM("font-weight" to "500")
                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "等待审核中"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "color", "style")), _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) {
                        "#999999"
                    } else {
                        "#666666"
                    }
                    , "marginTop" to unref(scale).px(12), "textAlign" to "center"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "审核已提交 我们会尽快为您反馈结果"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style"))), 4)), 4)
                }
                fun renderRejected(): Any {
                    // The rejected panel shows the server's `remark` when there is one, otherwise
                    // a fixed fallback message. It also offers a button that returns to the apply
                    // form.
                    return _cE("view", _uM("key" to 4, "class" to "w-full flex flex-col items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "w-full flex flex-col items-center", "style" to _nS(_uM("borderRadius" to unref(scale).px(16), "backgroundColor" to if (unref(isDark)) {
                        "#333333"
                    } else {
                        "#ffffff"
                    }
                    , "paddingTop" to unref(scale).px(64), "paddingBottom" to unref(scale).px(64), "paddingLeft" to unref(scale).px(24), "paddingRight" to unref(scale).px(24)))), _uA(_cE("view", _uM("class" to "flex items-center justify-center rounded-full", "style" to _nS(_uM("width" to unref(scale).px(64), "height" to unref(scale).px(64), "backgroundColor" to "#cccccc"))), _uA(_cV(_component_cl_icon, _uM("name" to "emotion-unhappy-line", "color" to "#ffffff", "size" to unref(scale).scale(32)), null, 8, _uA("size"))), 4), _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "style" to _nS(_uA(
                        _uM("marginTop" to unref(scale).px(16), "color" to "#ff8800"),
                        _uM("font-weight" to "500")
                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "申请未通过"
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style")), _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "style" to _nS(_uM("color" to if (unref(isDark)) {
                        "#cccccc"
                    } else {
                        "#666666"
                    }
                    , "marginTop" to unref(scale).px(16), "textAlign" to "center"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _tD(if (couponInfo.value?.remark != null) {
                                couponInfo.value?.remark
                            } else {
                                "您的申请未通过审核，请检查笔记内容后重新申请。"
                            }
                            )
                        )
                    }
                    ), "_" to 1), 8, _uA("size", "style")), _cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "width" to unref(scale).px(200), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(16), "rounded" to "", "style" to _nS(_uM("marginTop" to unref(scale).px(24))), "onClick" to fun(){
                        // Going back to the apply form does not clear `noteUrl`, so the link from
                        // the earlier attempt is still in the input.
                        pageView.value = "apply"
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            "重新申请"
                        )
                    }
                    ), "_" to 1), 8, _uA("width", "height", "label-size", "style", "onClick"))), 4)), 4)
                }
                // The page root is a `cl-page` containing a fixed top bar and a content column
                // whose background class, like the top bar's, follows `isDark`.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "pt" to _uO("className" to unref(parseClass)(_uA(
                            if (unref(isDark)) {
                                "-important-bg--bracket-start--hash-161616-bracket-end-"
                            } else {
                                "-important-bg--bracket-start--hash-f5f5f5-bracket-end-"
                            }
                        ))), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return renderTitle()
                        }
                        ), "_" to 1), 8, _uA("padding-left", "padding-right", "height", "pt")),
                        _cE("view", _uM("class" to _nC(_uA("w-full h-full flex flex-col", _uA<String>(
                            if (unref(isDark)) {
                                "bg--bracket-start--hash-161616-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-f5f5f5-bracket-end-"
                            }
                        ))), "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(if (pageView.value === "coupon") {
                            renderCoupon()
                        } else {
                            if (pageView.value === "empty") {
                                renderEmpty()
                            } else {
                                if (pageView.value === "apply") {
                                    renderApply()
                                } else {
                                    if (pageView.value === "pending") {
                                        renderPending()
                                    } else {
                                        if (pageView.value === "rejected") {
                                            renderRejected()
                                        } else {
                                            // A `pageView` value outside the five known names
                                            // renders only a placeholder comment node, leaving the
                                            // content column empty.
                                            _cC("v-if", true)
                                        }
                                    }
                                }
                            }
                        }), 6)
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * The page defines no scoped styles; layout comes from utility classes and inline styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        /**
         * These are the component option defaults: no props, emits, injections or local components
         * are declared, and attributes are inherited.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM<String, Map<String, Any?>>())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Returns "" for null or empty input. Otherwise it formats the value with `dayUts` using
         * the pattern YYYY/MM/DD, and also returns "" if parsing or formatting throws, so the
         * validity text never breaks the render.
         */
        private fun formatDate(dateTime: Any?): String {
            if (dateTime == null || dateTime == "") {
                return ""
            }
            return try {
                dayUts(dateTime).format("YYYY/MM/DD")
            }
             catch (err: Throwable) {
                ""
            }
        }
        /**
         * Posts the coupon id to mark it as viewed. Any failure is only logged, so the returned
         * promise resolves either way and callers never see an error.
         */
        internal fun updateCouponView(id: String): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                try {
                    await(request(RequestOptions__1(url = "/api/User/UpdateCouponView", method = "POST", data = _uO("id" to id))))
                }
                 catch (e: Throwable) {
                    console.error("更新浏览状态失败", e)
                }
            }
            ) as UTSPromise<Unit>
        }
        /**
         * Loads the user's coupons and sets the panel. A null response or an empty list gives
         * "empty". Otherwise only the first coupon is used and its status picks the panel: 2 gives
         * "coupon", 1 gives "pending" and 3 gives "rejected". Any other status leaves `pageView`
         * as it was. A thrown error shows a toast and falls back to "empty".
         */
        internal fun fetchCoupon(couponInfo: Ref<UserCoupon?>, pageView: Ref<String>, currentGoodItem: Ref<GoodInfo?>, updateCouponView: (id: String) -> UTSPromise<Unit>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                try {
                    val result = await(request(RequestOptions__1(url = "/api/User/MyCoupon", method = "POST")))
                    if (result == null) {
                        pageView.value = "empty"
                        return@w
                    }
                    // The untyped response is turned into JSON text and parsed back as a typed
                    // `UserCoupon` list, because the fields are read as typed properties below.
                    val jsonStr = JSON.stringify(result)
                    var coupon: UserCoupon? = null
                    if (jsonStr != null) {
                        val list = JSON.parseArray<UserCoupon>(jsonStr)
                        // An empty array leaves `coupon` null, which the next check turns into the
                        // "empty" panel.
                        if (list != null && list.length > 0) {
                            coupon = list[0]
                        }
                    }
                    if (coupon == null) {
                        pageView.value = "empty"
                        return@w
                    }
                    // `couponInfo` is set for every status, so the rejected panel can show the
                    // coupon's `remark` as well.
                    couponInfo.value = coupon
                    if (numberEquals(coupon.status, 2)) {
                        pageView.value = "coupon"
                        // The coupon's goods become the item that `payWithCoupon` orders, so a
                        // usable coupon without `goods` leads to an order request with a null
                        // goods id.
                        currentGoodItem.value = coupon.goods
                        val cid = coupon.id
                        // The viewed update is sent only when `viewStatus` is 1 and an id exists.
                        // For example, status 2, viewStatus 1 and id "a1" show the coupon panel
                        // and call `updateCouponView("a1")`.
                        if (numberEquals(coupon.viewStatus, 1) && cid != null) {
                            // The promise is not awaited, so the coupon panel appears without
                            // waiting for the view update.
                            updateCouponView(cid)
                        }
                    }
                     else {
                        if (numberEquals(coupon.status, 1)) {
                            pageView.value = "pending"
                        }
                         else {
                            if (numberEquals(coupon.status, 3)) {
                                pageView.value = "rejected"
                            }
                        }
                    }
                }
                 catch (err: Throwable) {
                    formatErrorToast(err)
                    pageView.value = "empty"
                }
            }
            )
        }
        /**
         * Validates and submits the note link. The trimmed text must not be empty, and an empty
         * value only shows a toast without any request. The loading dialog opens only after this
         * check, so every later exit, including the early return inside the try block, passes
         * through the `finally` that hides it.
         */
        internal fun submitApply(noteUrl: Ref<String>, dcOsName: Ref<String>, pageView: Ref<String>, fetchCoupon: () -> UTSPromise<Unit>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                val url = noteUrl.value.trim()
                if (url.length == 0) {
                    showToast(ShowToastOptions(title = "请输入笔记链接", icon = "none"))
                    return@w
                }
                showLoading(ShowLoadingOptions(title = "提交中...", mask = true))
                try {
                    // The OS name read in `onReady` is sent along with the link.
                    val result = await(request(RequestOptions__1(url = "/api/User/ApplyCoupon", method = "POST", data = _uO("noteUrl" to url, "osName" to dcOsName.value))))
                    // Only a boolean `true` counts as success; any other response, such as an
                    // object or a string, shows the failure toast and leaves the panel unchanged.
                    if (result !== true) {
                        showToast(ShowToastOptions(title = "提交失败，请重试", icon = "none"))
                        return@w
                    }
                    showToast(ShowToastOptions(title = "提交成功", icon = "success"))
                    // The panel moves to "pending" at once. The awaited reload then replaces it
                    // with whatever status the server now reports, and `fetchCoupon` handles its
                    // own errors.
                    pageView.value = "pending"
                    await(fetchCoupon())
                }
                 catch (err: Throwable) {
                    formatErrorToast(err)
                }
                 finally {
                    hideLoading(null)
                }
            }
            )
        }
        /**
         * Starts a WeChat payment for the coupon's goods. The checks run in order: the OS must be
         * "android" (otherwise nothing happens), the SDK must exist, and WeChat must be installed.
         * Only after those does the `loading` flag block repeat taps.
         */
        internal fun payWithCoupon(dcOsName: Ref<String>, weChat: () -> TTWeChatSDK?, loading: Ref<Boolean>, currentGoodItem: Ref<GoodInfo?>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                if (dcOsName.value !== "android") {
                    return@w
                }
                // The SDK is read through the function at call time, because it is only created in
                // `onMounted`.
                val currentWeChat = weChat()
                if (currentWeChat == null) {
                    formatErrorToast("微信sdk初始化失败")
                    return@w
                }
                val isInstall = currentWeChat.isInstall()
                if (!isInstall) {
                    showModal(ShowModalOptions(title = "提示", content = "请先安装微信客户端", showCancel = false))
                    return@w
                }
                // The flag is checked after the install check, so the "install WeChat" modal can
                // still appear while a payment is in progress.
                if (loading.value) {
                    return@w
                }
                loading.value = true
                showLoading(ShowLoadingOptions(title = "正在支付...", mask = true))
                try {
                    val goodsId = currentGoodItem.value?.id
                    // The goods id comes from `currentGoodItem`, which `fetchCoupon` sets only for
                    // status 2, so it is null if no usable coupon was loaded.
                    val result = await(request(RequestOptions__1(url = "/api/Order/CreateWechatPayOrder", method = "POST", data = _uO("goodsId" to goodsId, "tradeType" to 3, "openId" to ""))))
                    // A null order result resets the flag and the dialog before routing to the
                    // fail page, because the `catch` below only runs for thrown errors.
                    if (result == null) {
                        loading.value = false
                        hideLoading(null)
                        formatErrorToast("创建订单失败")
                        router.to("/pages/member/fail")
                        return@w
                    }
                    // `getProvider` reports through callbacks, and the suspend block does not wait
                    // for them. Each callback branch therefore clears `loading` and hides the
                    // dialog itself, and errors raised inside these callbacks do not reach the
                    // `catch` below.
                    getProvider(GetProviderOptions(service = "payment", success = fun(res: GetProviderSuccess){
                        // Payment goes ahead only if the payment providers include "wxpay";
                        // otherwise the else branch shows an error toast.
                        if (res.provider.includes("wxpay")) {
                            // The order result is cast to a JSON object and its `jsapiPackage`
                            // fields are read as strings. A missing package or field falls back to
                            // a default instead of throwing.
                            val jsapiPackage = (result as UTSJSONObject).getJSON("jsapiPackage")
                            val appid = jsapiPackage?.getString("appid") ?: ""
                            val partnerid = jsapiPackage?.getString("partnerid") ?: ""
                            val prepayid = jsapiPackage?.getString("prepayid") ?: ""
                            val pkg = jsapiPackage?.getString("package") ?: ""
                            val noncestr = jsapiPackage?.getString("noncestr") ?: ""
                            // The timestamp comes back as a string and is parsed to a number, so
                            // `orderInfo` carries it as a number. A missing value falls back to
                            // "0" and so becomes 0.
                            val timestamp = parseInt(jsapiPackage?.getString("timestamp") ?: "0")
                            val sign = jsapiPackage?.getString("sign") ?: ""
                            val orderInfo = _uO("appid" to appid, "partnerid" to partnerid, "prepayid" to prepayid, "package" to pkg, "noncestr" to noncestr, "timestamp" to timestamp, "sign" to sign)
                            // The signed fields are sent to the payment API as one JSON string.
                            requestPayment(RequestPaymentOptions(provider = "wxpay", orderInfo = JSON.stringify(orderInfo), success = fun(_: RequestPaymentSuccess){
                                loading.value = false
                                hideLoading(null)
                                // `redirectTo` replaces this page with the success page, so going
                                // back does not return to a coupon that was just used.
                                router.push(PushOptions(path = "/pages/member/success", mode = "redirectTo"))
                            }
                            , fail = fun(err: IRequestPaymentFail){
                                // On a failed or cancelled payment, the provider's `errMsg` is
                                // shown, the state is reset and the app routes to the fail page.
                                formatErrorToast(err.errMsg)
                                loading.value = false
                                hideLoading(null)
                                router.to("/pages/member/fail")
                            }
                            ))
                        }
                         else {
                            loading.value = false
                            hideLoading(null)
                            formatErrorToast("未找到微信支付环境")
                        }
                    }
                    , fail = fun(_: IGetProviderFail){
                        // If the provider list cannot be read, the state is reset and an error
                        // toast is shown, without routing away.
                        loading.value = false
                        hideLoading(null)
                        formatErrorToast("获取支付环境失败")
                    }
                    ))
                }
                 catch (err: Throwable) {
                    formatErrorToast(err)
                    loading.value = false
                    hideLoading(null)
                    router.to("/pages/member/fail")
                }
            }
            )
        }
    }
}
