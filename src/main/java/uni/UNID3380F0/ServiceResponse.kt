package uni.UNID3380F0

import io.dcloud.uts.UTSObject

/**
 * A server reply as a whole (the request's fullBody): its code, message, data and, for paged
 * lists, the total count.
 */
open class ServiceResponse(
    open var code: Number? = null,
    open var message: String? = null,
    open var data: Any? = null,
    open var count: Number? = null
) : UTSObject()
