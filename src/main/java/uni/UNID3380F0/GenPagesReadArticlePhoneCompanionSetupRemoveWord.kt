package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Function reference to the page's remove-word routine.
internal class GenPagesReadArticlePhoneCompanionSetupRemoveWord (
    val isWordInBook: Ref<String?>
) : Function1<String, Unit> {
    /**
     * The word string goes to the handler together with the isWordInBook Ref itself, not its
     * current value.
     */
    override fun invoke(event: String) {
        GenPagesReadArticlePhone.removeWord(this.isWordInBook, event)
    }
}
