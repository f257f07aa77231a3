/*
 * Bundles an optional class name with optional props for five parts, all null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__5 (
	open var className: String? = null,
	open var inner: PassThroughProps? = null,
	open var header: HeaderPassThrough? = null,
	open var container: PassThroughProps? = null,
	open var mask: PassThroughProps? = null,
	open var draw: PassThroughProps? = null
) : UTSObject()
