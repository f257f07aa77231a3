/*
 * Keeps dictionary entries in a reactive array of DictData, one per type key, and resolves items
 * and labels from it. Lookups build on each other: find locates an entry by key, get returns its
 * items, getItem matches one value, and getItems and getItemLabel build on getItem. refresh posts
 * the requested types to the server and stores what comes back. Lookups return empty results or
 * null until refresh has stored that key.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO

open class Dict {
    /**
     * The array is reactive, so views reading labels update after refresh; find scans it linearly
     * and returns the first entry whose key matches.
     */
    open var data: UTSArray<DictData> = reactive<UTSArray<DictData>>(UTSArray()) as UTSArray<DictData>
    open fun find(key: String): DictData? {
        return this.data.find(fun(it): Boolean {
            return it.key == key
        })
    }
    open fun get(key: String): UTSArray<DictItem> {
        // An unknown key gives a new empty array instead of null, so callers can chain on the
        // result.
        return this.find(key)?.list ?: UTSArray();
    }
    open fun getItem(key: String, value: Any): DictItem? {
        val item = this.get(key).find(fun(it): Boolean {
            // Values are compared with numberEquals rather than ==.
            return numberEquals(it.value, value)
        })
        return if (isNull(item)) null else item!!
    }
    open fun getItems(key: String, values: UTSArray<Any>): UTSArray<DictItem> {
        // Unmatched values are dropped and order follows values, so for values [1, 99] where only
        // 1 exists the result holds one item.
        return values.map(fun(it): DictItem? {
            return this.getItem(key, it)
        })
        .filter(fun(it): Boolean {
            return !isNull(it)
        }) as UTSArray<DictItem>
    }
    open fun getItemLabel(key: String, value: Any): String {
        val item = this.getItem(key, value)
        if (!isNull(item) && !isNull(item?.label)) {
            return item!!.label
        }
        // An unknown key, an unknown value or a null label all give an empty string.
        return ""
    }
    open fun refresh(types: UTSArray<String>): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val dictData: UTSJSONObject? = await(request<UTSJSONObject>(RequestOptions__1("/app/dict/info/data", "POST", _uO("types" to types))))
            // A null response leaves data unchanged.
            if (dictData == null) {
                return@w
            }
            // Each key of the response is taken as a dictionary type, and its value is cast to an
            // array of JSON objects.
            forInObject(dictData, fun(_list: Any?, key: String){
                val list = UTSArray<DictItem>()
                (_list as UTSArray<UTSJSONObject>).forEach(fun(item){
                    // The server's name is copied into label before parsing; items that parse to
                    // null are skipped.
                    item.set("label", item.get("name"))
                    val dictItem = JSON.parse<DictItem>(item.toJSONObject().toJSONString())
                    if (dictItem != null) {
                        list.push(dictItem!!)
                    }
                })
                // An existing entry has its list replaced, not merged, and new keys are appended.
                val current = this.find(key)
                if (isNull(current)) {
                    this.data.push(DictData(key, list))
                } else {
                    current!!.list = list
                }
            }
            )
        })
    }
}
