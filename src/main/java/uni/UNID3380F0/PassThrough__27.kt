/*
 * Bundles an optional class name with optional track, progress, thumb and value props, all null by
 * default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__27 (
	open var className: String? = null,
	open var track: PassThroughProps? = null,
	open var progress: PassThroughProps? = null,
	open var thumb: PassThroughProps? = null,
	open var value: PassThroughProps? = null
) : UTSObject()
