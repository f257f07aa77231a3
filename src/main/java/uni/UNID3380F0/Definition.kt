/*
 * Holds a nullable part-of-speech string and sentence list, and hands the framework a
 * DefinitionReactiveObject around itself when a reactive view is created.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class Definition(
    open var partOfSpeech: String? = null,
    open var sentences: UTSArray<String>? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DefinitionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
