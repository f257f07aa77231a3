/*
 * Wraps an ArticleDetailContent so that reads and writes go through the reactive helpers, while
 * the data itself stays in the wrapped raw object. Each getter passes the raw field's value, its
 * key and the readonly and shallow flags to _tRG and returns the result. Each setter first checks
 * __v_canSet, then stores the value into the raw object, then hands the old and new values to
 * _tRS.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ArticleDetailContentReactiveObject : ArticleDetailContent, IUTSReactive<ArticleDetailContent> {
    override var __v_raw: ArticleDetailContent
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass fields are seeded from the raw object only to satisfy the constructor; the
     * overridden properties below always read and write through __v_raw instead.
     */
    constructor(__v_raw: ArticleDetailContent, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.count, __v_raw.paragraphCount, __v_raw.paragraphs) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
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
    /**
     * The clone keeps the same raw object, so a readonly or shallow clone sees and changes the
     * same data as this wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ArticleDetailContentReactiveObject {
        return ArticleDetailContentReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var count: Number
        get() {
            return _tRG(this.__v_raw, "count", this.__v_raw.count, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("count")) {
                return
            }
            // The old value is read before the write so that _tRS receives both the previous and
            // the new value.
            val oldValue = this.__v_raw.count
            this.__v_raw.count = value
            _tRS(this.__v_raw, "count", oldValue, value)
        }
    override var paragraphCount: Number
        get() {
            return _tRG(this.__v_raw, "paragraphCount", this.__v_raw.paragraphCount, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("paragraphCount")) {
                return
            }
            val oldValue = this.__v_raw.paragraphCount
            this.__v_raw.paragraphCount = value
            _tRS(this.__v_raw, "paragraphCount", oldValue, value)
        }
    override var paragraphs: UTSArray<paragraphContent>
        get() {
            return _tRG(this.__v_raw, "paragraphs", this.__v_raw.paragraphs, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("paragraphs")) {
                return
            }
            val oldValue = this.__v_raw.paragraphs
            this.__v_raw.paragraphs = value
            _tRS(this.__v_raw, "paragraphs", oldValue, value)
        }
}
