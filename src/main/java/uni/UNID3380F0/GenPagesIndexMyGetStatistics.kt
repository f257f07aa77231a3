/*
 * Binds the user, the statistics reference and the loading flag so that fetching statistics can
 * run as a plain callback.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class GenPagesIndexMyGetStatistics(
    private val user: User,
    private val userStatistics: Ref<Statistic>,
    private val isDataLoading: Ref<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.getStatistics(this.user, this.userStatistics, this.isDataLoading);
    }
}
