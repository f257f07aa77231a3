// Stand-in for the uni-app x runtime (not the real one): the asynchronous storage calls, on the
// same storage file as the synchronous ones; reading a key that is not stored fails.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.vue.callFn
import io.dcloud.uts.HostLoop
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

fun getStorage(options: GetStorageOptions) {
    HostLoop.post {
        if (StorageFile.all().containsKey(options.key)) callFn(options.success, GetStorageSuccess(getStorageSync(options.key)))
        else callFn(options.fail, io.dcloud.uniapp.UniError("uni-getStorage", 4, "getStorage:fail data not found"))
        callFn(options.complete, AsyncApiResult("getStorage:ok"))
    }
}

fun setStorage(options: SetStorageOptions) {
    setStorageSync(options.key, options.data)
    done(options.success, options.fail, options.complete, "setStorage", null)
}
