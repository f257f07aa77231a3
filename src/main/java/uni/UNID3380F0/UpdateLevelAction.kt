/*
 * Suspending action that stores the selected level on the user through user.update, after first
 * copying that level into the pending-toast box.
 */
package uni.UNID3380F0

import io.dcloud.uts._uO
import io.dcloud.uts.await
import kotlin.jvm.internal.Ref

internal class UpdateLevelAction : suspend () -> Unit {
    private val pendingLevelUpdatedToastLevel: Ref.ObjectRef<String>
    private val selectedLevel: Ref.ObjectRef<String>
    private val user: User
    constructor(pendingLevelUpdatedToastLevel: Ref.ObjectRef<String>, selectedLevel: Ref.ObjectRef<String>, user: User){
        this.pendingLevelUpdatedToastLevel = pendingLevelUpdatedToastLevel
        this.selectedLevel = selectedLevel
        this.user = user
    }
    override suspend fun invoke() {
        // Assigned before the await, so the box holds the level while the update runs and keeps it
        // if the call throws.
        pendingLevelUpdatedToastLevel.element = selectedLevel.element
        await(user.update(_uO(
            "level" to selectedLevel.element
        )))
    }
}
