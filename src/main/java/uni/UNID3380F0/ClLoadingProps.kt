/*
 * Every field is nullable and defaults to null, so callers name only the settings they use.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class ClLoadingProps(
    open var className: String? = null,
    open var pt: ClLoadingPassThrough? = null,
    open var loading: Boolean? = null,
    open var size: Number? = null,
    open var color: String? = null
) : UTSObject()
