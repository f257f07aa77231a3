/*
 * Records one quiz answer to an article: chosen option, answer text, numeric correctness flag and
 * creation time.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Answer(
    @JsonNotNull
    open var articleId: String,
    @JsonNotNull
    open var quizId: String,
    @JsonNotNull
    open var userAnswer: String,
    @JsonNotNull
    open var quizOptionId: String,
    @JsonNotNull
    open var isCorrect: Number,
    @JsonNotNull
    open var createdAt: String
) : UTSReactiveObject() {
    /**
     * Returns a wrapper that reads and writes through to this same instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnswerReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
