/*
 * Builds a login page whose setup function creates shared reactive state, builds login handlers
 * from it, and returns a render function that shows either a button panel or a QR-code scan panel,
 * plus a consent row and a consent popup. Each login route first passes a consent gate; without
 * consent, the chosen action number is parked and replayed after the popup's agree event. The QR
 * route fetches a code image and session id, then polls the server every 3000 ms for up to 60000
 * ms. On a confirmed scan it posts a login request and hands the returned user data to the store
 * before navigating home. Page hooks keep the title in step with the locale and stop polling on
 * unload.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getSystemInfoSync as uni_getSystemInfoSync
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.lyzmlWeixin.WeiXinAuthParam
import uts.sdk.modules.lyzmlWeixin.auth
import uts.sdk.modules.lyzmlWeixin.stopAuth
import uts.sdk.modules.ttWechatLite.TTWeChatLoginFail
import uts.sdk.modules.ttWechatLite.TTWeChatLoginOptions
import uts.sdk.modules.ttWechatLite.TTWeChatLoginSuccess
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterFail
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterSuccess
import uts.sdk.modules.ttWechatLite.TTWeChatSDK
import uts.sdk.modules.ttWechatLite.getTTWeChatSDK

/**
 * Page subclass whose constructor only registers lifecycle hooks; all state and behaviour live in
 * the companion setup function and the gen_*_fn helpers.
 */
