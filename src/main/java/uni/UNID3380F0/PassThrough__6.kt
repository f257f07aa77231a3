/*
 * Bundles an optional class name with optional inner, label, content and error props, all null by
 * default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__6 (
	open var className: String? = null,
	open var inner: PassThroughProps? = null,
	open var label: ClTextProps? = null,
	open var content: PassThroughProps? = null,
	open var error: PassThroughProps? = null
) : UTSObject()
