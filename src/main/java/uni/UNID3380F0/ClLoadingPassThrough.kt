/*
 * Optional class name and ClIconProps, nested inside ClLoadingProps as its pt field.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class ClLoadingPassThrough(
    open var className: String? = null,
    open var icon: ClIconProps? = null
) : UTSObject()
