package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Every path ends by calling callback. True means the lookup may go ahead.
 */
suspend fun checkWordLimit(callback: (Boolean) -> Unit, checkedWordsMap: Ref<UTSArray<String>>, word: String, notVipVisible: Ref<Boolean>) {
    if (userInfo?.value?.isVip == true) {
        callback(true)
        return
    }
    // Words already counted are not sent to the server again, so a repeat lookup is not charged
    // twice.
    if (checkedWordsMap.value.includes(word)) {
        callback(true)
        return
    }
    try {
        showLoading(ShowLoadingOptions(title = "加载中..."))
        val checkResult = request(RequestOptions__1("/api/User/CheckLimit", "GET", _uO("type" to 3))).await() as UTSJSONObject
        // A missing canUse counts as denied.
        if ((checkResult.get("canUse") as Boolean?) != true) {
            hideLoading(null)
            notVipVisible.value = true
            callback(false)
            return
        }
        // The word is cached only after AddLimit succeeds. If it fails, the word is checked again
        // next time.
        request(RequestOptions__1("/api/User/AddLimit", "POST", _uO("type" to 3))).await()
        checkedWordsMap.value.push(word)
        hideLoading(null)
        callback(true)
    }
     catch (_error: Throwable) {
        console.error("检查查词次数失败", _error)
        hideLoading(null)
        showToast(ShowToastOptions(title = "接口请求失败", icon = "none"))
        callback(false)
    }
}
