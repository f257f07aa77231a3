/*
 * Bundles a privacy check, system info and user into a no-argument callable that forwards them to
 * GenPagesUserLogin.gen_rootLogin_fn.
 */
package uni.UNID3380F0

import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult

class RootLoginFn (val checkPrivacyAuth: (Number) -> Boolean, val systemInfo: GetSystemInfoResult, val user: User): ()-> Unit {
    override fun invoke() {
        return GenPagesUserLogin.gen_rootLogin_fn(this.checkPrivacyAuth, this.systemInfo, this.user)
    }
}
