/*
 * Bundles an optional class name with inner, error and loading props. Error takes icon props and
 * the others take plain ones.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__7 (
	open var className: String? = null,
	open var inner: PassThroughProps? = null,
	open var error: ClIconProps? = null,
	open var loading: PassThroughProps? = null
) : UTSObject()
