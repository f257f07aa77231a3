/*
 * Wraps a ReportYearMonth so that year goes through _tRG on every read and month does the same.
 * After a __v_canSet check, each write goes through _tRS. All of this acts on the wrapped __v_raw
 * and never on this object's inherited state. __v_clone gives another wrapper over the same raw
 * instance with new flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ReportYearMonthReactiveObject : ReportYearMonth, IUTSReactive<ReportYearMonth> {
    override var __v_raw: ReportYearMonth
    override var __v_isReadonly: Boolean = false
    override var __v_isShallow: Boolean = false
    override var __v_skip: Boolean = false
    /**
     * The year and month passed to the superclass are not what the properties return, because both
     * properties are overridden to use __v_raw.
     */
    constructor(__v_raw: ReportYearMonth, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.year, __v_raw.month) {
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
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ReportYearMonthReactiveObject {
        return ReportYearMonthReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var year: Number
        get() = _tRG(__v_raw, "year", __v_raw.year, __v_isReadonly, __v_isShallow)
        set(value) {
            // A rejected key drops the write silently, leaving __v_raw unchanged and skipping
            // _tRS.
            if (!__v_canSet("year")) {
                return
            }
            val oldValue = __v_raw.year
            __v_raw.year = value
            _tRS(__v_raw, "year", oldValue, value)
        }
    override var month: Number
        get() = _tRG(__v_raw, "month", __v_raw.month, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("month")) {
                return
            }
            // Reading the old value first lets _tRS see both values; for example, changing month
            // from 3 to 4 reports "month" with 3 and 4.
            val oldValue = __v_raw.month
            __v_raw.month = value
            _tRS(__v_raw, "month", oldValue, value)
        }
}
