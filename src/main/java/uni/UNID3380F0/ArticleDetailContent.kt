/*
 * Carries an article body's word and paragraph counts and its paragraph list, all non-null and
 * marked @JsonNotNull, and wraps itself in ArticleDetailContentReactiveObject when asked for a
 * reactive view.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ArticleDetailContent (
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var paragraphCount: Number,
    @JsonNotNull
    open var paragraphs: UTSArray<paragraphContent>
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ArticleDetailContentReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
