/*
 * Keeps the paragraphContent element type of the UTSArray visible to the parser despite erasure.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ParagraphContentListTypeToken : TypeToken<UTSArray<paragraphContent>>()
