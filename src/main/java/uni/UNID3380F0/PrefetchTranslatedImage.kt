package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.console

// Fetches the translated version of the selected image once and stores its
// URL; starts the reveal animation if one was requested meanwhile.
suspend fun prefetchTranslatedImage(
    props: GenComponentsReadContentBody,
    selectedImageUrl: Ref<String>,
    translatedImageUrl: Ref<String>,
    isTranslating: Ref<Boolean>,
    pendingRevealAfterPrefetch: Ref<Boolean>,
    activeTranslatedImageUrl: Ref<String>,
    animateReveal: (cols: Number, duration: Number) -> Unit
) {
    if (props.disabled) {
        return
    }
    if (selectedImageUrl.value == "") {
        return
    }
    // A non-empty translated URL means the work is done; an empty string means none yet.
    if (translatedImageUrl.value != "") {
        return
    }
    // The flag is set before the request, so a second call made while it runs returns here and
    // sends no duplicate.
    if (isTranslating.value) return
    isTranslating.value = true
    try {
        val result = await(request(RequestOptions__1(
            "/api/File/TranslateImage",
            "POST",
            _uO(
                "sourceLanguage" to "en",
                "targetLanguage" to "zh",
                "imageUrl" to selectedImageUrl.value
            )
        ))) as String?
        console.log("TranslateImage prefetch result:", result)
        // A null or empty result leaves translatedImageUrl empty, so a later call tries again.
        if (result != null && result != "") {
            translatedImageUrl.value = result
            // A reveal was requested while fetching: start it now that the URL is known.
            if (pendingRevealAfterPrefetch.value) {
                // Cleared before scheduling, so one request starts at most one reveal.
                pendingRevealAfterPrefetch.value = false
                activeTranslatedImageUrl.value = result
                // Start the reveal after a short delay.
                setTimeout(fun() {
                    animateReveal(100, 1500)
                }, 50)
            }
        }
    }
     catch (e: Throwable) {
        console.log("TranslateImage prefetch failed:", e)
    }
     finally {
        // Reset even after a failure; otherwise every later call would stop at the isTranslating
        // check.
        isTranslating.value = false
    }
}
