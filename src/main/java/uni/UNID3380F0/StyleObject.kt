package uni.UNID3380F0

import io.dcloud.uts.UTSObject

/**
 * Inline style values of the guide's buttons; each one left null is not set.
 */
open class StyleObject(
    open var bottom: String? = null,
    open var paddingLR: String? = null,
    open var paddingTB: String? = null,
    open var fontSize: String? = null
) : UTSObject()
