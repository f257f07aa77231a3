/*
 * Shows a result page after an article is read: it compares the reader's opinion before and after
 * reading, praises either the change or the steadiness, and offers one button that records
 * progress and leaves. The constructor ties page lifecycle events to title updates and emitted
 * events, while setup builds reactive state, fills it from the route query once the page is
 * mounted, and returns the render function that draws it. The before and after refs feed both the
 * two radio columns and the computed hasChange flag. That flag picks the praise text pool and
 * decides whether the rate line appears. The button calls saveToDb, which posts progress and
 * navigates back only after the request settles.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math

import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page class whose constructor wires lifecycle hooks and whose companion holds setup, the page
 * name, styles and empty component options; the render function from setup draws everything shown.
 */
open class GenPagesReadArticleOpinionResult : Page {
    /**
     * Each hook is registered against __ins, so the hooks belong to this page instance and are not
     * shared with other pages.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Passes each scroll offset to scroller, so scroll-driven listeners elsewhere receive the
        // raw scrollTop number.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // Refreshes the title on every show, not just on load, so returning from another page
        // restores it before page.onShow is emitted.
        onPageShow(fun() {
            updateTitle()
            `$emit`("page.onShow", null)
        }
        , __ins)
        // The locale watcher is created inside onLoad, so a language switch while this page is
        // open calls updateTitle again; page.onLoad is emitted after the watcher exists.
        onLoad(fun(options: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            }
            )
            `$emit`("page.onLoad", null)
        }
        , __ins)
        // Emits page.onHide with no payload, matching the show and load events above.
        onPageHide(fun() {
            `$emit`("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        /**
         * Runs once per page instance: it sets up refs and hooks, defines helpers that close over
         * that state, and returns the render function that reads the same refs on every redraw.
         */
        var setup = fun(__props: GenPagesReadArticleOpinionResult): Any {
                // getCurrentInstance returns null outside a running setup, so the !! makes any
                // other caller fail at once instead of continuing without an instance.
                @Suppress("UNUSED_VARIABLE")
                var __ins = getCurrentInstance()!!
                @Suppress("UNUSED_VARIABLE")
                var _ctx = __ins.proxy as GenPagesReadArticleOpinionResult
                @Suppress("UNUSED_VARIABLE")
                var _cache = __ins.renderCache
                // scale converts design sizes through px and scale; nearly every size in the
                // render function goes through it.
                val scale = useUiScale()
                val device = useDevice()
                val deviceType = device.deviceType
                val deviceOrientation = device.deviceOrientation
                // Captured here so the framework resize hook below can forward to it; the local
                // name shadows the framework function of the same name.
                val onResize = device.onResize
                // 数据
                // 标题提示语
                val tip = _uA(
                    "太酷啦！",
                    "超优秀！",
                    "超棒的！"
                )
                // 文章观点变化提示语
                val opinionTip = _uA(
                    "阅读后更新了观点、您的阅读学习力值棒棒的！",
                    "阅读后改变了你的固有看法，吸收了新的知识！",
                    "阅读后优化了观点，并积累了新的知识！",
                    "从阅读中更新观点、充分体现您优秀的思考能力。"
                )
                // 观点变化提示语 --> 不变化
                val defendOpinionTip = _uA(
                    "保持主见不盲从，您的阅读判断力很出色！",
                    "清晰坚守立场，您的阅读思考极具理性！",
                    "不被内容左右，您的阅读认知力值得认可！",
                    "笃定自身观点，您的阅读思考素养非常棒！"
                )
                // 观点
                val options = _uA(
                    _uO(
                        "label" to "Agree",
                        "value" to 1
                    ),
                    _uO(
                        "label" to "Disagree",
                        "value" to 2
                    ),
                    _uO(
                        "label" to "Unsure",
                        "value" to 3
                    )
                )
                // Article id from the route; an empty value makes saveToDb skip the request and go
                // straight back.
                val id = ref("")
                // Title
                val title = ref("")
                // rate
                val rate = ref<Number>(0)
                // before opinion
                val before = ref<Any>(1)
                // after opinion
                val after = ref<Any>(1)
                // has change
                val hasChange = computed(fun(): Boolean {
                    // before and after are typed Any, so numberEquals does the comparison; with
                    // both at their default of 1 this is false and the page shows the
                    // steady-opinion text.
                    return !numberEquals(before.value, after.value)
                }
                )
                // Reads the query after mount, so the first render uses the defaults and a second
                // render follows once the refs are written.
                onMounted(fun() {
                    val res = getSystemInfoSync()
                    val windowWidth = res.windowWidth
                    val windowHeight = res.windowHeight
                    // router.query() supplies the route parameters; when it is null every ref
                    // keeps its initial value, so before and after are 1, rate is 0 and hasChange
                    // is false.
                    val query = router.query()
                    if (query != null) {
                        id.value = (query["id"] as String?) ?: ""
                        // The question arrives percent-encoded and is decoded before display; a
                        // missing key or a null decode result both become an empty title.
                        title.value = decodeURIComponent((query["question"] as String?) ?: "") ?: ""
                        // Each missing query value becomes an empty string first, and the parse
                        // steps below swap empty strings for defaults.
                        val beforeAnsStr = query["beforeOpinion"] as String? ?: ""
                        val afterAnsStr = query["afterOpinion"] as String? ?: ""
                        val rateStr = query["rate"] as String? ?: ""
                        // An empty string is replaced by "1" before parsing, so the default
                        // opinion is the first option; for example, beforeOpinion "2" with
                        // afterOpinion missing gives before 2 and after 1, so hasChange is true.
                        before.value = parseInt(if (beforeAnsStr != "") beforeAnsStr else "1", 10)
                        after.value = parseInt(if (afterAnsStr != "") afterAnsStr else "1", 10)
                        // rate defaults to "0" when missing; a value such as "37" becomes 37 and
                        // later shows as "37%".
                        rate.value = parseInt(if (rateStr != "") rateStr else "0", 10)
                    }
                }
                )
                // Picks a random praise heading from tip for the large line under the image.
                fun randomTitleTip(): String {
                    // Math.random() is in [0, 1), so the floored product runs from 0 to length
                    // minus 1; with three entries, 0.7 gives floor(2.1) = 2, the last entry.
                    val index = Math.floor(Math.random() * tip.length)
                    return tip[index]
                }
                // Chooses the pool by the changed flag, then uses the same floor(random × length)
                // index as randomTitleTip.
                fun randomOpinionDescTip(changed: Boolean): String {
                    // true selects opinionTip and false selects defendOpinionTip; each holds four
                    // strings, so the index range is 0 to 3 either way.
                    val arr = if (changed) opinionTip else defendOpinionTip
                    val index = Math.floor(Math.random() * arr.length)
                    return arr[index]
                }
                // Records progress for the current article, then returns to the previous page; the
                // button below is its only caller.
                fun saveToDb() {
                    // Without an id there is nothing to update, so it navigates back without a
                    // request or loading overlay.
                    if (id.value == "") {
                        router.back()
                        return
                    }
                    // The masked loading overlay stays until the request settles and blocks
                    // touches on the page meanwhile.
                    showLoading(ShowLoadingOptions(title = "正在处理...", mask = true))
                    // POSTs to the article progress endpoint with the id and a fixed status of 5;
                    // request returns a promise-like result handled by then and catch.
                    request(
                        RequestOptions__1(
                            "/api/Article/UpdateProgess",
                            "POST",
                            _uO(
                                "id" to id.value,
                                "status" to 5
                            )
                        )
                    ).then(fun(res) {
                        // The overlay is hidden before the event and navigation, so it is not left
                        // over the page that becomes visible.
                        hideLoading(null)
                        // Emits show-analysis with the article id before router.back, while this
                        // page is still current.
                        `$emit`("show-analysis", id.value)
                        router.back()
                    }
                    ).`catch`(fun(err){
                        // On failure the overlay is hidden and the page stays open, so the user
                        // can tap the button again; formatErrorToast reports the error.
                        hideLoading(null)
                        formatErrorToast(err)
                    }
                    )
                }
                // Written with the full package name because the local val onResize above hides
                // the framework function; the callback passes each resize options object to the
                // device handler.
                io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions) {
                    onResize(options)
                }
                )
                // On unload, any toast or loading overlay still showing, for example from a
                // request still running when the user leaves, is dismissed.
                onUnload(fun() {
                    hideToast()
                    hideLoading(null)
                }
                )
                // Render function: it reads isDark, scale, title, rate, before, after and
                // hasChange, so a change to any of them redraws the page.
                return fun(): Any? {
                    // Each cl- component is resolved by tag and class on every render and then
                    // used by the vnode calls below.
                    val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                    val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                    val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                    val _component_cl_radio = resolveEasyComponent("cl-radio", GenUniModulesCoolUiComponentsClRadioClRadioClass)
                    val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                    val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                    val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                    val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                    // The root cl-page swaps its background class on isDark; the 8 flag with the
                    // class list marks class as its only dynamic prop.
                    return _cV(_component_cl_page, _uM("class" to _nC(_uA(
                        "flex flex-col h-full w-full",
                        _uA(
                            if (isDark.value) {
                                "bg--bracket-start--hash-161616-bracket-end-"
                            } else {
                                "bg-white"
                            }
                        )
                    ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The fixed top bar takes its background and back-arrow color from isDark
                        // and sizes from scale; title is an empty string, so it shows no heading
                        // text.
                        return _uA(
                            _cV(_component_cl_topbar, _uM("fixed" to "", "background-color" to if (isDark.value) {
                                "#161616"
                            } else {
                                "#ffffff"
                            }, "pt" to _uO("className" to "z--bracket-start-150-bracket-end-", "back" to _uO("color" to if (isDark.value) {
                                "#ffffff"
                            } else {
                                "#000000"
                            })), "padding-left" to unref(scale).px(20), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(56), "safe-area-top" to "", "title" to ""), null, 8 /* PROPS */, _uA(
                                "background-color",
                                "pt",
                                "padding-left",
                                "padding-right",
                                "height"
                            )),
                            _cE("view", _uM("class" to "flex-1 overflow-y-auto"), _uA(
                                _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                                    _cE("view", _uM("class" to "w-full uni-col-center", "style" to _nS(_uM("maxWidth" to unref(scale).px(800)))), _uA(
                                        _cV(_component_cl_image, _uM("mode" to "aspectFit", "src" to "/static/opinion/finger.png", "width" to unref(scale).px(100), "height" to unref(scale).px(100)), null, 8 /* PROPS */, _uA(
                                            "width",
                                            "height"
                                        )),
                                        _cV(_component_cl_text, _uM("color" to if (isDark.value) {
                                            "#ffffff"
                                        } else {
                                            "#000000"
                                        }, "size" to unref(scale).scale(24), "style" to _nS(_uM("marginTop" to unref(scale).px(10), "marginBottom" to unref(scale).px(10))), "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // randomTitleTip runs inside the slot, so each time
                                            // this slot renders, a new heading may be picked.
                                            return _uA(
                                                _tD(randomTitleTip())
                                            )
                                        }
                                        ), "_" to 1), 8 /* PROPS */, _uA(
                                            "color",
                                            "size",
                                            "style"
                                        )),
                                        _cV(_component_cl_text, _uM("color" to if (isDark.value) {
                                            "#ffffff"
                                        } else {
                                            "#000000"
                                        }, "size" to unref(scale).scale(16), "style" to _nS(_uM("marginTop" to unref(scale).px(10), "marginBottom" to unref(scale).px(10))), "pt" to _uO("className" to "opacity-50")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The description pool follows hasChange.value; like
                                            // the heading, the pick is repeated whenever the slot
                                            // renders.
                                            return _uA(
                                                _tD(randomOpinionDescTip(hasChange.value))
                                            )
                                        }
                                        ), "_" to 1), 8 /* PROPS */, _uA(
                                            "color",
                                            "size",
                                            "style"
                                        )),
                                        _cE("view", _uM("class" to _nC(_uA(
                                            "w-full flex flex-col rounded-xl",
                                            _uA(
                                                if (isDark.value) {
                                                    "bg--bracket-start--hash-222222-bracket-end-"
                                                } else {
                                                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                                                }
                                            )
                                        )), "style" to _nS(_uM("marginTop" to unref(scale).px(20), "padding" to unref(scale).px(20)))), _uA(
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "en-font-ultrabold",
                                                _uA(
                                                    if (isDark.value) {
                                                        "text-white"
                                                    } else {
                                                        "text-black"
                                                    }
                                                )
                                            )), "style" to _nS(_uM("fontSize" to unref(scale).scale(18)))), _tD(title.value), 7 /* TEXT, STYLE, CLASS */),
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "flex flex-col rounded-xl",
                                                _uA(
                                                    if (isDark.value) {
                                                        "bg--bracket-start--hash-333333-bracket-end-"
                                                    } else {
                                                        "bg-white"
                                                    }
                                                )
                                            )), "style" to _nS(_uM("marginTop" to unref(scale).px(10), "padding" to unref(scale).px(16)))), _uA(
                                                _cE("text", _uM("class" to "text-primary-600 en-font-ultrabold", "style" to _nS(_uM("fontSize" to unref(scale).scale(14), "marginBottom" to unref(scale).px(10)))), "My Opinion", 4 /* STYLE */),
                                                _cV(_component_cl_row, _uM("gutter" to 10), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // Two span-12 columns split the row into Before and
                                                    // After, the same total width as the single span-24
                                                    // column that holds the button.
                                                    return _uA(
                                                        _cV(_component_cl_col, _uM("span" to 12), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("padding" to unref(scale).px(10)))), _uA(
                                                                    _cE("view", _uM("class" to _nC(_uA(
                                                                        "opinion-item-title-wrapper",
                                                                        _uA(
                                                                            if (isDark.value) {
                                                                                "dark-theme"
                                                                            } else {
                                                                                ""
                                                                            }
                                                                        )
                                                                    )), "style" to _nS(_uM("paddingBottom" to unref(scale).px(10)))), _uA(
                                                                        _cE("text", _uM("class" to _nC(_uA(
                                                                            "en-font-bold",
                                                                            _uA(
                                                                                if (isDark.value) {
                                                                                    "text-white"
                                                                                } else {
                                                                                    "text-black"
                                                                                }
                                                                            )
                                                                        )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "Before", 6 /* STYLE, CLASS */)
                                                                    ), 6 /* STYLE, CLASS */),
                                                                    _cE("view", _uM("class" to "flex flex-col pointer-events-none"), _uA(
                                                                        _cE(Fragment, null, RenderHelpers.renderList(options, fun(o, index, __index, _cached): VNode {
                                                                            // Each option becomes a radio keyed by its value;
                                                                            // the one whose value equals before.value is shown
                                                                            // checked, and the update handler would write a
                                                                            // picked value back into before, which also changes
                                                                            // hasChange. The wrapper view carries the
                                                                            // pointer-events-none class.
                                                                            return _cV(_component_cl_radio, _uM("key" to o["value"], "modelValue" to unref(before), "onUpdate:modelValue" to fun(`val`: Number){
                                                                                before.value = `val`
                                                                            }, "value" to o["value"], "active-icon" to "radio-checked", "inactive-icon" to "radio-blank", "label" to o["label"], "icon-size" to unref(scale).scale(10), "label-size" to unref(scale).scale(14), "style" to _nS(_uM("marginTop" to unref(scale).px(4))), "pt" to _uO("label" to _uO("className" to unref(parseClass)(_uA(
                                                                                if (isDark.value) {
                                                                                    "text-white"
                                                                                } else {
                                                                                    "text--bracket-start--hash-424242-bracket-end-"
                                                                                }
                                                                            ))))), null, 8 /* PROPS */, _uA(
                                                                                "modelValue",
                                                                                "onUpdate:modelValue",
                                                                                "value",
                                                                                "label",
                                                                                "icon-size",
                                                                                "label-size",
                                                                                "style",
                                                                                "pt"
                                                                            ))
                                                                        }
                                                                        ), 64 /* STABLE_FRAGMENT */)
                                                                    ))
                                                                ), 4 /* STYLE */)
                                                            )
                                                        }
                                                        ), "_" to 1 /* STABLE */)),
                                                        _cV(_component_cl_col, _uM("span" to 12), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("padding" to unref(scale).px(10)))), _uA(
                                                                    _cE("view", _uM("class" to _nC(_uA(
                                                                        "opinion-item-title-wrapper",
                                                                        _uA(
                                                                            if (isDark.value) {
                                                                                "dark-theme"
                                                                            } else {
                                                                                ""
                                                                            }
                                                                        )
                                                                    )), "style" to _nS(_uM("paddingBottom" to unref(scale).px(10)))), _uA(
                                                                        _cE("text", _uM("class" to _nC(_uA(
                                                                            "en-font-bold",
                                                                            _uA(
                                                                                if (isDark.value) {
                                                                                    "text-white"
                                                                                } else {
                                                                                    "text-black"
                                                                                }
                                                                            )
                                                                        )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), "After", 6 /* STYLE, CLASS */)
                                                                    ), 6 /* STYLE, CLASS */),
                                                                    _cE("view", _uM("class" to "flex flex-col pointer-events-none"), _uA(
                                                                        _cE(Fragment, null, RenderHelpers.renderList(options, fun(o, index, __index, _cached): VNode {
                                                                            // Same radio list as the Before column but bound to
                                                                            // after, so the two columns differ only when the
                                                                            // query gave different opinions.
                                                                            return _cV(_component_cl_radio, _uM("key" to o["value"], "modelValue" to unref(after), "onUpdate:modelValue" to fun(`val`: Number){
                                                                                after.value = `val`
                                                                            }, "value" to o["value"], "active-icon" to "radio-checked", "inactive-icon" to "radio-blank", "label" to o["label"], "icon-size" to unref(scale).scale(10), "label-size" to unref(scale).scale(14), "style" to _nS(_uM("marginTop" to unref(scale).px(4))), "pt" to _uO("label" to _uO("className" to unref(parseClass)(_uA(
                                                                                if (isDark.value) {
                                                                                    "text-white"
                                                                                } else {
                                                                                    "text--bracket-start--hash-424242-bracket-end-"
                                                                                }
                                                                            ))))), null, 8 /* PROPS */, _uA(
                                                                                "modelValue",
                                                                                "onUpdate:modelValue",
                                                                                "value",
                                                                                "label",
                                                                                "icon-size",
                                                                                "label-size",
                                                                                "style",
                                                                                "pt"
                                                                            ))
                                                                        }
                                                                        ), 64 /* STABLE_FRAGMENT */)
                                                                    ))
                                                                ), 4 /* STYLE */)
                                                            )
                                                        }
                                                        ), "_" to 1 /* STABLE */))
                                                    )
                                                }
                                                ), "_" to 1 /* STABLE */))
                                            ), 6 /* STYLE, CLASS */),
                                            if (isTrue(hasChange.value)) {
                                                // Shown only when the opinions differ; key 0 lets
                                                // the renderer tell this branch apart from the
                                                // placeholder in the else branch.
                                                _cE("view", _uM("key" to 0, "class" to "flex flex-col", "style" to _nS(_uM("marginTop" to unref(scale).px(10)))), _uA(
                                                    _cV(_component_cl_text, _uM("color" to if (isDark.value) {
                                                        "#ffffff"
                                                    } else {
                                                        "#000000"
                                                    }, "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            "你阅读文章后改变了自己的观点。"
                                                        )
                                                    }
                                                    ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                                        "color",
                                                        "size"
                                                    )),
                                                    _cV(_component_cl_text, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // A cl-text wrapping three cl-text pieces, so the
                                                        // middle rate value can carry its own class while
                                                        // sharing the line with the text around it.
                                                        return _uA(
                                                            _cV(_component_cl_text, _uM("color" to if (!isDark.value) {
                                                                "#000000"
                                                            } else {
                                                                "#ffffff"
                                                            }, "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    "全球有"
                                                                )
                                                            }
                                                            ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                                                "color",
                                                                "size"
                                                            )),
                                                            _cV(_component_cl_text, _uM("size" to unref(scale).scale(16), "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                "-important-text--bracket-start--hash-ff5500-bracket-end-"
                                                            )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // rate.value is shown as a number followed by a
                                                                // percent sign, for example 37 becomes "37%", or
                                                                // "0%" when the query had no rate.
                                                                return _uA(
                                                                    _tD(rate.value) + "%"
                                                                )
                                                            }
                                                            ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                                                "size",
                                                                "pt"
                                                            )),
                                                            _cV(_component_cl_text, _uM("color" to if (!isDark.value) {
                                                                "#000000"
                                                            } else {
                                                                "#ffffff"
                                                            }, "size" to unref(scale).scale(16)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    "的人阅读文章后也改变了自己的观点。"
                                                                )
                                                            }
                                                            ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                                                "color",
                                                                "size"
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 1 /* STABLE */))
                                                ), 4 /* STYLE */)
                                            } else {
                                                // When there is no change, a v-if comment node
                                                // stands in this slot so the sibling positions
                                                // inside the card stay the same.
                                                _cC("v-if", true)
                                            }
                                        ), 6 /* STYLE, CLASS */),
                                        _cE("view", _uM("class" to "w-full uni-row-center", "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uA(
                                            _cV(_component_cl_row, _uM("pt" to _uO("className" to "w-full uni-row-center")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_cl_col, _uM("span" to 24), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "flex flex-row justify-center w-full"), _uA(
                                                                _cV(_component_cl_button, _uM("width" to unref(scale).px(300), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(14), "pt" to _uO("label" to _uO("className" to unref(parseClass)(_uA(
                                                                    "text--bracket-start--hash-424242-bracket-end-"
                                                                )))), "onClick" to ::saveToDb), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        "查看翻译和习题解析"
                                                                    )
                                                                }
                                                                ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                                                    "width",
                                                                    "height",
                                                                    "label-size",
                                                                    "pt"
                                                                ))
                                                            ))
                                                        )
                                                    }
                                                    ), "_" to 1 /* STABLE */))
                                                )
                                            }
                                            ), "_" to 1 /* STABLE */))
                                        ), 4 /* STYLE */)
                                    ), 4 /* STYLE */)
                                ), 4 /* STYLE */)
                            ))
                        )
                    }
                    ), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                        "class"
                    ))
                }
            }
        ;
        /**
         * Component name for this page.
         */
        var name = "opinion-result-page"
        /**
         * lazy builds the normalized style map from styles0 once, on first access, and reuses it
         * afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a fresh map; styles reads it once through lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // opinion-item-title-wrapper gets a thin bottom border, dark at 10% opacity by
                // default and white at 10% opacity when combined with dark-theme, which the render
                // function adds when isDark is true.
                return _uM("opinion-item-title-wrapper" to _uM("" to _uM("borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(0,0,0,0.1)"), ".dark-theme" to _uM("borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(255,255,255,0.1)")))
            }
        /**
         * The page declares no props, emits, injections or local components, so these stay empty
         * and attributes are inherited by default.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
