/*
 * Records a page's path, its vm and exposed objects, its query JSON and a custom navbar flag that
 * defaults to false. It also holds optional style and meta objects that default to null.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PageInstance : UTSObject {
    @JsonNotNull
    open var path: String
    @JsonNotNull
    open var vm: Any
    open var style: UTSJSONObject?
    @JsonNotNull
    open var query: UTSJSONObject
    @JsonNotNull
    open var exposed: Any
    @JsonNotNull
    open var isCustomNavbar: Boolean
    open var meta: UTSJSONObject?
    constructor(path: String, vm: Any, style: UTSJSONObject? = null, query: UTSJSONObject, exposed: Any, isCustomNavbar: Boolean = false, meta: UTSJSONObject? = null) : super() {
        this.path = path
        this.vm = vm
        this.style = style
        // query has no default even though style before it does, so a caller who leaves out style
        // must pass query and the later arguments by name.
        this.query = query
        this.exposed = exposed
        this.isCustomNavbar = isCustomNavbar
        this.meta = meta
    }
}
