/*
 * Exposes the current route path and scroll helpers of the parent "cl-page" component as
 * replaceable function properties. The scroll members use pageRef!! and throw if init finds no
 * such parent. onScroll and offScroll use scroller instead.
 */
package uni.UNID3380F0

/**
 * 页面库 Hooks：维护路由与滚动工具方法。
 */
open class Page__1 {
    var path: () -> String = { router.path() }
    var pageRef: GenUniModulesCoolUiComponentsClPageClPage? = null
    var getScrollTop: () -> Number = { pageRef!!.scrollTop as Number }
    var scrollTo: (Number) -> Unit = { pageRef!!.scrollTo(it) }
    var scrollToTop: () -> Unit = { pageRef!!.scrollToTop() }
    var onScroll: ((Number) -> Unit) -> Unit = { callback ->
        scroller.on(callback)
    }
    var offScroll: ((Number) -> Unit) -> Unit = { callback ->
        scroller.off(callback)
    }

    init {
        pageRef = useParent("cl-page") as GenUniModulesCoolUiComponentsClPageClPage?; // 尝试获取父组件
    }
}
