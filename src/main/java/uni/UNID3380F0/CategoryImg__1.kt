/*
 * Same shape as CategoryImg: a required category and img string.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CategoryImg__1 (
    @JsonNotNull
    open var category: String,
    @JsonNotNull
    open var img: String,
) : UTSObject() {
}
