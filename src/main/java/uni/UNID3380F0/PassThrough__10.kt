/*
 * Another open UTSObject holder with nullable className and style fields that default to null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__10(
	open var className: String? = null,
    open var style: Any? = null
): UTSObject()
