/*
 * Keeps app-wide settings for showing article info and a note URL, loaded from storage at
 * construction and refreshed from the server by getSystemOption. A successful fetch updates both
 * refs, caches them and retitles the second tab bar item.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.setTabBarItem
import io.dcloud.uniapp.framework.extapi.SetTabBarItemOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

open class AppStore() {
	var systemOptionFetched = false
	var showArticleInfo: Ref<Boolean> = ref(false)
	var redNoteUrl: Ref<String> = ref("")

	init {
		// get Cached information
		val isShow = storage["showArticleInfo"]
		if (isShow != null) {
			// A cached value counts as shown when it is stored as boolean true or as the string
			// "true"; any other value turns it off.
			showArticleInfo.value = (isShow == true || isShow == "true")
		}

		val rawUrl = storage["redNoteUrl"]
		if (rawUrl != null && UTSAndroid.`typeof`(rawUrl) == "string") {
			redNoteUrl.value = rawUrl as String
		}
	}

	open fun getSystemOption(): UTSPromise<Unit> {
		return wrapUTSPromise {
			try {
				val response = await<Any?>(
					request(
						RequestOptions__1(
							url = "/api/Home/SystemOption",
							method = "GET"
						)
					)
				)

				if (response != null) {
					// All the casts run before any state changes, so a response with a null or
					// mistyped field throws into the catch below and leaves the state untouched.
					val option = response as UTSJSONObject
					val isShow = option.`get`("showArticleInfo") as Boolean
					val url = option.`get`("redNoteUrl") as String

					// 更新状态并保存缓存
					showArticleInfo.value = isShow
					storage.set("showArticleInfo", isShow, 0)

					// An empty URL keeps the earlier one.
					if (url != "") {
						redNoteUrl.value = url
						storage.set("redNoteUrl", url, 0)
					}

					systemOptionFetched = true
					updateTabBarText(isShow)
				}
			} catch (e: Throwable) {
				console.error("获取 SystemOption 失败", e)
			}
		}
	}

	/**
	 * 修改底部 TabBar 文本
	 */
	open fun updateTabBarText(isShow: Boolean) {
		try {
			setTabBarItem(SetTabBarItemOptions(
				index = 1,
				text = if (isShow) "外刊文章" else "科普知识"
			))
		} catch (e: Throwable) {
			console.warn("setTabBarItem error:", e)
		}
	}
}
