// Stand-in for the uni-app x runtime (not the real one): elements and the events the host sends.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class UniElement(val tagName: String) {
    var vnode: io.dcloud.uniapp.vue.VNode? = null
    val style = UniCSSStyleDeclaration()
    fun getBoundingClientRect(): DOMRect = DOMRect()
}
class DOMRect(val x: Number = 0, val y: Number = 0, val width: Number = 0, val height: Number = 0, val top: Number = 0, val left: Number = 0, val right: Number = 0, val bottom: Number = 0)
class UniCSSStyleDeclaration {
    val values = Map<String, Any?>()
    fun setProperty(name: String, value: Any?) { values[name] = value }
    fun getPropertyValue(name: String): Any? = values[name]
}

open class UniEvent(val type: String = "") {
    fun stopPropagation() {}
    fun preventDefault() {}
}
class UniPointerEvent(type: String = "click") : UniEvent(type)
class UniInputEventDetail(val value: String, val cursor: Number = value.length)
class UniInputEvent(val detail: UniInputEventDetail) : UniEvent("input")
class UniInputConfirmEvent(val detail: UniInputEventDetail) : UniEvent("confirm")
class UniSwiperChangeEventDetail(val current: Number, val source: String = "touch")
class UniSwiperChangeEvent(val detail: UniSwiperChangeEventDetail) : UniEvent("change")
class UniScrollEventDetail(val scrollTop: Number, val scrollLeft: Number = 0, val scrollHeight: Number = 0, val scrollWidth: Number = 0)
class UniScrollEvent(val detail: UniScrollEventDetail) : UniEvent("scroll")
class UniScrollToLowerEvent : UniEvent("scrolltolower")
class UniRefresherEvent : UniEvent("refresherrefresh")
class UniImageLoadEvent : UniEvent("load")
class UniImageErrorEvent : UniEvent("error")
class UniTouch(val clientX: Number = 0, val clientY: Number = 0)
class UniTouchEvent(val touches: UTSArray<UniTouch> = UTSArray(), val changedTouches: UTSArray<UniTouch> = UTSArray()) : UniEvent("touch")

fun requestAnimationFrame(cb: (Number) -> Unit): Number = io.dcloud.uts.setTimeout({ cb(io.dcloud.uts.HostLoop.now) }, 16)
fun cancelAnimationFrame(id: Number) = io.dcloud.uts.clearTimeout(id)
