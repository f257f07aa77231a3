package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

// Calls the page's gen_onSlideChange_fn member, bound to its captured state.
internal class OnSlideChangeFn(
    private val currentIndex: Ref<Number>,
    private val isInitialized: Ref<Boolean>,
    private val initialIndex: Ref<Number>,
    private val ensureLoaded: (Number) -> UTSPromise<Unit>,
    private val prefetchAround: (Number) -> Unit,
    private val autoPlay: Ref<Boolean>,
    private val clearAutoPlayTimer: () -> Unit,
    private val list: Ref<UTSArray<Any>>,
    private val preparePhonetic: (String, String) -> Unit,
    private val total: Ref<Number>,
    private val isLoadingMore: Ref<Boolean>,
    private val loadMore: () -> UTSPromise<Unit>,
    private val autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    private val playCurrentWord: () -> Unit
) : (Number) -> Unit {
    /**
     * Takes one argument, the index of the new slide.
     */
    override fun invoke(p0: Number) {
        // The fourteen captured values precede the new index p0, in the order the member's parameters
        // list. Several share a type here (three Number Refs, three Boolean Refs, two
        // () -> Unit functions), so only position keeps them apart.
        GenPagesDetailWord.`setup$lambda$38$gen_onSlideChange_fn`(this.currentIndex, this.isInitialized, this.initialIndex, this.ensureLoaded, this.prefetchAround, this.autoPlay, this.clearAutoPlayTimer, this.list, this.preparePhonetic, this.total, this.isLoadingMore, this.loadMore, this.autoPlayTimer, this.playCurrentWord, p0)
    }
}
