/*
 * Processes a WeChat authorization response like the other login handlers, but it also drives the
 * page's scan status. Any failure, whether a null response or a token that cannot be parsed, sets
 * that status to 99.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 处理微信授权登录回调
 * 负责微信授权成功后的用户状态更新和页面跳转
 *
 * @param resLogin 登录响应数据
 * @param user 用户实例，用于更新用户信息
 * @param scanStatus 扫描状态引用，用于更新UI状态
 */
suspend fun handleWeChatLogin(resLogin: Any?, user: User, scanStatus: Ref<Number>) {
    // 隐藏加载提示
    hideLoading(null)

    // Unlike handleRootLogin and handleWxLogin, this handler treats a null response as a failure
    // rather than ignoring it.
    if (resLogin != null) {
        // 将响应数据转换为Token对象
        val token = JSON.parse<Token>((resLogin as UTSJSONObject).toJSONObject().toJSONString())

        if (token != null) {
            // 登录成功：更新用户信息并跳转
            user.setToken(token)
            user.get()
            router.nextLogin()
        } else {
            // Token解析失败
            console.error("解析 Token 失败")
            showToast(ShowToastOptions(title = "登录失败，请重试", icon = "none"))
            scanStatus.value = 99
        }
    } else {
        // 登录失败
        scanStatus.value = 99
    }
}
