/*
 * Wraps a ChapterDetail so that each of its seven fields is read and written through the raw
 * object, not through the wrapper's own copies. Each getter passes the raw value, the field name
 * and the readonly and shallow flags to _tRG, and returns what _tRG gives back. Each setter checks
 * __v_canSet, writes the raw field, then hands the old and new values to _tRS. Several wrappers
 * can share one raw object, so changes made through any of them reach the same place.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass receives a snapshot of the raw fields. Every property is overridden, so later
 * reads do not return those copies.
 */
class ChapterDetailReactiveObject(__v_raw: ChapterDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : ChapterDetail(
    titleEN = __v_raw.titleEN,
    titleCN = __v_raw.titleCN,
    status = __v_raw.status,
    wordCount = __v_raw.wordCount,
    cover = __v_raw.cover,
    isFavorite = __v_raw.isFavorite,
    level = __v_raw.level
), IUTSReactive<ChapterDetail> {
    override var __v_raw: ChapterDetail
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Serialisation and the two logging methods are taken explicitly from IUTSReactive.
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
     * Builds a new wrapper over the same __v_raw, so only the flags differ from this wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChapterDetailReactiveObject {
        return ChapterDetailReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var titleEN: String?
        get() {
            return _tRG(__v_raw, "titleEN", __v_raw.titleEN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the field, the setter returns without touching __v_raw and
            // without calling _tRS.
            if (!__v_canSet("titleEN")) {
                return
            }
            // The old value must be read before the write so that _tRS gets both. For example,
            // setting isFavorite from false to true passes false and true.
            val oldValue = __v_raw.titleEN
            __v_raw.titleEN = value
            _tRS(__v_raw, "titleEN", oldValue, value)
        }
    override var titleCN: String?
        get() {
            return _tRG(__v_raw, "titleCN", __v_raw.titleCN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("titleCN")) {
                return
            }
            val oldValue = __v_raw.titleCN
            __v_raw.titleCN = value
            _tRS(__v_raw, "titleCN", oldValue, value)
        }
    override var status: Number?
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var wordCount: Number?
        get() {
            return _tRG(__v_raw, "wordCount", __v_raw.wordCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("wordCount")) {
                return
            }
            val oldValue = __v_raw.wordCount
            __v_raw.wordCount = value
            _tRS(__v_raw, "wordCount", oldValue, value)
        }
    override var cover: String?
        get() {
            return _tRG(__v_raw, "cover", __v_raw.cover, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("cover")) {
                return
            }
            val oldValue = __v_raw.cover
            __v_raw.cover = value
            _tRS(__v_raw, "cover", oldValue, value)
        }
    /**
     * Unlike the other fields, isFavorite is a non-null Boolean, so the getter yields true or
     * false.
     */
    override var isFavorite: Boolean
        get() {
            return _tRG(__v_raw, "isFavorite", __v_raw.isFavorite, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isFavorite")) {
                return
            }
            val oldValue = __v_raw.isFavorite
            __v_raw.isFavorite = value
            _tRS(__v_raw, "isFavorite", oldValue, value)
        }
    override var level: String?
        get() {
            return _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("level")) {
                return
            }
            val oldValue = __v_raw.level
            __v_raw.level = value
            _tRS(__v_raw, "level", oldValue, value)
        }
    /**
     * These fields get no initialisers and are assigned here, after the superclass constructor has
     * run.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
