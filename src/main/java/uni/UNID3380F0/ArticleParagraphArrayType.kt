/*
 * Gson TypeToken subclass that keeps the UTSArray<paragraphContent> element type at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ArticleParagraphArrayType : TypeToken<UTSArray<paragraphContent>>() {
}
