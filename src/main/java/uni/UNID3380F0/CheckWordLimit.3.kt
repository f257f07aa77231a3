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
 * Every path reports through callback; false means the lookup must not go ahead.
 */
suspend fun checkWordLimit(callback: (canProceed: Boolean) -> Unit, checkedWordsMap: Ref<UTSArray<String>>, word: String, notVipVisible: Ref<Boolean>): Unit {
    // 检查是否已购买
    val isVip = getUserInfo()?.value?.isVip == true;
    if (isVip) {
        callback(true);
        return;
    }
    // Words already counted skip the server, so repeating a lookup uses no extra quota.
    if (checkedWordsMap.value.includes(word)) {
        // 已经检查过，直接进入下一步
        callback(true);
        return;
    }
    try {
        showLoading(ShowLoadingOptions(title = "加载中..."));
        val res = await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 3)))) as UTSJSONObject;
        // A missing canUse counts as not allowed.
        if ((res["canUse"] as Boolean?) != true) {
            hideLoading(null);
            // 未购买
            notVipVisible.value = true;
            callback(false);
            return;
        }
        // If AddLimit fails, the catch reports false and the word is not cached.
        await(request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 3))));
        checkedWordsMap.value.push(word);
        hideLoading(null);
        callback(true);
    }
    catch (e: Throwable) {
        console.error("检查查词次数失败", e);
        hideLoading(null);
        showToast(ShowToastOptions(title = "接口请求失败", icon = "none"));
        callback(false);
    }
}
