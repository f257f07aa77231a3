/*
 * Holds a class name plus two nested PassThroughProps, icon and text, each null unless assigned.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__15(
	open var className: String? = null,
    open var icon: PassThroughProps? = null,
    open var text: PassThroughProps? = null
): UTSObject()
