/*
 * Holds one quiz question with English and Chinese titles and explanations, its answer, sort,
 * type, quiz type and options. Only userAnswer may be null.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class QuizListItem(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var articleId: String,
    @JsonNotNull
    open var titleEN: String,
    @JsonNotNull
    open var titleCN: String,
    @JsonNotNull
    open var answer: String,
    @JsonNotNull
    open var explanationEN: String,
    @JsonNotNull
    open var explanationCN: String,
    @JsonNotNull
    open var sort: Number,
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var quizType: String,
    @JsonNotNull
    open var options: UTSArray<Option>,
    open var userAnswer: Answer? = null
) : UTSReactiveObject() {
    /**
     * Passes this item itself, together with the readonly, shallow and skip flags unchanged, to
     * QuizListItemReactiveObject, which serves as its reactive view.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return QuizListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
