/*
 * Gives a paragraphContent a reactive view. Its four properties are read via _tRG, which gets the
 * raw object, the key, the current value and the readonly and shallow flags. They are written via
 * _tRS once __v_canSet allows it. All data lives in the wrapped raw object, which
 * paragraphContent.__v_create supplies as itself.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Values passed to the superclass constructor are never read through the overridden properties,
 * which all go to __v_raw.
 */
class paragraphContentReactiveObject(__v_raw: paragraphContent, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : paragraphContent(__v_raw.type, __v_raw.mediaUrl, __v_raw.sentences, __v_raw.paragraphIndex), IUTSReactive<paragraphContent> {
    override var __v_raw: paragraphContent;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * These three delegate to the IUTSReactive defaults, not to the versions inherited from
     * paragraphContent.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Keeps the same raw paragraphContent and varies only the flags, so several views can share
     * one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): paragraphContentReactiveObject {
        return paragraphContentReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var type: Number
        get() {
            return _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // Without permission the setter returns early, leaving the raw field unchanged and
            // skipping _tRS.
            if (!this.__v_canSet("type")) {
                return
            }
            // Captured before the write, so _tRS can be given both the previous type and the new
            // one.
            val oldValue = this.__v_raw.type
            this.__v_raw.type = value
            _tRS(this.__v_raw, "type", oldValue, value)
        }
    override var mediaUrl: String?
        get() {
            return _tRG(this.__v_raw, "mediaUrl", this.__v_raw.mediaUrl, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("mediaUrl")) {
                return
            }
            // A null mediaUrl takes the same path: it is stored in the raw object and passed on to
            // _tRS.
            val oldValue = this.__v_raw.mediaUrl
            this.__v_raw.mediaUrl = value
            _tRS(this.__v_raw, "mediaUrl", oldValue, value)
        }
    override var sentences: UTSArray<Sentence>
        get() {
            return _tRG(this.__v_raw, "sentences", this.__v_raw.sentences, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // Assigning here swaps the whole array reference on the raw object, and _tRS gets the
            // old and new arrays.
            if (!this.__v_canSet("sentences")) {
                return
            }
            val oldValue = this.__v_raw.sentences
            this.__v_raw.sentences = value
            _tRS(this.__v_raw, "sentences", oldValue, value)
        }
    override var paragraphIndex: Number
        get() {
            return _tRG(this.__v_raw, "paragraphIndex", this.__v_raw.paragraphIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("paragraphIndex")) {
                return
            }
            val oldValue = this.__v_raw.paragraphIndex
            this.__v_raw.paragraphIndex = value
            _tRS(this.__v_raw, "paragraphIndex", oldValue, value)
        }
}
