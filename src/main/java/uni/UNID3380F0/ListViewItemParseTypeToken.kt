/*
 * Subclasses TypeToken so Gson can resolve ClListViewItem at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ListViewItemParseTypeToken : TypeToken<ClListViewItem>()
