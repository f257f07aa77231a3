/*
 * Wraps the page's read-before-option display as a no-argument function that forwards the stored
 * mounted flag and refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupShowReadBeforeOption(private val componentsMounted: Ref<Boolean>, private val refs: Refs) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.showReadBeforeOption(componentsMounted, refs)
    }
}
