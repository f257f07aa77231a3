/*
 * Shows a three-slide swipeable introduction in which each slide has a background colour, a
 * full-height picture and a button image. A single guideCurrent index is shared by the swiper's
 * current property and the button handlers, so swiping and tapping move the same state. On the
 * first two slides a tap advances one slide; on the last slide it stores a flag, goes back without
 * animation and then shows the tab bar. Window size from useDevice feeds a chain of computed
 * values that fit a 375 by 812 design into the window. Page lifecycle hooks refresh the title and
 * re-broadcast load, show and hide as global events.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showTabBar as uni_showTabBar
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.runtime.UniSwiperChangeEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString

open class GenPagesIndexGuide : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll passes only its scrollTop to scroller.emit.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // On every show the title is updated before the page.onShow event is sent.
        onPageShow(fun() {
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions) {
            // Refresh the title whenever the locale changes
            watch(locale, fun() {
                updateTitle()
            }
            )
            // page.onLoad is emitted only after the locale watcher has been registered.
            uni__emit("page.onLoad", null)
        }
        , __ins)
        // Hiding only emits an event and does no title work.
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    companion object {
        var setup: (__props: GenPagesIndexGuide) -> Any? = fun(__props: GenPagesIndexGuide): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesIndexGuide
            val __renderer = __ins.renderCache
            // Index of the visible slide, from 0 to 2. It is bound to the swiper's current and is
            // changed both by swipe events and by the buttons.
            val guideCurrent = ref<Number>(0)
            // Reference design size in px. Every scaled value below is derived from these two
            // numbers.
            val designWidth: Number = 375
            val designHeight: Number = 812
            val pages = _uA<GuidePage>(
                GuidePage(
                    key = "guide-1",
                    bgColor = "#F2E4FF",
                    image = "/static/guide/guide1.webp",
                    button = "/static/guide/guide1_next_btn.png"
                ),
                GuidePage(
                    key = "guide-2",
                    bgColor = "#E9FFFE",
                    image = "/static/guide/guide2.webp",
                    button = "/static/guide/guide2_next_btn.png"
                ),
                GuidePage(
                    key = "guide-3",
                    bgColor = "#FFF0E4",
                    image = "/static/guide/guide3.webp",
                    button = "/static/guide/guide3_start.png"
                )
            )
            // Window size and device type come from useDevice as reactive values, so the computed
            // values below follow them.
            val deviceInfo = useDevice()
            val deviceType = deviceInfo.deviceType
            val windowWidth = deviceInfo.windowWidth
            val windowHeight = deviceInfo.windowHeight
            val onResize = deviceInfo.onResize
            // Scale factor that fits the design size into the window
            val scale = computed(fun(): Number {
                val width = windowWidth.value
                val height = windowHeight.value
                // Takes the smaller ratio so the whole design fits. For example, a 414 by 812
                // window gives 1.104 and 1, so scale is 1. If either dimension is zero or
                // negative, the scale falls back to 1.
                if (width > 0 && height > 0) {
                    val widthScale = width / designWidth
                    val heightScale = height / designHeight
                    return if (widthScale < heightScale) widthScale else heightScale
                }
                return 1
            }
            )
            val scaledDesignWidth = computed(fun(): Number {
                return designWidth * scale.value
            }
            )
            val scaledDesignHeight = computed(fun(): Number {
                return designHeight * scale.value
            }
            )
            // Half of the width left over, which centres the scaled design horizontally. For the
            // 414-wide example this is (414 - 375) / 2 = 19.5.
            val sideOffset = computed(fun(): Number {
                return (windowWidth.value - scaledDesignWidth.value) / 2
            }
            )
            // Vertical counterpart of sideOffset. For an 812-high window at scale 1 this is (812 -
            // 812) / 2 = 0.
            val topOffset = computed(fun(): Number {
                return (windowHeight.value - scaledDesignHeight.value) / 2
            }
            )
            // Only the device types pad and pc count as a tablet layout.
            val isTabletLayout = computed(fun(): Boolean {
                return deviceType.value == "pad" || deviceType.value == "pc"
            }
            )
            val guideBottomStyle = computed(fun(): StyleObject {
                // The bottom edge sits 48 design px above the bottom of the centred design area.
                // With scale 1 and topOffset 0 this gives bottom 48px, paddingLR 20px and
                // paddingTB "7px 18px".
                val bottom = topOffset.value + 48 * scale.value
                val padding = 20 * scale.value
                val horizontal = 18 * scale.value
                val vertical = 7 * scale.value
                return StyleObject(
                    bottom = bottom.toString(10) + "px",
                    paddingLR = padding.toString(10) + "px",
                    paddingTB = vertical.toString(10) + "px " + horizontal.toString(10) + "px"
                )
            }
            )
            val nextBtnStyle = computed(fun(): StyleObject {
                // Phones always get a fixed 14px, whatever the scale.
                if (!isTabletLayout.value) {
                    return StyleObject(fontSize = "14px")
                }
                // On tablets the font grows with scale but never drops below 15px. Scale 1.5 gives
                // max(15, 21) = 21px, and scale 1 gives 15px.
                val fontSize = io.dcloud.uts.Math.max(15, 14 * scale.value)
                return StyleObject(fontSize = fontSize.toString(10) + "px")
            }
            )
            fun gen_startApp_fn() {
                // Stores true under launchFlag before navigating, so the flag is written whether
                // or not the navigation succeeds.
                storage.set("launchFlag", true, 0)
                // Goes back with no animation. The tab bar is shown only from the success
                // callback.
                uni_navigateBack(NavigateBackOptions(
                    animationType = "none",
                    animationDuration = 0,
                    success = fun(_: AsyncApiSuccessResult) {
                        uni_showTabBar(null)
                    }
                ))
            }
            val startApp = ::gen_startApp_fn
            fun gen_nextGuide_fn() {
                // Stops at 2, the last of the three slides, so the index never moves past the end
                // of pages.
                if (guideCurrent.value < 2) {
                    guideCurrent.value = guideCurrent.value + 1
                }
            }
            val nextGuide = ::gen_nextGuide_fn
            fun gen_onGuideAction_fn(index: Number) {
                // Indexes 0 and 1 advance one slide, and index 2 (the last slide) finishes the
                // guide through startApp.
                if (index < 2) {
                    nextGuide()
                } else {
                    startApp()
                }
            }
            val onGuideAction = ::gen_onGuideAction_fn
            fun gen_onGuideChange_fn(event: UniSwiperChangeEvent) {
                // Keeps guideCurrent in step with swipes, so the bound current value matches the
                // slide that is actually shown.
                guideCurrent.value = event.detail.current
            }
            val onGuideChange = ::gen_onGuideChange_fn
            // Forwards every page resize event to the handler returned by useDevice.
            io.dcloud.uniapp.framework.onResize(fun(options: OnResizeOptions) {
                onResize(options)
            }
            )
            // Render function. Because it reads guideCurrent, the swiper's current follows changes
            // made by the buttons.
            return fun(): Any? {
                return _cE("view", _uM("class" to "w-full h-full relative overflow-hidden"), _uA(
                    _cE("swiper", _uM("class" to "w-full h-full", "indicator-dots" to true, "indicator-active-color" to "#333333", "current" to guideCurrent.value, "onChange" to onGuideChange), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(pages, fun(item, index, __index, _cached): Any {
                            // One swiper-item per entry of pages, keyed by item.key, with the
                            // item's bgColor as its background.
                            return _cE("swiper-item", _uM("key" to item.key, "class" to "w-full h-full relative", "style" to _nS(_uM("backgroundColor" to item.bgColor))), _uA(
                                _cE("view", _uM("class" to "absolute left--bracket-start-0px-bracket-end- top--bracket-start-0px-bracket-end- w-full h-full uni-row-center z--bracket-start-1-bracket-end-"), _uA(
                                    _cE("image", _uM("class" to "h-full", "src" to item.image, "mode" to "heightFix"), null, 8, _uA(
                                        "src"
                                    ))
                                )),
                                if (!numberEquals(index, 2)) {
                                    // Slides other than the last show a small corner button image,
                                    // and tapping it passes that slide's index to onGuideAction.
                                    _cE("image", _uM("key" to 0, "class" to "absolute z--bracket-start-10-bracket-end- right--bracket-start-10px-bracket-end- bottom--bracket-start-30px-bracket-end- w--bracket-start-80px-bracket-end- h--bracket-start-80px-bracket-end-", "src" to item.button, "mode" to "aspectFit", "onClick" to fun(){
                                        onGuideAction(index)
                                    }
                                    ), null, 8, _uA(
                                        "src",
                                        "onClick"
                                    ))
                                } else {
                                    // The last slide shows a wider centred button instead, and its
                                    // whole row is clickable.
                                    _cE("view", _uM("key" to 1, "class" to "absolute z--bracket-start-10-bracket-end- left--bracket-start-0px-bracket-end- bottom--bracket-start-40px-bracket-end- w-full uni-row-center", "onClick" to fun(){
                                        onGuideAction(index)
                                    }
                                    ), _uA(
                                        _cE("image", _uM("class" to "w--bracket-start-140px-bracket-end- h--bracket-start-50px-bracket-end-", "src" to item.button, "mode" to "aspectFit"), null, 8, _uA(
                                            "src"
                                        ))
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                }
                            ), 4)
                        }
                        ), 64)
                    ), 40, _uA(
                        "current"
                    ))
                ))
            }
        }

        /**
         * Styles are built lazily from an empty array, so this page adds no style rules of its own
         * here.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        /**
         * The inject, emits and props maps are all empty, so the page takes no injected values,
         * declares no events and has no props.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
