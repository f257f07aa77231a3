/*
 * Plain record pairing a category with an img string, both required.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CategoryImg (
    @JsonNotNull
    open var category: String,
    @JsonNotNull
    open var img: String,
) : UTSObject() {
}
