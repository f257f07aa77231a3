/*
 * Describes a page by its required path, with optional style and meta JSON objects that are null
 * when the constructor omits them.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Page : UTSObject {
    @JsonNotNull
    open var path: String
    open var style: UTSJSONObject?
    open var meta: UTSJSONObject?
    constructor(path: String, style: UTSJSONObject? = null, meta: UTSJSONObject? = null) : super() {
        this.path = path
        this.style = style
        this.meta = meta
    }
}
