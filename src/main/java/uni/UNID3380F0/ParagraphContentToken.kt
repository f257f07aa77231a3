/*
 * A TypeToken subclass that keeps the full paragraphContent type for Gson deserialization.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ParagraphContentToken: TypeToken<paragraphContent>() {}
