/*
 * Holds a month label's id, text and untyped style as an object that can be wrapped reactively.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.string

open class MonthLabel(
    @JsonNotNull open var id: string,
    @JsonNotNull open var label: string,
    @JsonNotNull open var style: Any
) : UTSReactiveObject() {
    /**
     * Wraps this same instance as the raw target and passes the three flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MonthLabelReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
