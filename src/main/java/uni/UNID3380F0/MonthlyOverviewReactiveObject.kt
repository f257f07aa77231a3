/*
 * Wraps a MonthlyOverview so that each read and write of its eight fields passes through the
 * reactive hooks _tRG and _tRS, while the data itself stays in the wrapped raw object. Each getter
 * hands _tRG the field name, the raw value and the readonly and shallow flags, and returns
 * whatever _tRG gives back. Each setter first asks __v_canSet, then captures the old value, writes
 * the new one into __v_raw and reports both values to _tRS. __v_clone builds another wrapper over
 * the same raw object with different flags, so writes through either wrapper land in one shared
 * MonthlyOverview.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MonthlyOverviewReactiveObject(__v_raw: MonthlyOverview, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : MonthlyOverview(__v_raw.articleCount, __v_raw.articleCountGrowth, __v_raw.quizCount, __v_raw.quizGrowth, __v_raw.averageDailyCompleted, __v_raw.averageDailyCompletedGrowth, __v_raw.accuracy, __v_raw.accuracyGrowth), IUTSReactive<MonthlyOverview> {
    /**
     * This is the object that holds the real field values, and every overridden property below
     * reads and writes it rather than storage of its own.
     */
    override var __v_raw: MonthlyOverview = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Both supertypes supply toJSON, toLog and toLogV2Simple, so Kotlin requires an override here,
     * and each one explicitly picks the IUTSReactive version.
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
     * This passes this.__v_raw on rather than copying it, so only the three flags differ and both
     * wrappers read and write the same MonthlyOverview.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MonthlyOverviewReactiveObject {
        return MonthlyOverviewReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var articleCount: Number
        get() {
            // The getter returns whatever _tRG returns for this field, which need not be the plain
            // value read from __v_raw.
            return _tRG(this.__v_raw, "articleCount", this.__v_raw.articleCount, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the field, the setter returns without touching __v_raw or
            // calling _tRS, so the assignment is silently dropped.
            if (!this.__v_canSet("articleCount")) {
                return
            }
            // The old value must be read before the write. Going from 12 to 15 articles, _tRS
            // receives oldValue 12 and value 15, whereas reading after the write would give 15
            // twice.
            val oldValue = this.__v_raw.articleCount
            this.__v_raw.articleCount = value
            _tRS(this.__v_raw, "articleCount", oldValue, value)
        }
    /**
     * The remaining seven properties repeat the articleCount pattern, and each passes its own name
     * as the key string to __v_canSet, _tRG and _tRS.
     */
    override var articleCountGrowth: Number
        get() {
            return _tRG(this.__v_raw, "articleCountGrowth", this.__v_raw.articleCountGrowth, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("articleCountGrowth")) {
                return
            }
            val oldValue = this.__v_raw.articleCountGrowth
            this.__v_raw.articleCountGrowth = value
            _tRS(this.__v_raw, "articleCountGrowth", oldValue, value)
        }
    override var quizCount: Number
        get() {
            return _tRG(this.__v_raw, "quizCount", this.__v_raw.quizCount, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("quizCount")) {
                return
            }
            val oldValue = this.__v_raw.quizCount
            this.__v_raw.quizCount = value
            _tRS(this.__v_raw, "quizCount", oldValue, value)
        }
    override var quizGrowth: Number
        get() {
            return _tRG(this.__v_raw, "quizGrowth", this.__v_raw.quizGrowth, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("quizGrowth")) {
                return
            }
            val oldValue = this.__v_raw.quizGrowth
            this.__v_raw.quizGrowth = value
            _tRS(this.__v_raw, "quizGrowth", oldValue, value)
        }
    override var averageDailyCompleted: Number
        get() {
            return _tRG(this.__v_raw, "averageDailyCompleted", this.__v_raw.averageDailyCompleted, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("averageDailyCompleted")) {
                return
            }
            val oldValue = this.__v_raw.averageDailyCompleted
            this.__v_raw.averageDailyCompleted = value
            _tRS(this.__v_raw, "averageDailyCompleted", oldValue, value)
        }
    override var averageDailyCompletedGrowth: Number
        get() {
            return _tRG(this.__v_raw, "averageDailyCompletedGrowth", this.__v_raw.averageDailyCompletedGrowth, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("averageDailyCompletedGrowth")) {
                return
            }
            val oldValue = this.__v_raw.averageDailyCompletedGrowth
            this.__v_raw.averageDailyCompletedGrowth = value
            _tRS(this.__v_raw, "averageDailyCompletedGrowth", oldValue, value)
        }
    override var accuracy: Number
        get() {
            return _tRG(this.__v_raw, "accuracy", this.__v_raw.accuracy, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("accuracy")) {
                return
            }
            val oldValue = this.__v_raw.accuracy
            this.__v_raw.accuracy = value
            _tRS(this.__v_raw, "accuracy", oldValue, value)
        }
    override var accuracyGrowth: Number
        get() {
            return _tRG(this.__v_raw, "accuracyGrowth", this.__v_raw.accuracyGrowth, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("accuracyGrowth")) {
                return
            }
            val oldValue = this.__v_raw.accuracyGrowth
            this.__v_raw.accuracyGrowth = value
            _tRS(this.__v_raw, "accuracyGrowth", oldValue, value)
        }
}
