/*
 * Wraps GenPagesReportReport.lambda109 as a no-argument function object. It holds one computed ref
 * and four refs and forwards them in fixed order on every invocation.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class GenPagesReportReportLambda109 : () -> Any? {
    val computedRef: ComputedRef<Any?>
    val ref1: Ref<UTSArray<QuizTypeStats>>
    val ref2: Ref<LevelStats>
    val ref3: Ref<String>
    val ref4: Ref<String>
    constructor(computedRef: ComputedRef<Any?>, ref1: Ref<UTSArray<QuizTypeStats>>, ref2: Ref<LevelStats>, ref3: Ref<String>, ref4: Ref<String>) {
        this.computedRef = computedRef
        this.ref1 = ref1
        this.ref2 = ref2
        this.ref3 = ref3
        this.ref4 = ref4
    }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    override fun invoke(): Any? {
        // Refs are passed, not their values, so lambda109 reads current state.
        return GenPagesReportReport.lambda109(this.computedRef, this.ref1, this.ref2, this.ref3, this.ref4)
    }
}
