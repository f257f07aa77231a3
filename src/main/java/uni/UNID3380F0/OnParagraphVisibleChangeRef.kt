/*
 * Forwards a paragraph visibility change, which may be null, to GenPagesReadClassicPad with the
 * read-status callback and the chapter's paragraph count ref.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class OnParagraphVisibleChangeRef(private val updateReadStatus: (Number, Number) -> Unit, private val currentChapterParagraphCount: Ref<Number>) {
    operator fun invoke(data: VisibleItem?) {
        return GenPagesReadClassicPad.onParagraphVisibleChange(updateReadStatus, currentChapterParagraphCount, data)
    }
}
