/*
 * Holds one level's statistics (a level name, its accuracy and its count) and can be wrapped as a
 * reactive object.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// 级别统计数据
open class LevelStats (
    @JsonNotNull
    open var level: String,
    @JsonNotNull
    open var accuracy: Number,
    @JsonNotNull
    open var levelCount: Number
) : UTSReactiveObject() {
    /**
     * Makes this instance the raw target of a new LevelStatsReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LevelStatsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
