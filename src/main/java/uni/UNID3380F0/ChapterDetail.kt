/*
 * Holds a chapter's display fields, and every field has a default, so ChapterDetail() needs no
 * arguments. __v_create wraps this same instance in a ChapterDetailReactiveObject that carries the
 * given flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class ChapterDetail(
    open var titleEN: String? = null,
    open var titleCN: String? = null,
    open var status: Number? = null,
    open var wordCount: Number? = null,
    open var cover: String? = null,
    @JsonNotNull
    open var isFavorite: Boolean = false,
    open var level: String? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChapterDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
