/*
 * Holds a non-null part-of-speech string and list of Word entries, both marked JsonNotNull, and
 * creates a DerivativeReactiveObject around itself for reactive use.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class Derivative(
    @field:JsonNotNull
    open var partOfSpeech: String,
    @field:JsonNotNull
    open var words: UTSArray<Word>
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DerivativeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
