/*
 * Holds a non-null word with an isSpan flag defaulting to false.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WordInfo (
	@JsonNotNull
	open var word: String,
	@JsonNotNull
	open var isSpan: Boolean = false,
) : UTSObject() {
}
