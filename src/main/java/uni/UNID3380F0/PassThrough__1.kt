/*
 * Same shape as PassThroughProps: an optional class name plus an untyped style, both null unless
 * given.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__1(
	open var className: String? = null,
    open var style: Any? = null
): UTSObject()
