/*
 * Wraps the user info tap as a callback, passing the navigation flag holder and the user through
 * unchanged.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref

class GenPagesIndexMyHandleUserInfoClick(
    private val isNavigatingToSubpage: Ref.BooleanRef,
    private val user: User
) : Function0<Unit> {
    override fun invoke() {
        GenPagesIndexMy.handleUserInfoClick(this.isNavigatingToSubpage, this.user);
    }
}
