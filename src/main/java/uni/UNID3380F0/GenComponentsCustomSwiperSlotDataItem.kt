/*
 * Holds the values handed to a swiper slot for each slide: the word card, its index and whether a
 * swipe is under way, which defaults to false; every field carries the JsonNotNull mark.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

open class GenComponentsCustomSwiperSlotDataItem(item: WordCard, index: Number, isSwiping: Boolean = false) : SlotData() {
    @JsonNotNull
    open var item: WordCard = item
    @JsonNotNull
    open var index: Number = index
    @JsonNotNull
    open var isSwiping: Boolean = isSwiping
    init {
        this.item = item
        this.index = index
        this.isSwiping = isSwiping
    }
}
