// Stand-in for the uni-app x runtime (not the real one): elements and the events the host sends.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class UniElement(val tagName: String) {
    var vnode: io.dcloud.uniapp.vue.VNode? = null
    val style = UniCSSStyleDeclaration()
}
class UniCSSStyleDeclaration {
    val values = Map<String, Any?>()
    fun setProperty(name: String, value: Any?) { values[name] = value }
}

open class UniEvent(val type: String = "") {
    /**
     * Both are empty in this stub, so calling them changes nothing; in uni-app x, stopPropagation
     * keeps the event from reaching ancestors' handlers and preventDefault cancels its default
     * action.
     */
    fun stopPropagation() {}
    fun preventDefault() {}
}
class UniPointerEvent(type: String = "click") : UniEvent(type)
class UniInputEventDetail(val value: String, val cursor: Number = value.length)
class UniInputEvent(val detail: UniInputEventDetail) : UniEvent("input")
class UniInputConfirmEvent(val detail: UniInputEventDetail) : UniEvent("confirm")
class UniSwiperChangeEventDetail(val current: Number, val source: String = "touch")
class UniSwiperChangeEvent(val detail: UniSwiperChangeEventDetail) : UniEvent("change")
class UniScrollToLowerEvent : UniEvent("scrolltolower")
class UniRefresherEvent : UniEvent("refresherrefresh")
class UniScrollEventDetail(val scrollTop: Number, val scrollLeft: Number = 0, val scrollHeight: Number = 0, val scrollWidth: Number = 0, val deltaX: Number = 0, val deltaY: Number = 0)
class UniScrollEvent(val detail: UniScrollEventDetail) : UniEvent("scroll")
class UniTouch(val identifier: Number, val clientX: Number, val clientY: Number) {
    val pageX: Number get() = clientX
    val pageY: Number get() = clientY
    val screenX: Number get() = clientX
    val screenY: Number get() = clientY
}
class UniTouchEvent(type: String, val touches: io.dcloud.uts.UTSArray<UniTouch>, val changedTouches: io.dcloud.uts.UTSArray<UniTouch>) : UniEvent(type)
