/*
 * Runs status transitions one at a time through a shared queue, so a call made mid-transition only
 * enqueues its status for the running loop. Each status emits "before-X", waits five sleep()
 * calls, applies the base class and emits X, awaits the optional onNextTick and one more sleep,
 * then applies the "X-to" class. After the queue drains, a fallback timer clears isTransitionEnd.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun performTransition(status: ObjectRef<String>, newStatus: String, transitionQueue: Ref<UTSArray<String>>, isTransitioning: BooleanRef, isTransitionEnd: BooleanRef, emitEvent: (name: String) -> Unit, eventName: String, sleep: () -> UTSPromise<Unit>, getClassNames: (name: String) -> Map<String, String>, name: Ref<String>, inited: Ref<Boolean>, display: Ref<Boolean>, classes: Ref<String>, options: UseTransitionOptions, duration: Number, timeoutId: ObjectRef<Number>, finished: () -> Unit) {
    // A request equal to the current status is dropped without being queued.
    if (status.element == newStatus) {
        return
    }
    transitionQueue.value.push(newStatus)
    // The active loop's while condition will pick up the status just pushed.
    if (isTransitioning.element) {
        return
    }
    isTransitioning.element = true
    isTransitionEnd.element = true
    while(transitionQueue.value.length > 0){
        val targetStatus = transitionQueue.value.shift()!!
        status.element = targetStatus
        emitEvent("before-" + targetStatus)
        await(sleep())
        await(sleep())
        await(sleep())
        await(sleep())
        await(sleep())
        // Skips the class update if status changed during the waits.
        if (status.element != targetStatus) {
            continue
        }
        val classNames = getClassNames(name.value)
        inited.value = true
        display.value = true
        // The map must hold an entry for each status, or the non-null assertion throws.
        classes.value = classNames[targetStatus]!!
        emitEvent(targetStatus)
        val nextTick = options.onNextTick?.invoke(targetStatus)
        if (nextTick != null) {
            await(nextTick)
        }
        await(sleep())
        if (status.element != targetStatus) {
            continue
        }
        // For example, "enter" applies the class stored under "enter-to".
        classes.value = classNames.get(targetStatus + "-to")!!
        // Only "leave" schedules finished(), delayed by the full duration.
        if (status.element == "leave") {
            setTimeout({
                finished()
            }, duration)
        }
    }
    // Cancels the previous fallback. After duration * 0.8 (240 ms for 300), the end flag is
    // cleared only if the queue is empty and the last processed status still holds.
    clearTimeout(timeoutId.element)
    // A status that arrives before the timer fires makes this comparison fail, so the end flag
    // stays set.
    val finalStatus = status.element
    // fallback timeout that marks the transition as ended once the queue has drained
    timeoutId.element = setTimeout({
        if (numberEquals(transitionQueue.value.length, 0) && status.element == finalStatus) {
            isTransitionEnd.element = false
        }
    }, duration * 0.8)
    // Cleared last, so the next call starts a fresh loop.
    isTransitioning.element = false
}
