/*
 * Carries a class name and an untyped style, plus six nested PassThroughProps for item,
 * itemActive, image, dots, dot and dotActive. All eight properties are nullable and start as null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__23(
	open var className: String? = null,
    open var style: Any? = null,
    open var item: PassThroughProps? = null,
    open var itemActive: PassThroughProps? = null,
    open var image: PassThroughProps? = null,
    open var dots: PassThroughProps? = null,
    open var dot: PassThroughProps? = null,
    open var dotActive: PassThroughProps? = null
): UTSObject()
