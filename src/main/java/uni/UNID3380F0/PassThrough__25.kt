/*
 * Has the same fields as PassThrough__19: a nullable className, a ClIconProps icon and a
 * ClTextProps label.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__25(
	open var className: String? = null,
    open var icon: ClIconProps? = null,
    open var label: ClTextProps? = null
): UTSObject()
