package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One day's cell of the reading heatmap: its date (YYYY-MM-DD), the day's count, its column (week)
 * and row (day of the week) and its inline style.
 */
open class HeatmapBlock(
    @JsonNotNull open var dateString: String,
    @JsonNotNull open var value: Number,
    @JsonNotNull open var col: Number,
    @JsonNotNull open var row: Number,
    @JsonNotNull open var style: String
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HeatmapBlockReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
