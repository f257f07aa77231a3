/*
 * Identical in shape to PassThroughProps, with a nullable className and an untyped style
 * defaulting to null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__2(
	open var className: String? = null,
    open var style: Any? = null
): UTSObject()
