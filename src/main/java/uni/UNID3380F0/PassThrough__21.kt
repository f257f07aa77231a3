/*
 * Adds a nested PassThroughProps for text alongside the usual nullable className and untyped
 * style.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__21(
	open var className: String? = null,
    open var style: Any? = null,
    open var text: PassThroughProps? = null
): UTSObject()
