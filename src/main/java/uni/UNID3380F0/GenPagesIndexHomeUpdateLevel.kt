/*
 * Wraps the home page's level update as a one-argument function, forwarding each incoming level
 * along with the captured state.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref

class GenPagesIndexHomeUpdateLevel(
    private val pendingLevelUpdatedToastLevel: Ref.ObjectRef<String?>,
    private val user: User
) : Function1<String, Unit> {
    override fun invoke(level: String) {
        GenPagesIndexHome.`setup$lambda$56$gen_updateLevel_fn`(this.pendingLevelUpdatedToastLevel, this.user, level);
    }
}
