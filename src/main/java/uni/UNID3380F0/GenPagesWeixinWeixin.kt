/*
 * Renders a page that shows a login prompt, a success notice or a "open in WeChat" hint, and
 * reports a session id and auth code from the page's load options to the server. The constructor
 * wires page lifecycle hooks. Scroll offsets go to `scroller`, showing the page or changing
 * `locale` refreshes the title, and page events are emitted on load, show and hide. `setup` keeps
 * four refs shared by its load hook, its request closure and the render function. On load it fills
 * `sessionId` and `code`, then posts them once, with `isRequesting` blocking overlapping posts.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesWeixinWeixin : io.dcloud.uniapp.framework.Page {
  constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
    // Every scroll event passes only the `scrollTop` value on to `scroller`.
    onPageScroll(fun(options){
      scroller.emit(options.scrollTop);
    }, __ins);
    onPageShow(fun(){
      // The title is refreshed before `page.onShow` is emitted, so listeners of that event see the
      // updated title.
      updateTitle();
      uni__emit("page.onShow", null);
    }, __ins);
    onLoad(fun(__props: OnLoadOptions){
      // The locale watcher is attached inside the load hook, so the title follows locale changes
      // only after the page has loaded.
      watch<String>(locale, fun(){
        updateTitle();
      });
      uni__emit("page.onLoad", null);
    }, __ins);
    onPageHide(fun(){
      uni__emit("page.onHide", null);
    }, __ins);
  }
  companion object {
    /**
     * Runs with the page instance, builds the reactive state and returns the render closure that
     * reads it on each re-render.
     */
    var setup = fun(__props: GenPagesWeixinWeixin): Any {
      val __ins = getCurrentInstance()!!;
      
      val _this = __ins.proxy!! as GenPagesWeixinWeixin;
      val _self = __ins.renderCache;
      // Empty strings mean "not received"; the render branches compare against "" rather than
      // null.
      val isWechat = ref< Boolean>(false);
      val sessionId = ref< String>("");
      val code = ref< String>("");
      // Set to true before a request is sent and reset to false in both the success and failure
      // handlers.
      val isRequesting = ref< Boolean>(false);
      val detectEnvironment = fun(){
        isWechat.value = false;
      }
      ;
      
      val parseUrlParams = fun(url: String): UTSJSONObject {
        return _uO();
      }
      ;
      
      // 更新 Session 状态
      val updateSession = fun(){
        // A call made while a request is in flight is dropped, not queued.
        if (isRequesting.value) {
          return;
        }
        isRequesting.value = true;
        // Sends the ref values as they are at call time; `code` is "" when the load options
        // carried none.
        request(RequestOptions__1("/api/User/UpdateSession", "POST", _uO("sessionId" to sessionId.value, "code" to code.value)
        )).then(fun(res: Any?){
          isRequesting.value = false;
        }
        ).`catch`(fun(error: Any?){
          // The guard is released before any message is shown, so a later call can post again even
          // while the modal is open.
          isRequesting.value = false;
          uni_showToast(ShowToastOptions(title = "更新状态失败", icon = "none"));
          console.error("更新 session 失败: ", error);
          // The whole error object is serialized into the modal text.
          uni_showModal(ShowModalOptions(title = "错误", content = JSON.stringify(error), showCancel = false));
        }
        );
      }
      ;
      // This hook belongs to `setup` and runs in addition to the constructor's load hook; the
      // environment check must come first because the early return depends on it.
      onLoad(fun(loadOptions){
        detectEnvironment();
        
        // 如果已经在微信环境中运行，直接使用页面传参
        if (!isWechat.value) {
          return;
        }
        
        // 从 options 中提取 sessionId 和 code
        val id = loadOptions?.get("sessionId");
        if (id != null) {
          sessionId.value = id;
        }
        val authCode = loadOptions?.get("code");
        if (authCode != null) {
          code.value = authCode;
        }
        // For example, options {sessionId: "abc"} with no code post sessionId "abc" and code "",
        // and the page then shows the login prompt.
        if (sessionId.value != "") {
          updateSession();
        }
      }
      );
      val confirmToGetWeixinCode = fun(){
        
      }
      ;
      
      val closeWeixin = fun(){
        
      }
      ;
      
      return fun(): Any? {
        val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
        val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
        return _cV(_component_cl_page, null,  _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
          return _uA(
            if (isTrue(isWechat.value)) {
              _cE("view", _uM("key" to 0, "class" to "flex flex-col items-center justify-between w-full h-full overflow-hidden bg-white"), _uA(
                if (isTrue((sessionId.value != "") && (code.value == ""))) {
                  _cE("view", _uM("key" to 0, "class" to "flex flex-col justify-between items-center w-full h-full pb--bracket-start-112px-bracket-end- pt--bracket-start-180px-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "flex flex-col items-center"), _uA(
                      _cE("text", _uM("class" to "pb--bracket-start-24px-bracket-end- text--bracket-start-18px-bracket-end- font-bold text--bracket-start--hash-333333-bracket-end-"), "使用微信登录"),
                      _cE("image", _uM("src" to "/static/logo_with_desc.png", "class" to "h--bracket-start-55px-bracket-end- w--bracket-start-150px-bracket-end-", "mode" to "aspectFit"))
                    )),
                    _cE("view", _uM("class" to "w-full flex flex-row justify-center px--bracket-start-40px-bracket-end-"), _uA(
                      _cE("button", _uM("class" to "w-full bg-primary-600 text-white rounded--bracket-start-4px-bracket-end- h--bracket-start-40px-bracket-end- leading--bracket-start-40px-bracket-end- text-center", "onClick" to confirmToGetWeixinCode), " 确定 ")
                    ))
                  ))
                } else {
                  // A comment node stands in for the hidden branch, so the child array keeps the
                  // same length either way.
                  _cC("v-if", true)
                }
                ,
                if (isTrue((sessionId.value != "") && (code.value != ""))) {
                  _cE("view", _uM("key" to 1, "class" to "flex flex-col justify-between items-center w-full h-full pb--bracket-start-112px-bracket-end- pt--bracket-start-124px-bracket-end-"), _uA(
                    _cE("view", _uM("class" to "flex flex-col items-center"), _uA(
                      _cV(_component_cl_icon, _uM("name" to "chenggong", "size" to 48, "color" to "#07C261")),
                      _cE("text", _uM("class" to "text--bracket-start-20px-bracket-end- mt--bracket-start-30px-bracket-end- font-bold text--bracket-start--hash-333333-bracket-end-"), "已成功登录")
                    )),
                    _cE("view", _uM("class" to "w-full flex flex-row justify-center px--bracket-start-40px-bracket-end-"), _uA(
                      _cE("button", _uM("class" to "w-full bg-primary-600 text-white rounded--bracket-start-4px-bracket-end- h--bracket-start-40px-bracket-end- leading--bracket-start-40px-bracket-end- text-center", "onClick" to closeWeixin), " 我知道了 ")
                    ))
                  ))
                } else {
                  _cC("v-if", true)
                }
              ))
            } else {
              // Keys 0 and 1 on the outer views let the renderer tell the two top-level branches
              // apart when `isWechat` changes.
              _cE("view", _uM("key" to 1, "class" to "flex flex-row justify-center items-center h-full w-full bg-white"), _uA(
                _cE("text", _uM("class" to "text--bracket-start--hash-999999-bracket-end- text--bracket-start-16px-bracket-end-"), "请使用微信扫码打开")
              ))
            }
          )
        }
        ), "_" to 1))
      }
      
    }
    ;
    /**
     * The list is empty, so normalization produces no style entries; `lazy` builds the map on
     * first access only.
     */
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
        _nCS(_uA(
          
        ))
    }
    /**
     * The page declares no props, emits, injections or locally registered components.
     */
    var inheritAttrs = true
    var inject: Map<String, Map<String, Any>> = _uM()
    var emits: Map<String, Any> = _uM()
    var props = _nP(_uM())
    var propsNeedCastKeys = _uA<String>()
    var components: Map<String, CreateVueComponent> = _uM()
  }
}
