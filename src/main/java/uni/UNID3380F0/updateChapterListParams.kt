/*
 * Carries a required bookId plus optional chapterId, progress and paragraphIndex, each null by
 * default.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class updateChapterListParams(@JsonNotNull open var bookId: String, open var chapterId: String? = null, open var progress: Number? = null, open var paragraphIndex: Number? = null) : UTSObject() {
}
