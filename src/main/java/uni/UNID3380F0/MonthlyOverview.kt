/*
 * Holds a month's statistics as reactive data: article count, quiz count, average daily
 * completions and accuracy, each paired with a growth figure.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.number

open class MonthlyOverview(
    @JsonNotNull open var articleCount: number,
    @JsonNotNull open var articleCountGrowth: number,
    @JsonNotNull open var quizCount: number,
    @JsonNotNull open var quizGrowth: number,
    @JsonNotNull open var averageDailyCompleted: number,
    @JsonNotNull open var averageDailyCompletedGrowth: number,
    @JsonNotNull open var accuracy: number,
    @JsonNotNull open var accuracyGrowth: number
) : UTSReactiveObject() {
    /**
     * Wraps this instance in a MonthlyOverviewReactiveObject and passes through the readonly,
     * shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MonthlyOverviewReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
