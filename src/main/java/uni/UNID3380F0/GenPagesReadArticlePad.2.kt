/*
 * Implements an article reading page as companion functions that take every reactive value they
 * touch as a parameter, so the refs are shared between the calls that set or read them. The
 * constructor ties page lifecycle events to title refreshes, scroll forwarding and page events. A
 * translation gate reports true or false through its callback, either locally or after the limit
 * endpoints answer. Touch handlers need the order start, move, end: start records the origin, move
 * picks a direction and drags an offset, and end snaps the offset. Timing functions add up visible
 * reading seconds, and the word lookup resolves an explanation from storage or the dictionary
 * service, resolving null on failure and never calling reject.
 */
package uni.UNID3380F0

import com.google.gson.reflect.TypeToken
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.getStorage
import io.dcloud.uniapp.extapi.setStorage
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.setTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageOptions
import uts.sdk.modules.DCloudUniStorage.GetStorageSuccess
import uts.sdk.modules.DCloudUniStorage.SetStorageOptions

// Article reading page: translation limit checks, content touch gestures, reading timers,
// modal and time callbacks, and word explanation lookups.
open class GenPagesReadArticlePad : Page {
    /**
     * Hooks are registered on this instance. The locale watch is created only once the page loads,
     * so title refreshes on a language change begin from then, while onPageShow refreshes the
     * title every time the page is shown.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(`options`: OnPageScrollOptions){
            uni.UNID3380F0.scroller.emit(options.scrollTop);
        }
        , __ins)
        onPageShow(fun(){
            uni.UNID3380F0.updateTitle();
            `$emit`("page.onShow", null);
        }
        , __ins)
        onLoad(fun(`options`: OnLoadOptions){
            watch(uni.UNID3380F0.locale, fun(){
                uni.UNID3380F0.updateTitle();
            }
            );
            `$emit`("page.onLoad", null);
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("page.onHide", null);
        }
        , __ins)
    }
    companion object {
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        /**
         * The component declares no props, injections, emits or child components, and it inherits
         * attributes.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * The callback receives true only when translation may be shown, and it is called exactly
         * once on every path, including on a thrown error.
         */
        fun setupLambda_211GenCheckTranslationLimitFn(
            hasCheckedTranslationLimit: Ref<Boolean>,
            currentArticleStatus: Ref<Number>,
            notVipVisible: Ref<Boolean>,
            callback: (Boolean) -> Unit
        ): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // Returns true when translation stays locked until the exercises are done
                val checkAllowed = fun(): Boolean {
                    if (!(uni.UNID3380F0.userPreferences.value as UserPreferences).allowTransBeforeQuiz && currentArticleStatus.value < 3) {
                        showToast(ShowToastOptions(title = "请完成练习后查看翻译", icon = "none"));
                        return true;
                    }
                    return false;
                }
                ;
                // Members, and users whose limit check already passed on this page, skip the
                // network, so only the quiz rule can still deny them.
                if ((uni.UNID3380F0.userInfo?.value?.isVip == true) || hasCheckedTranslationLimit.value) {
                    if (checkAllowed()) {
                        callback(false);
                    } else {
                        callback(true);
                    }
                    return@w;
                }
                showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
                try {
                    // If the awaited request throws, control goes to the catch below, which also
                    // hides the loading indicator, so every path hides it.
                    val res = await(uni.UNID3380F0.request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 2)))) as UTSJSONObject;
                    hideLoading(null);
                    if ((res.get("canUse") as Boolean?) == true) {
                        // When the quiz rule blocks here, the increment below is skipped, so a
                        // denied translation is not counted as a use.
                        if (checkAllowed()) {
                            callback(false);
                            return@w;
                        }
                        // The increment is not awaited: callback(true) runs right away, and a
                        // failed increment is only logged, so the translation is still allowed.
                        uni.UNID3380F0.request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 2))).`catch`(fun(err: Any?){
                            console.error("增加翻译次数失败", err);
                        }
                        );
                        hideLoading(null);
                        // While this ref stays true, later calls take the early path above and
                        // never call CheckLimit or AddLimit again.
                        hasCheckedTranslationLimit.value = true;
                        callback(true);
                    } else {
                        // The upgrade prompt opens 300 ms later, after the callback has already
                        // reported false.
                        setTimeout(fun(){
                            notVipVisible.value = true;
                        }
                        , 300);
                        callback(false);
                    }
                } catch (e: Throwable) {
                    hideLoading(null);
                    uni.UNID3380F0.formatErrorToast(e);
                    callback(false);
                }
            })
        }
        ;
        /**
         * Takes a snapshot of the finger position and the current offset, and resets the direction
         * flag and scrolling state so each gesture is judged afresh. A touch event with no touches
         * leaves all of this state unchanged.
         */
        fun setupLambda_211GenOnContentTouchStartFn(
            touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            touchStartX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            currentOffset: Ref<Number>,
            isHorizontal: kotlin.jvm.internal.Ref.BooleanRef,
            isScrolling: Ref<Boolean>,
            e: UniTouchEvent
        ): Unit {
            if (e.touches.length > 0) {
                touchStartY.element = e.touches[0].clientY;
                touchStartX.element = e.touches[0].clientX;
                startOffset.element = currentOffset.value;
                isHorizontal.element = false;
                isScrolling.value = false;
            }
        }
        ;
        fun setupLambda_211GenOnContentTouchMoveFn(
            touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            touchStartX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            isHorizontal: kotlin.jvm.internal.Ref.BooleanRef,
            canSwipe: ComputedRef<Boolean>,
            currentOffset: Ref<Number>,
            isScrolling: Ref<Boolean>,
            startOffset: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            maxOffset: ComputedRef<Number>,
            offsetOut: Ref<Number>,
            e: UniTouchEvent
        ): Unit {
            if (numberEquals(e.touches.length, 0)) {
                return;
            }
            val touchY = e.touches[0].clientY;
            val touchX = e.touches[0].clientX;
            // Both differences are start minus current, so a finger moving up or left gives
            // positive values.
            val diffY = touchStartY.element - touchY;
            val diffX = touchStartX.element - touchX;
            // The gesture direction is decided once, after the first move beyond 5 units
            if (!isHorizontal.element) {
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > 5) {
                    isHorizontal.element = true;
                    return;
                } else {
                    // A move that stays under 5 units on both axes leaves the gesture undecided,
                    // so the next move is judged again.
                    if (Math.abs(diffY) < 5) {
                        return;
                    }
                    isHorizontal.element = true;
                    // With swiping allowed, dragging starts only when the offset is at most 5 and
                    // the finger moves down or stays level. An offset above 5 or an upward move
                    // leaves scrolling off. When swiping is not allowed, every vertical gesture
                    // drags.
                    if (canSwipe.value) {
                        if (currentOffset.value > 5) {
                            isScrolling.value = false;
                        } else if (diffY > 0) {
                            isScrolling.value = false;
                        } else {
                            isScrolling.value = true;
                        }
                    } else {
                        isScrolling.value = true;
                    }
                }
            }
            if (isScrolling.value) {
                e.preventDefault();
                e.stopPropagation();
                // Example: with startOffset 100 and the finger 30 units higher, newOffset is 130.
                // If maxOffset is 120, then 120 is stored, and any result below 0 becomes 0. The
                // result goes to offsetOut, not to currentOffset.
                val newOffset = startOffset.element + diffY;
                offsetOut.value = Math.max(0, Math.min(maxOffset.value, newOffset));
            }
        }
        ;
        /**
         * Ends the drag and moves currentOffset to one of the two extremes based on progress.
         */
        fun setupLambda_211GenOnContentTouchEndFn(
            isScrolling: Ref<Boolean>,
            progress: ComputedRef<Number>,
            currentOffset: Ref<Number>,
            maxOffset: ComputedRef<Number>
        ): Unit {
            isScrolling.value = false;
            // Snap to whichever end is nearer
            if (progress.value > 0.5) {
                currentOffset.value = maxOffset.value;
            } else {
                currentOffset.value = 0;
            }
        }
        ;
        fun setupLambda_211GenStartTimingFn(
            isTiming: Ref<Boolean>,
            isVisible: Ref<Boolean>,
            startTime: Ref<Number>
        ): Unit {
            // Timing starts only while the page is visible and not already timing, so repeated
            // calls keep the first start time.
            if (!isTiming.value && isVisible.value) {
                isTiming.value = true;
                startTime.value = Date.now();
            }
        }
        ;
        fun setupLambda_211GenStopTimingFn(
            isTiming: Ref<Boolean>,
            startTime: Ref<Number>,
            totalSeconds: Ref<Number>
        ): Unit {
            if (isTiming.value) {
                isTiming.value = false;
                if (startTime.value > 0) {
                    val now = Date.now();
                    // Seconds are fractional: a start at 10000 ms and a stop at 12500 ms add 2.5
                    // to the total. Resetting startTime to 0 means a second stop adds nothing.
                    val durationSec = (now - startTime.value) / 1000;
                    totalSeconds.value = totalSeconds.value + durationSec;
                    startTime.value = 0;
                }
            }
        }
        ;
        fun setupLambda_211GenOnModalChangeFn(visible: Ref<Boolean>, v: Boolean): Unit {
            visible.value = v;
        }
        ;
        /**
         * Copies the reported time into the shared ref without any range check.
         */
        fun setupLambda_211GenOnTimeUpdateFn(time: Ref<Number>, t: Number): Unit {
            time.value = t;
        }
        ;
        /**
         * The cache key is lowercased, so "Apple" and "apple" share one stored entry, while the
         * URL uses the word as given, percent-encoded.
         */
        fun setupLambda_211GenFetchWordExplainFn(word: String): UTSPromise<WordExplain?> {
            return UTSPromise(fun(resolve: (WordExplain?) -> Unit, reject: (Any?) -> Unit): Unit {
                val cacheKey = "word_explain_" + word.toLowerCase();
                // Cached explanation first, the dictionary service only on a cache miss
                getStorage(GetStorageOptions(key = cacheKey, success = fun(res: GetStorageSuccess){
                    // A stored entry is converted to WordExplain by a JSON round trip. A read that
                    // succeeds but returns null data resolves null without asking the service.
                    if (res.data != null) {
                        resolve(JSON.parse<WordExplain>(JSON.stringify(res.data)));
                    } else {
                        resolve(null);
                    }
                }
                , fail = fun(err: UniError){
                    val url = "https://dict.reader.example/api/w/" + encodeURIComponent(word);
                    val options = RequestOptions<UTSJSONObject>(url = url, method = "GET", success = fun(res: RequestSuccess<UTSJSONObject>){
                        // Only status 200 with a body counts. A null data field resolves null and
                        // is not cached, and a failed request also resolves null.
                        if (numberEquals(res.statusCode, 200) && res.data != null) {
                            val respData = JSON.parse<WordExplainResponse>(JSON.stringify(res.data));
                            if (respData != null) {
                                val data = respData.data;
                                if (data != null) {
                                    setStorage(SetStorageOptions(key = cacheKey, data = data));
                                }
                                resolve(data);
                            } else {
                                resolve(null);
                            }
                        } else {
                            resolve(null);
                        }
                    }
                    , fail = fun(err: RequestFail){
                        resolve(null);
                    }
                    );
                    // The request goes straight to the network manager with a listener typed for a
                    // JSON object, which matches the UTSJSONObject data the success callback
                    // reads.
                    NetworkManager.getInstance().request(options, RequestNetworkListener<UTSJSONObject>(options, object : TypeToken<UTSJSONObject>() {}.type, object : TypeToken<UTSJSONObject>() {}.rawType.name));
                }
                ));
            }
            );
        }
        ;
    }
}
