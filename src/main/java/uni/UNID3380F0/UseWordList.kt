package uni.UNID3380F0

import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uniapp.extapi.request as uni_request
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/** A word's entry from the dictionary service; fails when the service does not know the word. */
fun fetchWordExplain(word: String): UTSPromise<WordExplain> {
    return UTSPromise(fun(resolve: (WordExplain) -> Unit, reject: (Any?) -> Unit) {
        uni_request<Any>(RequestOptions(url = "https://dictionary.example/api/w/" + encodeURIComponent(word), method = "GET", success = fun(res: RequestSuccess<Any>) {
            val data = (res.data as? UTSJSONObject)?.get("data")
            val explain = if (res.statusCode == 200 && data != null) JSON.parse<WordExplain>(JSON.stringify(data)) else null
            if (explain != null) resolve(explain) else reject("未找到该单词")
        }, fail = fun(err: RequestFail) {
            reject(err.errMsg)
        }))
    })
}

/** A card for one word-book entry, its meanings still to be loaded. */
private fun wordCardOf(item: Any?, index: Number, total: Number): UTSJSONObject {
    val o = item as? UTSJSONObject
    return _uO("card" to _uO("id" to (o?.get("id") as String? ?: ""), "word" to (o?.get("word") as String? ?: ""), "translation" to "", "definitions" to _uA<Any>(), "examples" to _uA<Any>(), "phrases" to _uA<Any>(), "ipaus" to "", "ipauk" to "", "wordIndex" to index + 1, "wordTotal" to total, "tags" to _uA<Any>()), "isActive" to false, "loading" to false, "error" to null)
}

/**
 * The word cards' list: the words passed in, more pages of the word book as the user nears the
 * end, each card's meanings loaded from the dictionary when it is shown or near, and the order
 * switched between the word book's sequence and a shuffle.
 */
fun useWordList(): UseWordListResult {
    val list = ref<UTSArray<Any>>(UTSArray())
    val total = ref<Number>(0)
    val isLoadingMore = ref(false)
    val playMode = ref("sequence")
    val keyword = ref("")
    // The cards in the word book's order, kept while shuffled.
    var sequence = UTSArray<Any>()
    val initList = fun(items: UTSArray<Any>, startIndex: Number, count: Number, word: String) {
        keyword.value = word
        total.value = count
        playMode.value = "sequence"
        list.value = UTSArray(items.mapIndexed { i, item -> wordCardOf(item, i, count) })
        sequence = UTSArray()
    }
    val initListByIds = fun(ids: UTSArray<String>, startIndex: Number) {
        total.value = ids.length
        playMode.value = "sequence"
        list.value = UTSArray(ids.mapIndexed { i, id -> wordCardOf(_uO("id" to id), i, ids.length) })
        sequence = UTSArray()
    }
    val loadMore = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
            loadMore(isLoadingMore, list, keyword, total)
        })
    }
    val ensureLoaded = fun(index: Number): UTSPromise<Unit> {
        val item = list.value.getOrNull(index.toInt()) as UTSJSONObject? ?: return UTSPromise.resolve()
        val card = item["card"] as UTSJSONObject
        val complete = ((card["translation"] as String?) ?: "").trim() != "" || ((card["definitions"] as UTSArray<*>?)?.size ?: 0) > 0
        if (complete || item["loading"] == true) return UTSPromise.resolve()
        item["loading"] = true
        item["error"] = null
        return fetchWordExplain(card["word"] as String? ?: "").then(fun(explain: WordExplain) {
            val loaded = JSON.parse(JSON.stringify(explain)) as UTSJSONObject
            // The card keeps the saved word (the dictionary may answer with its headword).
            for ((k, v) in loaded) if (v != null && k != "id" && k != "word") card[k] = v
            item["loading"] = false
        }).`catch`(fun(err: Any) {
            item["loading"] = false
            item["error"] = err.toString()
        })
    }
    // The card shown and its neighbours: one back, two ahead.
    val prefetchAround = fun(index: Number) {
        for (i in _uA<Number>(index, index - 1, index + 1, index + 2)) ensureLoaded(i)
    }
    // Switches the order and returns where the card now at `to` stands in the new order.
    val toggleMode = fun(to: Number): Number {
        val current = list.value.getOrNull(to.toInt())
        if (playMode.value == "sequence") {
            sequence = UTSArray(list.value)
            val rest = ArrayList<Any>(list.value.toList().filter { it !== current })
            for (i in rest.size - 1 downTo 1) {
                val j = Math.floor(Math.random() * (i + 1)).toInt()
                val t = rest[i]; rest[i] = rest[j]; rest[j] = t
            }
            list.value = UTSArray((if (current != null) listOf(current) else emptyList()) + rest)
            playMode.value = "shuffle"
            return 0
        }
        // Cards loaded while shuffled come after the ones in the word book's order.
        list.value = UTSArray(sequence.toList() + list.value.toList().filter { c -> sequence.toList().none { it === c } })
        playMode.value = "sequence"
        return maxOf(0, list.value.indexOfFirst { it === current })
    }
    return UseWordListResult(list, total, isLoadingMore, playMode, initList, initListByIds, loadMore, ensureLoaded, prefetchAround, toggleMode)
}
