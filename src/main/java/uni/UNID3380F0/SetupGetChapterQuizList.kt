/*
 * Binds the chapter quiz refs once so the page can hold a plain (String) -> Unit; each call passes
 * those refs and the given chapter id to GenPagesReadClassicPhone.getChapterQuizList.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class SetupGetChapterQuizList (
    private val currentChapterQuizing: Ref<Boolean>,
    private val currentChapterQuizObj: Ref<UTSArray<QuizListItem>>,
    private val currentChapterQuizAnswered: ComputedRef<Boolean>
) : (String) -> Unit {
    override fun invoke(chapterId: String) {
        GenPagesReadClassicPhone.getChapterQuizList(this@SetupGetChapterQuizList.currentChapterQuizing, this@SetupGetChapterQuizList.currentChapterQuizObj, this@SetupGetChapterQuizList.currentChapterQuizAnswered, chapterId)
    }
}
