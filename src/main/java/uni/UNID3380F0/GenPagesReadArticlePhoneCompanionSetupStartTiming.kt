/*
 * Holds the visibility, content-loaded and last-start-time refs and, when invoked, passes them to
 * the page's startTiming routine.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class GenPagesReadArticlePhoneCompanionSetupStartTiming(private val isPageVisible: Ref<Boolean>, private val isContentLoaded: Ref<Boolean>, private val lastStartTime: Ref<Number>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.startTiming(isPageVisible, isContentLoaded, lastStartTime)
    }
}
