/*
 * Turns the timer and start-time refs, a polling interval and a status fetcher into a callable
 * taking a code string, forwarded to GenPagesUserLogin.gen_startPollingScanStatus_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

class StartPollingScanStatusFn (val pollingScanStatusTimer: Ref<Number>, val scanStartTime: Ref<Number>, val pollingInterval: Number, val getScanStatus: (String) -> UTSPromise<Unit>): (String)-> Unit {
    override fun invoke(code:String) {
        return GenPagesUserLogin.gen_startPollingScanStatus_fn(this.pollingScanStatusTimer, this.scanStartTime, this.pollingInterval, this.getScanStatus, code)
    }
}
