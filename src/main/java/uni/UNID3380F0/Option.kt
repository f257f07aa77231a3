/*
 * Data record for one option tied by id to a quiz and an article, with English and Chinese text, a
 * sort number and a nullable answer. It can produce a reactive wrapper of itself.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Option : UTSReactiveObject {
    @JsonNotNull
    open var optionId: String
    @JsonNotNull
    open var quizId: String
    @JsonNotNull
    open var articleId: String
    @JsonNotNull
    open var optionEN: String
    @JsonNotNull
    open var optionCN: String
    @JsonNotNull
    open var sort: Number
    open var userAnswer: Number?
    constructor(optionId: String, quizId: String, articleId: String, optionEN: String, optionCN: String, sort: Number, userAnswer: Number? = null) : super() {
        this.optionId = optionId
        this.quizId = quizId
        this.articleId = articleId
        this.optionEN = optionEN
        this.optionCN = optionCN
        this.sort = sort
        this.userAnswer = userAnswer
    }
    /**
     * Returns an OptionReactiveObject around this very instance, so writes made through the
     * wrapper land in this Option.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
