/*
 * Gates a word lookup behind a per-user usage limit and reports the verdict through callback. VIP
 * users and words already in checkedWordsMap pass at once, with no request. Otherwise a loading
 * indicator is shown and the server is asked whether a use is still available. If so, one use is
 * recorded and the word is remembered before allowing. A refusal raises notVipVisible and denies,
 * and any thrown error is logged, toasted and denied.
 */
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

internal class CheckWordLimitFn (
  private val callback: (allow: Boolean) -> Unit,
  private val checkedWordsMap: Ref<UTSArray<String>>,
  private val word: String,
  private val notVipVisible: Ref<Boolean>
) : suspend () -> Unit {
  override suspend fun invoke() {
    // VIP users and words already counted skip the server-side limit
    if (userInfo?.value?.isVip == true) {
      callback(true)
      return
    }
    if (checkedWordsMap.value.includes(word)) {
      callback(true)
      return
    }
    try {
      showLoading(ShowLoadingOptions("\u52a0\u8f7d\u4e2d..."))
      val res = request(RequestOptions__1("/api/User/CheckLimit", "GET", _uO("type" to 3))).await() as UTSJSONObject
      // A missing or null canUse counts as refused, while a value that is not a Boolean makes the
      // cast throw and goes to the catch block.
      val canUse = res["canUse"] as Boolean? == true
      if (!canUse) {
        hideLoading(null)
        notVipVisible.value = true
        callback(false)
        return
      }
      request(RequestOptions__1("/api/User/AddLimit", "POST", _uO("type" to 3))).await()
      // The word is stored only after AddLimit succeeds, so a repeat lookup of it skips both
      // requests and is not charged again.
      checkedWordsMap.value.push(word)
      hideLoading(null)
      callback(true)
    } catch (e: Throwable) {
      console.error("\u68c0\u67e5\u67e5\u8bcd\u6b21\u6570\u5931\u8d25", e)
      hideLoading(null)
      showToast(ShowToastOptions("\u63a5\u53e3\u8bf7\u6c42\u5931\u8d25", "none"))
      callback(false)
    }
  }
}
