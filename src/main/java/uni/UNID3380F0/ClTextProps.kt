/*
 * Groups text display settings, and every field is nullable with a null default, so callers may
 * pass named arguments for only what they need.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

/**
 * pt nests a ClTextPassThrough, while value and style are typed Any, so their contents are not
 * checked here.
 */
open class ClTextProps(
    open var className: String? = null,
    open var pt: ClTextPassThrough? = null,
    open var value: Any? = null,
    open var color: String? = null,
    open var size: Number? = null,
    open var type: String? = null,
    open var mask: Boolean? = null,
    open var currency: String? = null,
    open var precision: Number? = null,
    open var maskStart: Number? = null,
    open var maskEnd: Number? = null,
    open var maskChar: String? = null,
    open var ellipsis: Boolean? = null,
    open var lines: Number? = null,
    open var selectable: Boolean? = null,
    open var space: String? = null,
    open var style: Any? = null,
    open var decode: Boolean? = null,
    open var preWrap: Boolean? = null
) : UTSObject()
