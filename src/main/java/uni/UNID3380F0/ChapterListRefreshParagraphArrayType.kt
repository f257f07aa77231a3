/*
 * TypeToken subclass that keeps the UTSArray of paragraphContent type available at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ChapterListRefreshParagraphArrayType : TypeToken<UTSArray<paragraphContent>>() {
}
