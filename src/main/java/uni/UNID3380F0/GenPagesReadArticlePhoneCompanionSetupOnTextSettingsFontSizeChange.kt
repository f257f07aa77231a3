package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

// Function reference to the page's font size change handler.
internal class GenPagesReadArticlePhoneCompanionSetupOnTextSettingsFontSizeChange (
    val textSettingsFontSizeIndex: Ref<Number>
) : Function1<Number, Unit> {
    /**
     * The new size index arrives as a Number and is forwarded as is. No range check on it happens
     * here.
     */
    override fun invoke(event: Number) {
        GenPagesReadArticlePhone.onTextSettingsFontSizeChange(this.textSettingsFontSizeIndex, event)
    }
}
