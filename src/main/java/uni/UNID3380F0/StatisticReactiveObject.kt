/*
 * Reactive proxy for a Statistic. Reads call _tRG with the raw object, the key and the readonly
 * and shallow flags. Writes are gated by __v_canSet; they then update the raw Statistic and report
 * the old and new value to _tRS. The wrapper's own inherited fields are not consulted by these
 * accessors, so views made by __v_clone all share one Statistic.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor gets the raw values, but every overridden property below reads and
 * writes __v_raw instead.
 */
class StatisticReactiveObject(__v_raw: Statistic, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Statistic(__v_raw.days, __v_raw.readDuration, __v_raw.articleCount, __v_raw.quizCount), IUTSReactive<Statistic> {
    override var __v_raw: Statistic;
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
     * The qualified super call selects the IUTSReactive implementation over the one inherited
     * through Statistic.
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
     * The clone keeps the same __v_raw, so changing flags never copies the statistics.
     */
    override open fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StatisticReactiveObject {
        return StatisticReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var days: Number?
        get() {
            // The raw value is passed together with the key and flags, so the runtime sees a read
            // of "days".
            return _tRG<Number?>(this.__v_raw, "days", this.__v_raw.days, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns without changing __v_raw or notifying _tRS.
            if (!this.__v_canSet("days")) {
                return
            }
            // Capturing the old value before overwriting lets _tRS compare before and after; the
            // same order holds for each setter below.
            val oldValue_ = this.__v_raw.days
            this.__v_raw.days = value
            _tRS<Number?>(this.__v_raw, "days", oldValue_, value)
        }
    override var readDuration: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "readDuration", this.__v_raw.readDuration, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("readDuration")) {
                return
            }
            val oldValue_ = this.__v_raw.readDuration
            this.__v_raw.readDuration = value
            _tRS<Number?>(this.__v_raw, "readDuration", oldValue_, value)
        }
    override var articleCount: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "articleCount", this.__v_raw.articleCount, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("articleCount")) {
                return
            }
            val oldValue_ = this.__v_raw.articleCount
            this.__v_raw.articleCount = value
            _tRS<Number?>(this.__v_raw, "articleCount", oldValue_, value)
        }
    override var quizCount: Number?
        get() {
            return _tRG<Number?>(this.__v_raw, "quizCount", this.__v_raw.quizCount, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("quizCount")) {
                return
            }
            val oldValue_ = this.__v_raw.quizCount
            this.__v_raw.quizCount = value
            _tRS<Number?>(this.__v_raw, "quizCount", oldValue_, value)
        }
}
