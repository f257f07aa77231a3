/*
 * Builds a feedback page where the user picks one of six categories, describes the problem,
 * attaches up to nine images and optionally leaves a contact, then submits. Setup creates the
 * shared state (activeId, the reactive form and showPopup) and returns a render function that
 * reads it. The companion's gen_*_fn helpers take that same state as their leading arguments and
 * change it, so the view re-renders after each selection, input or image change. Submitting runs
 * strictly in order: validate, show a blocking loading mask, upload the images one at a time, post
 * the feedback with the collected URLs, then go back after a short delay. A header action opens a
 * popup whose button opens an external web page.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.replace
import io.dcloud.uts.setTimeout
import io.dcloud.uts.substring
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.coolOpenWeb.openWeb
import uts.sdk.modules.xxXXPermissions.xxPermissions

/**
 * The page class only wires lifecycle hooks in its constructor; all state and behaviour live in
 * the companion's setup and its helper functions.
 */
open class GenPagesUserFeedback : io.dcloud.uniapp.framework.Page {
    /**
     * Each hook is registered against this component instance. Apart from the scroll hook, each
     * one broadcasts a global event named after the hook, with no payload.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        io.dcloud.uniapp.framework.onPageScroll(fun(options: OnPageScrollOptions){
            // Forwards every scroll offset to scroller unchanged; nothing on this page reads it
            // back.
            scroller.emit(options.scrollTop)
        }, __ins as GenericComponentInstance)
        io.dcloud.uniapp.framework.onPageShow(fun(){
            // Runs on every show and not only on the first load, so the title is recomputed each
            // time the page comes back to the front.
            updateTitle()
            uni__emit("page.onShow", null)
        }, __ins as GenericComponentInstance)
        io.dcloud.uniapp.framework.onLoad(fun(options: OnLoadOptions){
            // The locale watcher is created inside onLoad, so it exists only once the page has
            // loaded. It recomputes the title whenever locale changes afterwards.
            watch(locale, fun(){
                updateTitle()
            })
            uni__emit("page.onLoad", null)
        }, __ins as GenericComponentInstance)
        io.dcloud.uniapp.framework.onPageHide(fun(){
            uni__emit("page.onHide", null)
        }, __ins as GenericComponentInstance)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup = fun(__props: GenPagesUserFeedback): Any? {
            val __ins = getCurrentInstance()!!
            val __renderer = __ins.proxy as GenPagesUserFeedback
            val __renderCache = __ins.renderCache
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val onResize = device.onResize
            
            // --- 红书功能 ---
            val showPopup = ref<Boolean>(false)
            
            // The opener only needs showPopup. The popup below reads and writes the same ref
            // through modelValue, so opening it and closing it both go through this one value.
            val openRedNote = GenPagesUserFeedbackOpenRedNotePopup(showPopup)
            
            // 定义打开小红书网页的函数
            val openXiaohongshu = GenPagesUserFeedbackOpenXiaohongshu

            // Passes each resize event straight to the handler that useDevice returned.
            io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions){
                onResize(options)
            })
            // On unload, any toast or loading overlay is dismissed. Without this, a toast or mask
            // still showing when the page goes away, for example after the delayed navigateBack in
            // handleSubmit, would stay on screen.
            io.dcloud.uniapp.framework.onUnload(fun(){
                uni_hideToast()
                uni_hideLoading(null)
            })
            
            // --- 定义变量 ---
            val activeId = ref<Number>(1)
            // The text fields start empty and the image list starts with no entries. The textarea,
            // the contact input and the thumbnail list are bound to this object, and chooseImage,
            // removeImage and handleSubmit all receive this same instance, so their changes show
            // up in the view.
            val form = reactive<FormType>(FormType("", "", _uA()))
            
            // Each id is the value activeId stores and the grid compares against for highlighting.
            // The text label is what handleSubmit sends as the feedback type. Because activeId
            // starts at 1, the first option is already selected when the page opens.
            val options: UTSArray<FeedbackOption> = _uA(
                FeedbackOption(1, "fb_function", "功能"),
                FeedbackOption(2, "fb_pay", "支付"),
                FeedbackOption(3, "fb_srt", "字幕"),
                FeedbackOption(4, "quiz-slim", "习题"),
                FeedbackOption(5, "fb_ad", "建议"),
                FeedbackOption(6, "fb_other", "其它")
            )

            // --- 定义方法 ---
            val handleSelect = GenPagesUserFeedbackHandleSelect(activeId)
            // Built on the activeId ref rather than its current value, so every render computes
            // colours against the latest selection.
            val getColor = GenPagesUserFeedbackGetColor(activeId)

            // Receives the reactive form, so the paths it picks are appended where the thumbnail
            // list reads them.
            val chooseImage = GenPagesUserFeedbackChooseImage(form)

            // Removes by position in form.images, which matches the index the thumbnail loop
            // passes in.
            val removeImage = GenPagesUserFeedbackRemoveImage(form)
            
            // Needs options to turn the selected id back into its label for the request body.
            val handleSubmit = GenPagesUserFeedbackHandleSubmit(activeId, form, options)
            // Everything below is evaluated on each render. Every isDark and scale lookup is
            // re-read, so theme or scale changes restyle the page.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page has three parts: a fixed top bar, a scrollable form, and the popup,
                // which sits outside the scroll area.
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cV(_component_cl_topbar, _uM("padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to "", "fixed" to ""), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                        // Tapping the header label shows the popup; the text colour follows the
                        // dark theme.
                        return _uA(_cV(_component_cl_text, _uM("onClick" to openRedNote, "size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                            "#FFFFFF"
                        } else {
                            "#333333"
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                "联系客服"
                            )
                        }), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                            "size",
                            "color"
                        )))
                    }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Centred page title, drawn in the top bar's default slot.
                        return _uA(_cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark)) {
                            "#FFFFFF"
                        } else {
                            "#333333"
                        }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                "问题反馈"
                            )
                        }), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                            "size",
                            "color",
                            "style"
                        )))))
                    }), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                        "padding-left",
                        "padding-right",
                        "height"
                    )), _cE("scroll-view", _uM("scroll-y" to true, "class" to _nC(_uA("w-full flex-1 flex flex-col", _uA(
                        if (unref(isDark)) {
                            "bg--bracket-start--hash-161616-bracket-end-"
                        } else {
                            "bg--bracket-start--hash-f5f5f5-bracket-end-"
                        }
                    ))), "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(_cE("view", _uM("class" to "w-full flex-row flex-wrap justify-between", "style" to _nS(_uM("marginTop" to unref(scale).px(12)))), _uA(_cE(Fragment, null, RenderHelpers.renderList(options, fun(option, __key, __index, _cached): Any {
                        // Each tile is 31% wide in a wrapping row with space-between, so three fit
                        // per row and the six options make two rows. Only the tile whose id equals
                        // activeId gets an orange border. The others keep a transparent border of
                        // the same width, so changing the selection does not shift the layout.
                        return _cE("view", _uM("key" to option.id, "class" to _nC(_uA("flex-col items-center justify-center border-solid transition-all box-border", _uA(
                            if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-ffffff-bracket-end-"
                            }
                        ))), "style" to _nS(_uM("width" to "31%", "height" to unref(scale).px(72), "borderRadius" to unref(scale).px(12), "borderWidth" to unref(scale).px(1), "marginBottom" to unref(scale).px(10), "borderColor" to if (numberEquals(activeId.value, option.id)) {
                            "#FF5000"
                        } else {
                            "transparent"
                        })), "onClick" to fun(){
                            // Selecting only sets activeId. Tapping the already selected tile
                            // leaves it selected, so there is no deselect.
                            handleSelect(option.id)
                        }), _uA(_cV(_component_cl_icon, _uM("name" to option.iconCode, "size" to unref(scale).scale(24), "color" to getColor(option.id), "class" to "transition-all", "style" to _nS(_uM("opacity" to if (numberEquals(activeId.value, option.id)) {
                            // The selected icon is fully opaque, while unselected icons are
                            // dimmed, combined with the grey or dark text colour from getColor.
                            1
                        } else {
                            0.6
                        }, "marginBottom" to unref(scale).px(4)))), null, 8 /* PROPS */, _uA(
                            "name",
                            "size",
                            "color",
                            "style"
                        )), _cE("text", _uM("class" to "transition-all", "style" to _nS(_uM("fontSize" to unref(scale).px(13), "color" to getColor(option.id)))), _tD(option.text), 5 /* TEXT, STYLE */)), 14 /* CLASS, STYLE, PROPS */, _uA(
                            "onClick"
                        ))
                    }), 64 /* STABLE_FRAGMENT */)), 4 /* STYLE */), _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(20))), "class" to "flex-col"), _uA(_cE("text", _uM("style" to _nS(_uA(
                        _uM("font-weight" to "bold"),
                        _uM("fontSize" to unref(scale).px(15), "color" to if (unref(isDark)) {
                            "#FFFFFF"
                        } else {
                            "#333333"
                        }, "marginBottom" to unref(scale).px(12))
                    ))), "我要反馈", 4 /* STYLE */), _cE("view", _uM("class" to _nC(_uA("w-full flex-col box-border", if (unref(isDark)) {
                        "bg--bracket-start--hash-222222-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-ffffff-bracket-end-"
                    })), "style" to _nS(_uM("borderRadius" to unref(scale).px(12), "padding" to unref(scale).px(16), "minHeight" to unref(scale).px(200)))), _uA(_cE("textarea", _uM("modelValue" to form.content, "onInput" to fun(e: UniInputEvent){
                        // Copies each edit into form.content; together with modelValue this gives
                        // a two-way binding. maxlength limits the text to 500 characters.
                        form.content = e.detail.value
                    }, "placeholder" to "请描述反馈的问题", "placeholder-style" to ("color: #666666; font-size: " + unref(scale).px(14)), "class" to "w-full", "style" to _nS(_uM("fontSize" to unref(scale).px(14), "color" to if (unref(isDark)) {
                        "#FFFFFF"
                    } else {
                        "#333333"
                    }, "minHeight" to unref(scale).px(90))), "maxlength" to 500), null, 44 /* STYLE, PROPS, HYDRATE_EVENTS */, _uA(
                        "modelValue",
                        "onInput",
                        "placeholder-style"
                    )), _cE("view", _uM("class" to "w-full flex-row flex-wrap", "style" to _nS(_uM("marginTop" to "auto", "paddingTop" to unref(scale).px(10)))), _uA(_cE(Fragment, null, RenderHelpers.renderList(form.images, fun(image, index, __index, _cached): Any {
                        // Thumbnails are keyed by their position. After removing the second of
                        // four images, the old third and fourth images take keys 1 and 2.
                        return _cE("view", _uM("key" to index, "class" to _nC(_uA("relative flex-row border-solid box-border overflow-hidden", if (unref(isDark)) {
                            "border--bracket-start--hash-555555-bracket-end-"
                        } else {
                            "border--bracket-start--hash-cccccc-bracket-end-"
                        })), "style" to _nS(_uM("width" to unref(scale).px(50), "height" to unref(scale).px(50), "borderRadius" to unref(scale).px(8), "borderWidth" to unref(scale).px(1), "marginRight" to unref(scale).px(10), "marginBottom" to unref(scale).px(10)))), _uA(_cE("image", _uM("src" to image, "style" to _nS(_uM("width" to "100%", "height" to "100%")), "mode" to "aspectFill"), null, 12 /* STYLE, PROPS */, _uA(
                            "src"
                        )), _cE("view", _uM("class" to "absolute flex flex-row justify-center items-center bg--bracket-start-rgba-paren-start-0,0,0,0.5-paren-end--bracket-end- z-10", "style" to _nS(_uM("right" to "0", "top" to "0", "width" to unref(scale).px(20), "height" to unref(scale).px(20), "borderBottomLeftRadius" to unref(scale).px(8))), "onClick" to withModifiers(fun(){
                            // The stop modifier keeps the delete tap from also reaching the
                            // thumbnail's container.
                            removeImage(index)
                        }, _uA(
                            "stop"
                        ))), _uA(_cV(_component_cl_icon, _uM("name" to "delete-bin-fill", "color" to "#ff5454", "size" to unref(scale).scale(12)), null, 8 /* PROPS */, _uA(
                            "size"
                        ))), 12 /* STYLE, PROPS */, _uA(
                            "onClick"
                        ))), 6 /* CLASS, STYLE */)
                    }), 128 /* KEYED_FRAGMENT */), if (form.images.length < 9) {
                        // The add tile appears only while fewer than nine images are attached. At
                        // nine it is replaced by a placeholder comment node, so this tile never
                        // calls chooseImage with a count of zero.
                        _cE("view", _uM("key" to 0, "class" to _nC(_uA("flex-row justify-center items-center border-solid box-border", if (unref(isDark)) {
                            "border--bracket-start--hash-555555-bracket-end-"
                        } else {
                            "border--bracket-start--hash-cccccc-bracket-end-"
                        })), "style" to _nS(_uM("width" to unref(scale).px(50), "height" to unref(scale).px(50), "borderRadius" to unref(scale).px(8), "borderWidth" to unref(scale).px(1), "borderStyle" to "dashed", "marginRight" to unref(scale).px(10), "marginBottom" to unref(scale).px(10))), "onClick" to chooseImage), _uA(_cV(_component_cl_icon, _uM("name" to "plus", "color" to "#666666", "size" to unref(scale).scale(22)), null, 8 /* PROPS */, _uA(
                            "size"
                        ))), 6 /* CLASS, STYLE */)
                    } else {
                        _cC("v-if", true)
                    }), 4 /* STYLE */)), 6 /* CLASS, STYLE */)), 4 /* STYLE */), _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(20))), "class" to "flex-col"), _uA(_cE("text", _uM("style" to _nS(_uA(
                        _uM("font-weight" to "bold"),
                        _uM("fontSize" to unref(scale).px(15), "color" to if (unref(isDark)) {
                            "#FFFFFF"
                        } else {
                            "#333333"
                        }, "marginBottom" to unref(scale).px(12))
                    ))), "联系方式(选填)", 4 /* STYLE */), _cE("view", _uM("class" to _nC(_uA("w-full flex-row items-center box-border", if (unref(isDark)) {
                        "bg--bracket-start--hash-222222-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-ffffff-bracket-end-"
                    })), "style" to _nS(_uM("height" to unref(scale).px(52), "borderRadius" to unref(scale).px(12), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16)))), _uA(_cE("input", _uM("modelValue" to form.contact, "onInput" to fun(e: UniInputEvent){
                        // Copies each edit into form.contact. The field is optional, and
                        // handleSubmit only trims it.
                        form.contact = e.detail.value
                    }, "placeholder" to "请输入联系方式", "placeholder-style" to ("color: #666666; font-size: " + unref(scale).px(14)), "class" to "w-full", "style" to _nS(_uM("fontSize" to unref(scale).px(14), "color" to if (unref(isDark)) {
                        "#FFFFFF"
                    } else {
                        "#333333"
                    }))), null, 44 /* STYLE, PROPS, HYDRATE_EVENTS */, _uA(
                        "modelValue",
                        "onInput",
                        "placeholder-style"
                    ))), 6 /* CLASS, STYLE */)), 4 /* STYLE */), _cE("view", _uM("class" to "w-full flex-row justify-center", "style" to _nS(_uM("marginTop" to unref(scale).px(40), "paddingBottom" to unref(scale).px(40)))), _uA(_cE("view", _uM("class" to "flex-row justify-center items-center transition-all active-colon-opacity-80", "style" to _nS(_uM("height" to unref(scale).px(48), "width" to unref(scale).px(240), "borderRadius" to unref(scale).px(24), "backgroundColor" to "#FF5000")), "onClick" to handleSubmit), _uA(_cE("text", _uM("style" to _nS(_uA(
                        _uM("font-weight" to "500"),
                        _uM("fontSize" to unref(scale).px(16), "color" to "#FFFFFF")
                    ))), "提交", 4 /* STYLE */)), 4 /* STYLE */)), 4 /* STYLE */)), 6 /* CLASS, STYLE */), _cV(_component_cl_popup, _uM("modelValue" to showPopup.value, "onUpdate:modelValue" to fun(v: Boolean){
                        // The popup writes its own visibility back here. Because mask-closable is
                        // set, tapping outside the popup sets showPopup back to false through this
                        // handler.
                        showPopup.value = v
                    }, "direction" to "center", "show-close" to false, "show-header" to false, "padding" to 0, "mask-closable" to true, "border-radius" to "20px"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("flex flex-col items-center rounded--bracket-start-20px-bracket-end-", if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "bg-white"
                            })), "style" to _nS(_uM("width" to unref(scale).px(296), "height" to unref(scale).px(377), "paddingTop" to unref(scale).px(48)))), _uA(_cV(_component_cl_image, _uM("src" to "/static/rednote.webp", "width" to unref(scale).px(200), "height" to unref(scale).px(200), "mode" to "aspectFit"), null, 8 /* PROPS */, _uA(
                                "width",
                                "height"
                            )), _cE("text", _uM("class" to _nC(_uA("font-bold", if (unref(isDark)) {
                                "text-white"
                            } else {
                                "text-black"
                            })), "style" to _nS(_uM("fontSize" to unref(scale).scale(14), "marginTop" to unref(scale).px(7)))), "FitRead分级阅读", 6 /* CLASS, STYLE */), _cE("view", _uM("class" to _nC(_uA("border border-solid rounded--bracket-start-24px-bracket-end- flex flex-row items-center justify-center", if (unref(isDark)) {
                                "border--bracket-start--hash-666666-bracket-end-"
                            } else {
                                "border--bracket-start--hash-999999-bracket-end-"
                            })), "style" to _nS(_uM("width" to unref(scale).px(160), "height" to unref(scale).px(36), "marginTop" to unref(scale).px(15))), "onClick" to openXiaohongshu), _uA(_cE("text", _uM("class" to _nC(if (unref(isDark)) {
                                "text--bracket-start--hash-AAAAAA-bracket-end-"
                            } else {
                                "text--bracket-start--hash-999999-bracket-end-"
                            }), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "打开小红书", 6 /* CLASS, STYLE */)), 6 /* CLASS, STYLE */)), 6 /* CLASS, STYLE */)
                        )
                    }), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                        "modelValue",
                        "onUpdate:modelValue"
                    )))
                }), "_" to 1 /* STABLE */))
            }
        }
        /**
         * Computed once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so every read builds a new map. The lazy styles field reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Defines the transition-all class used by the option tiles: every property
                // animates over 0.25s with ease-in-out.
                return _uM("transition-all" to _pS(_uM("transitionProperty" to "all", "transitionDuration" to "0.25s", "transitionTimingFunction" to "ease-in-out")), "@TRANSITION" to _uM("transition-all" to _uM("property" to "all", "duration" to "0.25s", "timingFunction" to "ease-in-out")))
            }
        /**
         * Setting the shared ref to true is all that is needed: the popup is bound to it through
         * modelValue.
         */
        internal fun gen_openRedNotePopup_fn(showPopup: Ref<Boolean>) {
                showPopup.value = true
        }
        /**
         * Reads app.redNoteUrl at tap time, so the page opened is whatever that ref holds at that
         * moment.
         */
        internal fun gen_openXiaohongshu_fn() {
                openWeb(app.redNoteUrl.value)
        }
        /**
         * Stores the tapped option's id. The grid's border, opacity and colour all derive from
         * this single value.
         */
        internal fun gen_handleSelect_fn(activeId: Ref<Number>, id: Number) {
                activeId.value = id
        }
        /**
         * The selected option is always orange. Otherwise the colour depends on the theme: with
         * activeId 1, option 3 is #999999 in dark mode and #333333 in light mode.
         */
        internal fun gen_getColor_fn(activeId: Ref<Number>, id: Number): String {
                if (numberEquals(activeId.value, id)) {
                    return "#FF5000"
                }
                if (isDark.value) {
                    return "#999999"
                }
                return "#333333"
        }
        internal fun gen_chooseImage_fn(form: FormType) {
                // Defined first but run only from the permission callback, so the picker never
                // opens before the user has granted the permissions.
                val doChoose = fun() {
                    // Asks only for the remaining slots: with 7 images attached, count is 9 - 7 =
                    // 2.
                    uni_chooseImage(ChooseImageOptions(count = 9 - form.images.length, success = fun(result: ChooseImageSuccess) {
                        // Each returned temporary path is appended in order. The render function
                        // shows them as local previews until handleSubmit uploads them.
                        for (path in result.tempFilePaths as UTSArray<String>) {
                            form.images.push(path)
                        }
                    }, fail = fun(err: IMediaError) {
                        // A failed or cancelled pick is only logged; form.images is left
                        // unchanged.
                        console.error("uni.chooseImage err->", err)
                    }))
                }

                // Camera and storage permissions are requested together in a single call.
                val permissions: UTSArray<String> = _uA(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )

                // The message string is the explanation shown to the user with the request. The
                // first callback receives the grant result; the second receives the denial
                // details.
                xxPermissions.requestSystemPermission(
                    permissions,
                    "为了提供图片上传功能，我们需要获取您的相机和相册（存储）权限以选择或拍摄图片。",
                    fun(granted: Boolean, deniedList: UTSArray<String>) {
                        // Only a full grant opens the picker; any other result shows an error
                        // toast instead.
                        if (granted) {
                            doChoose()
                        } else {
                            formatErrorToast("权限被拒绝")
                        }
                    },
                    fun(doNotAskAgain: Boolean, deniedList: UTSArray<String>) {
                        // This callback shows a toast and does nothing else, whether or not
                        // doNotAskAgain is set.
                        formatErrorToast("部分权限被拒绝或不再提示")
                    }
                )
        }
        internal fun gen_removeImage_fn(form: FormType, index: Number) {
                // Removes exactly one entry at the given position; later images move down by one.
                form.images.splice(index, 1)
        }
        /**
         * Returns a promise that wraps the whole flow: validation, sequential uploads, the
         * feedback request and navigation. Every failure inside the try block ends in a single
         * error toast.
         */
        internal fun gen_handleSubmit_fn(activeId: Ref<Number>, form: FormType, options: UTSArray<FeedbackOption>): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Validation failures return before the loading mask is shown, so there is
                    // nothing to hide on these paths.
                    if (numberEquals(activeId.value, 0)) {
                        uni_showToast(ShowToastOptions(title = "请选择反馈类型", icon = "none"))
                        return@w
                    }
                    // Checks the trimmed text, so content made only of whitespace counts as empty.
                    if (form.content.trim() == "") {
                        uni_showToast(ShowToastOptions(title = "请描述反馈问题", icon = "none"))
                        return@w
                    }
                    // The mask blocks taps while the submission runs. It is shown before the try
                    // block, and both the success path and the catch block hide it.
                    uni_showLoading(ShowLoadingOptions(title = "提交中", mask = true))
                    // Collects only non-empty URLs, so images whose upload returned nothing are
                    // left out of the request.
                    val uploadedImages: UTSArray<String> = _uA()
                    try {
                        // The request carries the option's label, not its id. If no option matches
                        // activeId, the label falls back to the last entry's text.
                        val type = options.find(fun(item: FeedbackOption): Boolean {
                            return numberEquals(item.id, activeId.value)
                        })?.text ?: "其它"
                        if (form.images.length > 0) {
                            // 逐张上传图片，收集返回的地址
                            var i: Number = 0
                            // Each iteration awaits its upload before starting the next, so
                            // uploads run one at a time. The collected URLs keep the order of
                            // form.images, minus any skipped ones.
                            while (i < form.images.length) {
                                val uploadedUrl = await(UTSPromise<String>(fun(resolve, reject) {
                                    // The image is posted as the "file" field. The Authorization
                                    // header is added only when user.token is non-null; otherwise
                                    // the header object is empty.
                                    uni_uploadFile(UploadFileOptions(url = config.baseUrl + "/api/File/Upload?type=1", filePath = form.images[i], name = "file", header = if (user.token != null) {
                                        _uO("Authorization" to "Bearer " + user.token!!)
                                    } else {
                                        _uO()
                                    }, success = fun(result: UploadFileSuccess) {
                                        // The URL starts empty, and every branch that cannot find
                                        // one leaves it empty. The image is then skipped rather
                                        // than failing the submission.
                                        var url: String = ""
                                        try {
                                            val json = JSON.parse(result.data)
                                            if (json != null) {
                                                // A response that parses to a JSON string is used
                                                // directly as the URL.
                                                if (UTSAndroid.`typeof`(json) == "string") {
                                                    url = json as String
                                                } else {
                                                    val obj = json as UTSJSONObject
                                                    // A response code other than 200 shows the server's
                                                    // msg, or a fallback text, and resolves with an
                                                    // empty string. The image is skipped, but the upload
                                                    // loop and the submission continue.
                                                    if (!numberEquals(obj.getNumber("code"), 200)) {
                                                        uni_showToast(ShowToastOptions(title = obj.getString("msg") ?: "上传失败", icon = "none"))
                                                        resolve("")
                                                        return
                                                    }
                                                    // Prefers the data field and falls back to url when
                                                    // data is missing or empty.
                                                    url = obj.getString("data") ?: ""
                                                    if (url == "") {
                                                        url = obj.getString("url") ?: ""
                                                    }
                                                }
                                            } else {
                                                url = ""
                                            }
                                        }
                                        catch (e: Throwable) {
                                            // A response body that is not valid JSON is logged and
                                            // treated as having no URL.
                                            console.error("Parse upload result failed:", e)
                                            url = ""
                                        }
                                        if (url != "") {
                                            // Strips one leading and one trailing double quote:
                                            // "\"/img/a.png\"" becomes "/img/a.png".
                                            url = url.replace(UTSRegExp("^\"|\"$", "g"), "")
                                        }
                                        if (url != "" && !url.startsWith("http")) {
                                            var baseUrl = config.baseUrl
                                            if (baseUrl.endsWith("/")) {
                                                // Drops only the final slash, so the join below
                                                // never produces a double slash.
                                                baseUrl = baseUrl.substring(0 as Number, (baseUrl.length - 1) as Number)
                                            }
                                            if (!url.startsWith("/")) {
                                                url = "/" + url
                                            }
                                            url = baseUrl + url
                                        }
                                        resolve(url)
                                    }, fail = fun(err: UploadFileFail) {
                                        // A transport failure rejects the promise. The await then
                                        // throws into the outer catch, which aborts the remaining
                                        // uploads and the feedback request.
                                        reject(err)
                                    }))
                                }))
                                // Empty results from the branches above are dropped here.
                                if (uploadedUrl != "") {
                                    uploadedImages.push(uploadedUrl)
                                }
                                i++
                            }
                        }
                        // Runs only after every upload has settled. Images that were skipped send
                        // nothing, and an empty contact is sent as an empty string.
                        await(request(RequestOptions__1("/api/Feedback/Add", "POST", _uO(
                            "type" to type,
                            "desc" to form.content.trim(),
                            "images" to uploadedImages,
                            "telephone" to form.contact.trim()
                        ))))
                        // The mask is hidden before the toast so the toast is not shown underneath
                        // it.
                        uni_hideLoading(null)
                        // The success toast stays up for the 1500 ms delay before navigating back.
                        // The unload hook then clears it if it is still showing.
                        uni_showToast(ShowToastOptions(title = "您的反馈已提交，非常感谢，我们会认真核对并处理。", icon = "none"))
                        setTimeout(fun(){
                            // Goes back exactly one page.
                            uni_navigateBack(NavigateBackOptions(delta = 1))
                        }, 1500)
                    }
                    catch (e: Throwable) {
                        // The error path hides the mask, logs the error and shows a generic toast.
                        // It keeps the form as it is, so the user can retry.
                        uni_hideLoading(null)
                        console.error("Submit feedback failed:", e)
                        uni_showToast(ShowToastOptions(title = "提交失败，请稍后重试", icon = "none"))
                    }
                })
        }
        /**
         * Component options for the page: it declares no props, emits, injections or locally
         * registered components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
