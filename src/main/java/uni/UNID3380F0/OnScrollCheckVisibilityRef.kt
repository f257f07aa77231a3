/*
 * Passes each scroll tick to GenPagesReadClassicPad's visibility check with a timer box and
 * debounce delay, the layout heights, a computed layout flag and the read-status callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

/**
 * scrollTimer is one nullable plain box kept for the object's life, so a value stored there during
 * one call is what the next call reads; scrollDebounceTime is fixed at construction.
 */
class OnScrollCheckVisibilityRef(private val scrollTimer: Ref.ObjectRef<Number?>, private val scrollDebounceTime: Number, private val dcHeight: io.dcloud.uniapp.vue.Ref<Number>, private val isFullLeftSpanComputed: ComputedRef<Boolean>, private val statusBarHeight: io.dcloud.uniapp.vue.Ref<Number>, private val updateReadStatus: (Number, Number) -> Unit, private val currentChapterParagraphCount: io.dcloud.uniapp.vue.Ref<Number>) {
    operator fun invoke() {
        return GenPagesReadClassicPad.setupLambda136GenOnScrollCheckVisibilityFn(scrollTimer, scrollDebounceTime, dcHeight, isFullLeftSpanComputed, statusBarHeight, updateReadStatus, currentChapterParagraphCount)
    }
}
