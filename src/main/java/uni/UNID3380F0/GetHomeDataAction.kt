/*
 * Packages the home-data load as a no-argument function object that can be stored and invoked
 * repeatedly. The constructor captures reactive refs, plain Kotlin Ref boxes and two callbacks.
 * Each invoke hands all eight to GenPagesIndexHome.genGetHomeDataFn, so any state that function
 * changes lives in these shared boxes rather than in this object.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

internal class GetHomeDataAction : Function0<Unit> {
    private val homeDataLoading: Ref<Boolean>
    /**
     * BooleanRef and ObjectRef are mutable boxes, so writes made during a call are seen by every
     * holder of the same box; passing the bare values instead would freeze them at construction.
     */
    private val queuedHomeDataReload: BooleanRef
    private val homeDataRequestSeq: ObjectRef<Number>
    private val latestHomeDataRequestSeq: ObjectRef<Number>
    private val showPrivacyPopupIfNeeded: () -> Unit
    private val homeData: Ref<UTSArray<LatestArticle>?>
    private val pendingLevelUpdatedToastLevel: ObjectRef<String?>
    private val getRecommendCategories: () -> Unit
    constructor(homeDataLoading: Ref<Boolean>, queuedHomeDataReload: BooleanRef, homeDataRequestSeq: ObjectRef<Number>, latestHomeDataRequestSeq: ObjectRef<Number>, showPrivacyPopupIfNeeded: () -> Unit, homeData: Ref<UTSArray<LatestArticle>?>, pendingLevelUpdatedToastLevel: ObjectRef<String?>, getRecommendCategories: () -> Unit){
        this.homeDataLoading = homeDataLoading
        this.queuedHomeDataReload = queuedHomeDataReload
        this.homeDataRequestSeq = homeDataRequestSeq
        this.latestHomeDataRequestSeq = latestHomeDataRequestSeq
        this.showPrivacyPopupIfNeeded = showPrivacyPopupIfNeeded
        this.homeData = homeData
        this.pendingLevelUpdatedToastLevel = pendingLevelUpdatedToastLevel
        this.getRecommendCategories = getRecommendCategories
    }
    /**
     * Both callbacks are forwarded as function values and are not called here; all shared
     * state goes along with them on each call.
     */
    override fun invoke() {
        return GenPagesIndexHome.genGetHomeDataFn(homeDataLoading, queuedHomeDataReload, homeDataRequestSeq, latestHomeDataRequestSeq, showPrivacyPopupIfNeeded, homeData, pendingLevelUpdatedToastLevel, getRecommendCategories)
    }
}
