package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One sentence of a paragraph: its English text (word spans marked with <span>), its Chinese
 * translation, and where it is spoken in the UK and US recordings (seconds, or milliseconds when
 * above 10000). A missing timing is null.
 */
open class Sentence(
    @JsonNotNull
    open var text: String,
    open var translation: String,
    open var startUK: Number? = null,
    open var endUK: Number? = null,
    open var startUS: Number? = null,
    open var endUS: Number? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SentenceReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
