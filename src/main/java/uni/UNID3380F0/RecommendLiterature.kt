/*
 * Describes a recommended literature item, adding author and desc to fields like
 * RecommendArticle's; all are nullable with null defaults, so any subset may be set.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class RecommendLiterature(
    var id: String? = null,
    var coverUrl: String? = null,
    var titleEN: String? = null,
    var titleCN: String? = null,
    var author: String? = null,
    var desc: String? = null,
    var categories: UTSArray<String>? = null,
    var lexile: Number? = null,
    var wordCount: Number? = null,
    var level: String? = null,
    var viewCount: Number? = null,
    var isFavorite: Boolean? = null,
    var source: String? = null
) : UTSObject()
