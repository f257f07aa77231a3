/*
 * Wraps an Answer so that each property read and write goes through the uni-app reactivity
 * helpers, while the data stays in the wrapped instance. Getters pass the raw value and the
 * readonly and shallow flags to _tRG and return its result. Setters first ask __v_canSet, then
 * write the raw field and hand the old and new values to _tRS. Clones share the same raw Answer,
 * so every wrapper over it sees the same data.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class AnswerReactiveObject : Answer, IUTSReactive<Answer> {
    override var __v_raw: Answer
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Both supertypes supply toJSON, so the interface's version is chosen explicitly; toLog and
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
     * The raw values passed to Answer's constructor only satisfy that constructor; the overridden
     * properties below never read those copies and always go to __v_raw.
     */
    constructor(__v_raw: Answer, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(
        __v_raw.articleId,
        __v_raw.quizId,
        __v_raw.userAnswer,
        __v_raw.quizOptionId,
        __v_raw.isCorrect,
        __v_raw.createdAt
    ) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Makes a new wrapper over the same raw Answer with different flags, so changes made through
     * either wrapper land in the one shared object.
     */
    override open fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnswerReactiveObject {
        return AnswerReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var articleId: String
        get() {
           return _tRG(__v_raw, "articleId", __v_raw.articleId, __v_isReadonly, __v_isShallow)
         }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently with no error, and the
            // raw field keeps its value.
            if (!__v_canSet("articleId")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both the before and
            // after values; the other five setters follow the same order.
            var _beforeValue = __v_raw.articleId
            __v_raw.articleId = value
            _tRS(__v_raw, "articleId", _beforeValue, value)
        }
    override var quizId: String
        get() {
           return _tRG(__v_raw, "quizId", __v_raw.quizId, __v_isReadonly, __v_isShallow)
         }
        set(value) {
            if (!__v_canSet("quizId")) {
                return
            }
            var _beforeValue = __v_raw.quizId
            __v_raw.quizId = value
            _tRS(__v_raw, "quizId", _beforeValue, value)
        }
    override var userAnswer: String
        get() {
           return _tRG(__v_raw, "userAnswer", __v_raw.userAnswer, __v_isReadonly, __v_isShallow)
         }
        set(value) {
            if (!__v_canSet("userAnswer")) {
                return
            }
            var _beforeValue = __v_raw.userAnswer
            __v_raw.userAnswer = value
            _tRS(__v_raw, "userAnswer", _beforeValue, value)
        }
    override var quizOptionId: String
        get() {
           return _tRG(__v_raw, "quizOptionId", __v_raw.quizOptionId, __v_isReadonly, __v_isShallow)
         }
        set(value) {
            if (!__v_canSet("quizOptionId")) {
                return
            }
            var _beforeValue = __v_raw.quizOptionId
            __v_raw.quizOptionId = value
            _tRS(__v_raw, "quizOptionId", _beforeValue, value)
        }
    override var isCorrect: Number
        get() {
           return _tRG(__v_raw, "isCorrect", __v_raw.isCorrect, __v_isReadonly, __v_isShallow)
         }
        set(value) {
            if (!__v_canSet("isCorrect")) {
                return
            }
            var _beforeValue = __v_raw.isCorrect
            __v_raw.isCorrect = value
            _tRS(__v_raw, "isCorrect", _beforeValue, value)
        }
    override var createdAt: String
        get() {
           return _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
         }
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            var _beforeValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS(__v_raw, "createdAt", _beforeValue, value)
        }
}
