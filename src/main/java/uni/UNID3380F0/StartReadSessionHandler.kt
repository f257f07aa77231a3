/*
 * Calls GenPagesReadClassicPad.setupLambda136GenStartReadSessionFn with the chapter id and session
 * id Refs; both are Ref<String>, so their order must match the callee.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class StartReadSessionHandler(
    private val currentChapterId: Ref<String>,
    private val currentSessionId: Ref<String>
) : Function0<Unit> {
    override fun invoke() {
        GenPagesReadClassicPad.setupLambda136GenStartReadSessionFn(currentChapterId, currentSessionId)
    }
}
