/*
 * Forwards each chapter value, which may be null, to gen_readChapter_fn together with the captured
 * dcType ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserReadRecordSetupReadChapter(private val dcType: Ref<String>): Function1<Any?, Unit> {
    override fun invoke(chapter: Any?) {
        return GenPagesUserReadRecord.gen_readChapter_fn(this.dcType, chapter)
    }
}
