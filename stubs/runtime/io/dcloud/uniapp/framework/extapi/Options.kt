// Stand-in for the uni-app x runtime (not the real one): option classes of the page APIs.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.framework.UniPage

open class NavigateToOptions(var url: String, var animationType: String? = null, var animationDuration: Number? = null, var events: Any? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class RedirectToOptions(var url: String, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class ReLaunchOptions(var url: String, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class SwitchTabOptions(var url: String, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class NavigateBackOptions(var delta: Number? = null, var animationType: String? = null, var animationDuration: Number? = null,
    var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class OpenDialogPageOptions(var url: String, var animationType: String? = null, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class CloseDialogPageOptions(var dialogPage: UniPage? = null, var animationType: String? = null, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
/**
 * These two keep only animation and success; uni.showTabBar and uni.hideTabBar in uni-app x also
 * take fail and complete callbacks.
 */
open class ShowTabBarOptions(var animation: Boolean? = null, var success: ((AsyncApiSuccessResult) -> Unit)? = null)
open class HideTabBarOptions(var animation: Boolean? = null, var success: ((AsyncApiSuccessResult) -> Unit)? = null)
open class SetTabBarItemOptions(var index: Number, var text: String? = null, var iconPath: String? = null, var selectedIconPath: String? = null, var visible: Boolean? = null)
open class SetNavigationBarColorOptions(var frontColor: String? = null, var backgroundColor: String? = null, var success: ((AsyncApiSuccessResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null)
/**
 * Only the title here; uni.setNavigationBarTitle in uni-app also takes success, fail and complete
 * callbacks.
 */
open class SetNavigationBarTitleOptions(var title: String)

open class NodeInfo(var width: Number? = null, var height: Number? = null, var left: Number? = null, var top: Number? = null, var right: Number? = null, var bottom: Number? = null, var id: String? = null)
