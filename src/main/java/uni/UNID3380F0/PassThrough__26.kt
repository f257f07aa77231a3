/*
 * Holds a class name, an untyped style, nested PassThroughProps for item and score, and a
 * ClIconProps icon; all default to null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__26(
	open var className: String? = null,
    open var style: Any? = null,
    open var item: PassThroughProps? = null,
    open var icon: ClIconProps? = null,
    open var score: PassThroughProps? = null
): UTSObject()
