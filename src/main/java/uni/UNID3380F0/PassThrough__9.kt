/*
 * Pairs an optional class name with an untyped style value, both null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__9 (
	open var className: String? = null,
	open var style: Any? = null
) : UTSObject()
