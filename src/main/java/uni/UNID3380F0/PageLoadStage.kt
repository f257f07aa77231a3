package uni.UNID3380F0

import io.dcloud.uts.UTSEnumString

/**
 * 页面加载阶段
 */
enum class PageLoadStage__1(override val value: String) : UTSEnumString {
	/**
	 * 页面初始化阶段
	 */
	INIT("init"),
	/**
	 * 内容加载完成阶段
	 */
	CONTENT_LOADED("content_loaded"),
	/**
	 * 完全渲染阶段
	 */
	FULLY_RENDERED("fully_rendered"),
	/**
	 * 页面可交互阶段
	 */
	INTERACTIVE("interactive")
}
