/*
 * Holds a text and its translation. `__v_create` builds the reactive view by wrapping this very
 * instance with the requested flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Phrase(@JsonNotNull open var text: String, @JsonNotNull open var translation: String) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PhraseReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
