/*
 * Holds an optional class name and a nested ClIconProps under icon, both null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__12(
	open var className: String? = null,
    open var icon: ClIconProps? = null
): UTSObject()
