/*
 * Holds the currentArticleQuizing ref and passes it to GenPagesReadArticlePad.gen_startQuiz_fn
 * when invoked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class StartQuizFn(private val currentArticleQuizing: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.gen_startQuiz_fn(this.currentArticleQuizing)
    }
}
