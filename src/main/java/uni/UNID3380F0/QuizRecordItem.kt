package uni.UNID3380F0

import io.dcloud.uts.UTSObject

/**
 * 测验记录列表项
 */
open class QuizRecordItem (
    open var id: String? = null,
    open var articleId: String? = null,
    open var articleTitleEN: String? = null,
    open var literatureTitleEN: String? = null,
    open var articleLevel: String? = null,
    open var createdAt: String? = null,
    open var type: Number? = null,
    open var groupId: String? = null,
    open var coverId: String? = null,
    open var coverUrl: String? = null
) : UTSObject()