open class GenPagesUserLogin : Page {
    /**
     * Each hook is bound to __ins, so it fires only for this page instance, and the hooks only
     * forward events without keeping state of their own.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Forwards each scroll offset to the shared scroller so code subscribed to it can react to
        // this page's scrolling.
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }
        , __ins)
        // Refreshes the title every time the page becomes visible, then broadcasts a global
        // "page.onShow" event with no payload.
        onPageShow(fun(){
            updateTitle();
            uni__emit("page.onShow", null);
        }
        , __ins)
        // Registers a watcher on locale during load, so any later language change calls
        // updateTitle again while the page lives; the load itself is then broadcast as
        // "page.onLoad".
        onLoad(fun(_: OnLoadOptions){
            watch(locale, fun(){
                updateTitle();
            }
            );
            uni__emit("page.onLoad", null);
        }
        , __ins)
        // Only broadcasts "page.onHide"; polling is not touched here, so it continues until
        // unload, until the scan panel closes, or until a poll reaches a terminal status.
        onPageHide(fun(){
            uni__emit("page.onHide", null);
        }
        , __ins);
    }
    /**
     * Holds the setup function, the style tables and the gen_*_fn helpers; the helpers receive the
     * state they change as parameters, so the refs created in setup are the single copies they all
     * read and mutate.
     */
    companion object {
        /**
         * Runs once per page instance: it creates the reactive state, builds the handlers from it,
         * registers mount, resize and unload hooks, and returns the render function that reads
         * that state on every re-render.
         */
        var setup: (GenPagesUserLogin) -> Any? = fun(__props: GenPagesUserLogin): Any? {
            // getCurrentInstance returns a value only while setup is running, so the instance,
            // proxy and render cache are captured here at the start.
            val instance = getCurrentInstance()!!;
            val vm = instance.proxy as GenPagesUserLogin;
            val _cache = instance.renderCache;
            val scale = useUiScale();
            val onResize = useDevice().onResize;
            // Empty holder for the WeChat SDK; it stays null until onMounted fills it, so every
            // handler reads sdk.element at call time instead of capturing a value now.
            val sdk = kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK>();
            // Device and app data read once here and copied into the body of every login request.
            val systemInfo = uni_getSystemInfoSync();
            // User store; each successful login hands user data to user.login, whose Boolean
            // result picks the success or failure toast.
            val user = useStore().user;
            // Controls whether the WeChat login button renders; it is set only in onMounted, from
            // sdk.isInstall().
            val wechatInstalled = ref(false);
            // false shows the button panel and true shows the QR panel; scanLogin is the only
            // handler that flips it.
            val scanLoginStatus = ref(false);
            // Millisecond timestamp of the latest polling start; getScanStatus subtracts it from
            // Date.now() to decide expiry.
            val scanStartTime = ref<Number>(0);
            // Interval handle of the status poller; every stop path clears it and writes -1, and
            // getScanStatus treats -1 as "polling already stopped".
            val pollingScanStatusTimer = ref<Number>(0);
            // Poll period in milliseconds, giving one status request every 3000 ms.
            val pollingNumber: Number = 3000;
            // Expiry window in milliseconds; with 3000 ms polls, a QR code is checked about 20
            // times before a poll sets 88.
            val maxPollingTime: Number = 60000;
            val scanStep = ref<Number>(0);
            // Image source for the QR panel, holding either a base64 image string from the server
            // or the image string from the SDK auth result; it is emptied whenever the panel opens
            // or closes.
            val qrCodeUrl = ref("");
            // Scan state read by the overlay and iconObj: 0 waiting, 2 scanned, 3 logged in, 88
            // expired, 99 failed. Only values above 1 show the overlay.
            val scanStatus = ref<Number>(0);
            // Consent is restored from storage; only a stored value exactly equal to true counts,
            // so a missing key starts unchecked.
            val isAgreePrivacy = ref(storage.get("isAgreePrivacyLogin") == true);
            // Visibility of the consent popup; checkPrivacyAuth opens it and handleAgreePrivacy
            // closes it.
            val showPrivacyPopup = ref(false);
            // Login action parked while the consent popup is open: 1 wxLogin, 3 rootLogin, 4
            // scanLogin, 0 none. It is a plain holder, not a ref, so changing it never triggers a
            // re-render.
            val pendingLoginAction = kotlin.jvm.internal.Ref.ObjectRef<Number>();
            pendingLoginAction.element = 0;
            // true 时扫码使用微信 SDK 授权二维码，否则使用服务端生成的二维码
            val isOfficial = false;
            // Maps scanStatus to the overlay icon, colour and caption. For example, scanStatus 2
            // gives the green "wancheng" icon titled 扫码成功, while 99 and any unlisted value both
            // give the red failure icon.
            val iconObj = computed<ScanStatusIconObj>(fun(): ScanStatusIconObj {
                return if (numberEquals(scanStatus.value, 99)) {
                    ScanStatusIconObj("shibai", "#ff5252", "扫码失败");
                }
                 else if (numberEquals(scanStatus.value, 88)) {
                    ScanStatusIconObj("refresh-line", "#fb8c00", "已过期");
                }
                 else if (numberEquals(scanStatus.value, 2)) {
                    ScanStatusIconObj("wancheng", "#1ED760", "扫码成功");
                }
                 else if (numberEquals(scanStatus.value, 3)) {
                    ScanStatusIconObj("wancheng", "#1ED760", "登录成功");
                }
                 else {
                    // Any other value above 1 that polling stores is therefore shown as a failure.
                    ScanStatusIconObj("shibai", "#ff5252", "扫码失败");
                }
            }
            );
            // Handlers are built up front from the refs they share, and the order matters because
            // later handlers receive earlier ones: getScanStatus feeds startPollingScanStatus,
            // which feeds getWeiXinQrCode, which feeds scanLogin and refreshQrCode.
            val onVisitor = OnVisitorFn
            val openUrl = OpenUrlFn
            // 检查是否安装微信客户端
            val checkWeChatInstalled = GenPagesUserLoginWeChatInstalledCheck(sdk)
            // Registers the app with the SDK through the shared holder; onMounted calls it right
            // after storing the SDK, so it sees the filled value.
            val initWeChatSDK = GenPagesUserLoginInitWeChatSDK(sdk)
            // Built on the same isAgreePrivacy ref that the checkbox binds, so tapping the row and
            // ticking the box change one value.
            val togglePrivacy = TogglePrivacyFn(isAgreePrivacy)
            // The agreement links all open through openUrl, which routes them into the in-app
            // webview page.
            val goTerms = GoTermsFn(openUrl)
            val goPrivacy = GoPrivacyFn(openUrl)
            val goMember = GoMemberFn(openUrl)
            // 验证隐私协议
            val checkPrivacyAuth = GenPagesUserLoginPrivacyCheck(isAgreePrivacy, pendingLoginAction, showPrivacyPopup)
            // wxLogin and rootLogin both pass the consent gate first; wxLogin also requires the
            // installed-client check to pass.
            val wxLogin = WxLoginFn(checkPrivacyAuth, checkWeChatInstalled, sdk, systemInfo, user)
            // Receives no SDK holder, so this route does not depend on the WeChat client.
            val rootLogin = RootLoginFn(checkPrivacyAuth, systemInfo, user)
            // Used only by scanLogin and refreshQrCode, and only when isOfficial is true.
            val authWithWeChat = GenPagesUserLoginAuthWithWeChatAction(scanStatus, qrCodeUrl, systemInfo, user)
            // 定期检查扫码状态
            val getScanStatus = GetScanStatusFn(pollingScanStatusTimer, scanStatus, scanStartTime, maxPollingTime, systemInfo, user)
            // 启动轮询扫码状态
            val startPollingScanStatus = StartPollingScanStatusFn(pollingScanStatusTimer, scanStartTime, pollingNumber, getScanStatus)
            // 获取登录二维码
            val getWeiXinQrCode = GetWeiXinQrCodeFn(qrCodeUrl, startPollingScanStatus)
            // Receives both QR sources and the timer, so it can start the matching source when the
            // panel opens and stop it when the panel closes.
            val scanLogin = ScanLoginFn(scanLoginStatus, checkPrivacyAuth, scanStep, scanStatus, qrCodeUrl, isOfficial, authWithWeChat, getWeiXinQrCode, pollingScanStatusTimer)
            // Shares the same two QR sources, so a refresh repeats what scanLogin did when the
            // panel opened.
            val refreshQrCode = RefreshQrCodeFn(scanStatus, isOfficial, authWithWeChat, getWeiXinQrCode)
            // Receives the three login handlers so the action parked by checkPrivacyAuth can be
            // replayed after consent.
            val handleAgreePrivacy = HandleAgreePrivacyFn(isAgreePrivacy, pendingLoginAction, showPrivacyPopup, wxLogin, rootLogin, scanLogin)
            // SDK setup happens after mount: the handle is obtained, the app is registered, and
            // the install check decides whether the WeChat button appears.
            onMounted(fun(){
                sdk.element = getTTWeChatSDK();
                initWeChatSDK();
                // When getTTWeChatSDK returns null, wechatInstalled stays false and the WeChat
                // button never renders.
                if (sdk.element != null) {
                    // Only an explicit true from isInstall shows the button.
                    wechatInstalled.value = (sdk.element?.isInstall() == true);
                }
            }
            );
            // Forwards each resize event to the onResize handler taken from useDevice().
            io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions){
                onResize(options);
            }
            );
            // Runs when the page goes away: it dismisses any toast or loading mask still showing
            // and stops the poller, so no status request fires after unload.
            onUnload(fun(){
                uni_hideToast();
                uni_hideLoading(null);
                // Skips clearing when the handle is already -1, the value every stop path leaves
                // behind.
                if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                    clearInterval(pollingScanStatusTimer.value);
                    pollingScanStatusTimer.value = -1;
                }
            }
            );
            // Render function; it runs again whenever a ref it reads changes, so scanLoginStatus,
            // scanStatus, qrCodeUrl, wechatInstalled and isAgreePrivacy directly drive what
            // appears.
            return fun(): Any? {
                // Components are resolved by tag name on each render; cl-page wraps the whole
                // screen and its default slot holds all content.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass);
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass);
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass);
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                val _component_cl_checkbox = resolveEasyComponent("cl-checkbox", GenUniModulesCoolUiComponentsClCheckboxClCheckboxClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Top-level children, in order: the top-right link, the main column with logo
                    // and the active panel, and the consent popup.
                    return _uA(
                        _cE("view", _uM("class" to "absolute z-10", "style" to _nS(_uM("top" to unref(scale).px(60), "right" to unref(scale).px(20))), "onClick" to onVisitor), _uA(
                            _cV(_component_cl_text, _uM("color" to "#999999", "size" to unref(scale).scale(14)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The whole top-right view, not just this label, is the tap target
                                // for onVisitor.
                                return _uA("随便看看 >");
                            }
                            ), "_" to 1), 8, _uA(
                                "size"
                            ))
                        ), 4),
                        _cE("view", _uM("class" to "flex flex-col justify-between items-center h-full", "style" to _nS(_uM("paddingTop" to unref(scale).px(180), "paddingBottom" to unref(scale).px(30)))), _uA(
                            _cV(_component_cl_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Logo block, always rendered above whichever login panel is
                                // active.
                                return _uA(_cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_cl_row, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_cV(_component_cl_col, _uM("pt" to _uO("className" to "flex items-center justify-center")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Picks the logo by theme: in dark mode the src
                                                // becomes "/static/dark_logo_with_desc.png",
                                                // otherwise "/static/logo_with_desc.png".
                                                return _uA(_cV(_component_cl_image, _uM("mode" to "aspectFill", "width" to unref(scale).px(120), "height" to unref(scale).px(48), "src" to "/static/${if (unref(isDark)) "dark_" else ""}logo_with_desc.png", "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                                    "width",
                                                    "height",
                                                    "src"
                                                )));
                                            }
                                            ), "_" to 1)));
                                        }
                                        ), "_" to 1)),
                                        _cV(_component_cl_row, _uM("style" to _nS(_uM("marginTop" to unref(scale).px(16)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(_cV(_component_cl_image, _uM("mode" to "aspectFill", "width" to unref(scale).px(170), "height" to unref(scale).px(27), "src" to "/static/logo-tip.svg", "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                                    "width",
                                                    "height"
                                                )));
                                            }
                                            ), "_" to 1)));
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "style"
                                        ))
                                    );
                                }
                                ), "_" to 1)));
                            }
                            ), "_" to 1)),
                            if (isTrue(!scanLoginStatus.value)) {
                                // Button panel, rendered with key 0 while scanLoginStatus is
                                // false; the QR panel uses key 1, so switching replaces one node
                                // with the other.
                                _cV(_component_cl_row, _uM("key" to 0), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            if (isTrue(wechatInstalled.value)) {
                                                // Rendered only when the client was detected at
                                                // mount; otherwise a v-if placeholder comment node
                                                // fills its place.
                                                _cV(_component_cl_row, _uM("key" to 0), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(_cV(_component_cl_col, _uM("class" to "w-full uni-center", "style" to _nS(_uM("paddingBottom" to unref(scale).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Starts the app-to-app WeChat login through
                                                        // wxLogin.
                                                        return _uA(_cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "width" to unref(scale).px(240), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(14), "onClick" to wxLogin), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA("微信登录");
                                                        }
                                                        ), "_" to 1), 8, _uA(
                                                            "width",
                                                            "height",
                                                            "label-size"
                                                        )));
                                                    }
                                                    ), "_" to 1), 8, _uA(
                                                        "style"
                                                    )));
                                                }
                                                ), "_" to 1));
                                            } else {
                                                // Placeholder node used when the WeChat button is
                                                // hidden.
                                                _cC("v-if", true);
                                            },
                                            _cV(_component_cl_row, _uM("style" to _nS(_uM("paddingBottom" to unref(scale).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(_cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Text-style button that opens the QR panel through
                                                    // scanLogin; exactly one of the two label classes
                                                    // applies, chosen by isDark.
                                                    return _uA(_cV(_component_cl_button, _uM("label-size" to unref(scale).scale(14), "pt" to _uO("label" to _uO("className" to unref(parseClass)(_uA(
                                                        _uO("-important-text--bracket-start--hash-666666-bracket-end-" to !unref(isDark)),
                                                        _uO("-important-text--bracket-start--hash-999999-bracket-end-" to unref(isDark))
                                                    )))), "text" to "", "onClick" to scanLogin), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA("其他方式登录");
                                                    }
                                                    ), "_" to 1), 8, _uA(
                                                        "label-size",
                                                        "pt"
                                                    )));
                                                }
                                                ), "_" to 1)));
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "style"
                                            )),
                                            _cE("view", _uM("class" to "flex-row w-full uni-row-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(45))), "onClick" to togglePrivacy), _uA(
                                                _cV(_component_cl_checkbox, _uM("modelValue" to isAgreePrivacy.value, "onUpdate:modelValue" to fun(value: Boolean){
                                                    // Ticking the box writes the ref directly; the box's
                                                    // own click is stopped, so the surrounding row's
                                                    // togglePrivacy does not flip the value a second
                                                    // time.
                                                    isAgreePrivacy.value = value;
                                                }
                                                , "onClick" to withModifiers(fun(){}, _uA(
                                                    "stop"
                                                )), "pt" to _uO("className" to "", "icon" to _uO("size" to unref(scale).scale(20))), "style" to _nS(_uM("marginRight" to unref(scale).px(4)))), null, 8, _uA(
                                                    "modelValue",
                                                    "onUpdate:modelValue",
                                                    "onClick",
                                                    "pt",
                                                    "style"
                                                )),
                                                _cV(_component_cl_text, _uM("onClick" to withModifiers(fun(){}, _uA(
                                                    "stop"
                                                )), "size" to unref(scale).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // The plain text pieces also stop their click, so
                                                    // tapping the sentence itself does not toggle
                                                    // consent; only other taps inside the row do.
                                                    return _uA("登录代表您同意");
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "onClick",
                                                    "size"
                                                )),
                                                _cV(_component_cl_text, _uM("onClick" to withModifiers(goTerms, _uA(
                                                    "stop"
                                                )), "size" to unref(scale).scale(12), "color" to "primary"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Opens the terms page without toggling consent,
                                                    // because the stop modifier keeps the tap from
                                                    // reaching the row.
                                                    return _uA("用户协议");
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "size"
                                                )),
                                                _cV(_component_cl_text, _uM("onClick" to withModifiers(fun(){}, _uA(
                                                    "stop"
                                                )), "size" to unref(scale).scale(12)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA("和");
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "onClick",
                                                    "size"
                                                )),
                                                _cV(_component_cl_text, _uM("onClick" to withModifiers(goPrivacy, _uA(
                                                    "stop"
                                                )), "size" to unref(scale).scale(12), "color" to "primary"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Same pattern for the privacy policy link: opens
                                                    // the page and does not toggle consent.
                                                    return _uA("隐私协议");
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "size"
                                                ))
                                            ), 4)
                                        );
                                    }
                                    ), "_" to 1)));
                                }
                                ), "_" to 1));
                            } else {
                                _cC("v-if", true);
                            },
                            if (isTrue(scanLoginStatus.value)) {
                                // QR panel, shown while scanLoginStatus is true and stretched to
                                // fill the remaining height.
                                _cV(_component_cl_row, _uM("key" to 1, "class" to "flex-1 uni-col-center w-full"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Stack of caption, 200-unit QR image with optional overlay,
                                    // and a bottom link that calls scanLogin again, which closes
                                    // the panel.
                                    return _uA(_cE("view", _uM("class" to "scan-login-container", "style" to _nS(_uM("paddingTop" to unref(scale).px(60), "paddingBottom" to unref(scale).px(60)))), _uA(
                                        _cE("view", _uM("class" to "flex flex-col items-center"), _uA(
                                            _cE("text", _uM("class" to _nC(_uA(
                                                unref(parseClass)(_uA(
                                                    _uM("-important-text--bracket-start--hash-666666-bracket-end-" to !unref(isDark)),
                                                    _uM("-important-text--bracket-start--hash-999999-bracket-end-" to unref(isDark))
                                                ))
                                            )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "微信扫码登录", 6),
                                            _cE("view", _uM("class" to "relative z-10 uni-center flex-1", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(
                                                _cV(_component_cl_image, _uM("pt" to _uO("className" to unref(parseClass)(_uA(
                                                    "-important-z-20"
                                                )), "inner" to _uO("className" to "-important-rounded-none")), "width" to unref(scale).px(200), "height" to unref(scale).px(200), "src" to qrCodeUrl.value), _uM("placeholder" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Empty placeholder and error slots keep the QR area
                                                    // blank while qrCodeUrl is empty or cannot be
                                                    // loaded.
                                                    return _uA(_cE("view"));
                                                }
                                                ), "error" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(_cE("view"));
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "pt",
                                                    "width",
                                                    "height",
                                                    "src"
                                                )),
                                                if (scanStatus.value > 1) {
                                                    // The overlay covers the QR image for any status
                                                    // above 1, such as 2, 3, 88 and 99. Tapping it calls
                                                    // refreshQrCode, which ignores the tap unless the
                                                    // status is 88 or 99.
                                                    _cE("view", _uM("key" to 0, "class" to "absolute z-30 left-0 top-0 right-0 bottom-0 uni-col-center bg-black opacity-90", "style" to _nS(_uM("width" to unref(scale).px(200), "height" to unref(scale).px(200))), "onClick" to refreshQrCode), _uA(
                                                        _cV(_component_cl_icon, _uM("name" to iconObj.value.icon, "color" to iconObj.value.color, "size" to unref(scale).scale(32)), null, 8, _uA(
                                                            "name",
                                                            "color",
                                                            "size"
                                                        )),
                                                        _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(10)))), _uA(
                                                            _cE("text", _uM("class" to "font-bold text-white", "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(iconObj.value.title), 5),
                                                            if (numberEquals(scanStatus.value, 2)) {
                                                                // Extra hint shown only for status 2, asking the
                                                                // user to confirm in WeChat.
                                                                _cE("text", _uM("key" to 0, "class" to "text-white leading-loose", "style" to _nS(_uM("fontSize" to unref(scale).scale(12)))), " 请在微信中点击确认即可登录 ", 4);
                                                            } else {
                                                                _cC("v-if", true);
                                                            },
                                                            if (isTrue(numberEquals(scanStatus.value, 88) || numberEquals(scanStatus.value, 99))) {
                                                                // Refresh hint shown only for the two states in
                                                                // which tapping the overlay actually reloads the
                                                                // code.
                                                                _cE("text", _uM("key" to 1, "class" to "text-white leading-loose", "style" to _nS(_uM("fontSize" to unref(scale).scale(12)))), " 点击刷新二维码 ", 4);
                                                            } else {
                                                                _cC("v-if", true);
                                                            }
                                                        ), 4)
                                                    ), 4);
                                                } else {
                                                    _cC("v-if", true);
                                                }
                                            ), 4)
                                        )),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "qrcode-tip",
                                            _uA(
                                                unref(parseClass)(_uA(
                                                    _uM("-important-text--bracket-start--hash-666666-bracket-end-" to !unref(isDark)),
                                                    _uM("-important-text--bracket-start--hash-999999-bracket-end-" to unref(isDark))
                                                )) as String
                                            )
                                        )), "style" to _nS(_uM("fontSize" to unref(scale).px(14))), "onClick" to scanLogin), "切换登录方式", 6)
                                    ), 4));
                                }
                                ), "_" to 1));
                            } else {
                                _cC("v-if", true);
                            }
                        ), 4),
                        _cV(unref(GenComponentsPrivacyPopupClass), _uM("modelValue" to showPrivacyPopup.value, "onUpdate:modelValue" to fun(value: Boolean){
                            // Consent popup bound two-way to showPrivacyPopup, with no exit
                            // button; its agree event runs handleAgreePrivacy.
                            showPrivacyPopup.value = value;
                        }
                        , "show-exit-button" to false, "onAgree" to handleAgreePrivacy), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue"
                        ))
                    );
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        /**
         * Normalized style table, built once from styles0 on first access and reused afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA(GenPagesUserLogin.styles0));
         }
        /**
         * Builds a new map on every read; going through the lazy styles value means it is read
         * only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Single class rule: the QR panel container grows to fill free space and spreads
                // its children vertically, centred horizontally.
                return _uM("scan-login-container" to _pS(_uM("display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "space-between")));
            }
        
        /**
         * Leaves the login page for the home route without logging in.
         */
        internal fun gen_onVisitor_fn() {
                router.home();
        }
        /**
         * Opens a URL inside the in-app webview page; both values are URI-encoded into the route's
         * query data, and a null title falls back to 网页浏览.
         */
        internal fun gen_openUrl_fn(url: String, title: String?) {
                // Encoding keeps the whole URL as one query value; for example, an & inside the
                // URL is sent as %26 instead of splitting the parameters.
                router.push(PushOptions("/pages/common/webview", null, null, _uO(
                    "url" to encodeURIComponent(url),
                    "title" to encodeURIComponent((title ?: "网页浏览"))
                )));
        }
        /**
         * Returns true when the SDK reports the client as installed. Otherwise it shows a
         * single-button modal asking the user to install WeChat and returns false, which makes
         * wxLogin stop before any loading mask appears.
         */
        internal fun gen_checkWeChatInstalled_fn(sdk: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK>): Boolean {
                val isInstalled = sdk.element?.isInstall() as Boolean;
                if (!isInstalled) {
                    uni_showModal(ShowModalOptions(title = "提示", content = "请先安装微信客户端", showCancel = false));
                    return false;
                }
                return true;
        }
        /**
         * Registers the app id and universal link from config with the SDK. Success needs no
         * action, a registration failure becomes a formatted error toast, and a null SDK only logs
         * an error.
         */
        internal fun gen_initWeChatSDK_fn(sdk: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK>) {
                if (sdk.element != null) {
                    (sdk.element as TTWeChatSDK).register(TTWeChatRegisterOptions(config.appid, config.universalLink, fun(_: TTWeChatRegisterSuccess){
                    }
                    , fun(err: TTWeChatRegisterFail){
                        formatErrorToast(err);
                    }
                    ));
                } else {
                    console.error("微信SDK初始化失败");
                }
        }
        /**
         * Flips consent and persists it immediately, so the isAgreePrivacy initializer in setup
         * reads the same choice the next time the page is created.
         */
        internal fun gen_togglePrivacy_fn(isAgreePrivacy: Ref<Boolean>) {
                isAgreePrivacy.value = !(isAgreePrivacy.value);
                storage.set("isAgreePrivacyLogin", isAgreePrivacy.value, 0);
        }
        /**
         * The three link helpers differ only in the page address and title they pass to openUrl.
         */
        internal fun gen_goTerms_fn(openUrl: (url: String, title: String?) -> Unit) {
                openUrl("https://acme.example/terms.html", "用户服务协议");
        }
        internal fun gen_goPrivacy_fn(openUrl: (url: String, title: String?) -> Unit) {
                openUrl("https://acme.example/privacy.html", "隐私政策");
        }
        internal fun gen_goMember_fn(openUrl: (url: String, title: String?) -> Unit) {
                openUrl("https://acme.example/member.html", "Acme会员服务协议");
        }
        /**
         * Consent gate shared by the login routes. With consent it returns true; without it, it
         * parks loginAction, opens the popup and returns false so the caller aborts. For example,
         * tapping 微信登录 while unchecked parks 1 and shows the popup.
         */
        internal fun gen_checkPrivacyAuth_fn(isAgreePrivacy: Ref<Boolean>, pendingLoginAction: kotlin.jvm.internal.Ref.ObjectRef<Number>, showPrivacyPopup: Ref<Boolean>, loginAction: Number): Boolean {
                if (!isAgreePrivacy.value) {
                    pendingLoginAction.element = loginAction;
                    showPrivacyPopup.value = true;
                    return false;
                }
                return true;
        }
        /**
         * App-to-app WeChat login: consent gate, install check, loading mask, SDK authorization,
         * then a type 1 login request carrying the returned code. The success, request-failure and
         * SDK-failure callbacks each hide the mask again.
         */
        internal fun gen_wxLogin_fn(checkPrivacyAuth: (loginAction: Number) -> Boolean, checkWeChatInstalled: () -> Boolean, sdk: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK>, systemInfo: GetSystemInfoResult, user: User) {
                // Action number 1 is the value handleAgreePrivacy later maps back to wxLogin.
                if (!checkPrivacyAuth(1)) {
                    return;
                }
                if (!checkWeChatInstalled()) {
                    return;
                }
                // The mask is shown only after both checks pass, so a refused gate or a missing
                // client leaves no mask behind.
                uni_showLoading(ShowLoadingOptions(title = "登录中..."));
                if (sdk.element != null) {
                    (sdk.element as TTWeChatSDK).login(TTWeChatLoginOptions(Date.now().toString(10), fun(res: TTWeChatLoginSuccess){
                        // The request body carries login type 1, the SDK code under param.code,
                        // and the device fields from systemInfo; extraData is sent empty.
                        request(RequestOptions__1(url = "/api/Auth/Login", method = "POST", data = _uO(
                            "type" to 1,
                            "param" to _uO("code" to res.code),
                            "deviceBrand" to systemInfo.deviceBrand,
                            "deviceModel" to systemInfo.deviceModel,
                            "appVersion" to systemInfo.appVersion,
                            "osName" to systemInfo.osName,
                            "osVersion" to systemInfo.osVersion,
                            "browserName" to systemInfo.browserName,
                            "browserVersion" to systemInfo.browserVersion,
                            "extraData" to ""
                        ))).then(fun(result: Any?): UTSPromise<Unit> {
                            // Runs in a suspend block labelled w, so each early return ends only
                            // this callback.
                            return wrapUTSPromise(suspend w@{
                                uni_hideLoading(null);
                                val data = (result as UTSJSONObject);
                                // 处理登录状态
                                val status = data.getNumber("status");
                                // A status of 1 tells the user the account is not registered and
                                // suggests another method; nothing is stored and the page stays.
                                if (numberEquals(status, 1)) {
                                    uni_showToast(ShowToastOptions(title = "该用户未注册，请使用其他方式登录", icon = "none"));
                                    return@w;
                                }
                                // A status of 2 shows the server's msg, or 登录失败 when msg is
                                // missing.
                                if (numberEquals(status, 2)) {
                                    uni_showToast(ShowToastOptions(title = (data.getString("msg") ?: "登录失败"), icon = "none"));
                                    return@w;
                                }
                                // Any other status is treated as success, and the nested userInfo
                                // object goes to the store.
                                val userInfo = (data.get("userInfo") as UTSJSONObject);
                                val loginStatus = user.login(userInfo);
                                // Navigation home happens before the toast and regardless of
                                // whether user.login returned true.
                                router.home();
                                // 显示登录结果
                                uni_showToast(ShowToastOptions(title = if (loginStatus) {
                                    "登录成功"
                                } else {
                                    "登录失败"
                                }
                                , icon = "none", duration = 2000));
                            }
                            );
                        }
                        ).`catch`(fun(err: Any?) {
                            // A failed HTTP call hides the mask, logs the error and shows a
                            // formatted error toast; the user stays on the page.
                            uni_hideLoading(null);
                            console.error("=== 微信登录失败 ===", err);
                            formatErrorToast(err);
                        }
                        );
                    }
                    , fun(err: TTWeChatLoginFail){
                        // A failure reported by the SDK login is handled the same way: mask
                        // hidden, error logged and shown.
                        uni_hideLoading(null);
                        console.error("微信授权失败:", err);
                        formatErrorToast(err);
                    }
                    ));
                }
        }
        /**
         * Login of type 0 with an empty param, parked as consent action 3. Unlike the WeChat
         * routes, it passes the whole response to user.login and does not inspect a status field.
         */
        internal fun gen_rootLogin_fn(checkPrivacyAuth: (loginAction: Number) -> Boolean, systemInfo: GetSystemInfoResult, user: User) {
                if (!checkPrivacyAuth(3)) {
                    return;
                }
                uni_showLoading(ShowLoadingOptions(title = "登录中..."));
                // Uses the same device fields as the other routes; only the type and param differ.
                request(RequestOptions__1(url = "/api/Auth/Login", method = "POST", data = _uO(
                    "type" to 0,
                    "param" to _uO(),
                    "deviceBrand" to systemInfo.deviceBrand,
                    "deviceModel" to systemInfo.deviceModel,
                    "appVersion" to systemInfo.appVersion,
                    "osName" to systemInfo.osName,
                    "osVersion" to systemInfo.osVersion,
                    "browserName" to systemInfo.browserName,
                    "browserVersion" to systemInfo.browserVersion,
                    "extraData" to ""
                ))).then(fun(result: Any?): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend {
                        uni_hideLoading(null);
                        val data = (result as UTSJSONObject);
                        // The whole response object, not a nested userInfo, goes to the store.
                        val loginStatus = user.login(data);
                        router.home();
                        // 显示登录结果
                        uni_showToast(ShowToastOptions(title = if (loginStatus) {
                            "登录成功"
                        } else {
                            "登录失败"
                        }
                        , icon = "none", duration = 2000));
                    }
                    );
                }
                ).`catch`(fun(err: Any?) {
                    uni_hideLoading(null);
                    // Errors hide the mask and show a formatted toast.
                    formatErrorToast(err);
                }
                );
        }
        /**
         * SDK-driven QR login: it fetches signature parameters from the server, starts SDK auth
         * with them, and turns each auth callback into a scanStatus value. A confirmed auth code
         * is then exchanged through a type 1 login request.
         */
        internal fun gen_authWithWeChat_fn(scanStatus: Ref<Number>, qrCodeUrl: Ref<String>, systemInfo: GetSystemInfoResult, user: User) {
                uni_showLoading(ShowLoadingOptions(title = "获取授权..."));
                // The loading mask covers only the signature request and is hidden as soon as that
                // request resolves.
                request(RequestOptions__1(url = "/api/wx/appsdk/signature", method = "GET")).then(fun(res: Any?){
                    uni_hideLoading(null);
                    // A null response sets status 99, which shows the failure overlay with its
                    // refresh hint.
                    if (res == null) {
                        scanStatus.value = 99;
                        return;
                    }
                    // 签名参数可能直接返回，也可能包在 data 字段中
                    var signData: UTSJSONObject? = (res as UTSJSONObject);
                    // For example, a response whose parameters sit under data has no top-level
                    // appid, so signData becomes that data object; if data is missing too,
                    // signData is null and the next check fails the scan.
                    if (signData!!.get("appid") == null) {
                        signData = (signData.get("data") as UTSJSONObject?);
                    }
                    if (signData == null) {
                        uni_showToast(ShowToastOptions(title = "无法获取签名配置信息", icon = "none"));
                        scanStatus.value = 99;
                        return;
                    }
                    // Missing fields become empty strings rather than errors, so auth is still
                    // attempted with whatever was returned.
                    val appid = (signData.get("appid") as String?) ?: "";
                    val noncestr = (signData.get("noncestr") as String?) ?: "";
                    // timestamp arrives as a number and is converted to a base-10 string; for
                    // example, 12345 becomes "12345".
                    val timestamp = (signData.get("timestamp") as Number?)?.toString(10) ?: "";
                    val signature = (signData.get("signature") as String?) ?: "";
                    // The auth scope is fixed to snsapi_userinfo.
                    val param = WeiXinAuthParam(appid, "snsapi_userinfo", noncestr, timestamp, signature);
                    // The try covers only the call that starts auth; an exception thrown later
                    // inside the callback is not caught here.
                    try {
                        // Each callback reports one stage by code: 0 delivers the QR image, 1
                        // marks the code as scanned, and 2 carries the final result; other codes
                        // change nothing.
                        auth(param, fun(authRes: UTSJSONObject){
                            val code = (authRes.get("code") as Number?);
                            // Code 0 shows the new QR image and resets the status to 0, which
                            // hides any overlay.
                            if (numberEquals(code, 0)) {
                                val authResult = (authRes.get("result") as UTSJSONObject?);
                                if (authResult != null) {
                                    qrCodeUrl.value = (authResult.get("imgBase64Str") as String?) ?: "";
                                    scanStatus.value = 0;
                                }
                            } else if (numberEquals(code, 1)) {
                                // Scanned but not yet confirmed: the overlay shows 扫码成功 with the
                                // confirm hint.
                                scanStatus.value = 2;
                            } else if (numberEquals(code, 2)) {
                                val authResult = (authRes.get("result") as UTSJSONObject?);
                                if (authResult != null) {
                                    // Only errCode 0 proceeds to login; the status becomes 3
                                    // first, so the overlay reads 登录成功 while the request runs.
                                    if (numberEquals(authResult.get("errCode") as Number?, 0)) {
                                        scanStatus.value = 3;
                                        val authCode = (authResult.get("authCode") as String?) ?: "";
                                        // This mask is separate from the signature mask, which was
                                        // already hidden when the signature request resolved.
                                        uni_showLoading(ShowLoadingOptions(title = "登录中..."));
                                        // Sends the SDK auth code as a type 1 login, the same type
                                        // wxLogin uses.
                                        request(RequestOptions__1(url = "/api/Auth/Login", method = "POST", data = _uO(
                                            "type" to 1,
                                            "param" to _uO("code" to authCode),
                                            "deviceBrand" to systemInfo.deviceBrand,
                                            "deviceModel" to systemInfo.deviceModel,
                                            "appVersion" to systemInfo.appVersion,
                                            "osName" to systemInfo.osName,
                                            "osVersion" to systemInfo.osVersion,
                                            "browserName" to systemInfo.browserName,
                                            "browserVersion" to systemInfo.browserVersion,
                                            "extraData" to ""
                                        ))).then(fun(result: Any?): UTSPromise<Unit> {
                                            return wrapUTSPromise(suspend w@{
                                                uni_hideLoading(null);
                                                val data = (result as UTSJSONObject);
                                                // 处理登录状态
                                                val status = data.getNumber("status");
                                                // A status of 1 fails the scan with a retry toast;
                                                // any other status proceeds to the store login and
                                                // home navigation.
                                                if (numberEquals(status, 1)) {
                                                    scanStatus.value = 99;
                                                    uni_showToast(ShowToastOptions(title = "用户信息异常，请重试", icon = "none"));
                                                    return@w;
                                                }
                                                // userInfo is cast without a null check, so a
                                                // success response without it ends in an exception
                                                // thrown inside this callback.
                                                val userInfo = (data.get("userInfo") as UTSJSONObject);
                                                val loginStatus = user.login(userInfo);
                                                router.home();
                                                // 显示登录结果
                                                uni_showToast(ShowToastOptions(title = if (loginStatus) {
                                                    "登录成功"
                                                } else {
                                                    "登录失败"
                                                }
                                                , icon = "none", duration = 2000));
                                            }
                                            );
                                        }
                                        ).`catch`(fun(err: Any?) {
                                            // A request failure marks the scan as failed, so the
                                            // overlay offers a refresh.
                                            uni_hideLoading(null);
                                            console.error("=== 微信扫码登录失败 ===", err);
                                            scanStatus.value = 99;
                                            formatErrorToast(err);
                                        }
                                        );
                                    } else {
                                        // Any non-zero errCode fails the scan and shows the SDK's
                                        // errMsg, or 授权失败 when none is given.
                                        scanStatus.value = 99;
                                        val errMsg = (authResult.get("errMsg") as String?) ?: "授权失败";
                                        uni_showToast(ShowToastOptions(title = errMsg, icon = "none"));
                                    }
                                }
                            }
                        }
                        );
                    }
                    catch (e: Throwable) {
                        // A throw while starting auth fails the scan so the user can refresh.
                        console.error("调用微信扫码失败:", e);
                        scanStatus.value = 99;
                    }
                }
                ).`catch`(fun(err: Any?) {
                    // A failure of the signature request itself also marks the scan as failed.
                    uni_hideLoading(null);
                    console.error("=== 获取签名参数失败 ===", err);
                    scanStatus.value = 99;
                }
                );
        }
        /**
         * One poll of the server for the given session. A null response, a status of 0, expiry or
         * a request error stops the poller and sets a terminal status. Status 3 with a code stops
         * polling and logs in with type 3; any other answer stores the floored status for the
         * overlay.
         */
        internal fun gen_getScanStatus_fn(pollingScanStatusTimer: Ref<Number>, scanStatus: Ref<Number>, scanStartTime: Ref<Number>, maxPollingTime: Number, systemInfo: GetSystemInfoResult, user: User, sessionId: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The returned promise settles once this request and its handlers finish, but
                    // the interval caller discards it, so a slow response can overlap with the
                    // next tick.
                    return@w await(request(RequestOptions__1(url = "/api/User/GetWXLoginCode", data = _uO("sessionId" to sessionId))).then(fun(res: Any?) {
                        // An empty response stops polling and fails the scan.
                        if (res == null) {
                            if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                                clearInterval(pollingScanStatusTimer.value);
                                pollingScanStatusTimer.value = -1;
                            }
                            scanStatus.value = 99;
                            return;
                        }
                        val data = (res as UTSJSONObject);
                        val status = data.getNumber("status");
                        // A missing status counts as 0, and fractional values are floored; for
                        // example, 2.7 becomes 2.
                        val scan_status: Number = if (status != null) {
                            Math.floor(status)
                        } else {
                            0
                        };
                        // A missing code becomes "", which the success check below rejects.
                        val scan_code = (data.getString("code") ?: "");
                        // Status 0 is terminal here: polling stops and the overlay shows failure
                        // with a refresh hint.
                        if (numberEquals(scan_status, 0)) {
                            if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                                clearInterval(pollingScanStatusTimer.value);
                                pollingScanStatusTimer.value = -1;
                            }
                            scanStatus.value = 99;
                            return;
                        }
                        // Expiry is checked before the success branch, so a poll answered after
                        // 60000 ms is marked expired even if it carries a code. For example, a
                        // poll at start plus 63000 ms gives 63000 > 60000, so the status becomes
                        // 88.
                        if (Date.now() - scanStartTime.value > maxPollingTime) {
                            if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                                clearInterval(pollingScanStatusTimer.value);
                                pollingScanStatusTimer.value = -1;
                            }
                            scanStatus.value = 88;
                            return;
                        }
                        // Success needs both status 3 and a non-empty code; status 3 with an empty
                        // code falls through and is only stored.
                        if (numberEquals(scan_status, 3) && scan_code != "") {
                            // If the timer is already -1, stopped by an earlier response or by
                            // closing the panel, this response returns without starting another
                            // login.
                            if (numberEquals(pollingScanStatusTimer.value, -1)) {
                                return;
                            }
                            // The timer is stopped before the login request, so later ticks cannot
                            // trigger a second exchange of the same code.
                            clearInterval(pollingScanStatusTimer.value);
                            pollingScanStatusTimer.value = -1;
                            // Shown as 登录成功 while the type 3 login request is in flight.
                            scanStatus.value = 3;
                            uni_showLoading(ShowLoadingOptions(title = "登录中..."));
                            // Exchanges the scan code from the status response using login type 3.
                            request(RequestOptions__1(url = "/api/Auth/Login", method = "POST", data = _uO(
                                "type" to 3,
                                "param" to _uO("code" to scan_code),
                                "deviceBrand" to systemInfo.deviceBrand,
                                "deviceModel" to systemInfo.deviceModel,
                                "appVersion" to systemInfo.appVersion,
                                "osName" to systemInfo.osName,
                                "osVersion" to systemInfo.osVersion,
                                "browserName" to systemInfo.browserName,
                                "browserVersion" to systemInfo.browserVersion,
                                "extraData" to ""
                            ))).then(fun(result: Any?): UTSPromise<Unit> {
                                return wrapUTSPromise(suspend l@{
                                    uni_hideLoading(null);
                                    val loginData = (result as UTSJSONObject);
                                    // 处理登录状态
                                    val loginState = loginData.getNumber("status");
                                    // A status of 1 only shows a retry toast; scanStatus stays 3.
                                    if (numberEquals(loginState, 1)) {
                                        uni_showToast(ShowToastOptions(title = "用户信息异常，请重试", icon = "none"));
                                        return@l;
                                    }
                                    // Any other status hands userInfo to the store and navigates
                                    // home, even when user.login returns false.
                                    val userInfo = (loginData.get("userInfo") as UTSJSONObject);
                                    val loginStatus = user.login(userInfo);
                                    router.home();
                                    // 显示登录结果
                                    uni_showToast(ShowToastOptions(title = if (loginStatus) {
                                        "登录成功"
                                    } else {
                                        "登录失败"
                                    }
                                    , icon = "none", duration = 2000));
                                }
                                );
                            }
                            ).`catch`(fun(err: Any?) {
                                // A failed scan login marks the scan as failed, so the overlay
                                // offers a refresh.
                                uni_hideLoading(null);
                                console.error("=== 扫码登录失败 ===", err);
                                scanStatus.value = 99;
                                formatErrorToast(err);
                            }
                            );
                        }
                        // Runs for every non-terminal response, including right after the success
                        // branch started its login, where it stores 3 again. For example, a status
                        // of 2 shows the 扫码成功 overlay, while 1 stays below the overlay threshold.
                        scanStatus.value = scan_status;
                    }
                    ).`catch`(fun(err: Any?) {
                        // Network or server errors stop polling and fail the scan instead of
                        // retrying on the next tick.
                        console.error("=== 获取扫码状态失败 ===", err);
                        if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                            clearInterval(pollingScanStatusTimer.value);
                            pollingScanStatusTimer.value = -1;
                        }
                        scanStatus.value = 99;
                    }
                    ));
                }
                );
        }
        /**
         * Starts polling for one session. Any running interval is cleared first, so a refresh
         * never leaves two pollers, and the expiry window restarts from now; the first request
         * fires one period (3000 ms) later, not immediately.
         */
        internal fun gen_startPollingScanStatus_fn(pollingScanStatusTimer: Ref<Number>, scanStartTime: Ref<Number>, pollingNumber: Number, getScanStatus: (sessionId: String) -> UTSPromise<Unit>, sessionId: String) {
                if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                    clearInterval(pollingScanStatusTimer.value);
                }
                scanStartTime.value = Date.now();
                // The stored handle is the one every stop path and onUnload later clear.
                pollingScanStatusTimer.value = setInterval(fun(){
                    getScanStatus(sessionId);
                }
                , pollingNumber);
        }
        /**
         * Requests a new QR image and session id, shows the image, and starts polling for that
         * session. A null response or a request error leaves scanStatus unchanged, and only the
         * error path logs.
         */
        internal fun gen_getWeiXinQrCode_fn(qrCodeUrl: Ref<String>, startPollingScanStatus: (sessionId: String) -> Unit) {
                request(RequestOptions__1(url = "/api/User/GetSessionId")).then(fun(wxqrcode: Any?){
                    if (wxqrcode != null) {
                        val wechatData = (wxqrcode as UTSJSONObject);
                        val imageBase64 = (wechatData.getString("imageBase64") ?: "");
                        qrCodeUrl.value = imageBase64;
                        // A missing sessionId is polled as an empty string.
                        val sessionId = (wechatData.getString("sessionId") ?: "");
                        startPollingScanStatus(sessionId);
                    }
                }
                ).`catch`(fun(error: Any?) {
                    console.error("=== 获取二维码失败 ===", error);
                }
                );
        }
        /**
         * Toggles the QR panel. Opening passes the consent gate with action 4, resets the status
         * and image, and fetches a code from the source chosen by isOfficial; closing clears the
         * image and stops that source's work.
         */
        internal fun gen_scanLogin_fn(scanLoginStatus: Ref<Boolean>, checkPrivacyAuth: (loginAction: Number) -> Boolean, scanStep: Ref<Number>, scanStatus: Ref<Number>, qrCodeUrl: Ref<String>, isOfficial: Boolean, authWithWeChat: () -> Unit, getWeiXinQrCode: () -> Unit, pollingScanStatusTimer: Ref<Number>) {
                // Closing never needs consent, so the gate applies only while the panel is
                // currently closed.
                if (!scanLoginStatus.value) {
                    if (!checkPrivacyAuth(4)) {
                        return;
                    }
                }
                // The flip comes after the gate, so refused consent leaves the panel closed; after
                // agreement, handleAgreePrivacy calls this again and the flip opens the panel.
                scanLoginStatus.value = !scanLoginStatus.value;
                scanStep.value = 0;
                if (scanLoginStatus.value) {
                    // Status 0 hides any leftover overlay, and the emptied image keeps the
                    // previous session's code from showing.
                    scanStatus.value = 0;
                    qrCodeUrl.value = "";
                    if (isOfficial) {
                        authWithWeChat();
                    } else {
                        getWeiXinQrCode();
                    }
                } else {
                    qrCodeUrl.value = "";
                    // Closing stops SDK auth on the official path, or clears the poller and marks
                    // it -1 otherwise.
                    if (isOfficial) {
                        stopAuth();
                    } else {
                        if (!numberEquals(pollingScanStatusTimer.value, -1)) {
                            clearInterval(pollingScanStatusTimer.value);
                            pollingScanStatusTimer.value = -1;
                        }
                    }
                }
        }
        /**
         * Reloads the QR code only from the expired (88) or failed (99) state and ignores the
         * overlay tap in every other state. For example, status 2 returns at once, while status 88
         * resets to 0 and fetches again.
         */
        internal fun gen_refreshQrCode_fn(scanStatus: Ref<Number>, isOfficial: Boolean, authWithWeChat: () -> Unit, getWeiXinQrCode: () -> Unit) {
                if (!numberEquals(scanStatus.value, 88)) {
                    if (!numberEquals(scanStatus.value, 99)) {
                        return;
                    }
                }
                // Resets to 0 first, so the overlay disappears while the new code loads.
                scanStatus.value = 0;
                if (isOfficial) {
                    authWithWeChat();
                } else {
                    getWeiXinQrCode();
                }
        }
        /**
         * Agree handler of the consent popup: records and persists consent, closes the popup, and
         * replays the login action parked by checkPrivacyAuth.
         */
        internal fun gen_handleAgreePrivacy_fn(isAgreePrivacy: Ref<Boolean>, pendingLoginAction: kotlin.jvm.internal.Ref.ObjectRef<Number>, showPrivacyPopup: Ref<Boolean>, wxLogin: () -> Unit, rootLogin: () -> Unit, scanLogin: () -> Unit) {
                // Consent must be true before the replay, otherwise the replayed handler would hit
                // the gate again and reopen the popup.
                isAgreePrivacy.value = true;
                storage.set("isAgreePrivacyLogin", true, 0);
                val type: Number = pendingLoginAction.element;
                // Cleared before dispatch, so a later agree event with nothing parked matches no
                // branch and does nothing.
                pendingLoginAction.element = 0;
                showPrivacyPopup.value = false;
                // Action numbers mirror those passed to checkPrivacyAuth: 1 runs wxLogin, 3 runs
                // rootLogin and 4 runs scanLogin, while 0 or any other value runs nothing.
                when {
                    numberEquals(type, 1) -> 
                        wxLogin();
                    numberEquals(type, 3) -> 
                        rootLogin();
                    numberEquals(type, 4) -> 
                        scanLogin();
                }
        }
        /**
         * Component options: attributes are inherited, and the page declares no injections, emits,
         * props or local components.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
