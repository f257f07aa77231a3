/*
 * Per-type quiz statistics; `__v_create` wraps this same instance in a QuizTypeStatsReactiveObject
 * with the requested flags, so reactive reads and writes reach these fields.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class QuizTypeStats (
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var typeName: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var accuracy: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuizTypeStatsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
