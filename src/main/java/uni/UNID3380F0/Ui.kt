/*
 * Forwards confirm, tips and toast calls to the UiInstance stored in list under the current
 * router.path(). When no instance is registered for that path, these calls do nothing and report
 * no error. The loading indicator skips the page lookup and calls uni's showLoading and
 * hideLoading directly.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class Ui {
    /**
     * 获取当前页面的 UI 实例
     */
    fun getInstance(): UiInstance? {
        return list[router.path()]
    }

    /**
     * 显示确认框
     */
    fun showConfirm(options: ClConfirmOptions) {
        getInstance()?.let { uiInstance ->
            uiInstance.showConfirm(options)
        }
    }

    /**
     * 显示提示
     */
    fun showTips(message: String, callback: (res: String) -> Unit) {
        getInstance()?.let { uiInstance ->
            uiInstance.showTips(message, callback)
        }

    }

    /**
     * 显示轻提示
     */
    fun showToast(options: ClToastOptions) {
        getInstance()?.let { uiInstance ->
            uiInstance.showToast(options)
        }
    }

    /**
     * 加载提示
     */
    fun showLoading(title: String? = null, mask: Boolean? = null) {
        // When omitted, the title falls back to the translated text of t("加载中") and mask falls
        // back to true.
        uni_showLoading(ShowLoadingOptions(title = title ?: t("加载中"), mask = mask ?: true))
    }

    /**
     * 隐藏加载提示
     */
    fun hideLoading() {
        uni_hideLoading(null)
    }
}
