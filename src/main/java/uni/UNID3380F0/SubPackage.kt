/*
 * Describes a sub-package as a root path and its list of pages.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("invalid_kotlin")
open class SubPackage(root: String, pages: UTSArray<Page>): UTSObject() {
    @JsonNotNull
    open var root: String = root
    @JsonNotNull
    open var pages: UTSArray<Page> = pages
}
