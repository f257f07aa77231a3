/*
 * Bundles a class name, a nested PassThroughProps for inner, and separate ClIconProps for
 * prefixIcon and suffixIcon, all starting as null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__13(
	open var className: String? = null,
    open var inner: PassThroughProps? = null,
    open var prefixIcon: ClIconProps? = null,
    open var suffixIcon: ClIconProps? = null
): UTSObject()
