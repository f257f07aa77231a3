package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * One entry of the home page's latest articles, as the server sends it.
 */
open class LatestArticle(
    open var id: String? = null,
    open var titleEN: String? = null,
    open var titleCN: String? = null,
    open var coverUrl: String? = null,
    open var level: String? = null,
    open var lexile: Number? = null,
    open var wordCount: Number? = null,
    open var source: String? = null,
    open var status: Number? = null,
    open var categories: UTSArray<Any?>? = null,
    open var createdAt: String? = null
) : UTSObject()
