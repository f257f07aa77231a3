package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * All seven fields are required and non-nullable; createdAt is held as a plain string.
 */
open class RecordByMonth(
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var articleId: String,
    @JsonNotNull
    var articleTitleEN: String,
    @JsonNotNull
    var accuracy: Number,
    @JsonNotNull
    var articleLevel: String,
    @JsonNotNull
    var createdAt: String,
    @JsonNotNull
    var coverUrl: String
) : UTSReactiveObject() {
    /**
     * Creates the reactive wrapper around this instance, passing the readonly, shallow and skip
     * flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RecordByMonthReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
