package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One listening-skill tip of the quiz intro card: the word and its description in English, their
 * translations, and whether the card shows the translation.
 */
open class Tip(
    @JsonNotNull
    open var word: String,
    @JsonNotNull
    open var tip: String,
    @JsonNotNull
    open var translateWord: String,
    @JsonNotNull
    open var translateTip: String,
    @JsonNotNull
    open var isTranslate: Boolean
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TipReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
