/*
 * Bundles an optional class name, an untyped style, and label, icon and loading props, all null by
 * default.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__3 (
	open var className: String? = null,
	open var style: Any? = null,
	open var label: ClTextProps? = null,
	open var icon: ClIconProps? = null,
	open var loading: ClLoadingProps? = null
) : UTSObject()
