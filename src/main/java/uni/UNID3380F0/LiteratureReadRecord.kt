/*
 * Holds one reading-history entry: a literature item's titles, the article last read, and when it
 * was read.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LiteratureReadRecord (
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var coverUrl: String,
    @JsonNotNull
    var titleEN: String,
    @JsonNotNull
    var titleCN: String,
    @JsonNotNull
    var ariticleId: String,
    @JsonNotNull
    var ariticleTitleEN: String,
    var ariticleTitleCN: String? = null,
    @JsonNotNull
    var lastReadAt: String,
) : UTSObject()
