/*
 * Pairs an optional class name with optional icon props, both null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__4 (
	open var className: String? = null,
	open var icon: ClIconProps? = null
) : UTSObject()
