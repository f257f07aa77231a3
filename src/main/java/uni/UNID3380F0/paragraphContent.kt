/*
 * Holds one paragraph: a numeric type, an optional mediaUrl, its sentences and its paragraphIndex.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class paragraphContent(
    @JsonNotNull
    open var type: Number,
    open var mediaUrl: String? = null,
    @JsonNotNull
    open var sentences: UTSArray<Sentence>,
    @JsonNotNull
    open var paragraphIndex: Number
) : UTSReactiveObject() {
    /**
     * Builds the reactive wrapper around this very object, so edits made through the wrapper land
     * here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return paragraphContentReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
