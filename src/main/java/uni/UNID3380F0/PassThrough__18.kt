/*
 * Groups a class name with six nullable PassThroughProps slots (item, itemHover, list, indexBar,
 * scroller and refresher), all null until assigned.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class PassThrough__18(
	open var className: String? = null,
    open var item: PassThroughProps? = null,
    open var itemHover: PassThroughProps? = null,
    open var list: PassThroughProps? = null,
    open var indexBar: PassThroughProps? = null,
    open var scroller: PassThroughProps? = null,
    open var refresher: PassThroughProps? = null
): UTSObject()
