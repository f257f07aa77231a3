/*
 * Bundles an optional class name, an untyped style, and title and back props, all null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__8 (
	open var className: String? = null,
	open var style: Any? = null,
	open var title: PassThroughProps? = null,
	open var back: ClIconProps? = null
) : UTSObject()
