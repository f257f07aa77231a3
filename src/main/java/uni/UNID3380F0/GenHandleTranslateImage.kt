/*
 * Handles a translate request for the selected image. If no translation exists yet, it flags a
 * pending reveal and starts a prefetch unless one is already running. Otherwise it makes the
 * translated URL active and, after a short delay, animates the reveal toward whichever end it is
 * not at.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.setTimeout

class GenHandleTranslateImage(private val selectedImageUrl: Ref<String>, private val translatedImageUrl: Ref<String>, private val pendingRevealAfterPrefetch: Ref<Boolean>, private val isTranslating: Ref<Boolean>, private val prefetchTranslatedImage: () -> UTSPromise<Unit>, private val activeTranslatedImageUrl: Ref<String>, private val revealProgress: Ref<Number>, private val animateReveal: (Number, Number) -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        if (selectedImageUrl.value == "") {
            return
        }
        // Translation not ready yet: reveal once the prefetch completes
        if (translatedImageUrl.value == "") {
            pendingRevealAfterPrefetch.value = true
            if (!isTranslating.value) {
                // The returned promise is not awaited, so this handler returns before the prefetch
                // finishes.
                prefetchTranslatedImage()
            }
            return
        }
        activeTranslatedImageUrl.value = translatedImageUrl.value
        val progressRef = revealProgress
        val reveal = animateReveal
        // Toggle between fully revealed and hidden
        setTimeout(fun(): Unit {
            // For example, progress 40 animates to 100, while progress 100 animates back to 0.
            if (progressRef.value >= 100) {
                reveal(0, 1500)
            } else {
                reveal(100, 1500)
            }
        }
        , 50)
    }
}
