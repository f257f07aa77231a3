/*
 * Wraps a RecordByMonth so that its seven fields are read and written through the reactivity
 * helpers from io.dcloud.uniapp.vue rather than directly. Each getter passes the raw object, the
 * key, the current raw value and the readonly and shallow flags to _tRG. Each setter first asks
 * __v_canSet, then writes the raw object and reports the key with its old and new values to _tRS.
 * The raw object is the shared state: the properties never use values held by the wrapper itself,
 * and __v_clone makes another wrapper over the same raw object with different flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class RecordByMonthReactiveObject : RecordByMonth, IUTSReactive<RecordByMonth> {
    /**
     * The wrapped instance: every property read and write below lands on this object, so a change
     * made through one wrapper over it is seen through every other wrapper over it.
     */
    override var __v_raw: RecordByMonth
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    /**
     * The superclass constructor requires these values, but they are not what the properties later
     * return, because every property is overridden to go through __v_raw.
     */
    constructor(__v_raw: RecordByMonth, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.articleId, __v_raw.articleTitleEN, __v_raw.accuracy, __v_raw.articleLevel, __v_raw.createdAt, __v_raw.coverUrl) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The qualified super call uses IUTSReactive's implementation for this wrapper; toLog and
     * toLogV2Simple below do the same.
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
     * Returns a new wrapper instead of changing these flags, so a readonly view and a writable
     * view of one record can exist side by side over the same __v_raw.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): RecordByMonthReactiveObject {
        return RecordByMonthReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped silently: nothing is
            // thrown, the raw value stays as it was and _tRS is not called. Every setter below
            // follows this pattern.
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var articleId: String
        get() = _tRG(__v_raw, "articleId", __v_raw.articleId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("articleId")) {
                return
            }
            val oldValue = __v_raw.articleId
            __v_raw.articleId = value
            _tRS(__v_raw, "articleId", oldValue, value)
        }
    override var articleTitleEN: String
        get() = _tRG(__v_raw, "articleTitleEN", __v_raw.articleTitleEN, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("articleTitleEN")) {
                return
            }
            val oldValue = __v_raw.articleTitleEN
            __v_raw.articleTitleEN = value
            _tRS(__v_raw, "articleTitleEN", oldValue, value)
        }
    override var accuracy: Number
        get() = _tRG(__v_raw, "accuracy", __v_raw.accuracy, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("accuracy")) {
                return
            }
            // The old value has to be read before the write so that _tRS receives both; for
            // example, setting accuracy from 80 to 95 ends in _tRS(__v_raw, "accuracy", 80, 95).
            val oldValue = __v_raw.accuracy
            __v_raw.accuracy = value
            _tRS(__v_raw, "accuracy", oldValue, value)
        }
    override var articleLevel: String
        get() = _tRG(__v_raw, "articleLevel", __v_raw.articleLevel, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("articleLevel")) {
                return
            }
            val oldValue = __v_raw.articleLevel
            __v_raw.articleLevel = value
            _tRS(__v_raw, "articleLevel", oldValue, value)
        }
    override var createdAt: String
        get() = _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS(__v_raw, "createdAt", oldValue, value)
        }
    override var coverUrl: String
        get() = _tRG(__v_raw, "coverUrl", __v_raw.coverUrl, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("coverUrl")) {
                return
            }
            val oldValue = __v_raw.coverUrl
            __v_raw.coverUrl = value
            _tRS(__v_raw, "coverUrl", oldValue, value)
        }
}
