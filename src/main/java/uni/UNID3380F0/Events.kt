package uni.UNID3380F0

import io.dcloud.uts.UTSObject

/**
 * 全局事件接口
 */
open class Events (public var beforeEach: ((to: RouteInfo, from: PageInstance, next: () -> Unit) -> Unit)? = null, public var afterLogin: (() -> Unit)? = null) : UTSObject() {}
