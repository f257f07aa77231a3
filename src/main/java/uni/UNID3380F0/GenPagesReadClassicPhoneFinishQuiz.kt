/*
 * Builds a no-argument callback that finishes the quiz for the chapter id and status refs captured
 * here.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

fun classicPhoneFinishQuiz(currentChapterId: Ref<String>, currentChapterStatus: Ref<Number>): () -> Unit {
    return fun() {
        return GenPagesReadClassicPhone.finishQuiz(currentChapterId, currentChapterStatus);
    }
    ;
}
