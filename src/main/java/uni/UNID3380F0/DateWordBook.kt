/*
 * Pairs one date string with the list of word book items under it.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("STATEMENT_MUST_BE_FOLLOWED_BY_EXPRESSION_WARNING", "INCOMPATIBLE_MATCHING", "CAST_NEVER_SUCCEEDS", "USELESS_CAST", "UNUSED_VARIABLE")
open class DateWordBook (
  @JsonNotNull
  var date: String,
  @JsonNotNull
  var wordBooks: UTSArray<WordBookItem>
) : UTSObject()
