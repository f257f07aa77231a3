/*
 * Gives Option the same reactive wrapping. An OptionReactiveObject keeps an Option in __v_raw and
 * forwards each of its seven fields through _tRG on reads and, after a __v_canSet check, through
 * _tRS on writes. Option.__v_create builds it and passes the Option itself as the raw object.
 * Clones made by __v_clone wrap that same Option, so all wrappers of one option share its field
 * values.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class OptionReactiveObject(__v_raw: Option, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Option(__v_raw.optionId, __v_raw.quizId, __v_raw.articleId, __v_raw.optionEN, __v_raw.optionCN, __v_raw.sort, __v_raw.userAnswer), IUTSReactive<Option> {
    /**
     * When the wrapper is built by Option.__v_create, this is that Option itself, and it stores
     * optionId, userAnswer and the other fields.
     */
    override var __v_raw: Option = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * This is overridden because both Option and IUTSReactive supply these methods, and the
     * interface's versions are chosen.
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
     * Reuses this.__v_raw, so the clone differs only in its readonly, shallow and skip flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OptionReactiveObject {
        return OptionReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var optionId: String
        get() {
            // Like every getter here, this returns _tRG's result given the raw value and the
            // wrapper's readonly and shallow flags.
            return _tRG(this.__v_raw, "optionId", this.__v_raw.optionId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused field ends the setter early, and then neither the raw Option nor _tRS sees
            // the change.
            if (!this.__v_canSet("optionId")) {
                return
            }
            val oldValue = this.__v_raw.optionId
            this.__v_raw.optionId = value
            _tRS(this.__v_raw, "optionId", oldValue, value)
        }
    override var quizId: String
        get() {
            return _tRG(this.__v_raw, "quizId", this.__v_raw.quizId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("quizId")) {
                return
            }
            val oldValue = this.__v_raw.quizId
            this.__v_raw.quizId = value
            _tRS(this.__v_raw, "quizId", oldValue, value)
        }
    override var articleId: String
        get() {
            return _tRG(this.__v_raw, "articleId", this.__v_raw.articleId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("articleId")) {
                return
            }
            val oldValue = this.__v_raw.articleId
            this.__v_raw.articleId = value
            _tRS(this.__v_raw, "articleId", oldValue, value)
        }
    override var optionEN: String
        get() {
            return _tRG(this.__v_raw, "optionEN", this.__v_raw.optionEN, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("optionEN")) {
                return
            }
            val oldValue = this.__v_raw.optionEN
            this.__v_raw.optionEN = value
            _tRS(this.__v_raw, "optionEN", oldValue, value)
        }
    override var optionCN: String
        get() {
            return _tRG(this.__v_raw, "optionCN", this.__v_raw.optionCN, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("optionCN")) {
                return
            }
            val oldValue = this.__v_raw.optionCN
            this.__v_raw.optionCN = value
            _tRS(this.__v_raw, "optionCN", oldValue, value)
        }
    override var sort: Number
        get() {
            return _tRG(this.__v_raw, "sort", this.__v_raw.sort, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("sort")) {
                return
            }
            // For a move from sort 2 to sort 3, oldValue is 2 and _tRS receives 2 and then 3.
            val oldValue = this.__v_raw.sort
            this.__v_raw.sort = value
            _tRS(this.__v_raw, "sort", oldValue, value)
        }
    /**
     * userAnswer is the one nullable property. Clearing it from 1 runs the same __v_canSet check
     * and passes oldValue 1 and value null to _tRS.
     */
    override var userAnswer: Number?
        get() {
            return _tRG(this.__v_raw, "userAnswer", this.__v_raw.userAnswer, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("userAnswer")) {
                return
            }
            val oldValue = this.__v_raw.userAnswer
            this.__v_raw.userAnswer = value
            _tRS(this.__v_raw, "userAnswer", oldValue, value)
        }
}
