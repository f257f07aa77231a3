/*
 * Lets the user edit their nickname through a text field bound to a local string, with a top-bar
 * save label that posts the new value and returns to the previous page. The constructor registers
 * page lifecycle hooks. They forward scroll offsets, refresh the title on show and on locale
 * change, and emit page events. The companion setup builds the reactive state and the render
 * function. Once the page is ready, the field is filled from the stored user info, and a computed
 * flag derived from the field both blocks submission and picks the save label's colour class.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.toString

open class GenPagesUserNickname : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        // Every scroll offset is pushed to scroller so other listeners can react to this page's
        // scroll position.
        onPageScroll({ options: OnPageScrollOptions ->
            scroller.emit(options.scrollTop)
        }, __ins as GenericComponentInstance)
        // The title is recomputed on each show, not only on load, so returning to the page picks
        // up a language change made elsewhere.
        onPageShow({
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins as GenericComponentInstance)
        onLoad({ options: OnLoadOptions ->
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
        var setup: (__props: GenPagesUserNickname) -> Any = fun(__props: GenPagesUserNickname): Any {
            val __ins = getCurrentInstance()!!
            val `_instance` = __ins.proxy as GenPagesUserNickname
            val __ins_cache = __ins.renderCache
            // scale turns design sizes into px values for the top bar padding, the row margin and
            // the font sizes used in the render function.
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOnResize = device.onResize
            // Holds the text being edited and stays empty until onReady copies the stored nickname
            // in.
            val data = ref("")
            // Saving is disabled while the nickname is blank or unchanged
            val disableSubmit = computed<Boolean>(fun(): Boolean {
                // Example: with stored "Tom", a field of "Tom" is disabled and "  " trims to
                // empty, so it is disabled too. " Tom" is non-blank and differs from "Tom" because
                // the comparison is untrimmed, so it is enabled. A null userInfo leaves any
                // non-blank input enabled.
                return !(data.value.trim() != "" && userInfo.value?.nickname != data.value)
            }
            )
            fun submit() {
                // The save label's click handler is always bound, so this guard is what stops a
                // blank or unchanged submission.
                if (disableSubmit.value) {
                    return
                }
                // The untrimmed field value is sent. On success the local user record gets the
                // same value before router.back, so the previous page sees the new nickname. On
                // failure a toast is shown and the page stays open.
                request(RequestOptions__1("/api/User/Update", "POST", _uO("nickname" to data.value))).then {
                    user.update(_uO("nickname" to data.value))
                    router.back()
                }.`catch`{ error ->
                    formatErrorToast(error)
                }
            }
            onReady(fun(){
                // Falls back to "" when there is no user info or nickname, which keeps submission
                // disabled until something is typed.
                data.value = userInfo.value?.nickname ?: ""
            }
            )
            onResize(fun(options: OnResizeOptions){
                // Resize events go to the device helper so it can track the new dimensions.
                deviceOnResize(options)
            }
            )
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                // The render tree is a cl-page whose default slot holds a fixed top bar and a
                // centred row containing the nickname input.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to "flex flex-col"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM("fixed" to "", "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "pt" to _uO("className" to unref(parseClass)(_uA(_uO("text-primary-200" to (disableSubmit.value && !unref(isDark)), "text-white-slash-50" to (disableSubmit.value && unref(isDark)), "text-primary-600" to !disableSubmit.value)))), "onClick" to ::submit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        "保存"
                                    )
                                }), "_" to 1), 8, _uA(
                                    "size",
                                    "pt"
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM("class" to "uni-row-center", "style" to _nS(_uM("margin" to unref(scale).px(20)))), _uA(
                            _cV(_component_cl_input, _uM("model-value" to data.value, "onUpdate:modelValue" to fun(`val`: String){
                                // Each edit writes to data, which re-evaluates disableSubmit and
                                // restyles the save label on the next render.
                                data.value = `val`
                            }, "placeholder" to "请输入昵称", "placeholder-style" to "font-size: " + unref(scale).scale(14).toString(10) + "px"), null, 8, _uA(
                                "model-value",
                                "onUpdate:modelValue",
                                "placeholder-style"
                            ))
                        ), 4)
                    )
                }), "_" to 1))
            }
        }
        
        /**
         * No page-level styles are registered, so the layout relies on utility classes and inline
         * scaled styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits or injections and reads shared state directly.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
