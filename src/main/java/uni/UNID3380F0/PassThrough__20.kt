/*
 * Combines a class name with four nested PassThroughProps named text, item, line and slider; each
 * field is nullable with a null default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__20(
	open var className: String? = null,
    open var text: PassThroughProps? = null,
    open var item: PassThroughProps? = null,
    open var line: PassThroughProps? = null,
    open var slider: PassThroughProps? = null
): UTSObject()
