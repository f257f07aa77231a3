/*
 * Holds four nullable statistics (days, read duration, article count and quiz count). Through
 * __v_create it hands the reactive runtime a StatisticReactiveObject that wraps this instance.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject

@Suppress("invalid_kotlin")
open class Statistic(days: Number? = null, readDuration: Number? = null, articleCount: Number? = null, quizCount: Number? = null): UTSReactiveObject() {
    open var days: Number? = days
    open var readDuration: Number? = readDuration
    open var articleCount: Number? = articleCount
    open var quizCount: Number? = quizCount
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StatisticReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
