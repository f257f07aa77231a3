package uni.UNID3380F0


// Shared function reference to the page's touch-blocking handler.
internal object GenPagesReadArticlePhoneCompanionSetupPreventTouch : Function0<Unit> {
    /**
     * A single shared object because it captures no state. Every use hands over the same instance.
     */
    override fun invoke() {
        GenPagesReadArticlePhone.preventTouch()
    }
}
