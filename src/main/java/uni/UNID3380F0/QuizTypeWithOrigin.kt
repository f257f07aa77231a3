/*
 * Holds a quiz type's number, name, count and originCount, all required non-null, and can hand out
 * a reactive wrapper around itself.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class QuizTypeWithOrigin(
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var typeName: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var originCount: Number
) : UTSReactiveObject() {
    /**
     * Wraps this same instance, not a copy, passing the three flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuizTypeWithOriginReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
