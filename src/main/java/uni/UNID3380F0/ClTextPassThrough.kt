/*
 * Optional class name and untyped style, carried inside ClTextProps as its pt field.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class ClTextPassThrough(
    open var className: String? = null,
    open var style: Any? = null
) : UTSObject()
