/*
 * Describes one literature work by its id, cover, English and Chinese titles, author, description,
 * lexile, word count, level, author introduction and background colour. It can also be wrapped
 * reactively. Categories is the only nullable field and defaults to null, while isFavorite
 * defaults to false.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

// 文学作品详情数据
open class LiteratureDetail (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var coverUrl: String,
    @JsonNotNull
    open var titleEN: String,
    @JsonNotNull
    open var titleCN: String,
    @JsonNotNull
    open var author: String,
    @JsonNotNull
    open var desc: String,
    open var categories: UTSArray<String>? = null,
    @JsonNotNull
    open var lexile: Number,
    @JsonNotNull
    open var wordCount: Number,
    @JsonNotNull
    open var level: String,
    @JsonNotNull
    open var authorIntroduction: String,
    @JsonNotNull
    open var backgroundColor: String,
    @JsonNotNull
    open var isFavorite: Boolean = false
) : UTSReactiveObject() {
    /**
     * Makes this instance the raw target of a LiteratureDetailReactiveObject built with the given
     * readonly, shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LiteratureDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
