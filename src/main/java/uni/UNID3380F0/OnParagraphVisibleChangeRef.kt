package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * data may be null and is passed on as is.
 */
class OnParagraphVisibleChangeRef(private val updateReadStatus: KFunction<Unit>, private val currentChapterParagraphCount: Ref<Number>) {
    operator fun invoke(data: VisibleItem?) {
        return gen_onParagraphVisibleChange_fn(updateReadStatus, currentChapterParagraphCount, data)
    }
}
