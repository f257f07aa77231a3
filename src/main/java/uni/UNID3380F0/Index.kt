/*
 * Starts the app and holds the shared helpers its pages use. createApp loads pageRoutes and
 * tabBarItems into the framework's registries, sets the home page as the entry and returns
 * GenAppClass, whose launch hook checks stored privacy consent and loads system options through
 * the store. The singletons (storage, router, user, dict, app and the store that groups three of
 * them) and the device refs are top-level values, created once and shared by every caller. Server
 * calls go through requestEnvelope, which settles on the reply's envelope code, and the typed
 * request converts what it resolves with.
 */
package uni.UNID3380F0

import uts.sdk.modules.DCloudUniTheme.SetAppThemeOptions
import io.dcloud.uniapp.extapi.setAppTheme as uni_setAppTheme
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Date
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.setTimeout
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.minus
import io.dcloud.uts.compareTo
import io.dcloud.uts.replace
import io.dcloud.uts.trim
import io.dcloud.uts.numberEquals
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseFloat
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.numberToString
import io.dcloud.uts.times
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.UniPageRoute
import io.dcloud.uniapp.framework.UniTabBarItem
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * The app itself. On launch it asks for privacy consent through the dialog page until consent is
 * stored, and loads the system options once.
 */
open class GenApp : BaseApp {
    /**
     * The launch callback is registered against __ins, so it belongs to this app instance and runs
     * when the framework fires this app's launch.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        onLaunch(fun(_: UTSJSONObject) {
            // The check is identity with the Boolean true, so a missing key, "true" as text or any
            // other stored value opens the dialog again on every launch.
            if (storage.get("isAgreePrivacy") !== true) {
                // The dialog is only opened, not awaited, so the next line runs at once whatever
                // the user answers.
                openDialogPage(OpenDialogPageOptions(url = "/pages/common/privacy-dialog"))
            }
            // This sits outside the consent check, so system options load on every launch, before
            // or without consent.
            useStore().app.getSystemOption()
        }, __ins)
    }
}

/**
 * The app root is registered under the name "app"; createApp returns this value for the runtime to
 * start.
 */
val GenAppClass = CreateVueComponent(GenApp::class.java, "app")

// Component registrations: one for each page and component in the build.
val GenPagesIndexHomeClass = CreateVueComponent(GenPagesIndexHome::class.java, "pages-index-home")
/**
 * Page components are named after their route path with "/" replaced by "-", e.g.
 * "pages/index/guide" becomes "pages-index-guide", while components under components/ drop that
 * prefix, e.g. "word-card".
 */
val GenPagesIndexGuideClass = CreateVueComponent(GenPagesIndexGuide::class.java, "pages-index-guide")
val GenPagesCommonPrivacyDialogClass = CreateVueComponent(GenPagesCommonPrivacyDialog::class.java, "pages-common-privacy-dialog")
val GenPagesCommonWebviewClass = CreateVueComponent(GenPagesCommonWebview::class.java, "pages-common-webview")
val GenPagesIndexMyClass = CreateVueComponent(GenPagesIndexMy::class.java, "pages-index-my")
val GenPagesUserLoginClass = CreateVueComponent(GenPagesUserLogin::class.java, "pages-user-login")
val GenPagesWeixinWeixinClass = CreateVueComponent(GenPagesWeixinWeixin::class.java, "pages-weixin-weixin")
val GenPagesShareWeixinClass = CreateVueComponent(GenPagesShareWeixin::class.java, "pages-share-weixin")
val GenPagesUserSettingClass = CreateVueComponent(GenPagesUserSetting::class.java, "pages-user-setting")
val GenPagesUserPreferencesClass = CreateVueComponent(GenPagesUserPreferences::class.java, "pages-user-preferences")
val GenPagesUserProfileClass = CreateVueComponent(GenPagesUserProfile::class.java, "pages-user-profile")
val GenPagesUserNicknameClass = CreateVueComponent(GenPagesUserNickname::class.java, "pages-user-nickname")
val GenPagesUserIdClass = CreateVueComponent(GenPagesUserId::class.java, "pages-user-id")
val GenPagesUserFeedbackClass = CreateVueComponent(GenPagesUserFeedback::class.java, "pages-user-feedback")
val GenPagesUserFeedbackIndexClass = CreateVueComponent(GenPagesUserFeedbackIndex::class.java, "pages-user-feedback-index")
val GenPagesUserContactClass = CreateVueComponent(GenPagesUserContact::class.java, "pages-user-contact")
val GenPagesUserAboutClass = CreateVueComponent(GenPagesUserAbout::class.java, "pages-user-about")
val GenComponentsCommonPickerPopupClass = CreateVueComponent(GenComponentsCommonPickerPopup::class.java, "common-picker-popup")
val GenPagesIndexBookshelfClass = CreateVueComponent(GenPagesIndexBookshelf::class.java, "pages-index-bookshelf")
val GenPagesIndexWordClass = CreateVueComponent(GenPagesIndexWord::class.java, "pages-index-word")
val GenPagesIndexFavoriteClass = CreateVueComponent(GenPagesIndexFavorite::class.java, "pages-index-favorite")
val GenPagesIndexSearchClass = CreateVueComponent(GenPagesIndexSearch::class.java, "pages-index-search")
val GenComponentsArticleListRowClass = CreateVueComponent(GenComponentsArticleListRow::class.java, "article-list-row")
val GenComponentsLikeArticleListRowClass = CreateVueComponent(GenComponentsLikeArticleListRow::class.java, "like-article-list-row")
val GenComponentsMasterpieceListRowGenerateClass = CreateVueComponent(GenComponentsMasterpieceListRowGenerate::class.java, "masterpiece-list-row-generate")
val GenComponentsWordListRowClass = CreateVueComponent(GenComponentsWordListRow::class.java, "word-list-row")
val GenPagesDetailWordClass = CreateVueComponent(GenPagesDetailWord::class.java, "pages-detail-word")
val GenComponentsWordCardClass = CreateVueComponent(GenComponentsWordCard::class.java, "word-card")
val GenComponentsCustomSwiperClass = CreateVueComponent(GenComponentsCustomSwiper::class.java, "custom-swiper")
val GenComponentsClHighlightTextClass = CreateVueComponent(GenComponentsClHighlightText::class.java, "cl-highlight-text")
val GenPagesReadArticleOpinionResultClass = CreateVueComponent(GenPagesReadArticleOpinionResult::class.java, "pages-read-article-opinion-result")
val GenPagesReadArticlePadClass = CreateVueComponent(GenPagesReadArticlePad::class.java, "pages-read-article-pad")
val GenPagesDetailBookClass = CreateVueComponent(GenPagesDetailBook::class.java, "pages-detail-book")
val GenPagesReadClassicPhoneClass = CreateVueComponent(GenPagesReadClassicPhone::class.java, "pages-read-classic-phone")
val GenPagesReadClassicPadClass = CreateVueComponent(GenPagesReadClassicPad::class.java, "pages-read-classic-pad")
val GenComponentsListChapterRowClass = CreateVueComponent(GenComponentsListChapterRow::class.java, "list-chapter-row")
val GenPagesUserReadRecordClass = CreateVueComponent(GenPagesUserReadRecord::class.java, "pages-user-read-record")
val GenComponentsMasterpieceRecordRowClass = CreateVueComponent(GenComponentsMasterpieceRecordRow::class.java, "masterpiece-record-row")
val GenComponentsPrivacyPopupClass = CreateVueComponent(GenComponentsPrivacyPopup::class.java, "privacy-popup")
val GenComponentsReferralCodePopupClass = CreateVueComponent(GenComponentsReferralCodePopup::class.java, "referral-code-popup")
val GenComponentsInitLevelPopupClass = CreateVueComponent(GenComponentsInitLevelPopup::class.java, "init-level-popup")
val GenComponentsLatestArticleCardClass = CreateVueComponent(GenComponentsLatestArticleCard::class.java, "latest-article-card")
val GenComponentsRecommendCategoriesClass = CreateVueComponent(GenComponentsRecommendCategories::class.java, "recommend-categories")
val GenComponentsTagsClass = CreateVueComponent(GenComponentsTags::class.java, "tags")
val GenComponentsMasterpieceContentHeaderClass = CreateVueComponent(GenComponentsMasterpieceContentHeader::class.java, "masterpiece-content-header")
val GenPagesReadArticlePhoneClass = CreateVueComponent(GenPagesReadArticlePhone::class.java, "pages-read-article-phone")
val GenComponentsReadTextSettingsPopupClass = CreateVueComponent(GenComponentsReadTextSettingsPopup::class.java, "read-text-settings-popup")
val GenComponentsArticleSummaryClass = CreateVueComponent(GenComponentsArticleSummary::class.java, "article-summary")
val GenComponentsQuizTipClass = CreateVueComponent(GenComponentsQuizTip::class.java, "quiz-tip")
val GenComponentsQuizListClass = CreateVueComponent(GenComponentsQuizList::class.java, "quiz-list")
val GenComponentsQuizOptionClass = CreateVueComponent(GenComponentsQuizOption::class.java, "quiz-option")
val GenComponentsQuizNumRowClass = CreateVueComponent(GenComponentsQuizNumRow::class.java, "quiz-num-row")
val GenComponentsQuizResultClass = CreateVueComponent(GenComponentsQuizResult::class.java, "quiz-result")
val GenComponentsQuizReviewClass = CreateVueComponent(GenComponentsQuizReview::class.java, "quiz-review")
val GenComponentsConfettiClass = CreateVueComponent(GenComponentsConfetti::class.java, "confetti")
val GenComponentsReadOptionModalClass = CreateVueComponent(GenComponentsReadOptionModal::class.java, "read-option-modal")
val GenComponentsPrintPopupClass = CreateVueComponent(GenComponentsPrintPopup::class.java, "print-popup")
val GenComponentsNotVipPopupClass = CreateVueComponent(GenComponentsNotVipPopup::class.java, "not-vip-popup")
val GenComponentsArticleTipPopupClass = CreateVueComponent(GenComponentsArticleTipPopup::class.java, "article-tip-popup")
val GenComponentsRatingPopupClass = CreateVueComponent(GenComponentsRatingPopup::class.java, "rating-popup")
val GenComponentsReadContentHeaderClass = CreateVueComponent(GenComponentsReadContentHeader::class.java, "read-content-header")
val GenComponentsReadContentBodyClass = CreateVueComponent(GenComponentsReadContentBody::class.java, "read-content-body")
val GenComponentsReadAudioPlayerClass = CreateVueComponent(GenComponentsReadAudioPlayer::class.java, "read-audio-player")
val GenComponentsReadAudioControlPopupClass = CreateVueComponent(GenComponentsReadAudioControlPopup::class.java, "read-audio-control-popup")
val GenComponentsContentAudioPlayerClass = CreateVueComponent(GenComponentsContentAudioPlayer::class.java, "content-audio-player")
val GenComponentsWordPopupClass = CreateVueComponent(GenComponentsWordPopup::class.java, "word-popup")
val GenComponentsLazyComponentLoaderClass = CreateVueComponent(GenComponentsLazyComponentLoader::class.java, "lazy-component-loader")
val GenComponentsReadContentFooterClass = CreateVueComponent(GenComponentsReadContentFooter::class.java, "read-content-footer")
val GenPagesUserQuizRecordClass = CreateVueComponent(GenPagesUserQuizRecord::class.java, "pages-user-quiz-record")
val GenPagesDetailQuizRecordClass = CreateVueComponent(GenPagesDetailQuizRecord::class.java, "pages-detail-quiz-record")
val GenPagesUserStatClass = CreateVueComponent(GenPagesUserStat::class.java, "pages-user-stat")
val GenPagesReportMonthlyClass = CreateVueComponent(GenPagesReportMonthly::class.java, "pages-report-monthly")
val GenPagesReportReportClass = CreateVueComponent(GenPagesReportReport::class.java, "pages-report-report")
val GenComponentsRecordListRowClass = CreateVueComponent(GenComponentsRecordListRow::class.java, "record-list-row")
val GenComponentsRecordClassicRowClass = CreateVueComponent(GenComponentsRecordClassicRow::class.java, "record-classic-row")
val GenComponentsStatHeatmapClass = CreateVueComponent(GenComponentsStatHeatmap::class.java, "stat-heatmap")
val GenPagesMemberSubscribeClass = CreateVueComponent(GenPagesMemberSubscribe::class.java, "pages-member-subscribe")
val GenPagesMemberSuccessClass = CreateVueComponent(GenPagesMemberSuccess::class.java, "pages-member-success")
val GenPagesMemberFailClass = CreateVueComponent(GenPagesMemberFail::class.java, "pages-member-fail")
val GenPagesUserCouponsClass = CreateVueComponent(GenPagesUserCoupons::class.java, "pages-user-coupons")
val GenPagesPromotionLandingClass = CreateVueComponent(GenPagesPromotionLanding::class.java, "pages-promotion-landing")
val GenPagesPromotionApplyClass = CreateVueComponent(GenPagesPromotionApply::class.java, "pages-promotion-apply")
val GenPagesPromotionIndexClass = CreateVueComponent(GenPagesPromotionIndex::class.java, "pages-promotion-index")
val GenPagesPromotionWithdrawClass = CreateVueComponent(GenPagesPromotionWithdraw::class.java, "pages-promotion-withdraw")
val GenPagesPromotionBindClass = CreateVueComponent(GenPagesPromotionBind::class.java, "pages-promotion-bind")
val GenPagesPromotionRecordClass = CreateVueComponent(GenPagesPromotionRecord::class.java, "pages-promotion-record")
val GenPagesPromotionOrderClass = CreateVueComponent(GenPagesPromotionOrder::class.java, "pages-promotion-order")
val GenPagesPromotionGuideClass = CreateVueComponent(GenPagesPromotionGuide::class.java, "pages-promotion-guide")
val GenComponentsSubscribeReferralPopupClass = CreateVueComponent(GenComponentsSubscribeReferralPopup::class.java, "subscribe-referral-popup")
val GenComponentsSettlementRulePopupClass = CreateVueComponent(GenComponentsSettlementRulePopup::class.java, "settlement-rule-popup")

/**
 * The route table (pages.json): every page route of the app with its component, null while that
 * page is not in the build, and its style.
 */
val pageRoutes: UTSArray<UniPageRoute> = _uA(
    UniPageRoute("pages/index/home", GenPagesIndexHomeClass, _uO("navigationBarTitleText" to "首页")),
    UniPageRoute("pages/index/bookshelf", GenPagesIndexBookshelfClass, _uO("navigationBarTitleText" to "书架")),
    UniPageRoute("pages/index/word", GenPagesIndexWordClass, _uO("navigationBarTitleText" to "单词")),
    UniPageRoute("pages/index/favorite", GenPagesIndexFavoriteClass, _uO("navigationBarTitleText" to "收藏")),
    UniPageRoute("pages/index/my", GenPagesIndexMyClass, _uO("navigationBarTitleText" to "我的")),
    UniPageRoute("pages/index/guide", GenPagesIndexGuideClass, _uO("navigationBarTitleText" to "引导")),
    UniPageRoute("pages/index/search", GenPagesIndexSearchClass, _uO("navigationBarTitleText" to "搜索")),
    UniPageRoute("pages/common/webview", GenPagesCommonWebviewClass, _uO("navigationBarTitleText" to "网页浏览")),
    UniPageRoute("pages/common/privacy-dialog", GenPagesCommonPrivacyDialogClass, _uO("navigationBarTitleText" to "隐私政策")),
    UniPageRoute("pages/detail/book", GenPagesDetailBookClass, _uO("navigationBarTitleText" to "书籍详情")),
    UniPageRoute("pages/detail/word", GenPagesDetailWordClass, _uO("navigationBarTitleText" to "单词详情")),
    UniPageRoute("pages/detail/quiz-record", GenPagesDetailQuizRecordClass, _uO("navigationBarTitleText" to "答题记录")),
    UniPageRoute("pages/read/article/phone", GenPagesReadArticlePhoneClass, _uO("navigationBarTitleText" to "阅读")),
    UniPageRoute("pages/read/article/pad", GenPagesReadArticlePadClass, _uO("navigationBarTitleText" to "阅读")),
    UniPageRoute("pages/read/article/opinion-result", GenPagesReadArticleOpinionResultClass, _uO("navigationBarTitleText" to "观点结果")),
    UniPageRoute("pages/read/classic/phone", GenPagesReadClassicPhoneClass, _uO("navigationBarTitleText" to "名著阅读")),
    UniPageRoute("pages/read/classic/pad", GenPagesReadClassicPadClass, _uO("navigationBarTitleText" to "名著阅读")),
    UniPageRoute("pages/member/subscribe", GenPagesMemberSubscribeClass, _uO("navigationBarTitleText" to "会员")),
    UniPageRoute("pages/member/success", GenPagesMemberSuccessClass, _uO("navigationBarTitleText" to "支付成功")),
    UniPageRoute("pages/member/fail", GenPagesMemberFailClass, _uO("navigationBarTitleText" to "支付失败")),
    UniPageRoute("pages/promotion/index", GenPagesPromotionIndexClass, _uO("navigationBarTitleText" to "推广中心")),
    UniPageRoute("pages/promotion/apply", GenPagesPromotionApplyClass, _uO("navigationBarTitleText" to "申请推广")),
    UniPageRoute("pages/promotion/bind", GenPagesPromotionBindClass, _uO("navigationBarTitleText" to "绑定")),
    UniPageRoute("pages/promotion/guide", GenPagesPromotionGuideClass, _uO("navigationBarTitleText" to "推广指南")),
    UniPageRoute("pages/promotion/landing", GenPagesPromotionLandingClass, _uO("navigationBarTitleText" to "邀请")),
    UniPageRoute("pages/promotion/order", GenPagesPromotionOrderClass, _uO("navigationBarTitleText" to "推广订单")),
    UniPageRoute("pages/promotion/record", GenPagesPromotionRecordClass, _uO("navigationBarTitleText" to "推广记录")),
    UniPageRoute("pages/promotion/withdraw", GenPagesPromotionWithdrawClass, _uO("navigationBarTitleText" to "提现")),
    UniPageRoute("pages/report/report", GenPagesReportReportClass, _uO("navigationBarTitleText" to "学习报告")),
    UniPageRoute("pages/report/monthly", GenPagesReportMonthlyClass, _uO("navigationBarTitleText" to "月度报告")),
    UniPageRoute("pages/user/login", GenPagesUserLoginClass, _uO("navigationBarTitleText" to "登录")),
    UniPageRoute("pages/user/about", GenPagesUserAboutClass, _uO("navigationBarTitleText" to "关于")),
    UniPageRoute("pages/user/contact", GenPagesUserContactClass, _uO("navigationBarTitleText" to "联系我们")),
    UniPageRoute("pages/user/coupons", GenPagesUserCouponsClass, _uO("navigationBarTitleText" to "优惠券")),
    UniPageRoute("pages/user/feedback", GenPagesUserFeedbackClass, _uO("navigationBarTitleText" to "意见反馈")),
    UniPageRoute("pages/user/feedback/index", GenPagesUserFeedbackIndexClass, _uO("navigationBarTitleText" to "帮助中心")),
    UniPageRoute("pages/user/id", GenPagesUserIdClass, _uO("navigationBarTitleText" to "账号")),
    UniPageRoute("pages/user/nickname", GenPagesUserNicknameClass, _uO("navigationBarTitleText" to "昵称")),
    UniPageRoute("pages/user/preferences", GenPagesUserPreferencesClass, _uO("navigationBarTitleText" to "偏好设置")),
    UniPageRoute("pages/user/profile", GenPagesUserProfileClass, _uO("navigationBarTitleText" to "个人资料")),
    UniPageRoute("pages/user/setting", GenPagesUserSettingClass, _uO("navigationBarTitleText" to "设置")),
    UniPageRoute("pages/user/stat", GenPagesUserStatClass, _uO("navigationBarTitleText" to "统计")),
    UniPageRoute("pages/user/quiz-record", GenPagesUserQuizRecordClass, _uO("navigationBarTitleText" to "测验记录")),
    UniPageRoute("pages/user/read-record", GenPagesUserReadRecordClass, _uO("navigationBarTitleText" to "阅读记录")),
    UniPageRoute("pages/share/weixin", GenPagesShareWeixinClass, _uO("navigationBarTitleText" to "分享")),
    UniPageRoute("pages/weixin/weixin", GenPagesWeixinWeixinClass, _uO("navigationBarTitleText" to "微信"))
)

/** The tab bar: bookshelf's label is set from the system options (AppStore.updateTabBarText). */
val tabBarItems: UTSArray<UniTabBarItem> = _uA(
    UniTabBarItem("pages/index/home", "首页"),
    UniTabBarItem("pages/index/bookshelf", "外刊文章"),
    UniTabBarItem("pages/index/word", "单词本"),
    UniTabBarItem("pages/index/favorite", "收藏"),
    UniTabBarItem("pages/index/my", "我的")
)

/** Registers the routes and the tab bar, and returns the app to start from the launch page. */
fun createApp(): CreateVueComponent {
    // Clearing first means the registry ends up exactly pageRoutes in table order, even if
    // createApp runs more than once, with no duplicate routes.
    __uniRoutes.clear()
    __uniRoutes.addAll(pageRoutes)
    // Same clear-then-fill step for the tab bar, so its items appear in tabBarItems order.
    __uniConfig.tabBar.clear()
    __uniConfig.tabBar.addAll(tabBarItems)
    // The entry path has to match one of the registered route paths; here it is also the first
    // tab.
    __uniConfig.entryPagePath = "pages/index/home"
    return GenAppClass
}

/** The pages.json data the router reads: the pages in route order and the tab bar. */
val ctx = Ctx(
    appid = "__UNI__D3380F0",
    globalStyle = _uO(),
    pages = UTSArray(pageRoutes.map { route -> Page(route.path, route.style) }),
    uniIdRouter = _uO(),
    theme = _uO(),
    tabBar = TabBar(UTSArray(tabBarItems.map { item -> _uO("pagePath" to item.pagePath, "text" to item.text) })),
    subPackages = _uA(),
    color = _uO()
)

/**
 * The app's settings. The server's address is a setting (system property app.baseUrl) that
 * defaults to the local backend replacement.
 */
val config = Config__1(
    name = "PageLeaf",
    version = "1.0.0",
    locale = "zh-CN",
    website = "",
    host = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:8787",
    baseUrl = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:8787",
    wx = WxConfig(debug = false),
    appid = System.getProperty("app.wxAppId") ?: "",
    appidGzh = "",
    qqAppId = System.getProperty("app.qqAppId") ?: "",
    universalLink = System.getProperty("app.universalLink") ?: "",
    appStore = "",
    playStore = "",
    scheme = "pageleaf",
    downloadPage = ""
)

// Key suffix under which Storage keeps a value's expiry time.
const val EXPIRES_SUFFIX = "_deadtime"

/**
 * These are created on first use of this file's top-level values, and every importer sees the same
 * instances, so state kept in them is app-wide.
 */
val storage = Storage()
val router = Router()
val scroller = Scroller()
val user = User()
val dict = Dict()
/**
 * This is the same AppStore object that GenApp reaches through useStore().app on launch.
 */
val app = AppStore()
/**
 * Private, so useStore is the only way to it; Store gets the very user, dict and app objects that
 * are also public here, so a change made through either path is seen by both.
 */
private val store = Store(user, dict, app)
fun useStore(): Store {
    return store
}

/**
 * Recomputes whenever user.info changes and stays null until info is set.
 */
val userInfo: ComputedRef<UserInfo?> = computed(fun(): UserInfo? {
    return user.info.value
})
/**
 * Typed non-null, so readers need no null check; it tracks user.preferences the same way.
 */
val userPreferences: ComputedRef<UserPreferences> = computed(fun(): UserPreferences {
    return user.preferences.value
})
// The user's CEFR level; empty until one is chosen.
val userLevel: ComputedRef<String> = computed(fun(): String {
    // Both a null info and a null level give "", so callers test for the empty string rather than
    // null.
    return user.info.value?.level ?: ""
})

// The theme follows the device's setting.
val theme: Ref<String> = ref(getSystemInfoSync().appTheme)
/**
 * Only the exact string "dark" counts; "light" and any unknown theme name read as light.
 */
val isDark: ComputedRef<Boolean> = computed(fun(): Boolean {
    return theme.value == "dark"
})
/** Switches the app between "light" and "dark"; the runtime keeps the app theme for later starts. */
fun setTheme(mode: String) {
    // The runtime theme is set before the ref, so anything depending on theme or isDark recomputes
    // after the system call is issued; mode is not checked here.
    uni_setAppTheme(SetAppThemeOptions(theme = mode))
    theme.value = mode
}
/**
 * Starts from config.locale and nothing in this file changes it.
 */
val locale: Ref<String> = ref(config.locale)

/** Looks up the text shown for a key; the keys are the Chinese source texts, shown as they are. */
fun t(key: String): String {
    // locale is not read, so changing it changes nothing returned here.
    return key
}

/** Sets the current page's title from its route style, translated. */
fun updateTitle() {
    // The current page is the last entry of the stack getCurrentPages returns.
    val pages = getCurrentPages()
    // Guards the empty stack, e.g. a call made before any page exists; nothing is set then.
    if (pages.isEmpty()) {
        return
    }
    // A route style without the key gives null and the title is left alone.
    val title = pages[pages.size - 1].style["navigationBarTitleText"] as String?
    if (title != null) {
        setNavigationBarTitle(SetNavigationBarTitleOptions(title = t(title)))
    }
}

/**
 * Joins class names: a list of strings, [condition, class, otherClass] triples and
 * {class: condition} objects, or one such object alone.
 */
val parseClass: (Any) -> String = fun(data: Any): String {
    val names = _uA<String>()
    // A lone Map is wrapped in a one-element list; any other input is cast to List, so a plain
    // string or number passed alone throws a ClassCastException.
    val list: List<Any?> = if (data is kotlin.collections.Map<*, *>) listOf(data) else data as List<Any?>
    for (item in list) {
        if (item is String) {
            names.push(item)
        } else if (item is UTSArray<*>) {
            // The first element must be exactly true to pick index 1; anything else picks index 2.
            // [true,"on","off"] gives "on", [1,"on","off"] gives "off", and getOrNull makes a
            // short [false,"on"] add nothing.
            val picked = if (item[0] == true) item.getOrNull(1) else item.getOrNull(2)
            if (picked is String) {
                names.push(picked)
            }
        } else if (item is kotlin.collections.Map<*, *>) {
            // A key is kept only when its value is exactly true; keys are cast to String.
            for (key in item.keys) {
                if (item[key] == true) {
                    names.push(key as String)
                }
            }
        }
    }
    // Items of other types, such as numbers or null, are skipped. ["a", "", [false,"b","c"],
    // {d:true, e:false}] with an inner UTSArray and object gives "a c d", the empty name dropped
    // here.
    return names.filter(fun(name: String): Boolean { return name != "" }).join(" ")
}

/**
 * Window info is read once, when this file's values are created; its width and height only seed
 * the refs below.
 */
private val windowInfo = getWindowInfo()
private val deviceType: Ref<String> = ref(getSystemInfoSync().deviceType)
private val osName: Ref<String> = ref(getSystemInfoSync().osName)
private val windowWidth: Ref<Number> = ref(windowInfo.windowWidth)
private val windowHeight: Ref<Number> = ref(windowInfo.windowHeight)
private val deviceOrientation: Ref<String> = ref(getSystemInfoSync().deviceOrientation)

/** The device's type, system, window size and orientation, kept current by each page's onResize. */
fun useDevice(): UseDevice {
    // Each call returns a new UseDevice over the same module-level refs, so a resize handled by
    // one page updates what every page reads. The values and the two callbacks are passed by
    // position, so their order matters.
    return UseDevice(deviceType, osName, deviceOrientation, windowHeight, windowWidth, fun(res: OnResizeOptions) {
        // The resize payload carries only size and orientation; type and OS name keep their
        // values.
        windowWidth.value = res.size.windowWidth
        windowHeight.value = res.size.windowHeight
        deviceOrientation.value = res.deviceOrientation
    }, fun() {
        // The full refresh reads everything again from getSystemInfoSync, including the window
        // size.
        val info = getSystemInfoSync()
        deviceType.value = info.deviceType
        osName.value = info.osName
        windowWidth.value = info.windowWidth
        windowHeight.value = info.windowHeight
        deviceOrientation.value = info.deviceOrientation
    })
}

/** Sizes designed for a phone, enlarged by 1.2 on larger devices. */
fun useUiScale(): UiScale {
    val factor = fun(): Number {
        // Read on every call, so it follows deviceType after a refresh; any type other than
        // "phone", e.g. "pad", gives 1.2.
        return if (deviceType.value == "phone") 1 else 1.2
    }
    val scale = fun(size: Number): Number {
        // On a phone 10 stays 10; on a pad 10 becomes 12.
        return size * factor()
    }
    return UiScale(scale, fun(size: Number): String {
        // The same number with "px": 10 gives "10px" on a phone and "12px" on a pad.
        return numberToString(scale(size)) + "px"
    })
}

/** A pager over cb, which fetches one page for the merged options and hands the reply to render. */
fun usePager(cb: (params: UTSJSONObject, pager: Pager) -> Any?): Pager {
    // A new Pager per call, so pages share no paging state.
    return Pager(cb)
}

/** A shallow merge: a copy of a with b's keys written over it. */
fun assign(a: UTSJSONObject, b: UTSJSONObject): UTSJSONObject {
    // The new empty object is the target, so neither a nor b is changed.
    return UTSJSONObject.assign(_uO(), a, b) as UTSJSONObject
}

/** The window's safe-area inset at the "top" or "bottom", in px. */
fun getSafeAreaHeight(type: String): Number {
    // Read on every call, so it follows rotation; any type other than "top", e.g. "left", returns
    // the bottom inset.
    val insets = getWindowInfo().safeAreaInsets
    return if (type == "top") insets.top else insets.bottom
}

/** The device's pixel ratio: physical pixels per logical pixel. */
fun getDevicePixelRatio(): Number {
    // Read on every call, not cached.
    return getWindowInfo().pixelRatio
}

/** A new random id (RFC 4122 version 4), e.g. for an element's id. */
fun uuid(): String {
    // Uses java.util.UUID, giving the 36-character lowercase form with hyphens.
    return java.util.UUID.randomUUID().toString()
}

/** A date helper over date (a date string, a time in ms, a Date), or now. */
fun dayUts(date: Any? = null): DayUts {
    // A new DayUts per call; nothing is cached between calls.
    return DayUts(date)
}

/** The exam lists a dictionary entry's tag codes stand for, by code. */
val examMap: UTSJSONObject = _uO("zk" to "中考", "gk" to "高考", "ket" to "KET", "pet" to "PET", "fce" to "FCE", "cet4" to "CET4", "cet6" to "CET6", "ky" to "考研", "toefl" to "TOEFL", "ielts" to "IELTS", "gre" to "GRE")

/** The number in a length such as "12px" or "12"; 0 when there is none. */
fun getNum(v: String): Number {
    // parseFloat reads the leading number: "12px" gives 12, "1.5em" gives 1.5, and "px" gives NaN,
    // which becomes 0.
    val n = parseFloat(v)
    return if (isNaN(n)) 0 else n
}

/** A length for a style: a number as px, a string as it is, else null. */
fun getUnit(v: Any?): String? {
    // Zero is a number, so 0 gives "0px", not null.
    if (v is Number) return numberToString(v) + "px"
    // An empty string gives null, the same as a value that is neither a number nor a string.
    if (v is String && v != "") return v
    return null
}

fun useRefs(): Refs {
    // A new Refs per call; nothing is shared between callers.
    return Refs()
}

fun isNull(value: Any?): Boolean {
    // Only null counts; "" and 0 return false.
    return value == null
}
fun isObject(value: Any?): Boolean {
    // Tests only for UTSJSONObject, while forInObject below also walks UTSObject.
    return value is UTSJSONObject
}
fun forInObject(obj: Any, cb: (value: Any?, key: String) -> Unit) {
    // Keys are copied to a list first, so cb may add or remove keys without disturbing the loop.
    if (obj is UTSJSONObject) {
        for (key in obj.keys.toList()) {
            cb(obj[key], key)
        }
    } else if (obj is io.dcloud.uts.UTSObject) {
        // Typed objects are walked by keyNames(); any other obj, such as a list or string, leads
        // to no calls.
        for (key in obj.keyNames()) {
            cb(obj[key], key)
        }
    }
}

/** Formats a count with thousands separators: 1234 becomes "1,234". */
fun formatNumber(n: Number): String {
    // Up to two decimals, trailing zeros dropped: 1234.5 gives "1,234.5", 1234.567 gives
    // "1,234.57", 0 gives "0". DecimalFormat takes its separators from the default locale and
    // rounds half-even.
    return java.text.DecimalFormat("#,##0.##").format(n.toDouble())
}

/**
 * Calls the server. A relative url gets config.baseUrl; GET data and params go into the query,
 * other data into a JSON body; the token and app version travel as headers. The reply's envelope
 * {code, msg, data} resolves to data (the whole envelope, as a ServiceResponse, with fullBody), and any other code
 * rejects with {code, msg}. A 401 also ends the session.
 */
fun request(options: RequestOptions__1): UTSPromise<Any?> {
    // The untyped form is the typed form with T = Any.
    return request<Any>(options)
}
/**
 * Both overloads take the same parameter and return UTSPromise, so without a distinct JVM name
 * their signatures would clash after erasure.
 */
@JvmName("requestTyped")
inline fun <reified T> request(options: RequestOptions__1): UTSPromise<T?> {
    // T is reified, so its Java type is taken at each call site and used to convert the data
    // below.
    val type = typeOf<T>().javaType
    // Only a resolved envelope reaches this step; rejections from requestEnvelope pass through
    // untouched.
    return requestEnvelope(options).then { body: Any? ->
        val envelope = body as UTSJSONObject
        // With fullBody the whole envelope is converted to RequestParseTypeToken's type, not T;
        // otherwise only envelope["data"] is converted, so a reply without data gives null.
        @Suppress("UNCHECKED_CAST")
        if (options.fullBody == true) JSON.convert(envelope, RequestParseTypeToken().type) as T?
        else JSON.convert(envelope["data"], type) as T?
    }
}
/**
 * Wraps one uni request in a promise that resolves with the whole envelope on code 200 and rejects
 * with {code, msg} in every other case.
 */
fun requestEnvelope(options: RequestOptions__1): UTSPromise<Any?> {
    return UTSPromise(fun(resolve: (Any?) -> Unit, reject: (Any?) -> Unit) {
        // Any url starting with "http", "https" included, is used as is; otherwise baseUrl is
        // prefixed with no slash added, so paths need their own leading "/", e.g. "/book/list".
        var url = if (options.url.startsWith("http")) options.url else config.baseUrl + options.url
        val params = options.params
        if (params is UTSJSONObject) {
            // Numbers go through numberToString and other values through toString; values are
            // URI-encoded, keys are not. {page: 2, q: "a b"} gives "page=2&q=a%20b".
            val parts = params.keys.map { key -> key + "=" + io.dcloud.uts.encodeURIComponent(if (params[key] is Number) numberToString(params[key] as Number) else params[key].toString()) }
            // Uses "&" when the url already has a query. params are added whatever the method.
            url += (if (url.contains("?")) "&" else "?") + parts.joinToString("&")
        }
        // AppVer is sent on every call with config.version.
        val header = _uO("AppVer" to config.version)
        // Authorization is only added while a token is set.
        if (user.token != null) {
            header["Authorization"] = "Bearer " + user.token
        }
        // Caller headers are merged last, so a caller's own Authorization or AppVer replaces the
        // defaults.
        if (options.header is UTSJSONObject) {
            header.putAll(options.header as UTSJSONObject)
        }
        // method defaults to "GET"; options.data is passed to the uni request as it is.
        uni_request(RequestOptions<Any>(url = url, data = options.data, header = header, method = options.method ?: "GET", timeout = options.timeout,
            success = fun(res) {
                val body = res.data
                // A body that is not a JSON object, such as plain text, gives no code and so
                // always rejects.
                val code = if (body is UTSJSONObject) body["code"] else null
                // Success is judged by the envelope code, not the HTTP status: HTTP 200 with code
                // 500 rejects, and toInt lets 200.0 pass.
                if (code is Number && code.toInt() == 200) {
                    resolve(body)
                    return
                }
                // && binds before ||, so an envelope code of 401 or an HTTP status of 401 logs the
                // user out, and then the promise still rejects.
                if (code is Number && code.toInt() == 401 || res.statusCode.toInt() == 401) {
                    user.logout()
                }
                val msg = if (body is UTSJSONObject) body["msg"] else null
                // Missing parts fall back to the HTTP status and "服务异常", so a non-JSON HTTP 500
                // page rejects with {code: 500, msg: "服务异常"}.
                reject(_uO("code" to (code ?: res.statusCode), "msg" to (msg ?: "服务异常")))
            },
            fail = fun(err) {
                // No response arrived, so the platform's errCode is used with a fixed message, and
                // no logout happens.
                reject(_uO("code" to err.errCode, "msg" to "网络连接失败"))
            }))
    })
}

/** Shows an error as a toast: a text as it is, else the message of an error or a failed request. */
fun formatErrorToast(err: Any?) {
    // An awaited request that failed throws its {code, msg} rejection wrapped.
    if (err is io.dcloud.uts.RejectedError) {
        // Unwrapping repeats while the reason is itself a RejectedError.
        return formatErrorToast(err.reason)
    }
    // Branches are tried in order; for a JSON object msg is preferred, then message, then errMsg,
    // then "操作失败".
    val msg = when (err) {
        is String -> err
        is UTSJSONObject -> (err["msg"] ?: err["message"] ?: err["errMsg"] ?: "操作失败").toString()
        is io.dcloud.uniapp.UniError -> err.errMsg
        is io.dcloud.uts.RejectedError -> ((err.reason as? UTSJSONObject)?.get("msg") ?: err.message ?: "操作失败").toString()
        is Throwable -> err.message ?: "操作失败"
        else -> "操作失败"
    }
    // icon "none" shows the text with no icon.
    showToast(ShowToastOptions(title = msg, icon = "none"))
}

/** The classic readers' menu entry: its icon, its label and the action its value names. */
open class PopoverMenuItem(
    @JsonNotNull open var icon: String,
    @JsonNotNull open var label: String,
    @JsonNotNull open var value: String
) : UTSObject()

/** A reader page's menu entry: its icon, its label and the action its value names. */
open class PopoverMenuItem__1(
    @JsonNotNull open var icon: String,
    @JsonNotNull open var label: String,
    @JsonNotNull open var value: String
) : UTSObject()

/**
 * Both flags default to null, which throttle treats like true, since it only tests for false.
 */
open class ThrottleOptions(open var leading: Boolean? = null, open var trailing: Boolean? = null) : UTSObject()

/**
 * Lets fn run at most once per wait ms: the first call runs at once (leading) and the last call of
 * a window runs when the window ends (trailing).
 */
fun <T> throttle(fn: (T) -> Unit, wait: Number, opts: ThrottleOptions? = null): (T) -> Unit {
    /**
     * This state lives in the returned closure, so each throttle call makes an independent
     * function; last 0 means nothing has run yet.
     */
    var last: Number = 0
    var timer: Number? = null
    var pending: Any? = null
    var hasPending = false
    return fun(arg: T) {
        val now = Date.now()
        // With leading false, the first call sets last to now, so remaining equals wait and the
        // call is deferred instead of run.
        if (numberEquals(last, 0) && opts?.leading == false) last = now
        // With wait 100: a call at 0 runs at once, a call at 30 leaves 70 and starts a timer, a
        // call at 60 replaces the pending argument, and at 100 the argument from 60 runs.
        val remaining = wait - (now - last)
        if (remaining <= 0) {
            // A call that is due cancels any scheduled trailing timer before running at once.
            if (timer != null) { clearTimeout(timer!!); timer = null }
            last = now
            fn(arg)
        } else if (opts?.trailing != false) {
            pending = arg
            hasPending = true
            if (timer == null) {
                // Only one timer per window; later calls in it just overwrite pending, so only the
                // latest argument runs.
                timer = setTimeout(fun() {
                    timer = null
                    // Resetting last to 0 under leading false makes the next call deferred again.
                    last = if (opts?.leading == false) 0 else Date.now()
                    // pending is cast back to T; only the last argument of the window is passed to
                    // fn.
                    if (hasPending) { hasPending = false; fn(pending as T) }
                }, remaining)
            }
        }
    }
}

/** An English title as a file name: characters a file system refuses become "_". */
fun sanitizeFilename(name: String): String {
    // A run of forbidden characters becomes one "_", e.g. "Q&A: Why?" gives "Q&A_ Why_"; trim then
    // strips only the outer whitespace.
    return name.replace(UTSRegExp("[\\\\/:*?\"<>|\\r\\n]+", "g"), "_").trim()
}

/** Delays the load optimizer waits when a page gives none (ms), and its memory threshold (MB). */
val DEFAULT_CONFIG = LoadOptimizationConfig(criticalRenderDelay = 16, nonCriticalDelay = 100, dataBatchInterval = 50, memoryThreshold = 100)
/**
 * One optimizer shared by every page that imports it.
 */
val pageLoadOptimizer = PageLoadOptimizer()

/** Called by the reader pages on mount and after article data arrives; nothing in the code says what it should change. */
fun applyEmergencyOptimizations() {}
