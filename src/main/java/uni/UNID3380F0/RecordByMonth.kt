/*
 * Holds one record with article id, title, level, cover, accuracy and creation time, all required
 * non-null, and can produce a reactive wrapper of itself.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class RecordByMonth(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var articleId: String,
    @JsonNotNull
    open var articleTitleEN: String,
    @JsonNotNull
    open var accuracy: Number,
    @JsonNotNull
    open var articleLevel: String,
    @JsonNotNull
    open var createdAt: String,
    @JsonNotNull
    open var coverUrl: String
) : UTSReactiveObject() {
    /**
     * Passes this instance itself, not a copy, to RecordByMonthReactiveObject along with the three
     * flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return RecordByMonthReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
