/*
 * Holds a class name, a nested ClIconProps for icon and a ClTextProps for label, all nullable.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__19(
	open var className: String? = null,
    open var icon: ClIconProps? = null,
    open var label: ClTextProps? = null
): UTSObject()
