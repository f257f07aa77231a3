/*
 * Keeps UTSArray<paragraphContent> readable at runtime for Gson to parse a paragraphContent array.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ParagraphContentArrayTypeToken : TypeToken<UTSArray<paragraphContent>>()
