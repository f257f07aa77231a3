/*
 * Carries an optional class name and an untyped style value, each null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThroughProps(
	open var className: String? = null,
    open var style: Any? = null
): UTSObject()
