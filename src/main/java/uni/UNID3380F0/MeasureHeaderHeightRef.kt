/*
 * Holds the header-height and measured-flag refs and hands both to GenPagesReadClassicPad's header
 * measuring routine on each call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class MeasureHeaderHeightRef(private val headerHeight: Ref<Number>, private val headerMeasured: Ref<Boolean>) {
    operator fun invoke() {
        return GenPagesReadClassicPad.setupGenMeasureHeaderHeight(headerHeight, headerMeasured)
    }
}
