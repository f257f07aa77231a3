/*
 * Builds the My tab from setup state: statistics, the coupon and promotion-audit badge counts, the
 * pending referral code, the right banner's fold state and timer, and a flag that marks a trip to
 * one of the tab's own pages. Setup wraps each companion function in a GenPagesIndexMy* object
 * over the state it needs, and the render passes these objects as handlers. Each onShow refreshes
 * the user, the statistics and the badges. It also runs the referral check unless the tab is
 * returning from its own page, and restarts the banner's auto-fold.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast

/**
 * The My tab: the user header (sign in, or open the profile), reading statistics, level, the
 * promotion entry with its audit badge, the two banners, one row for each account page and log
 * out. Its handlers are the GenPagesIndexMy* closure classes, built in setup over the page's state.
 */
open class GenPagesIndexMy : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        // The title is reset on each show, and the global page.onShow event is emitted after it.
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins)
        onLoad(fun(_: OnLoadOptions) {
            // The locale watch is set up in onLoad, once per page load, and retitles the page
            // whenever the language changes.
            watch(locale, fun() {
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }, __ins)
    }
    companion object {
        /** The account pages that only this tab opens, one row each: label and route. */
        val accountRows = _uA(
            _uA("阅读记录", "/pages/user/read-record"),
            _uA("答题记录", "/pages/user/quiz-record"),
            _uA("阅读统计", "/pages/user/stat"),
            _uA("月度报告", "/pages/report/monthly"),
            _uA("优惠券", "/pages/user/coupons"),
            _uA("设置", "/pages/user/setting"),
            _uA("帮助中心", "/pages/user/feedback/index"),
            _uA("联系我们", "/pages/user/contact"),
            _uA("关于我们", "/pages/user/about")
        )
        /** The right banner folds away this long after the tab shows or the banner opens. */
        const val BANNER_AUTO_HIDE_MS = 5000

        /**
         * Runs only for a signed-in user. When storage holds the showReferralPopup flag as true
         * and a non-empty pendingReferralCode, the code is copied into the ref and the popup is
         * shown.
         */
        fun checkReferralPopup(user: User, pendingReferralCode: Ref<String>, showReferralPopup: Ref<Boolean>) {
            // As on the other tabs: a guest keeps the flag and the code for a later check.
            if (user.isNull()) {
                return
            }
            if (uni_getStorageSync("showReferralPopup") == true) {
                val code = uni_getStorageSync("pendingReferralCode")
                if (code != null && (code as String).length > 0) {
                    pendingReferralCode.value = code
                    showReferralPopup.value = true
                }
                // Both keys are removed whenever the flag was found, even when the code was
                // missing or empty. One stored flag therefore shows the popup at most once.
                uni_removeStorageSync("showReferralPopup")
                uni_removeStorageSync("pendingReferralCode")
            }
        }
        fun onReferralPopupClose(pendingReferralCode: Ref<String>) {
            // The popup keeps an empty code prop after it closes. showReferralPopup itself is set
            // to false by the popup's two-way binding.
            pendingReferralCode.value = ""
        }
        fun getStatistics(user: User, userStatistics: Ref<Statistic>, isDataLoading: Ref<Boolean>) {
            if (user.isNull()) {
                return
            }
            // isDataLoading stays true from here until the request settles; finally resets it on
            // success and on failure alike.
            isDataLoading.value = true
            request(RequestOptions__1("/api/User/GetStatistics")).then(fun(res: Any?) {
                if (res != null) {
                    // The response is stringified and parsed into a Statistic. A null response or
                    // a failed parse leaves the previous figures on screen.
                    JSON.parseType<Statistic>(JSON.stringify(res), `GenPagesIndexMy$setup$lambda$84$gen_getStatistics_fn$lambda$20$$inlined$parseType$default$1`().type)?.let {
                        userStatistics.value = it
                    }
                }
            }).`catch`(fun(err: Any?) {
                console.error("获取统计失败", err)
            }).`finally`(fun() {
                isDataLoading.value = false
            })
        }
        fun getTaskStats(user: User, couponBadgeCount: Ref<Number>, promotionAuditBadgeCount: Ref<Number>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // A guest has no badges, so both counts are zeroed without a request.
                if (user.isNull()) {
                    couponBadgeCount.value = 0
                    promotionAuditBadgeCount.value = 0
                    return@w
                }
                try {
                    // A null response or a failed parse returns early and keeps the last counts. A
                    // field missing from the response counts as 0.
                    val res = await(request(RequestOptions__1("/api/User/GetTaskStats"))) ?: return@w
                    val stats = JSON.parseType<TaskStatsResponse>(JSON.stringify(res), `GenPagesIndexMy$Companion$setup$1$gen_getTaskStats_fn$1$invokeSuspend$$inlined$parseType$default$1`().type) ?: return@w
                    couponBadgeCount.value = stats.couponCount ?: 0
                    promotionAuditBadgeCount.value = stats.promotionAuditCount ?: 0
                } catch (e: Throwable) {
                    // A failed request is only logged, and the badges keep their previous values.
                    console.error("获取任务统计失败", e)
                }
            })
        }
        fun goToPromotion(promotionTargetPath: ComputedRef<String>, promotionAuditBadgeCount: Ref<Number>, isNavigatingToSubpage: kotlin.jvm.internal.Ref.BooleanRef): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                // The audit result is seen once the promotion page opens.
                promotionAuditBadgeCount.value = 0
                // Marks the trip so that the return to this tab skips the referral check. The
                // target is read at tap time, so it follows the latest promotion code.
                isNavigatingToSubpage.element = true
                router.to(promotionTargetPath.value)
            })
        }
        fun handleLeftBannerClick(autoHideTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, isRightBannerCollapsed: Ref<Boolean>) {
            // Any pending auto-fold is cancelled and the right banner folded before the subscribe
            // page opens. Unlike openRow, this leaves isNavigatingToSubpage unset, so the next
            // onShow runs the referral check.
            clearTimeout(autoHideTimer.element)
            isRightBannerCollapsed.value = true
            router.to("/pages/member/subscribe")
        }
        /**
         * Works in two taps. On a folded banner the first tap only unfolds it and restarts the
         * fold timer; a tap on an unfolded banner folds it and opens the promotion landing page.
         * Example: the tab shows at 0 ms and the banner folds at 5000. A tap at 6000 unfolds it
         * until 11000, and a second tap before then navigates.
         */
        fun handleRightBannerClick(autoHideTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, isRightBannerCollapsed: Ref<Boolean>) {
            clearTimeout(autoHideTimer.element)
            if (isRightBannerCollapsed.value) {
                // A folded banner opens first, and folds again by itself.
                isRightBannerCollapsed.value = false
                autoHideTimer.element = setTimeout(fun() {
                    isRightBannerCollapsed.value = true
                }, BANNER_AUTO_HIDE_MS)
                return
            }
            isRightBannerCollapsed.value = true
            router.to("/pages/promotion/landing")
        }
        fun handleUserInfoClick(isNavigatingToSubpage: kotlin.jvm.internal.Ref.BooleanRef, user: User) {
            // A guest who taps the header is sent to log in instead of to the profile.
            if (user.isNull()) {
                router.login()
                return
            }
            isNavigatingToSubpage.element = true
            router.to("/pages/user/profile")
        }
        fun logout(userStatistics: Ref<Statistic>, couponBadgeCount: Ref<Number>, user: User) {
            // The statistics and the coupon badge are zeroed locally before user.logout, so the
            // figures of the account just left do not stay on screen.
            userStatistics.value = Statistic(0, 0, 0, 0)
            couponBadgeCount.value = 0
            user.logout()
        }
        /**
         * Relies on the render registering the level popup under the same initLevel key through
         * refs.set; the current-level row's tap calls it.
         */
        fun setInitLevel(refs: Refs) {
            // The popup's confirm event calls updateLevel.
            refs.open("initLevel")
        }
        /**
         * Saves the chosen level through POST /api/User/Update, then reloads the user with
         * user.get(). A failure at either step goes to formatErrorToast. Any level other than C2,
         * such as B2, is sent unchanged.
         */
        fun updateLevel(user: User, level: String) {
            var newLevel = level
            // C2 is saved as C1, as on home.
            if (level == "C2") {
                newLevel = "C1"
                // The toast congratulates the reader on reaching C2 before the lower level is
                // sent.
                uni_showToast(ShowToastOptions(title = "恭喜您已阅读自由！", icon = "none"))
            }
            request(RequestOptions__1("/api/User/Update", "POST", _uO("level" to newLevel))).then(fun(): UTSPromise<Unit> {
                return user.get()
            }).`catch`(fun(err: Any?) {
                formatErrorToast(err)
            })
        }
        /** "2025-03-01 08:00:00" gives "2025-03-01". */
        fun formatDateString(dateString: String): String {
            // A string without a space comes back whole.
            return dateString.split(" ")[0]
        }
        /** Minutes under an hour, else hours to one decimal; getReadDurationUnit names the unit. */
        fun formatReadDurationValue(ms: Number): Number {
            // Below 3,600,000 ms the value is whole minutes, rounded down, so 1,799,999 gives 29.
            // From an hour up, ms / 360000 counts tenths of an hour, which are rounded and divided
            // by 10: 5,400,000 gives 15 / 10 = 1.5, and 3,630,000 gives 10 / 10 = 1.
            return if (ms < 3600000) Math.floor(ms / 60000) else Math.round(ms / 360000) / 10
        }
        fun getReadDurationUnit(ms: Number): String {
            // Uses the same threshold as formatReadDurationValue, so the value and the unit always
            // agree: minutes (分钟) below an hour, hours (小时) from an hour up.
            return if (ms < 3600000) "分钟" else "小时"
        }

        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesIndexMy) -> Any = fun(__props: GenPagesIndexMy): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexMy
            val refs = useRefs()
            val scale = useUiScale()
            val user = useStore().user
            val device = useDevice()
            // A signed-out user's figures are all zero; getStatistics replaces them once a
            // signed-in user's statistics arrive.
            val userStatistics = ref(Statistic(0, 0, 0, 0))
            val isDataLoading = ref(false)
            val couponBadgeCount = ref<Number>(0)
            val promotionAuditBadgeCount = ref<Number>(0)
            val pendingReferralCode = ref("")
            val showReferralPopup = ref(false)
            val isRightBannerCollapsed = ref(false)
            // The timer id and the subpage flag are plain Kotlin holders, not refs. The handler
            // objects share them, and changing them never re-renders the page.
            val autoHideTimer = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = 0 }
            // Set when this tab opens one of its own pages; the return from it skips the referral check.
            val isNavigatingToSubpage = kotlin.jvm.internal.Ref.BooleanRef()
            // A promoter (one with a promotion code) goes to the promotion centre, anyone else to its landing page.
            val promotionTargetPath = computed(fun(): String {
                val code = userInfo.value?.promotionCode
                return if (code != null && code != "") "/pages/promotion/index" else "/pages/promotion/landing"
            })
            // Each handler object captures only the state its companion function takes. The render
            // hands these objects to onClick and onConfirm, and onShow calls them directly.
            val checkReferralPopup = GenPagesIndexMyCheckReferralPopup(user, pendingReferralCode, showReferralPopup)
            val onReferralPopupClose = GenPagesIndexMyOnReferralPopupClose(pendingReferralCode)
            val getStatistics = GenPagesIndexMyGetStatistics(user, userStatistics, isDataLoading)
            val getTaskStats = GenPagesIndexMyGetTaskStats(user, couponBadgeCount, promotionAuditBadgeCount)
            val goToPromotion = GenPagesIndexMyGoToPromotion(promotionTargetPath, promotionAuditBadgeCount, isNavigatingToSubpage)
            val handleLeftBannerClick = GenPagesIndexMyHandleLeftBannerClick(autoHideTimer, isRightBannerCollapsed)
            val handleRightBannerClick = GenPagesIndexMyHandleRightBannerClick(autoHideTimer, isRightBannerCollapsed)
            val handleUserInfoClick = GenPagesIndexMyHandleUserInfoClick(isNavigatingToSubpage, user)
            val logout = GenPagesIndexMyLogout(userStatistics, couponBadgeCount, user)
            val setInitLevel = GenPagesIndexMySetInitLevel(refs)
            val updateLevel = GenPagesIndexMyUpdateLevel(user)
            val formatReadDurationValue = GenPagesIndexMyFormatReadDurationValue()
            val getReadDurationUnit = GenPagesIndexMyGetReadDurationUnit()
            // Every account row goes through here, so returning from any of them skips the
            // referral check.
            val openRow = fun(path: String) {
                isNavigatingToSubpage.element = true
                router.to(path)
            }
            onLoad(fun(_: OnLoadOptions) {
                // Other code can ask this tab to run the referral check through the global
                // referralPopupCheck event. The listener stays until onUnload.
                uni__on("referralPopupCheck", fun() {
                    checkReferralPopup()
                })
            })
            onShow(fun() {
                // A guest's user is not fetched; getStatistics and getTaskStats handle the guest
                // case themselves.
                if (!user.isNull()) {
                    user.get()
                }
                getStatistics()
                getTaskStats()
                // The check runs before the flag is cleared. Clearing it first would make every
                // return from a subpage run the check.
                if (!isNavigatingToSubpage.element) {
                    checkReferralPopup()
                }
                isNavigatingToSubpage.element = false
                // Each show unfolds the right banner and restarts its timer, clearing any timer
                // still pending, so the banner folds 5000 ms after the tab appears.
                isRightBannerCollapsed.value = false
                clearTimeout(autoHideTimer.element)
                autoHideTimer.element = setTimeout(fun() {
                    isRightBannerCollapsed.value = true
                }, BANNER_AUTO_HIDE_MS)
            })
            onHide(fun() {
                // A hidden tab cancels the fold; onShow unfolds the banner again in any case.
                clearTimeout(autoHideTimer.element)
            })
            onUnload(fun() {
                // Removes the referralPopupCheck listeners registered in onLoad, along with any
                // pending timer.
                uni__off("referralPopupCheck", null)
                clearTimeout(autoHideTimer.element)
            })
            onResize(fun(options: OnResizeOptions) {
                device.onResize(options)
            })
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                val info = userInfo.value
                val stats = userStatistics.value
                // A missing duration counts as 0 and shows as 0 minutes.
                val duration = stats.readDuration ?: 0
                val statItems = _uA(
                    _uA("阅读天数", _tD(stats.days ?: 0), "天"),
                    _uA("阅读时长", _tD(formatReadDurationValue(duration)), getReadDurationUnit(duration)),
                    _uA("阅读文章", _tD(stats.articleCount ?: 0), "篇"),
                    _uA("完成测验", _tD(stats.quizCount ?: 0), "次")
                )
                // Exactly one of the two text colour classes is on, chosen by isDark.
                val textClass = parseClass(_uA(
                    _uM("-important-text--bracket-start--hash-333333-bracket-end-" to !isDark.value),
                    _uM("-important-text-white" to isDark.value)
                ))
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "my-header flex flex-row items-center", "style" to _nS(_uM("padding" to scale.px(20))), "onClick" to handleUserInfoClick), _uA(
                            _cV(_component_cl_image, _uM("src" to (info?.avatar ?: "/static/avatar/default.png"), "width" to scale.px(60), "height" to scale.px(60))),
                            _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginLeft" to scale.px(12)))), _uA(
                                _cV(_component_cl_text, _uM("size" to scale.scale(18), "pt" to _uO("className" to textClass)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // A guest sees the sign-in prompt (点击登录); a signed-in user
                                    // sees the nickname, with the ID line under it.
                                    return _uA(if (info == null) "点击登录" else _tD(info.nickname))
                                }), "_" to 1)),
                                if (info != null) {
                                    _cV(_component_cl_text, _uM("size" to scale.scale(12), "color" to "info"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // The member suffix appears only when isVip is true, not
                                        // when it is null.
                                        return _uA("ID: " + _tD(info.account) + if (info.isVip == true) " · 会员" else "")
                                    }), "_" to 1))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        )),
                        _cE("view", _uM("class" to "my-stats flex flex-row"), statItems.map(fun(item: UTSArray<String>): Any {
                            // Each statistic shows its value and unit on top, such as "1.5 小时" for
                            // 5,400,000 ms, with its label underneath.
                            return _cE("view", _uM("class" to "flex-1 flex flex-col items-center"), _uA(
                                _cE("text", _uM("class" to "font-bold"), item[1] + " " + item[2]),
                                _cE("text", _uM("class" to "text-sm"), item[0])
                            ))
                        })),
                        _cE("view", _uM("class" to "my-row flex flex-row justify-between", "onClick" to setInitLevel), _uA(
                            _cE("text", null, "当前等级"),
                            _cE("text", null, if (userLevel.value == "") "未设置" else userLevel.value)
                        )),
                        _cE("view", _uM("class" to "my-row flex flex-row justify-between", "onClick" to goToPromotion), _uA(
                            _cE("text", null, "推广中心"),
                            if (promotionAuditBadgeCount.value > 0) {
                                // The audit badge shows only while the count is above 0;
                                // goToPromotion zeroes it on tap.
                                _cE("text", _uM("class" to "badge"), _tD(promotionAuditBadgeCount.value))
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        _cE("view", _uM("class" to "my-banners flex flex-row"), _uA(
                            _cE("view", _uM("class" to "banner-left flex-1", "onClick" to handleLeftBannerClick), _uA(
                                _cE("text", null, "开通会员，畅读全部文章")
                            )),
                            _cE("view", _uM("class" to _nC(_uA("banner-right", _uM("is-collapsed" to isRightBannerCollapsed.value))), "onClick" to handleRightBannerClick), _uA(
                                _cE("text", null, if (isRightBannerCollapsed.value) "邀请" else "邀请好友，一起读英语")
                            ))
                        )),
                        _cE("view", _uM("class" to "my-rows flex flex-col"), accountRows.map(fun(row: UTSArray<String>): Any {
                            return _cE("view", _uM("class" to "my-row flex flex-row justify-between", "onClick" to fun() {
                                openRow(row[1])
                            }), _uA(
                                _cE("text", null, row[0]),
                                if (row[1] == "/pages/user/coupons" && couponBadgeCount.value > 0) {
                                    // Only the coupons row swaps its arrow for a badge, and only
                                    // while couponBadgeCount is above 0.
                                    _cE("text", _uM("class" to "badge"), _tD(couponBadgeCount.value))
                                } else {
                                    _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line"))
                                }
                            ))
                        })),
                        if (info != null) {
                            // Log out is offered only while userInfo holds a user.
                            _cE("view", _uM("class" to "my-row my-logout", "onClick" to logout), _uA(
                                _cE("text", null, "退出登录")
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cV(unref(GenComponentsInitLevelPopupClass), _uM("ref" to refs.set("initLevel"), "device-type" to unref(device.deviceType), "device-orientation" to unref(device.deviceOrientation), "level" to userLevel.value, "onConfirm" to updateLevel), null, 8, _uA("device-type", "device-orientation", "level")),
                        _cV(unref(GenComponentsReferralCodePopupClass), _uM("modelValue" to showReferralPopup.value, "onUpdate:modelValue" to fun(value: Boolean) {
                            // The referral popup is bound both ways to showReferralPopup, which
                            // checkReferralPopup sets; its close event clears the code.
                            showReferralPopup.value = value
                        }, "code" to pendingReferralCode.value, "onClose" to onReferralPopupClose), null, 8, _uA("modelValue", "onUpdate:modelValue", "code"))
                    )
                }), "_" to 1))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * The page takes no props, emits nothing and has no styles of its own.
         */
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
