/*
 * Turns a login response into a Token, stores it on the user, calls user.get() and then moves on
 * with router.nextLogin(). A null response does nothing beyond hiding the loading indicator.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 处理 rootLogin 的登录回调
 * 负责登录成功后的用户状态更新和页面跳转
 *
 * @param res 登录响应数据
 * @param user 用户实例，用于更新用户信息
 */
suspend fun handleRootLogin(res: Any?, user: User) {
    // 隐藏加载提示
    hideLoading(null)

    // A non-null response must be a UTSJSONObject, or the cast throws.
    if (res != null) {
        // 将响应数据转换为Token对象
        val token = JSON.parse<Token>((res as UTSJSONObject).toJSONObject().toJSONString())

        if (token != null) {
            // 登录成功：更新用户信息并跳转
            user.setToken(token)
            user.get()
            router.nextLogin()
        } else {
            // Token解析失败
            console.error("解析 Token 失败")
            showToast(ShowToastOptions(title = "登录失败，请重试", icon = "none"))
        }
    }
}
