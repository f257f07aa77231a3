/*
 * Shows a centered consent popup that the user cannot dismiss, and keeps its visibility in a local
 * ref synced both ways with the modelValue prop. One watcher copies prop changes into the ref, and
 * another emits update:modelValue whenever the ref changes. Three inline links push the in-app
 * webview page, passing the document URL and title URL-encoded in the query. Agreeing stores the
 * isAgreePrivacy flag, hides the popup and emits agree. Cancelling either exits the app or hides
 * the popup, then emits cancel.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.encodeURIComponent

/**
 * Both props are read through the `$props` delegate and are nullable; setup treats null as false
 * for each of them.
 */
open class GenComponentsPrivacyPopup : io.dcloud.uniapp.vue.VueComponent {
    constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance) : super(__ins) {
    }
    open var modelValue: Boolean? by `$props`
    open var showExitButton: Boolean? by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsPrivacyPopup) -> Any? = fun(__props): Any? {
            val __ins = io.dcloud.uniapp.vue.getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsPrivacyPopup
            val _cache = __ins.renderCache
            val scale: UiScale = useUiScale()
            // A null modelValue counts as false, so a popup whose parent binds nothing starts
            // hidden.
            val show = io.dcloud.uniapp.vue.ref<Boolean>(__props.modelValue == true)
            fun setupEmit(name: String, vararg rawArgs: Any?){
                __ins.emit(name, *rawArgs)
            }
            // The getter turns null into false, so changing the prop between null and false leaves
            // the watched value unchanged and fires no update.
            io.dcloud.uniapp.vue.watch(fun(): Boolean {
                return __props.modelValue == true
            }
            , fun(value: Boolean){
                show.value = value
            }
            )
            // This fires on every change of show, including changes copied in from the prop
            // watcher, so a parent-driven change is echoed back with the value the parent just
            // set.
            io.dcloud.uniapp.vue.watch(show, fun(value: Boolean){
                setupEmit("update:modelValue", value)
            }
            )
            val openUrl = fun(url: String, title: String?){
                // A null title falls back to a default page title. Both url and title are
                // URL-encoded, so characters such as & or = in them cannot split the query string.
                router.push(PushOptions(path = "/pages/common/webview", query = _uO("url" to encodeURIComponent(url), "title" to encodeURIComponent(title ?: "网页浏览"))))
            }
            val goTerms = fun(){
                openUrl("https://pageleaf.example/terms.html", "用户服务协议")
            }
            val goPrivacy = fun(){
                openUrl("https://pageleaf.example/privacy.html", "隐私政策")
            }
            val goMember = fun(){
                openUrl("https://pageleaf.example/member.html", "PageLeaf会员服务协议")
            }
            val handleCancel = fun(){
                // With the exit button enabled, declining quits the app; otherwise the popup just closes
                if (__props.showExitButton ?: false) {
                    exit(null)
                } else {
                    show.value = false
                }
                // cancel is emitted after either branch, so listeners run whether the popup was
                // hidden or exit was requested.
                setupEmit("cancel")
            }
            val handleAgree = fun(){
                // The flag is stored before the popup closes and before agree is emitted, so agree
                // listeners that read isAgreePrivacy already see true.
                storage.set("isAgreePrivacy", true, 0)
                show.value = false
                setupEmit("agree")
            }
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // The popup is centered, has no header or close icon and ignores taps on the mask,
                // so the two buttons are the only way the user can close it. Its own update event
                // writes into show, and the show watcher then forwards the value to the parent.
                return _cV(_component_cl_popup, _uM("modelValue" to show.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    show.value = `$event`
                }
                , "direction" to "center", "show-close" to false, "mask-closable" to false, "show-header" to false, "size" to "80%"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                    // From top to bottom, the layout holds a title, then a scroll-view capped at
                    // 260 scaled px, then a row with the decline and agree buttons. The
                    // scroll-view holds the notice text as sibling text runs, so only the three
                    // bracketed document titles are clickable. The plain runs switch their color
                    // class with isDark.
                    return _uA(_cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("padding" to unref(scale).px(24)))), _uA(
                        _cE("view", _uM("class" to "uni-center w-full", "style" to _nS(_uM("marginBottom" to unref(scale).px(20)))), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "font-weight" to "bold"), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            return _uA("个人信息保护指引")
                        }
                        ), "_" to 1), 8, _uA("size"))), 4),
                        _cE("scroll-view", _uM("class" to "w-full", "style" to _nS(_uM("maxHeight" to unref(scale).px(260), "marginBottom" to unref(scale).px(20))), "scroll-y" to ""), _uA(_cE("text", _uM("style" to _nS(_uM("lineHeight" to unref(scale).px(24), "fontSize" to unref(scale).px(14)))), _uA(
                            _cE("text", _uM("class" to _nC(if (unref(isDark)) "text-white" else "text--bracket-start--hash-666666-bracket-end-")), "欢迎使用PageLeaf！我们非常重视您的隐私保护和个人信息安全。在使用本应用前，请您认真阅读并了解", 2),
                            _cE("text", _uM("class" to "text--bracket-start--hash-ff5000-bracket-end-", "onClick" to goTerms), "《用户服务协议》"),
                            _cE("text", _uM("class" to _nC(if (unref(isDark)) "text-white" else "text--bracket-start--hash-666666-bracket-end-")), "、", 2),
                            _cE("text", _uM("class" to "text--bracket-start--hash-ff5000-bracket-end-", "onClick" to goPrivacy), "《隐私政策》"),
                            _cE("text", _uM("class" to _nC(if (unref(isDark)) "text-white" else "text--bracket-start--hash-666666-bracket-end-")), "以及", 2),
                            _cE("text", _uM("class" to "text--bracket-start--hash-ff5000-bracket-end-", "onClick" to goMember), "《PageLeaf会员服务协议》"),
                            _cE("text", _uM("class" to _nC(if (!unref(isDark)) "text--bracket-start--hash-666666-bracket-end-" else "text-white")), "。我们将严格遵守相关法律法规为您提供安全服务。点击\"同意\"即表示您已阅读并同意全部条款。未同意前，我们将不会获取您的任何系统权限或设备信息。", 2)
                        ), 4)), 4),
                        _cE("view", _uM("class" to "uni-row-center w-full", "style" to _nS(_uM("marginTop" to unref(scale).px(10)))), _uA(_cV(_component_cl_button, _uM("label-size" to unref(scale).px(14), "width" to unref(scale).px(110), "height" to unref(scale).px(40), "border" to false, "pt" to _uO("className" to "-important-bg--bracket-start--hash-f5f5f5-bracket-end-", "label" to _uO("className" to "-important-text--bracket-start--hash-3d3d3d-bracket-end-")), "onClick" to handleCancel, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            // The decline label sits on a grey button whose click runs
                            // handleCancel.
                            return _uA("不同意")
                        }
                        ), "_" to 1), 8, _uA("label-size", "width", "height")), _cV(_component_cl_button, _uM("style" to _nS(_uM("marginLeft" to unref(scale).px(12))), "width" to unref(scale).px(110), "height" to unref(scale).px(40), "label-size" to unref(scale).px(14), "type" to "primary", "onClick" to handleAgree, "rounded" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                            // The agree label sits on the primary button, offset 12 scaled px from
                            // the decline button, and its click runs handleAgree.
                            return _uA("同意")
                        }
                        ), "_" to 1), 8, _uA("style", "width", "height", "label-size"))), 4)
                    ), 4))
                }
                ), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
            }
        }
        /**
         * It is built from an empty array, so the component adds no styles of its own and relies
         * on utility classes and inline styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * These are the three events that setup emits through setupEmit.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "agree" to null, "cancel" to null)
        /**
         * Neither prop is required, so either one may be absent and reach setup as null.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to false), "showExitButton" to _uM("type" to "Boolean", "required" to false)))
        var propsNeedCastKeys = _uA("modelValue", "showExitButton")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
