package uni.UNID3380F0


// Calls the page's gen_clearAutoPlayTimer_fn member, bound to its captured state.
internal class ClearAutoPlayTimerFn(
    private val autoPlayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>
) : () -> Unit {
    override fun invoke() {
        // Passes the ObjectRef box, not the number inside it, so a timer change made here reaches
        // every holder of the same box.
        GenPagesDetailWord.`setup$lambda$38$gen_clearAutoPlayTimer_fn`(this.autoPlayTimer)
    }
}
