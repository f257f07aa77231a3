/*
 * Wraps four reactive Refs and six function values into one UTSObject, so a caller gets shared
 * list state and the callables that go with it as a single value. The constructor only copies each
 * argument into a property of the same name. Nothing here reads the Refs or calls the functions;
 * that is left to whoever holds the object.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

class UseWordListResult (
  list: Ref<UTSArray<Any>>,
  total: Ref<Number>,
  isLoadingMore: Ref<Boolean>,
  playMode: Ref<String>,
  initList: (items: UTSArray<Any>, startIndex: Number, total: Number, keyword: String) -> Unit,
  initListByIds: (ids: UTSArray<String>, startIndex: Number) -> Unit,
  loadMore: () -> UTSPromise<Unit>,
  ensureLoaded: (index: Number) -> UTSPromise<Unit>,
  prefetchAround: (index: Number) -> Unit,
  toggleMode: (to: Number) -> Number
) : UTSObject() {
    @JsonNotNull
    var list: Ref<UTSArray<Any>> = list
    @JsonNotNull
    var total: Ref<Number> = total
    @JsonNotNull
    var isLoadingMore: Ref<Boolean> = isLoadingMore
    @JsonNotNull
    var playMode: Ref<String> = playMode
    /**
     * Each function property is a plain var, so a holder can replace an implementation after
     * construction without rebuilding the object.
     */
    var initList: (items: UTSArray<Any>, startIndex: Number, total: Number, keyword: String) -> Unit = initList
    var initListByIds: (ids: UTSArray<String>, startIndex: Number) -> Unit = initListByIds
    var loadMore: () -> UTSPromise<Unit> = loadMore
    var ensureLoaded: (index: Number) -> UTSPromise<Unit> = ensureLoaded
    var prefetchAround: (index: Number) -> Unit = prefetchAround
    var toggleMode: (to: Number) -> Number = toggleMode
}
