/*
 * Keeps paged list state in reactive refs and fetches pages through a caller-supplied callback.
 * refresh merges new parameters into the stored ones, raises refreshing for page 1 or loading for
 * any other page, then awaits cb with the merged options and the pager itself. render takes a
 * response holding a list and its pagination, copies page, size and total, rewrites the list, sets
 * finished and lowers both flags through done.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await

open class Pager {
    open var cb: ((options: UTSJSONObject, pager: Pager) -> Any?)? = null;
    open var page: Number = 1;
    open var size: Number = 20;
    open var total: Number = 0;
    open var list: Ref<UTSArray<UTSJSONObject>> = ref(UTSArray());
    open var loading: Ref<Boolean> = ref(false);
    open var refreshing: Ref<Boolean> = ref(false);
    open var finished: Ref<Boolean> = ref(false);
    /**
     * Accumulates every refresh argument, with later keys overwriting earlier ones, so a page set
     * by loadMore stays until it is replaced; render reads its page to choose between replacing
     * and pushing.
     */
    open var params: UTSJSONObject = _uO();
    constructor(cb: (options: UTSJSONObject, pager: Pager) -> Any?) {
        this.cb = cb;
    }
    open fun done(): Unit {
        this.loading.value = false;
        this.refreshing.value = false;
    }
    open fun clear(): Unit {
        this.list.value = UTSArray();
        this.finished.value = false;
        this.refreshing.value = false;
        this.loading.value = false;
    }
    open var render: (res: Any?, append: Boolean?) -> Unit = fun(res: Any?, append: Boolean?): Unit {
        val ret: PagerResponse = JSON.parse<PagerResponse>((res as UTSJSONObject).toJSONObject().toJSONString())!!;
        val list: UTSArray<UTSJSONObject> = ret.list;
        val pagination: Pagination = ret.pagination;
        this.page = pagination.page;
        this.size = pagination.size;
        this.total = pagination.total;
        if (append ?: false) {
            // Replace the slice belonging to the current page in a copy of the list
            val start: Number = (this.page - 1) * this.size;
            val end: Number = start + list.length;
            // With append, page 3 and size 20 give start 40, so up to list.length items from index
            // 40 in a copy are swapped for the new ones, and the copy is assigned back as a new
            // array.
            val newList: UTSArray<UTSJSONObject> = this.list.value.slice();
            newList.splice(start, list.length, *(toRaw(list) as Collection<UTSJSONObject>).toTypedArray());
            this.list.value = newList;
        } else {
            // Without append, page 1 in the stored params replaces the whole list and any other
            // page pushes onto the existing array in place.
            if (numberEquals(this.params["page"], 1)) {
                this.list.value = list.slice();
            } else {
                this.list.value.push(*(toRaw(list) as Collection<UTSJSONObject>).toTypedArray());
            }
        }
        // For example, 40 loaded items against a total of 45 leave finished false.
        this.finished.value = this.list.value.length >= this.total;
        this.done();
    };
    open var refresh: (newParams: UTSJSONObject) -> UTSPromise<Unit> = fun(newParams: UTSJSONObject): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            this.params = assign(this.params, newParams);
            // The current page and size act as defaults that the stored params override.
            val params: UTSJSONObject = UTSJSONObject.assign<UTSJSONObject>(_uO("page" to this.page, "size" to this.size), this.params) as UTSJSONObject;
            if (numberEquals(params["page"] as Number, 1)) {
                this.refreshing.value = true;
            } else {
                this.loading.value = true;
            }
            // The flags stay raised until render or done runs.
            await(this.cb!!(params, this));
        });
    };
    open var loadMore: () -> Unit = fun() {
        if (this.loading.value || this.finished.value) return;
        // Requests the page after the one render last recorded.
        this.refresh(_uO("page" to this.page + 1));
    };
    open var listView: ComputedRef<UTSArray<ClListViewItem>> = computed(fun(): UTSArray<ClListViewItem> {
        return useListView(this.list.value);
    });
}
