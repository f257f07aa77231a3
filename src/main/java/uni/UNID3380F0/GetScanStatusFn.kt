/*
 * Bundles the scan-polling refs, the polling limit, system info and user into a callable that
 * takes a code string and returns the promise from GenPagesUserLogin.gen_getScanStatus_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

class GetScanStatusFn (val pollingScanStatusTimer: Ref<Number>, val scanStatus: Ref<Number>, val scanStartTime: Ref<Number>, val maxPollingTime: Number, val systemInfo: GetSystemInfoResult, val user: User): (String)-> UTSPromise<Unit> {
    override fun invoke(code:String): UTSPromise<Unit> {
        // The same Ref instances are passed on, so any writes the static function makes through
        // them are seen by every other holder of those refs.
        return GenPagesUserLogin.gen_getScanStatus_fn(this.pollingScanStatusTimer, this.scanStatus, this.scanStartTime, this.maxPollingTime, this.systemInfo, this.user, code)
    }
}
