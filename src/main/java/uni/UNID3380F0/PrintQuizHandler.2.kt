package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

/**
 * Chapter object and id travel as Refs, read per invocation.
 */
internal class PrintQuizHandler(private val currentChapterObj: Ref<ChapterItem?>, private val currentChapterId: Ref<String>): () -> Unit {
    override fun invoke() {
        return GenPagesReadClassicPhone.setupLambda132GenPrintQuizFn(currentChapterObj, currentChapterId)
    }
}
