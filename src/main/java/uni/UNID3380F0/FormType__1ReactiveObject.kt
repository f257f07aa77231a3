/*
 * Wraps a FormType__1 so that reads and writes of content and images go through the reactive
 * runtime. Getters pass the raw value and the readonly and shallow flags to _tRG. Setters check
 * __v_canSet, write through to __v_raw, then report the old and new values to _tRS. The fields
 * inherited from FormType__1 are only seeded from the raw object at construction, while the data
 * itself is read from and written to __v_raw.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

 class FormType__1ReactiveObject(__v_raw: FormType__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormType__1(__v_raw.content, __v_raw.images), IUTSReactive<FormType__1> {
    override var __v_raw: FormType__1 = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns before touching __v_raw, so _tRS is
            // never called.
            if (!__v_canSet("content")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both the old and
            // the new value.
            val `oldValue` = __v_raw.content
            __v_raw.content = value
            _tRS(__v_raw, "content", `oldValue`, value)
        }
    override var images: UTSArray<String>
        get() {
            return _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("images")) {
                return
            }
            val `oldValue` = __v_raw.images
            __v_raw.images = value
            _tRS(__v_raw, "images", `oldValue`, value)
        }
    /**
     * The clone keeps the same __v_raw, so writes through either wrapper land on the same object;
     * only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormType__1ReactiveObject {
        return FormType__1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON();
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog();
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple();
    }
}
