/*
 * Gives a FormType a reactive face. Each field's getter reads __v_raw through _tRG with this
 * wrapper's readonly and shallow flags. Each setter writes __v_raw and then reports the old and
 * new value to _tRS. The wrapper keeps no form data of its own, so every wrapper and clone over
 * one FormType reads and changes the same contact, content and images. FormType.__v_create builds
 * it, and __v_clone makes another over the same raw object with other flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Wraps a FormType for the reactive runtime; every read and write goes to __v_raw.
 */
class FormTypeReactiveObject(__v_raw: FormType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormType(__v_raw.contact, __v_raw.content, __v_raw.images), IUTSReactive<FormType> {
    override var __v_raw: FormType = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override var contact: String
        get() {
            return _tRG(__v_raw, "contact", __v_raw.contact, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped without an error and _tRS is
            // not called.
            if (!__v_canSet("contact")) {
                return
            }
            // The old value is read before the write so that _tRS gets both the previous and the
            // new contact; content and images keep the same order.
            val `oldValue` = __v_raw.contact
            __v_raw.contact = value
            _tRS(__v_raw, "contact", `oldValue`, value)
        }
    override var content: String
        get() {
            return _tRG(__v_raw, "content", __v_raw.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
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
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormTypeReactiveObject {
        return FormTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
