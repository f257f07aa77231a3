package uni.UNID3380F0

import io.dcloud.uts.UTSObject

/**
 * The My tab's badge counts: coupons not yet seen, and a promotion audit result not yet seen.
 */
open class TaskStatsResponse(
    open var couponCount: Number? = null,
    open var promotionAuditCount: Number? = null
) : UTSObject()
