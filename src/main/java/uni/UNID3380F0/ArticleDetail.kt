/*
 * Holds one article's data as open, nullable properties that all default to null, so a record can
 * be built with only some fields filled. As a UTSReactiveObject, it returns an
 * ArticleDetailReactiveObject built from itself when a reactive view is requested.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class ArticleDetail (
    open var id: String? = null,
    open var coverUrl: String? = null,
    open var titleEN: String? = null,
    open var titleCN: String? = null,
    open var categories: UTSArray<String>? = null,
    open var level: String? = null,
    open var lexile: Number? = null,
    open var wordCount: Number? = null,
    open var createdAt: String? = null,
    open var status: Number? = null,
    open var opinionEN: String? = null,
    open var opinionCN: String? = null,
    open var audioUK: String? = null,
    open var audioUS: String? = null,
    open var durationUK: Number? = null,
    open var durationUS: Number? = null,
    open var source: String? = null,
    open var isFavorite: Boolean? = null,
    open var detail: ArticleDetailContent? = null,
    open var beforeOpinion: Number? = null,
    open var afterOpinion: Number? = null,
    open var changeOpinionRate: Number? = null,
    open var summary: String? = null,
    open var groupId: String? = null
): UTSReactiveObject() {
    /**
     * The readonly, shallow and skip flags pass through unchanged, and this instance is handed
     * over as the raw object, so the result is built around this same record.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ArticleDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
