package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * Every field except userAnswer is required when parsed from JSON. userAnswer stays null until an
 * answer is set.
 */
open class Option(optionId: String, quizId: String, articleId: String, optionEN: String, optionCN: String, sort: Number, userAnswer: Number? = null) : UTSReactiveObject() {
    @JsonNotNull
    open var optionId: String = optionId
    @JsonNotNull
    open var quizId: String = quizId
    @JsonNotNull
    open var articleId: String = articleId
    @JsonNotNull
    open var optionEN: String = optionEN
    @JsonNotNull
    open var optionCN: String = optionCN
    @JsonNotNull
    open var sort: Number = sort
    open var userAnswer: Number? = userAnswer
    /**
     * The returned wrapper reads and writes this same instance rather than a separate copy.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
