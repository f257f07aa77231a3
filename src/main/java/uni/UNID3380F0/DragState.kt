/*
 * Holds the starting X and Y of a drag. __v_create hands the reactivity layer a
 * DragStateReactiveObject that wraps this instance, so reads and writes through that wrapper reach
 * these fields.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 拖拽状态
 */
open class DragState : UTSReactiveObject {
    @JsonNotNull
    open var startX: Number;
    @JsonNotNull
    open var startY: Number;
    constructor(startX: Number, startY: Number) {
        this.startX = startX
        this.startY = startY
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DragStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
