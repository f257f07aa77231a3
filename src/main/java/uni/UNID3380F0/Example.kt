/*
 * An example sentence with its translation and optional source. __v_create wraps the instance in
 * an ExampleReactiveObject, so UI bindings see reactive reads and writes.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Example : UTSReactiveObject {
    @JsonNotNull
    open var sentence: String;
    @JsonNotNull
    open var translation: String;
    /**
     * Optional; it is null when no source is given.
     */
    open var source: String? = null;
    constructor(sentence: String, translation: String, source: String? = null) {
        this.sentence = sentence
        this.translation = translation
        this.source = source
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ExampleReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
