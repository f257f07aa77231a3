/*
 * Gates word lookups for non-VIP users: VIP users and words already in checkedWordsMap pass at
 * once, otherwise the server's CheckLimit answer decides, and an allowed word costs one AddLimit
 * call before it is cached.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal suspend fun checkWordLimit(callback: (Boolean) -> Unit, checkedWordsMap: Ref<UTSArray<String>>, word: String, notVipVisible: Ref<Boolean>): Unit {
    val isVip = userInfo?.value?.isVip;
    if (isVip == true) {
        callback(true);
        return;
    }
    // Words already counted pass without another request, so repeat lookups of one word do not use
    // more quota.
    if (checkedWordsMap.value.includes(word)) {
        callback(true);
        return;
    }
    try {
        showLoading(ShowLoadingOptions(title = "\u52A0\u8F7D\u4E2D..."));
        val res = await(request<Any>(options = RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 3))));
        val limitData = res as UTSJSONObject;
        // A missing canUse counts as no quota; a non-Boolean value makes the cast throw and lands
        // in the catch branch.
        val canUse = limitData.get("canUse") as Boolean? == true;
        if (!canUse) {
            hideLoading(null);
            notVipVisible.value = true;
            callback(false);
            return;
        }
        // The word is cached only after AddLimit returns; if either request fails, the catch hides
        // loading, shows a toast and reports false.
        await(request<Any>(options = RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 3))));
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
