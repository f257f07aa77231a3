/*
 * Builds the promotion dashboard page. The page class wires its own lifecycle hooks to title
 * updates, scroll forwarding and global page events, while the companion's setup function creates
 * reactive state and returns the render function. Header details come from userInfo through
 * computed values. The four money figures come from a GET to the promotion stats endpoint, which
 * fetchStats runs on every show and on pull-down refresh. fetchStats shares statsLoading and
 * isStatsFinished with two timers so that loading ends once: either after the response, with an
 * 800 ms minimum, or at a 5 second cap.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The page instance holds no rendering fields of its own; every value the template reads lives in
 * the setup closure further down.
 */
open class GenPagesPromotionIndex : io.dcloud.uniapp.framework.Page {
    /**
     * Hooks are registered against __ins so they bind to this page instance, and they run
     * alongside the hooks that setup registers.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Forwards each scroll offset to scroller, so code outside the page can react to its
        // vertical position without registering its own scroll hook.
        onPageScroll(fun(options){
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // The title is refreshed on every show, not only on load, so coming back from another page
        // picks up a language changed there.
        onPageShow(fun(){
            updateTitle()
            io.dcloud.uniapp.extapi.`$emit`("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The locale watch is created inside onLoad, so the title follows language switches
            // while the page stays open.
            watch(locale, fun(){
                updateTitle()
            }
            )
            // The global page.onLoad event is emitted after the watch is in place, and listeners
            // receive null as the payload.
            io.dcloud.uniapp.extapi.`$emit`("page.onLoad", null)
        }
        , __ins)
        // Paired with the page.onShow emit above, so global listeners see both visibility
        // transitions of this page.
        onPageHide(fun(){
            io.dcloud.uniapp.extapi.`$emit`("page.onHide", null)
        }
        , __ins)
    }
    /**
     * These companion members describe the component to the framework; no props, emits, injections
     * or child components are declared for this page.
     */
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        var emits = utsMapOf<String, Any>()
        var props = _nP(utsMapOf())
        var propsNeedCastKeys: UTSArray<String> = utsArrayOf()
        var components: Map<String, CreateVueComponent> = utsMapOf()
        /**
         * Runs once per page instance. Everything declared inside becomes closure state shared by
         * the hooks, the tap handlers and the returned render function.
         */
        var setup = fun(__props: GenPagesPromotionIndex): Any {
			val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesPromotionIndex
            val _cache = __ins.renderCache
        
            // scale supplies the px and scale conversions that every size in the render tree goes
            // through.
            var scale = useUiScale();
// This is the fallback bottom padding for the fixed agreement footer, used until onMounted
// measures the safe area.
var restBottomPadding = ref("30px") // 默认兜底
onMounted(fun(){
	try {
		// Example: a bottom inset of 34 gives 34 + 15 = 49, so 49px. An inset of 0, or a null
		// safeAreaInsets, takes the else branch and gives 30px.
		val windowInfo = getWindowInfo()
		val bottom = windowInfo.safeAreaInsets?.bottom ?: 0
		restBottomPadding.value =
			(if (bottom > 0) (bottom + 15) else 30) + "px"
	} catch (e: Throwable) {
		// If reading the window info throws, the footer keeps the same 30px it would get for a
		// zero inset.
		restBottomPadding.value = "30px"
	}
}
);

// True only when userInfo is loaded and its promotion code is neither null nor empty; the onLoad
// hook in setup uses this to decide the redirect.
var hasPromotionCode = computed<Boolean>(fun(): Boolean {
	return userInfo.value?.promotionCode != null && userInfo.value!!.promotionCode != "";
}
);

// Falls back to a bundled default image when either the user or its avatar is null.
var avatarUrl = computed<String>(fun(): String {
	return userInfo.value?.avatar ?: "/static/default-avatar.png";
}
);

var nickname = computed<String>(fun(): String {
	return userInfo.value?.nickname ?: "NICKNAME";
}
);

// The placeholder keeps the header readable as 推荐码:-- before the user data arrives.
var promotionCode = computed<String>(fun(): String {
	return userInfo.value?.promotionCode ?: "--";
}
)
// ===================== 业务逻辑核心 =====================

// 1. 定义本地响应式数据
var commission = ref("0.00")
// Together with commission, these amounts are stored as strings already formatted to two decimals,
// so the template prints them as-is. All four show 0.00 until the first successful stats response.
var pendingAmount = ref("0.00")
var withdrawingAmount = ref("0.00")
var withdrawnAmount = ref("0.00")
// statsLoading blocks overlapping fetches and decides when the pull-down indicator is stopped.
var statsLoading = ref(false)
// This is a plain variable, not a ref, because the template never reads it. It only lets the
// timeout callback and the finally block agree on which of them ends the loading state.
var isStatsFinished = false

// 2. 核心数据获取函数 (带最小耗时保障)
var fetchStats: () -> Any = fun(): Any {
	// The promise from wrapUTSPromise is returned, but the onShow and onPullDownRefresh callers
	// ignore it.
	return wrapUTSPromise(suspend w@{
		// A call made while a fetch is in flight returns at once without a request, for example a
		// pull-down during the fetch that onShow started.
		if (statsLoading.value) {
			return@w;
		}
		statsLoading.value = true;
		// The start time feeds the minimum-duration calculation in the finally block.
		val startTime = Date.now();
		isStatsFinished = false;
		// 超时保护：5秒走完还在转，强制停转
		setTimeout(fun(){
			if (!isStatsFinished) {
				isStatsFinished = true;
				statsLoading.value = false;
				stopPullDownRefresh();
			}
		}
		, 5000)
		try {
			// The awaited result is cast to a JSON object, and a null result leaves the previous
			// amounts on screen.
			val res = await(request(RequestOptions__1(url = "/api/Promotion/Stats", method = "GET")));
			var data = res as UTSJSONObject?
			if (data != null) {
				// availableAmount is stored in commission, the figure shown as withdrawable and
				// handed to the withdraw page. toFixed(2) turns 12.5 into 12.50 and 3 into 3.00.
				commission.value = (data.get("availableAmount") as Number).toFixed(2);
				pendingAmount.value = (data.get("pendingAmount") as Number).toFixed(2);
				withdrawingAmount.value = (data.get("withdrawingAmount") as Number).toFixed(2);
				withdrawnAmount.value = (data.get("withdrawnAmount") as Number).toFixed(2);
			}
		} catch (e: Throwable) {
			// Logs the error message, or a generic failure text when the message is null; the
			// displayed amounts are not reset on failure.
			var message = (e as UTSError).message;
			console.error(if (message != null) {
				message;
			} else {
				"获取数据失败";
			}
			);
		}
		
		finally {
			// This block is skipped when the 5 second guard has already ended loading, so the
			// teardown happens only once per fetch.
			if (!isStatsFinished) {
				isStatsFinished = true;
				var fetchTime = Date.now() - startTime;
				// Example: a 300 ms fetch gives a delay of 500, so loading ends 800 ms after the
				// start. A 1200 ms fetch gives max(0, -400) = 0, so loading ends at once.
				var delay = Math.max(0, 800 - fetchTime);
				// The loading flag and the native pull-down indicator are cleared together, in the
				// same callback.
				setTimeout(fun(){
					statsLoading.value = false;
					stopPullDownRefresh();
				}
				, delay)
			}
		}
	}
	)
}

// 3. 生命周期
onLoad(fun(options: OnLoadOptions){
	// Users without a code are sent to the landing page through redirectTo, which replaces this
	// page instead of stacking on top of it.
	if (!hasPromotionCode.value) {
		redirectTo(RedirectToOptions(url = "/pages/promotion/landing"));
	}
}
);

// Stats reload on every show, so the amounts update after returning from the withdraw or record
// pages.
onShow(fun(){
	fetchStats();
}
);

// Pull-down reuses the same guarded fetch, and the refresh indicator is stopped by fetchStats'
// teardown, not here.
onPullDownRefresh(fun(){
	fetchStats();
}
)

// ===================== 交互方法 =====================

var openGuide = fun(){
	router.to("/pages/promotion/guide");
}

var copyCode = fun(){
	// The computed value is read at tap time, so the copied text matches whatever the header
	// currently displays.
	val code = promotionCode.value;
	if (code != "") {
		// The toast appears only from the success callback; if the clipboard write fails, nothing
		// is shown.
		setClipboardData(SetClipboardDataOptions(data = code, success = fun(_: Any){
			showToast(ShowToastOptions(title = "复制成功", icon = "none"));
		}
		));
	}
}

var openWithdraw = fun(){
	// Sends the formatted commission string as the amount query, for example 12.50. The withdraw
	// page therefore gets the value shown at the moment of the tap.
	router.push(PushOptions("/pages/promotion/withdraw", null, null, null, null, _uO("amount" to commission.value)));
}

var openRecord = fun(){
	router.to("/pages/promotion/record");
}

var openOrder = fun(){
	router.to("/pages/promotion/order");
}

var openAgreement = fun(){
	var agreementUrl = "https://promo.example/promotion.html";
	var agreementTitle = "用户推广协议";
	// Both the address and the title are percent-encoded before going into the query. This keeps
	// the Chinese title and the address's own separators inside single parameter values for the
	// webview page.
	router.push(PushOptions(path = "/pages/common/webview", query = _uO("url" to encodeURIComponent(agreementUrl), "title" to encodeURIComponent(agreementTitle))));
}
            // setup returns this render function, which runs on every re-render and reads refs and
            // computed values through value or unref.
            return fun(): Any? {
                // Child components are resolved by their tag names each time the tree is built.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
    val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
    val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
    val _component_cl_avatar = resolveEasyComponent("cl-avatar", GenUniModulesCoolUiComponentsClAvatarClAvatarClass)
    val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
    val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
    // The root background switches between the dark and light class according to isDark, read when
    // the tree is built.
    return _cV(_component_cl_page, utsMapOf("class" to _nC(_uA(
        "page-promotion",
        if (isDark.value) {
            "bg--bracket-start--hash-141414-bracket-end-"
        } else {
            "bg--bracket-start--hash-eeeeee-bracket-end-"
        }
    )), "padding" to false), utsMapOf("default" to withSlotCtx(fun(): UTSArray<Any> {
        // The tree has three parts: a transparent fixed topbar, the scrolling content, and a fixed
        // footer. In the content, the card's marginTop of -100 pulls it up into the orange
        // header's 140 bottom padding, so 40 of that padding stays visible above the card.
        return _uA(
            _cV(_component_cl_topbar, utsMapOf("padding-left" to scale.px(10), "padding-right" to scale.px(20), "height" to scale.px(48), "background-color" to "transparent", "safe-area-top" to "", "fixed" to "", "pt" to _uO("back" to _uO("className" to "text-white"))), utsMapOf("append" to withSlotCtx(fun(): UTSArray<Any> {
                // The append slot of the topbar holds the tappable guide entry, an icon plus
                // label, which routes through openGuide.
                return _uA(
                    _cE("view", utsMapOf("class" to "uni-row-center", "onClick" to openGuide), _uA(
                        _cV(_component_cl_icon, utsMapOf("name" to "book-line", "size" to scale.scale(16), "color" to "#ffffff", "style" to _nS(utsMapOf("marginRight" to scale.px(4)))), null, 8, _uA(
                            "size",
                            "style"
                        )),
                        _cV(_component_cl_text, utsMapOf("size" to scale.scale(14), "color" to "#ffffff"), utsMapOf("default" to withSlotCtx(fun(): UTSArray<String> {
                            return _uA(
                                "使用指南"
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "size"
                        ))
                    ))
                )
            }
            ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                // The default slot centers the page title across the full topbar width, in white
                // to match the header.
                return _uA(
                    _cE("view", utsMapOf("class" to "w-full uni-row-center"), _uA(
                        _cV(_component_cl_text, utsMapOf("size" to scale.scale(18), "color" to "#ffffff", "style" to _nS(utsMapOf("font-weight" to "500"))), utsMapOf("default" to withSlotCtx(fun(): UTSArray<String> {
                            return _uA(
                                "我的推荐"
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
            _cE("view", utsMapOf("class" to "promotion-scroll"), _uA(
                _cE("view", utsMapOf("style" to _nS(utsMapOf("backgroundColor" to "#FB761D", "paddingTop" to scale.px(100), "paddingBottom" to scale.px(140), "paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "borderBottomLeftRadius" to scale.px(12), "borderBottomRightRadius" to scale.px(12)))), _uA(
                    _cE("view", utsMapOf("class" to "uni-row-center"), _uA(
                        _cV(_component_cl_avatar, utsMapOf("pt" to _uO("icon" to _uO("size" to scale.scale(32), "name" to "user-line")), "style" to _nS(utsMapOf("marginRight" to scale.px(10))), "src" to unref(avatarUrl), "size" to scale.scale(50), "rounded" to ""), null, 8, _uA(
                            "pt",
                            "style",
                            "src",
                            "size"
                        )),
                        _cE("view", utsMapOf("class" to "user-info"), _uA(
                            _cE("text", utsMapOf("class" to "text-white font-bold", "style" to _nS(utsMapOf("fontSize" to scale.scale(20), "marginBottom" to scale.px(12)))), _tD(unref(nickname)), 5),
                            _cE("view", utsMapOf("class" to "code-wrap"), _uA(
                                _cE("text", utsMapOf("class" to "text-white", "style" to _nS(utsMapOf("fontSize" to scale.scale(16), "marginRight" to scale.px(16)))), "推荐码:" + _tD(unref(promotionCode)), 5),
                                _cE("view", utsMapOf("class" to "bg-white rounded-xl", "style" to _nS(utsMapOf("paddingLeft" to scale.px(10), "paddingRight" to scale.px(10))), "onClick" to copyCode), _uA(
                                    _cE("text", utsMapOf("class" to "text--bracket-start--hash-FC601E-bracket-end-", "style" to _nS(utsMapOf("fontSize" to scale.scale(12)))), "复制", 4)
                                ), 4)
                            ))
                        ))
                    ))
                ), 4),
                _cE("view", utsMapOf("class" to "relative z--bracket-start-2-bracket-end-", "style" to _nS(utsMapOf("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "marginTop" to scale.px(-100)))), _uA(
                    _cE("view", utsMapOf("class" to _nC(if (isDark.value) {
                        "bg--bracket-start--hash-222222-bracket-end-"
                    } else {
                        "bg-white"
                    }), "style" to _nS(utsMapOf("paddingTop" to scale.px(24), "paddingBottom" to scale.px(36), "paddingLeft" to scale.px(20), "paddingRight" to scale.px(20), "borderRadius" to scale.px(12), "marginBottom" to scale.px(24)))), _uA(
                        _cE("view", utsMapOf("style" to _nS(utsMapOf("marginBottom" to scale.px(16))), "class" to "flex flex-row items-center"), _uA(
                            _cE("text", utsMapOf("class" to _nC(if (isDark.value) {
                                "text-white-slash-80"
                            } else {
                                "text-black-slash-60"
                            }), "style" to _nS(utsMapOf("fontSize" to scale.scale(16)))), "可提现(元)", 6)
                        ), 4),
                        _cE("view", utsMapOf("class" to "flex flex-row items-center"), _uA(
                            _cE("text", utsMapOf("style" to _nS(utsMapOf("fontSize" to scale.scale(30), "marginRight" to scale.px(4))), "class" to "text--bracket-start--hash-FF5500-bracket-end- num-font-bold"), "¥", 4),
                            _cE("text", utsMapOf("style" to _nS(utsMapOf("fontSize" to scale.scale(44))), "class" to "text--bracket-start--hash-FF5500-bracket-end- num-font-bold leading-normal"), _tD(unref(commission)), 5)
                        )),
                        _cE("view", utsMapOf("class" to _nC(if (isDark.value) {
                            "bg-white-slash-40"
                        } else {
                            "bg-black-slash-20"
                        }), "style" to _nS(utsMapOf("height" to scale.px(1), "marginTop" to scale.px(10), "marginBottom" to scale.px(24)))), null, 6),
                        _cE("view", utsMapOf("class" to "stats-row", "style" to _nS(utsMapOf("marginBottom" to scale.px(32)))), _uA(
                            _cE("view", utsMapOf("class" to "stat-item"), _uA(
                                _cE("text", utsMapOf("class" to _nC(if (isDark.value) {
                                    "text-white-slash-80"
                                } else {
                                    "text-black-slash-60"
                                }), "style" to _nS(utsMapOf("fontSize" to scale.scale(16)))), "待入账", 6),
                                _cE("text", utsMapOf("class" to _nC(_uA(
                                    "num-font-bold leading-normal",
                                    if (isDark.value) {
                                        "text-white-slash-80"
                                    } else {
                                        "text-black-slash-60"
                                    }
                                )), "style" to _nS(utsMapOf("fontSize" to scale.scale(22)))), _tD(unref(pendingAmount)), 7)
                            )),
                            _cE("view", utsMapOf("class" to "stat-item"), _uA(
                                _cE("text", utsMapOf("class" to _nC(if (isDark.value) {
                                    "text-white-slash-80"
                                } else {
                                    "text-black-slash-60"
                                }), "style" to _nS(utsMapOf("fontSize" to scale.scale(16)))), "提现中", 6),
                                _cE("text", utsMapOf("class" to _nC(_uA(
                                    "num-font-bold leading-normal",
                                    if (isDark.value) {
                                        "text-white-slash-80"
                                    } else {
                                        "text-black-slash-60"
                                    }
                                )), "style" to _nS(utsMapOf("fontSize" to scale.scale(22)))), _tD(unref(withdrawingAmount)), 7)
                            )),
                            _cE("view", utsMapOf("class" to "stat-item"), _uA(
                                _cE("text", utsMapOf("class" to _nC(if (isDark.value) {
                                    "text-white-slash-80"
                                } else {
                                    "text-black-slash-60"
                                }), "style" to _nS(utsMapOf("fontSize" to scale.scale(16)))), "已提现", 6),
                                _cE("text", utsMapOf("class" to _nC(_uA(
                                    "num-font-bold leading-normal",
                                    if (isDark.value) {
                                        "text-white-slash-80"
                                    } else {
                                        "text-black-slash-60"
                                    }
                                )), "style" to _nS(utsMapOf("fontSize" to scale.scale(22)))), _tD(unref(withdrawnAmount)), 7)
                            ))
                        ), 4),
                        _cV(_component_cl_button, utsMapOf("width" to "100%", "height" to scale.px(48), "label-size" to scale.scale(16), "type" to "primary", "rounded" to "", "onClick" to openWithdraw), utsMapOf("default" to withSlotCtx(fun(): UTSArray<String> {
                            // The button label is fixed text; the tap goes to openWithdraw, which
                            // forwards the current commission value.
                            return _uA(
                                "立即提现"
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "height",
                            "label-size"
                        ))
                    ), 6),
                    _cE("view", utsMapOf("class" to _nC(_uA(
                        if (isDark.value) {
                            "bg--bracket-start--hash-222222-bracket-end-"
                        } else {
                            "bg-white"
                        },
                        "flex flex-row items-center"
                    )), "style" to _nS(utsMapOf("borderRadius" to scale.px(12), "padding" to scale.px(20)))), _uA(
                        _cE("view", utsMapOf("class" to "menu-item", "onClick" to openRecord), _uA(
                            _cV(_component_cl_icon, utsMapOf("name" to "user-line", "size" to scale.scale(24), "color" to "#FF5500", "style" to _nS(utsMapOf("marginBottom" to scale.px(8)))), null, 8, _uA(
                                "size",
                                "style"
                            )),
                            _cE("text", utsMapOf("style" to _nS(utsMapOf("fontSize" to scale.scale(14))), "class" to _nC(if (isDark.value) {
                                "text-white"
                            } else {
                                "text-black"
                            })), "提现记录", 6)
                        )),
                        _cE("view", utsMapOf("class" to _nC(if (isDark.value) {
                            "bg-white-slash-10"
                        } else {
                            "bg-black-slash-20"
                        }), "style" to _nS(utsMapOf("height" to scale.px(48), "width" to scale.px(1)))), null, 6),
                        _cE("view", utsMapOf("class" to "menu-item", "onClick" to openOrder), _uA(
                            _cV(_component_cl_icon, utsMapOf("name" to "tupian", "size" to scale.scale(24), "color" to "#FF5500", "style" to _nS(utsMapOf("marginBottom" to scale.px(8)))), null, 8, _uA(
                                "size",
                                "style"
                            )),
                            _cE("text", utsMapOf("style" to _nS(utsMapOf("fontSize" to scale.scale(14))), "class" to _nC(if (isDark.value) {
                                "text-white"
                            } else {
                                "text-black"
                            })), " 推荐订单", 6)
                        ))
                    ), 6)
                ), 4)
            )),
            _cE("view", utsMapOf("class" to "fixed bottom-0 w-full uni-row-center", "style" to _nS(_uA(
                utsMapOf("flex-shrink" to "0"),
                utsMapOf("paddingTop" to scale.px(20), "paddingBottom" to unref(restBottomPadding))
            )), "onClick" to openAgreement), _uA(
                _cE("text", utsMapOf("class" to _nC(if (isDark.value) {
                    "text-white-slash-50"
                } else {
                    "text-black-slash-50"
                }), "style" to _nS(utsMapOf("fontSize" to scale.scale(12)))), "《用户推广协议》", 6)
            ), 4)
        )
    }
    ), "_" to 1), 8, _uA(
        "class"
    ))
            }
        }
        
        /**
         * Styles are normalized from styles0 once, on first access, and then cached by the lazy
         * delegate.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                    styles0
                )
            )
        }
        /**
         * This getter builds a new map on every read, so styles is the member to use when the
         * normalized result is needed.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Entries keyed by the .page-promotion prefix match only elements inside the root
                // that carries that class. promotion-scroll sits absolutely at the top with zIndex
                // 1, and the stat and menu items use flex columns for the stacked label-over-value
                // layout.
                return utsMapOf(
                    "page-promotion" to _pS(utsMapOf("position" to "relative")),
                    "promotion-bg" to utsMapOf(".page-promotion " to utsMapOf("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "zIndex" to 0)),
                    "bg-image" to utsMapOf(".page-promotion .promotion-bg " to utsMapOf("width" to "100%", "height" to "100%")),
                    "promotion-scroll" to utsMapOf(".page-promotion " to utsMapOf("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "backgroundColor" to "rgba(0,0,0,0)", "zIndex" to 1, "boxSizing" to "border-box")),
                    "user-info" to utsMapOf(".page-promotion " to utsMapOf("display" to "flex", "flexDirection" to "column", "justifyContent" to "center", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "overflow" to "hidden")),
                    "code-wrap" to utsMapOf(".page-promotion " to utsMapOf("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "flexWrap" to "nowrap")),
                    "stats-row" to utsMapOf(".page-promotion " to utsMapOf("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between")),
                    "stat-item" to utsMapOf(".page-promotion " to utsMapOf("display" to "flex", "flexDirection" to "column", "alignItems" to "flex-start")),
                    "menu-item" to utsMapOf(".page-promotion " to utsMapOf("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center"))
                )
            }
    }
}
