/*
 * Word-book entry with non-null id, word and createdAt, plus a nullable checked flag that defaults
 * to null.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WordBookItem (
	@JsonNotNull
	open var id: String,
	@JsonNotNull
	open var word: String,
	@JsonNotNull
	open var createdAt: String,
	open var checked: Boolean? = null,
) : UTSObject() {
}
