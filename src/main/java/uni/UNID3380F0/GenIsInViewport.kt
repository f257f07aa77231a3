/*
 * Decides whether a measured element lies fully on screen. It awaits the element's rect and reads
 * the window size synchronously. It first rejects rects that do not overlap the window on either
 * axis, then requires the visible fraction on both axes to reach 1.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uts.Math
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus

class GenIsInViewport(private val getRect: () -> UTSPromise<NodeInfo>) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        try {
            val rect = await(this.getRect())
            val res = getSystemInfoSync()
            val windowHeight = res.windowHeight
            val windowWidth = res.windowWidth
            // An axis overlaps when either edge lies within 0 to the window size, or when the rect
            // spans the whole window. A null edge throws at !! and is caught below, which gives
            // false.
            val verticallyVisible = (rect.top!! >= 0 && rect.top!! <= windowHeight) || (rect.bottom!! >= 0 && rect.bottom!! <= windowHeight) || (rect.top!! <= 0 && rect.bottom!! >= windowHeight)
            val horizontallyVisible = (rect.left!! >= 0 && rect.left!! <= windowWidth) || (rect.right!! >= 0 && rect.right!! <= windowWidth) || (rect.left!! <= 0 && rect.right!! >= windowWidth)
            if (!verticallyVisible || !horizontallyVisible) {
                return false
            }
            // The element counts as visible only when it lies entirely inside the window
            val verticalVisible = Math.min(rect.bottom!!, windowHeight) - Math.max(rect.top!!, 0)
            // For example, with window height 800, top -50, bottom 150 and height 200, the visible
            // part is 150, so the ratio is 0.75 and the result is false. A zero height gives a
            // ratio of 0.
            val verticalRatio: Number = if (rect.height!! > 0) {
                verticalVisible / rect.height!!
            } else {
                0
            }
            val horizontalVisible = Math.min(rect.right!!, windowWidth) - Math.max(rect.left!!, 0)
            val horizontalRatio: Number = if (rect.width!! > 0) {
                horizontalVisible / rect.width!!
            } else {
                0
            }
            return verticalRatio >= 1 && horizontalRatio >= 1
        } catch (e: Throwable) {
            console.error("检查元素可见性时出错:", e)
            return false
        }
    }
}
