/*
 * Fetches the next page of word-book entries and appends them to the shared list as word-card
 * objects. The response is re-serialized, parsed by Gson into WordBook, and each entry's
 * "wordBooks" array is flattened before mapping. Errors are logged, and isLoadingMore is cleared
 * in finally on every exit.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.plus

suspend fun loadMore(isLoadingMore: Ref<Boolean>, list: Ref<UTSArray<Any>>, keyword: Ref<String>, total: Ref<Number>) {
    // A second call during a load would reuse the same offset, so it returns at once.
    if (isLoadingMore.value) {
        return
    }
    isLoadingMore.value = true
    try {
        // The offset is the current list length: with 40 cards loaded this sends offset 40, limit
        // 20.
        val res = await(request(RequestOptions__1(url = "/api/WordBook/List", data = _uO("offset" to list.value.length, "limit" to 20, "keyword" to keyword.value, "sortBy" to "created_at", "isAsc" to "false"))))
        if (res == null) {
            return
        }
        val resJson = (res as UTSJSONObject).toJSONString()
        // parse errors are recorded per thread in globalError
        globalError.put(Thread.currentThread().name, null)
        // A parse failure yields null, so nothing is appended.
        val book: WordBook? = try {
            JSON.getCacheParseGson().fromJson<WordBook>(resJson, WordBookParseTypeToken().type)
        } catch (e: Exception) {
            globalError.put(Thread.currentThread().name, e)
            null
        }
        if (book?.data != null) {
            val resultArr: UTSArray<Any> = UTSArray<Any>()
            val dataWordBooks = book!!.data as UTSArray<DateWordBook>
            for (item in dataWordBooks) {
                var wordBooks: Any = item
                // Entries without "wordBooks" are checked as they are, and non-arrays are skipped.
                val wordBooksJson = (wordBooks as UTSObject).get("wordBooks")
                if (wordBooksJson != null) {
                    wordBooks = wordBooksJson
                }
                if (UTSArray.isArray(wordBooks)) {
                    for (wordBook in (wordBooks as UTSArray<Any>)) {
                        resultArr.push(wordBook)
                    }
                }
            }
            list.value.push(*(toRaw(resultArr.map(fun(item: Any, index: Number): UTSJSONObject {
                // wordIndex continues one-based: with 40 cards present, index 0 gets 41, since the
                // length is read before push runs. Missing id or word become empty strings.
                return _uO("card" to _uO("id" to ((item as UTSObject)["id"] as String?
                    ?: ""), "word" to (item["word"] as String? ?: ""), "translation" to "", "definitions" to UTSArray<ClDefinition>(), "examples" to UTSArray<ClExample>(), "phrases" to UTSArray<ClPhrase>(), "ipaus" to "", "ipauk" to "", "wordIndex" to ((list.value.length + index) + 1), "wordTotal" to total.value, "tags" to UTSArray<WordCardTag>()), "isActive" to false, "loading" to false, "error" to null)
            })) as Collection<UTSJSONObject>).toTypedArray())
        }
    }
   catch (error: Throwable) {
        // 加载更多失败
        console.error("useWordList: loadMore error", error)
    } finally {
        // Also runs after the null-response return, so the guard never stays set.
        isLoadingMore.value = false
    }
}
