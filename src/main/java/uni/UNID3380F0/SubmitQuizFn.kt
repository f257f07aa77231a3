/*
 * A callback that takes the user's quiz answers and forwards them, after six captured values, to
 * gen_submitQuiz_fn. The quizCache map holds one QuizListItem array per string key and is shared
 * by reference with whoever built this object.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

class SubmitQuizFn(private val currentArticleId: Ref<String>, private val quizCache: Map<String, UTSArray<QuizListItem>>, private val currentArticleStatus: Ref<Number>, private val currentArticleQuizObj: Ref<UTSArray<QuizListItem>>, private val currentArticleQuizAnswered: ComputedRef<Boolean>, private val currentArticleQuizing: Ref<Boolean>): Function1<UTSArray<QuizUserAnswer>, Unit> {
    /**
     * answers arrive as a UTSArray of QuizUserAnswer and go last in the forwarded argument list.
     */
    override fun invoke(answers: UTSArray<QuizUserAnswer>) {
        return GenPagesReadArticlePad.gen_submitQuiz_fn(this.currentArticleId, this.quizCache, this.currentArticleStatus, this.currentArticleQuizObj, this.currentArticleQuizAnswered, this.currentArticleQuizing, answers)
    }
}
