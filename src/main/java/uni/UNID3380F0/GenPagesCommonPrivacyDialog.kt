/*
 * Shows a privacy consent dialog page with three policy links and reject and agree buttons, and
 * the back key is blocked until the user picks one. The constructor registers lifecycle hooks.
 * They pass scroll offsets to scroller, refresh the title through updateTitle, and emit
 * page.onLoad, page.onShow and page.onHide events. The setup closure defines the button and link
 * handlers and returns the render function that uses them. Agreeing stores isAgreePrivacy and
 * closes this dialog on the top page, while rejecting calls exit and stores nothing.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus

open class GenPagesCommonPrivacyDialog: Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        
        // Only scrollTop is forwarded to scroller, so its listeners get the vertical offset and
        // none of the other scroll options.
        onPageScroll({ options: OnPageScrollOptions ->
            
            scroller.emit(options.scrollTop)
        }, __ins as GenericComponentInstance)
        onPageShow({
            
            // Calling updateTitle on every show, as well as on each locale change, means a
            // language switch made while this page was hidden is reflected when it comes back.
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins as GenericComponentInstance)
        onLoad({ _: OnLoadOptions ->
            
            // 监听语言变化，更新页面标题
            watch(locale, {
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins as GenericComponentInstance)
        onPageHide({
            
            uni__emit("page.onHide", null)
        }, __ins as GenericComponentInstance)
    }
    companion object {
        /**
         * Runs once per component instance. The local functions it declares are captured by the
         * returned render closure, which the framework calls again on each re-render.
         */
        var setup = fun(__props: GenPagesCommonPrivacyDialog): Any? {
            val _instance = getCurrentInstance()!!
            val _ctx = _instance.proxy as GenPagesCommonPrivacyDialog
            val _cache = _instance.renderCache

            // 拦截返回键，禁止返回
            onBackPress({ _ -> true })
            // Both url and title go through encodeURIComponent so characters such as & or ? cannot
            // break the query string. For example, a title of "A&B" becomes "A%26B" instead of
            // starting a new parameter.
            fun openLink(url: String, title: String) {
                uni_navigateTo(NavigateToOptions(url = "/pages/common/webview?url=" + encodeURIComponent(url) + "&title=" + encodeURIComponent(title)))
            }
            fun agree() {
                // The flag is written before the dialog is closed, so any code that reads it once
                // the dialog is gone already sees true.
                storage.set("isAgreePrivacy", true, 0)
                val currentPages = getCurrentPages()
                if (currentPages.length > 0) {
                    // The last entry of getCurrentPages is the top of the page stack, which is the
                    // page this dialog is attached to.
                    val currentPage = currentPages[currentPages.length - 1]
                    // The dialog is matched by its route, so the close targets this privacy dialog
                    // even if the top page has other dialog pages open.
                    val privacyDialogPage = currentPage.getDialogPages().find({ page ->
                        page.route == "pages/common/privacy-dialog"
                    })
                    if (privacyDialogPage != null) {
                        uni_closeDialogPage(CloseDialogPageOptions(dialogPage = privacyDialogPage))
                    } else {
                        // No dialog page with that route was found, so the call passes options
                        // without a dialogPage and leaves the choice of what to close to
                        // closeDialogPage.
                        uni_closeDialogPage(CloseDialogPageOptions())
                    }
                } else {
                    // An empty page stack gives no page to search, so this takes the same fallback
                    // as a missing match.
                    uni_closeDialogPage(CloseDialogPageOptions())
                }
            }
            fun reject() {
                // Rejecting does not write isAgreePrivacy, so the consent state stays unset and is
                // not remembered.
                uni_exit(null)
            }
            return fun(): Any? {
                // The root view is an absolutely positioned, full-size overlay at the top-left
                // with a half-transparent black background, dimming everything under the white
                // card.
                return _cE("view", _uM("class" to "flex flex-col justify-center items-center h-full w-full px--bracket-start-40px-bracket-end- z--bracket-start-999-bracket-end- absolute top-0 left-0", "style" to _nS(_uM("background-color" to "rgba(0, 0, 0, 0.5)"))), _uA(
                    _cE("view", _uM("class" to "flex flex-col bg-white rounded--bracket-start-16px-bracket-end- w--bracket-start-300px-bracket-end- p--bracket-start-24px-bracket-end-"), _uA(
                        _cE("text", _uM("class" to "text--bracket-start-18px-bracket-end- font-bold text-center mb--bracket-start-16px-bracket-end- text--bracket-start--hash-333333-bracket-end-"), "个人信息保护指引"),
                        _cE("scroll-view", _uM("class" to "max-h--bracket-start-260px-bracket-end- mb--bracket-start-24px-bracket-end-", "scroll-y" to ""), _uA(
                            _cE("text", _uM("class" to "text--bracket-start-14px-bracket-end- text--bracket-start--hash-666666-bracket-end- leading--bracket-start-24px-bracket-end-"), _uA(
                                _cE("text", null, "欢迎使用FitRead！我们非常重视您的隐私保护和个人信息安全。在使用本应用前，请您认真阅读并了解"),
                                _cE("text", _uM("class" to "text--bracket-start--hash-ff5000-bracket-end-", "onClick" to fun(){
                                    // Each link passes a fixed address and a title to openLink,
                                    // which opens them in the webview page; the 8 PROPS flag lists
                                    // onClick as its dynamic prop.
                                    openLink("https://legal.app.example/terms.html", "用户服务协议")
                                }), "《用户服务协议》", 8 /* PROPS */, _uA(
                                    "onClick"
                                )),
                                _cE("text", null, "、"),
                                _cE("text", _uM("class" to "text--bracket-start--hash-ff5000-bracket-end-", "onClick" to fun(){
                                    openLink("https://legal.app.example/privacy.html", "隐私政策")
                                }), "《隐私政策》", 8 /* PROPS */, _uA(
                                    "onClick"
                                )),
                                _cE("text", null, "以及"),
                                _cE("text", _uM("class" to "text--bracket-start--hash-ff5000-bracket-end-", "onClick" to fun(){
                                    openLink("https://legal.app.example/member.html", "会员自动订阅规则")
                                }), "《FitRead 会员服务协议》", 8 /* PROPS */, _uA(
                                    "onClick"
                                )),
                                _cE("text", null, "。我们将严格遵守相关法律法规为您提供安全服务。点击“同意”即表示您已阅读并同意全部条款。未同意前，我们将不会获取您的任何系统权限或设备信息。")
                            ))
                        )),
                        _cE("view", _uM("class" to "flex flex-row w-full justify-between items-center"), _uA(
                            _cE("button", _uM("class" to "flex-1 mr--bracket-start-10px-bracket-end- bg--bracket-start--hash-f5f5f5-bracket-end- text--bracket-start--hash-666666-bracket-end- text--bracket-start-16px-bracket-end- rounded--bracket-start-24px-bracket-end- border-0", "onClick" to ::reject), " 不同意 "),
                            _cE("button", _uM("class" to "flex-1 ml--bracket-start-10px-bracket-end- bg--bracket-start--hash-ff5000-bracket-end- text-white text--bracket-start-16px-bracket-end- rounded--bracket-start-24px-bracket-end- border-0", "onClick" to ::agree), " 同意 ")
                        ))
                    ))
                ), 4 /* STYLE */)
            }
        }
        
        /**
         * The companion fields are the component options read with setup: no child components,
         * injections, emits or props, and styles built lazily from an empty array.
         */
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy({
            _nCS(UTSArray())
        })
    }
}
