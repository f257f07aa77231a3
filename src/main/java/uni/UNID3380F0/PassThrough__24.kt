/*
 * Holds a class name, PassThroughProps for track and thumb, and a ClLoadingProps under loading,
 * each null by default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__24(
	open var className: String? = null,
    open var track: PassThroughProps? = null,
    open var thumb: PassThroughProps? = null,
    open var loading: ClLoadingProps? = null
): UTSObject()
