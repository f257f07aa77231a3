/*
 * Holds one chapter entry's position and reading fields. The fields ariticleId, titleEN, limit,
 * offset, paragraphIndex, paragraphCount, sort and progress have no defaults and must be supplied.
 * hasQuiz defaults to false, and titleCN and firstReadCompletedAt default to null.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class ChapterItem(
    @JsonNotNull
    open var ariticleId: String,
    @JsonNotNull
    open var titleEN: String,
    open var titleCN: String? = null,
    @JsonNotNull
    open var limit: Number,
    @JsonNotNull
    open var offset: Number,
    @JsonNotNull
    open var paragraphIndex: Number,
    @JsonNotNull
    open var paragraphCount: Number,
    @JsonNotNull
    open var hasQuiz: Boolean = false,
    @JsonNotNull
    open var sort: Number,
    @JsonNotNull
    open var progress: Number,
    open var firstReadCompletedAt: String? = null,
) : UTSReactiveObject() {
    /**
     * Wraps this same instance, not a copy, with the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChapterItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
