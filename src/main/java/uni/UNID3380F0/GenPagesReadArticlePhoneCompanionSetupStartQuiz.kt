/*
 * Packages the quiz-start action as a no-argument function bound to the page's quizzing flag ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupStartQuiz(private val currentArticleQuizing: Ref<Boolean>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.startQuiz(currentArticleQuizing)
    }
}
