package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.setNavigationBarColor
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

// Classic reading page: registers the page scroll, show, load and hide hooks, and holds the
// helpers for reading timing, translation limit checks, navigation bar colour, header
// measurement and content touch handling.
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesReadClassicPhone : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Forwards every scroll position to scroller.
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
            `$emit`("page.onShow", null)
        }, __ins)
        onLoad(fun(options){
            // Registered on load, so the title follows later locale changes as well as each page
            // show.
            watch(locale, fun(){ return updateTitle() })
            `$emit`("page.onLoad", null)
        }, __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        private val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenPagesReadClassicPhone.styles0
            ))
        }
        private var inheritAttrs = true
        private var inject: Map<String, Map<String, Any>> = _uM()
        private var emits: Map<String, Any> = _uM()
        private var props: Map<String, Map<String, Any>> = _nP(_uM())
        private var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        private var components: Map<String, CreateVueComponent> = _uM()
        fun startTiming(started: Ref<Boolean>, startedAt: Ref<Number>) {
            when (true) {
                started.value -> 
                    return
            }
            // Does nothing while a run is active, so repeated calls keep the first start time.
            // elapsed is never reset here.
            started.value = true
            startedAt.value = Date.now()
        }
        fun stopTiming(started: Ref<Boolean>, startedAt: Ref<Number>, elapsed: Ref<Number>) {
            when (true) {
                !started.value -> 
                    return
            }
            started.value = false
            // started is already cleared here, so a run with no recorded start time ends without
            // adding anything.
            when (true) {
                !(startedAt.value > 0) -> 
                    return
            }
            // Adds whole seconds as a fraction. For example, a start at 10000 ms and a stop at
            // 25500 ms adds 15.5 to elapsed.
            elapsed.value = (elapsed.value + ((Date.now() - startedAt.value) / 1000))
            startedAt.value = 0
        }
        fun checkTranslationLimit(hasCheckedTranslationLimit: Ref<Boolean>, notVipVisible: Ref<Boolean>, callback: (Boolean) -> Unit): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // VIP users and sessions that already passed the check skip the server limit
                when (true) {
                    userInfo?.value?.isVip -> {
                        callback(true)
                        return@w
                    }
                }
                when (true) {
                    hasCheckedTranslationLimit.value -> {
                        callback(true)
                        return@w
                    }
                }
                // Every path below hides this loading indicator before invoking the callback.
                showLoading(ShowLoadingOptions(title = "正在处理..."))
                try {
                    val checkResponse = await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 2)))) as UTSJSONObject
                    when (true) {
                        (checkResponse["canUse"] as Boolean?) != true -> {
                            hideLoading(null)
                            notVipVisible.value = true
                            callback(false)
                            return@w
                        }
                    }
                }
                 catch (error: Throwable) {
                    // Request errors show a toast and deny, but leave the checked flag unset.
                    hideLoading(null)
                    formatErrorToast(error)
                    callback(false)
                    return@w
                }
                // Not awaited. A failed increment is only logged and still grants access.
                request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 2))).`catch`(fun(error){
                    console.error("增加翻译次数失败", error)
                })
                hideLoading(null)
                // Set only after a successful check, so later calls with this ref skip the server.
                // Failed or denied checks leave it false, so the next call asks again.
                hasCheckedTranslationLimit.value = true
                callback(true)
            })
        }
        fun setNavigationColor(isDark: Boolean) {
            try {
                setNavigationBarColor(SetNavigationBarColorOptions(frontColor = when (true) {
                        isDark -> 
                            "#ffffff"
                        else -> 
                            "#000000"
                    }, backgroundColor = when (true) {
                        isDark -> 
                            "#eaeaea"
                        else -> 
                            "#202020"
                    }, success = fun(_){}, fail = fun(error){
                    console.error("设置导航栏颜色失败", error)
                }))
            }
             catch (error: Throwable) {
                console.error("设置导航栏颜色时发生异常", error)
            }
        }
        fun measureHeaderHeight(height: Ref<Number>, visible: Ref<Boolean>) {
            // Waits for the next render so the header node exists before it is measured.
            nextTick(fun(){
                createSelectorQuery().select("#classic-header-layer").boundingClientRect(fun(rect){
                    when (true) {
                        rect != null -> {
                            var measuredHeight = (rect as NodeInfo).height
                            // A null rect or height leaves both refs unchanged, so the header
                            // stays hidden until a real height is measured.
                            when (measuredHeight) {
                                null -> {}
                                else -> {
                                    val rectHeight = measuredHeight
                                    height.value = rectHeight
                                    visible.value = true
                                }
                            }
                        }
                    }
                }
                ).exec()
            })
        }
        private fun updateParagraphIndex(paragraphId: Ref<String>, index: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
            // Builds the element id in base 10. For example, index 3 becomes
            // "paragraph-content-index--3".
            paragraphId.value = "paragraph-content-index--" + index.element.toString(10)
        }
        fun onContentTouchStart(startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, offset: Ref<Number>, event: UniTouchEvent) {
            when (true) {
                // With no touches, the previous start values stay in place for the next move.
                event.touches.length > 0 -> {
                    startY.element = (event.touches.get(0) as UniTouch).clientY
                    startOffset.element = offset.value
                }
            }
        }
        fun onContentTouchMove(startY: kotlin.jvm.internal.Ref.ObjectRef<Number>, atTop: ComputedRef<Boolean>, claimed: Ref<Boolean>, pullDistance: Ref<Number>, pullReady: Ref<Boolean>, onRelease: () -> Unit, startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>, maxOffset: ComputedRef<Number>, offset: Ref<Number>, event: UniTouchEvent) {
            when (true) {
                numberEquals(event.touches.length, 0) -> 
                    return
            }
            val currentY = (event.touches.get(0) as UniTouch).clientY
            // Positive when the finger moves up
            val deltaY = startY.element - currentY
            when (true) {
                // At the top, the gesture is left to the pull handling when the finger moves up, a
                // pull is in progress, or a pull is armed.
                atTop.value -> {
                    when {
                        deltaY > 0 -> {
                            claimed.value = false
                            return
                        }
                    }
                    when {
                        pullDistance.value > 0 -> {
                            claimed.value = false
                            return
                        }
                    }
                    when {
                        pullReady.value -> {
                            when (true) {
                                // An armed pull releases only when its distance is under 5 and the
                                // finger has moved down by more than 20 from the start.
                                pullDistance.value < 5 && deltaY < -20 -> 
                                    onRelease()
                            }
                            claimed.value = false
                            return
                        }
                    }
                    claimed.value = true
                }
                else -> {
                    when {
                        deltaY > 0 -> {
                            claimed.value = true
                        }
                        else -> {
                            when (true) {
                                pullDistance.value > 0 || pullReady.value -> {
                                    when (true) {
                                        // Off the top, the release also requires pullReady, since
                                        // this branch can be reached with only pullDistance above
                                        // zero.
                                        pullDistance.value < 5 && deltaY < -20 && pullReady.value -> 
                                            onRelease()
                                    }
                                    claimed.value = false
                                    return
                                }
                                else -> 
                                    claimed.value = true
                            }
                        }
                    }
                }
            }
            when (true) {
                !claimed.value -> 
                    return
            }
            // Default handling and propagation are stopped only for claimed moves, so unclaimed
            // moves still reach the page.
            event.preventDefault()
            event.stopPropagation()
            val nextOffset = (startOffset.element + deltaY)
            // Clamped to 0..maxOffset. For example, start 100, delta 50 and max 120 give 120, and
            // start 10 with delta -40 gives 0.
            offset.value = Math.max(0, Math.min(maxOffset.value, nextOffset))
        }
        fun onContentTouchEnd(tracking: Ref<Boolean>, progress: ComputedRef<Number>, offset: Ref<Number>, maxOffset: ComputedRef<Number>) {
            tracking.value = false
            when {
                // Snaps open only past halfway. A progress of exactly 0.5 closes to 0.
                progress.value > 0.5 -> {
                    offset.value = maxOffset.value
                    return
                }
            }
            offset.value = 0
        }
    }
}
