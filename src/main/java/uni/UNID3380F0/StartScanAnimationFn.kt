/*
 * Packs fourteen pieces of page state into a no-argument callback. On each call it hands all of
 * them, in constructor order, to GenPagesReadArticlePad.gen_startScanAnimation_fn. Most are
 * reactive refs or computed refs, so the callee sees their values when it is called, not when the
 * object was built. The showReadBeforeOption callback passes through as a function value.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * scanAnimId and scanEndTimerId are Kotlin ObjectRef holders, not reactive refs. Any number the
 * callee stores in their element field is seen by every other holder of the same object.
 */
class StartScanAnimationFn(private val scanAnimId: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val scanEndTimerId: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val isPageDestroyed: Ref<Boolean>, private val scanProgress: Ref<Number>, private val isScanning: Ref<Boolean>, private val oldArticleObj: Ref<ArticleDetail?>, private val oldHeaderArticleObj: Ref<ArticleDetail?>, private val currentArticleStatusComputed: ComputedRef<Number>, private val showReadBeforeOption: () -> Unit, private val isLevelSwitching: Ref<Boolean>, private val currentArticleObj: Ref<ArticleDetail?>, private val currentArticleId: Ref<String>, private val currentArticleObjOpinionEn: ComputedRef<String>, private val readOpinionRateCount: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.gen_startScanAnimation_fn(this.scanAnimId, this.scanEndTimerId, this.isPageDestroyed, this.scanProgress, this.isScanning, this.oldArticleObj, this.oldHeaderArticleObj, this.currentArticleStatusComputed, this.showReadBeforeOption, this.isLevelSwitching, this.currentArticleObj, this.currentArticleId, this.currentArticleObjOpinionEn, this.readOpinionRateCount)
    }
}
