// Stand-in for the cool-ui component cl-image (not the real one; written from the app's call sites).
// Renders an "image" element with its src and mode; a caller's onClick/class/style fall through
// onto it, so a tap on the image reaches the caller's handler. No placeholder or error slot.
// With `preview`, a tap on the image opens a preview layer (emits "previewOpen" with the preview
// source): the image at `preview-src` (else src), over it the one at `translated-preview-src` while
// `reveal-progress` is above 0, and the "preview-action" slot; two fingers zoom it,
// one finger pans a zoomed image, and a tap on the layer closes it (emits "previewClose").
// Its handlers are the app's closure classes (OnTapAction, OnLoadListener, ClosePreviewAction,
// OnTouchStartListener …), which call the companion members below.
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniEvent
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberToString
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

open class GenUniModulesCoolUiComponentsClImageClImage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: String? by `$props`
    open var mode: String? by `$props`
    open var width: Any? by `$props`
    open var height: Any? by `$props`
    open var preview: Boolean? by `$props`
    open var previewSrc: String? by `$props`
    open var translatedPreviewSrc: String? by `$props`
    open var revealProgress: Number? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (__props: GenUniModulesCoolUiComponentsClImageClImage) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val isLoading = ref<Boolean>(true)
            val isError = ref<Boolean>(false)
            val previewVisible = ref<Boolean>(false)
            val previewImageLoaded = ref<Boolean>(false)
            val previewWrapStyle = ref<Any>(_uM<String, Any?>())
            val imgW = ref<Number>(0)
            val imgH = ref<Number>(0)
            val stageHeight = ref<Number>(0)
            val scale = ref<Number>(1)
            val translateX = ref<Number>(0)
            val translateY = ref<Number>(0)
            val isTouching = ref<Boolean>(false)
            val isClicking = BooleanRef()
            val startX = ObjectRef<Number>().apply { element = 0 }
            val startY = ObjectRef<Number>().apply { element = 0 }
            val lastTranslateX = ObjectRef<Number>().apply { element = 0 }
            val lastTranslateY = ObjectRef<Number>().apply { element = 0 }
            val startDistance = ObjectRef<Number>().apply { element = 0 }
            val lastScale = ObjectRef<Number>().apply { element = 1 }
            val previewImageSrc = computed<String>(fun(): String { return if (__props.previewSrc.isNullOrEmpty()) (__props.src ?: "") else __props.previewSrc!! })
            val getDistance = GetDistanceFunction
            val closePreview = ClosePreviewAction(previewVisible, __ins)
            val onLoad = OnLoadListener(isLoading, isError, __ins)
            val onError = OnErrorListener(isLoading, isError, __ins)
            val onPreviewPlaceholderLoad = OnPreviewPlaceholderLoadListener(imgW, imgH, previewWrapStyle, stageHeight, previewImageLoaded, previewVisible, __ins)
            val onTap = OnTapAction(__props, scale, translateX, translateY, previewImageLoaded, previewVisible, previewImageSrc, __ins)
            val onTouchStart = OnTouchStartListener(isTouching, isClicking, startX, startY, lastTranslateX, translateX, lastTranslateY, translateY, startDistance, getDistance, lastScale, scale)
            val onTouchMove = OnTouchMoveListener(isTouching, startX, startY, isClicking, scale, translateX, lastTranslateX, translateY, lastTranslateY, getDistance, startDistance, lastScale)
            val onTouchEnd = OnTouchEndListener(isTouching, isClicking, closePreview, scale, translateX, translateY, imgW, imgH, startX, startY, lastTranslateX, lastTranslateY)
            return fun(): Any? {
                val cls = coolUiClass("cl-image", coolUiPtClass(__props.pt), coolUiPtClass(__props.pt, "inner"))
                // width and height are never read, so in this stub the image takes no size from
                // them, unlike cool-ui's cl-image, which sizes the image by them.
                val p = _uM<String, Any?>("class" to cls, "src" to (__props.src ?: ""), "mode" to __props.mode)
                if (__props.preview == true) p.put("onClick", onTap)
                val image = _cE("image", p)
                if (!previewVisible.value) return image
                return _cE("view", _uM("class" to "cl-image"), _uA(image, _cE("view", _uM("class" to "cl-image__preview", "onTouchstart" to onTouchStart, "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd), _uA(
                    _cE("image", _uM("class" to "cl-image__preview-inner", "style" to previewWrapStyle.value, "src" to previewImageSrc.value, "mode" to "aspectFit", "onLoad" to _uA(onLoad, onPreviewPlaceholderLoad), "onError" to onError)),
                    if ((__props.revealProgress?.toDouble() ?: 0.0) > 0 && !__props.translatedPreviewSrc.isNullOrEmpty()) _cE("image", _uM("class" to "cl-image__preview-translated", "src" to __props.translatedPreviewSrc, "mode" to "aspectFit")) else _cC("v-if", true),
                    if (__ins.slots["preview-action"] != null) renderSlot(__ins.slots, "preview-action") else _cC("v-if", true)
                ))))
            }
        }
        fun `setup$lambda$15$gen_closePreview_fn`(previewVisible: Ref<Boolean>, instance: ComponentInternalInstance) {
            previewVisible.value = false
            instance.emit("previewClose")
        }
        fun `setup$lambda$15$gen_getDistance_fn`(evt: UniTouchEvent): Number {
            if (evt.touches.size < 2) return 0
            val dx = evt.touches[0].clientX.toDouble() - evt.touches[1].clientX.toDouble()
            val dy = evt.touches[0].clientY.toDouble() - evt.touches[1].clientY.toDouble()
            return Math.sqrt(dx * dx + dy * dy)
        }
        fun `setup$lambda$15$gen_onLoad_fn`(isLoading: Ref<Boolean>, isError: Ref<Boolean>, instance: ComponentInternalInstance, e: UniEvent) {
            isLoading.value = false
            isError.value = false
            instance.emit("load", e)
        }
        fun `setup$lambda$15$gen_onError_fn`(isLoading: Ref<Boolean>, isError: Ref<Boolean>, instance: ComponentInternalInstance, e: UniEvent) {
            isLoading.value = false
            isError.value = true
            instance.emit("error", e)
        }
        fun `setup$lambda$15$gen_onPreviewPlaceholderLoad_fn`(imgW: Ref<Number>, imgH: Ref<Number>, previewWrapStyle: Ref<Any>, stageHeight: Ref<Number>, previewImageLoaded: Ref<Boolean>, previewVisible: Ref<Boolean>, instance: ComponentInternalInstance, e: UniImageLoadEvent) {
            if (!previewVisible.value) return
            imgW.value = e.detail.width
            imgH.value = e.detail.height
            // The stage takes the image's own height.
            stageHeight.value = e.detail.height
            previewWrapStyle.value = _uM<String, Any?>("height" to (numberToString(stageHeight.value) + "px"))
            previewImageLoaded.value = true
        }
        fun `setup$lambda$15$gen_onTap_fn`(props: GenUniModulesCoolUiComponentsClImageClImage, scale: Ref<Number>, translateX: Ref<Number>, translateY: Ref<Number>, previewImageLoaded: Ref<Boolean>, previewVisible: Ref<Boolean>, previewImageSrc: ComputedRef<String>, instance: ComponentInternalInstance) {
            if (props.preview != true || previewImageSrc.value == "") return
            scale.value = 1
            translateX.value = 0
            translateY.value = 0
            previewImageLoaded.value = false
            previewVisible.value = true
            instance.emit("previewOpen", previewImageSrc.value)
        }
        fun `setup$lambda$15$gen_onTouchStart_fn`(isTouching: Ref<Boolean>, isClicking: BooleanRef, startX: ObjectRef<Number>, startY: ObjectRef<Number>, lastTranslateX: ObjectRef<Number>, translateX: Ref<Number>, lastTranslateY: ObjectRef<Number>, translateY: Ref<Number>, startDistance: ObjectRef<Number>, getDistance: (UniTouchEvent) -> Number, lastScale: ObjectRef<Number>, scale: Ref<Number>, evt: UniTouchEvent) {
            isTouching.value = true
            isClicking.element = evt.touches.size == 1
            if (evt.touches.size == 1) {
                startX.element = evt.touches[0].clientX
                startY.element = evt.touches[0].clientY
                lastTranslateX.element = translateX.value
                lastTranslateY.element = translateY.value
            } else if (evt.touches.size >= 2) {
                startDistance.element = getDistance(evt)
                lastScale.element = scale.value
            }
        }
        fun `setup$lambda$15$gen_onTouchMove_fn`(isTouching: Ref<Boolean>, startX: ObjectRef<Number>, startY: ObjectRef<Number>, isClicking: BooleanRef, scale: Ref<Number>, translateX: Ref<Number>, lastTranslateX: ObjectRef<Number>, translateY: Ref<Number>, lastTranslateY: ObjectRef<Number>, getDistance: (UniTouchEvent) -> Number, startDistance: ObjectRef<Number>, lastScale: ObjectRef<Number>, evt: UniTouchEvent) {
            if (!isTouching.value) return
            if (evt.touches.size == 1) {
                val dx = evt.touches[0].clientX.toDouble() - startX.element.toDouble()
                val dy = evt.touches[0].clientY.toDouble() - startY.element.toDouble()
                // A finger that moves more than a few pixels is no longer a tap.
                if (Math.abs(dx) > 5 || Math.abs(dy) > 5) isClicking.element = false
                if (scale.value.toDouble() > 1) {
                    translateX.value = lastTranslateX.element.toDouble() + dx
                    translateY.value = lastTranslateY.element.toDouble() + dy
                }
            } else if (evt.touches.size >= 2 && startDistance.element.toDouble() > 0) {
                isClicking.element = false
                scale.value = Math.min(4.0, Math.max(1.0, lastScale.element.toDouble() * getDistance(evt).toDouble() / startDistance.element.toDouble()))
            }
        }
        fun `setup$lambda$15$gen_onTouchEnd_fn`(isTouching: Ref<Boolean>, isClicking: BooleanRef, closePreview: () -> Unit, scale: Ref<Number>, translateX: Ref<Number>, translateY: Ref<Number>, imgW: Ref<Number>, imgH: Ref<Number>, startX: ObjectRef<Number>, startY: ObjectRef<Number>, lastTranslateX: ObjectRef<Number>, lastTranslateY: ObjectRef<Number>, evt: UniTouchEvent) {
            isTouching.value = false
            if (isClicking.element) {
                isClicking.element = false
                closePreview()
                return
            }
            // A zoomed image may be moved at most as far as its enlarged part reaches.
            val maxX = imgW.value.toDouble() * (scale.value.toDouble() - 1) / 2
            val maxY = imgH.value.toDouble() * (scale.value.toDouble() - 1) / 2
            translateX.value = Math.min(maxX, Math.max(-maxX, translateX.value.toDouble()))
            translateY.value = Math.min(maxY, Math.max(-maxY, translateY.value.toDouble()))
            startX.element = 0
            startY.element = 0
            lastTranslateX.element = translateX.value
            lastTranslateY.element = translateY.value
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(UTSArray<Any?>()) }
        var inheritAttrs = true
        var emits: Map<String, Any?> = _uM("load" to null, "error" to null, "previewOpen" to null, "previewClose" to null)
        var props = _nP(_uM(
            "src" to _uM("type" to "String", "default" to ""),
            "mode" to _uM("type" to "String", "default" to "aspectFill"),
            "width" to _uM("type" to "Any", "default" to null),
            "height" to _uM("type" to "Any", "default" to null),
            "preview" to _uM("type" to "Boolean", "default" to false),
            "previewSrc" to _uM("type" to "String", "default" to ""),
            "translatedPreviewSrc" to _uM("type" to "String", "default" to ""),
            "revealProgress" to _uM("type" to "Number", "default" to 0),
            "pt" to _uM("type" to "Object", "default" to null)
        ))
        var propsNeedCastKeys: UTSArray<String> = _uA("preview")
    }
}

val GenUniModulesCoolUiComponentsClImageClImageClass = CreateVueComponent(GenUniModulesCoolUiComponentsClImageClImage::class.java, "cl-image")
