/*
 * Describes a recommended article for display, with titles, categories, level and counts; every
 * field is nullable and defaults to null, so partial data still builds an instance.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class RecommendArticle(
    var id: String? = null,
    var coverUrl: String? = null,
    var titleEN: String? = null,
    var titleCN: String? = null,
    var categories: UTSArray<String>? = null,
    var level: String? = null,
    var lexile: Number? = null,
    var wordCount: Number? = null,
    var createdAt: String? = null,
    var status: Number? = null,
    var isFavorite: Boolean? = null,
    var viewCount: Number? = null,
    var source: String? = null
) : UTSObject() {}
