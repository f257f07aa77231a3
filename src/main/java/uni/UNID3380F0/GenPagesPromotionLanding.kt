/*
 * A promotion landing page that decides what a user sees about their application to become a
 * promoter. On load, a user with a non-empty promotionCode is redirected straight to the promotion
 * index. Otherwise fetchAuditStatus asks the server for the audit record and stores its status,
 * remark and id in reactive refs. The render function reads those refs: status 1 disables the
 * button, status 3 shows the rejection remark, and status 2 redirects away. The loading ref gates
 * both the placeholder view and the refetch done in onShow.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesPromotionLanding : io.dcloud.uniapp.framework.Page {
    /**
     * These hooks are bound to the instance and run alongside the separate onLoad and onShow hooks
     * registered in setup.
     */
    constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll passes its scrollTop to scroller, so anything listening there follows the
        // page offset.
        io.dcloud.uniapp.framework.onPageScroll(fun(__e: io.dcloud.uniapp.framework.OnPageScrollOptions){
            scroller.emit(__e.scrollTop);
        }
        , __ins);
        // The title is refreshed on every show before the global "page.onShow" event is emitted.
        io.dcloud.uniapp.framework.onPageShow(fun(){
            updateTitle();
            io.dcloud.uniapp.extapi.`$emit`("page.onShow", null);
        }
        , __ins);
        io.dcloud.uniapp.framework.onLoad(fun(_){
            // The watch is set up inside onLoad, so the title also follows locale changes made
            // while the page stays open.
            io.dcloud.uniapp.vue.watch(locale, fun(){
                updateTitle();
            }
            );
            io.dcloud.uniapp.extapi.`$emit`("page.onLoad", null);
        }
        , __ins);
        io.dcloud.uniapp.framework.onPageHide(fun(){
            io.dcloud.uniapp.extapi.`$emit`("page.onHide", null);
        }
        , __ins);
    }
    companion object {
        /**
         * Builds the page state once and returns the render function, which closes over the refs
         * below.
         */
        var setup: (GenPagesPromotionLanding) -> Any? = fun(_props: GenPagesPromotionLanding): Any? {
            val __ins = io.dcloud.uniapp.vue.getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesPromotionLanding;
            val _cache = __ins.renderCache;
            val scale = useUiScale();
            // Starts true so the first render is the placeholder; only the finally block of
            // fetchAuditStatus clears it.
            val loading = io.dcloud.uniapp.vue.ref(true);
            // 1=审核中 2=已通过 3=已拒绝
            val auditStatus = io.dcloud.uniapp.vue.ref<Number>(0);
            val auditRemark = io.dcloud.uniapp.vue.ref("");
            // Stays null until the server returns an id; onApply then sends an empty auditId
            // value.
            val auditId = io.dcloud.uniapp.vue.ref<String?>(null);
            /**
             * 获取审核状态；已通过时跳转到推广主页
             */
            val fetchAuditStatus = fun(): UTSPromise<Unit> {
                // Callers never await the returned promise, so every failure must be caught and
                // logged inside this block.
                return wrapUTSPromise(suspend w@{
                    // Local shape used only to type the parsed response; status is the one field
                    // that must be present.
                    open class AuditResponse(
                        @JsonNotNull
                        open var status: Number,
                        open var remark: String? = null,
                        open var id: String? = null,
                    ) : UTSObject()
                    try {
                        val res = request(RequestOptions__1(
                            url = "/api/Promotion/GetAudit",
                            method = "GET"
                        )).await();
                        /**
                         * A null or non-object response returns early, keeping the previous status
                         * values, while finally still clears loading.
                         */
                        val json = res as UTSJSONObject?;
                        if (json == null) {
                            return@w;
                        }
                        /**
                         * Round-trips through stringify and parse to get a typed object; a null
                         * parse result throws at the assertion and lands in the catch below.
                         */
                        val data = JSON.parse<AuditResponse>(JSON.stringify(json))!!;
                        auditStatus.value = data.status;
                        auditRemark.value = data.remark ?: "";
                        auditId.value = data.id;
                        /**
                         * For example, a status of 2 replaces this page with the index through
                         * redirectTo, so going back does not return here.
                         */
                        if (numberEquals(auditStatus.value, 2)) {
                            redirectTo(RedirectToOptions(
                                url = "/pages/promotion/index"
                            ));
                        }
                    } catch (e: Throwable) {
                        // Only logs the error; the refs keep whatever they held before this call.
                        console.error("获取审核状态失败:", e);
                    } finally{
                        // Runs on every path, including the early return, so the placeholder goes
                        // away after the first attempt whatever its outcome.
                        loading.value = false;
                    }
                });
            }
            ;
            io.dcloud.uniapp.framework.onLoad(fun(_: OnLoadOptions){
                // A null code and an empty string both count as having no code; an empty string
                // falls through to the fetch.
                if ((userInfo.value?.promotionCode != null) && (userInfo.value!!.promotionCode != "")) {
                    redirectTo(RedirectToOptions(
                        url = "/pages/promotion/index"
                    ));
                    // Skipping the fetch leaves loading true, so only the placeholder renders
                    // before the redirect.
                    return;
                }
                fetchAuditStatus();
            }
            );
            // On the first show loading is still true, which prevents a second request alongside
            // onLoad; later shows refetch without showing the placeholder again, because loading
            // is never set back to true.
            io.dcloud.uniapp.framework.onShow(fun(){
                if (loading.value) {
                    return;
                }
                fetchAuditStatus();
            }
            );
            val onApply = fun(){
                // The button is already disabled during review; this return also stops clicks
                // while status is 1.
                if (numberEquals(auditStatus.value, 1)) {
                    return;
                }
                // For example, auditId "abc" gives "/pages/promotion/apply?auditId=abc", and a
                // null id gives "/pages/promotion/apply?auditId=".
                navigateTo(NavigateToOptions(url = "/pages/promotion/apply?auditId=" + (auditId.value ?: "")));
            }
            ;
            return fun(): Any? {
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                // The isDark value selects the dark or light background class for the whole page.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("class" to _nC(_uA("page-promotion", if (unref(isDark)) {
                    "bg--bracket-start--hash-141414-bracket-end-"
                } else "bg--bracket-start--hash-eeeeee-bracket-end-")), "padding" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // While loading, the slot holds only a full-size element with the same cream
                    // colour as promotion-bg; otherwise it holds the background image and the
                    // bottom action area.
                    return _uA(if (isTrue(loading.value)) {
                        _cE("view", _uM("key" to 0, "class" to "w-full h-full uni-col-center bg--bracket-start--hash-fcf0db-bracket-end-"));
                    } else {
                        _cE(Fragment, _uM("key" to 1), _uA(_cE("view", _uM("class" to "promotion-bg"), _uA(_cE("image", _uM("class" to "bg-image", "src" to "/static/promotion/bonus.png", "mode" to "aspectFit"))))
                        , _cE("view", _uM("class" to "fixed w-full uni-col-center", "style" to _nS(_uM("bottom" to scale.px(64), "paddingLeft" to scale.px(32), "paddingRight" to scale.px(32)))), _uA(if (numberEquals(auditStatus.value, 3)) {
                            // For status 3 the remark is inserted into the message; an empty
                            // remark leaves nothing between the comma and the full stop.
                            _cE("view", _uM("key" to 0, "style" to _nS(_uM("marginBottom" to scale.px(12))), "class" to "w-full uni-col-center"), _uA(_cE("text", _uM("style" to _nS(_uM("fontSize" to scale.scale(13), "color" to "#FF5000", "textAlign" to "center"))), "申请被拒绝，" + _tD(auditRemark.value) + "。请重新申请开通。", 5)), 4)
                        } else {
                            _cC("v-if", true)
                        }
                        , _cV(_component_cl_button, _uM("width" to scale.px(264), "height" to scale.px(48), "label-size" to scale.scale(16), "type" to "primary", "rounded" to "", "disabled" to numberEquals(auditStatus.value, 1), "onClick" to onApply), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The label switches to the waiting text only for status 1, which
                            // matches the disabled state and the guard in onApply.
                            return _uA(_tD(if (numberEquals(auditStatus.value, 1)) {
                                "申请已提交，等待审核中"
                            } else {
                                "申请开通"
                            }
                            ));
                        }
                        ), "_" to 1), 8, _uA("width", "height", "label-size", "disabled"))), 4)), 64)
                    }
                    );
                }
                ), "_" to 1), 8, _uA("class"));
            }
            ;
        }
        ;
        /**
         * The merged style table is built from styles0 only once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA<Map<String, Map<String, Map<String, Any>>>>(
                styles0
            ));
        }
        ;
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // promotion-bg sits absolutely at zIndex 0 and fills the relative page-promotion
                // container, so the fixed action area renders above it.
                return _uM("page-promotion" to _pS(_uM("position" to "relative")), "promotion-bg" to _uM(".page-promotion " to _uM<String, Any>("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "zIndex" to 0, "backgroundColor" to "#fcf0db")), "bg-image" to _uM(".page-promotion .promotion-bg " to _uM<String, Any>("width" to "100%", "height" to "100%")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        /**
         * The page declares no props, emits, injections or local components; cl-page and cl-button
         * are resolved by name at render time.
         */
        var props = _nP(_uM<String, Map<String, Any>>());
        var propsNeedCastKeys = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
