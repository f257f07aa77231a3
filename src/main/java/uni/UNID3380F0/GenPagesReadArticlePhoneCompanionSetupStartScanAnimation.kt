/*
 * Captures fifteen pieces of page state in one no-argument function. Each call hands all of them,
 * in constructor order, to GenPagesReadArticlePhone.startScanAnimation.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * scanAnimId and scanEndTimerId are plain Kotlin ObjectRef holders, not reactive Refs. Values
 * written into them are visible to every holder of the same ObjectRef but trigger no reactivity.
 * showReadBeforeOption arrives as a function value, so the callee gets that action without the
 * mounted flag and refs it closes over.
 */
internal class GenPagesReadArticlePhoneCompanionSetupStartScanAnimation(private val scanAnimId: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val scanEndTimerId: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val contentCardTop: ComputedRef<Number>, private val isPageDestroyed: Ref<Boolean>, private val scanProgress: Ref<Number>, private val isScanning: Ref<Boolean>, private val oldArticleObj: Ref<ArticleDetail?>, private val oldHeaderArticleObj: Ref<ArticleDetail?>, private val currentArticleStatusComputed: ComputedRef<Number>, private val showReadBeforeOption: () -> Unit, private val isLevelSwitching: Ref<Boolean>, private val currentArticleObj: Ref<ArticleDetail?>, private val currentArticleId: Ref<String>, private val currentArticleObjOpinionEn: ComputedRef<String>, private val readOpinionRateCount: Ref<Number>) : () -> Unit {
    override fun invoke() {
        GenPagesReadArticlePhone.startScanAnimation(scanAnimId, scanEndTimerId, contentCardTop, isPageDestroyed, scanProgress, isScanning, oldArticleObj, oldHeaderArticleObj, currentArticleStatusComputed, showReadBeforeOption, isLevelSwitching, currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount)
    }
}
