/*
 * Pairs an optional class name with a nested PassThroughProps stored under loading, both initially
 * null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__11(
	open var className: String? = null,
    open var loading: PassThroughProps? = null
): UTSObject()
