/*
 * Prepares the translated-image prefetch for one image URL. It tracks which URL was last
 * prefetched and clears the old translation when the URL changes. It then marks the URL as
 * selected, updates the image mode and waits for the prefetch to finish.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.jvm.internal.Ref.ObjectRef

class GenEnsureTranslatedImagePrefetched(private val imageUrl: String, private val lastPrefetchImageUrl: ObjectRef<String>, private val translatedImageUrl: Ref<String>, private val selectedImageUrl: Ref<String>, private val updateImageMode: (String) -> Unit, private val prefetchTranslatedImage: () -> UTSPromise<Unit>) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty URL returns before any ref is touched.
        if (imageUrl == "") {
            return
        }
        // A new image invalidates the previously translated one
        if (lastPrefetchImageUrl.element != imageUrl) {
            translatedImageUrl.value = ""
            lastPrefetchImageUrl.element = imageUrl
        }
        selectedImageUrl.value = imageUrl
        updateImageMode(imageUrl)
        await(prefetchTranslatedImage())
    }
}
