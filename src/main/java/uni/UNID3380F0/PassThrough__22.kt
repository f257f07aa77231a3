/*
 * Holds a class name, four nested PassThroughProps (wrapper, content, contentText and mask) and a
 * Toggle value, with every field nullable and null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__22(
	open var className: String? = null,
    open var wrapper: PassThroughProps? = null,
    open var content: PassThroughProps? = null,
    open var contentText: PassThroughProps? = null,
    open var mask: PassThroughProps? = null,
    open var toggle: Toggle? = null
): UTSObject()
