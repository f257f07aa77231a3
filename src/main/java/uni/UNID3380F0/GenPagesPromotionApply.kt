/*
 * Runs an application page where the user writes a description, attaches up to nine images and
 * submits them for audit. The page's setup reads an optional auditId from the load options, keeps
 * a reactive form with the text and local image paths, and passes three actions (pick, remove,
 * submit) into the render functions. Picking first asks for camera and storage permissions, then
 * adds the chosen paths to the form. Submitting checks the text, uploads each image one after
 * another, turns each returned address into an absolute URL, and posts the list with the
 * description and auditId. On success it shows a toast and goes back one page after 1500 ms; any
 * error hides the loading indicator and shows an error toast instead.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.replace
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.xxXXPermissions.xxPermissions

/**
 * The page class registers its lifecycle hooks in the constructor; the form state and actions live
 * in the setup closure in the companion object.
 */
open class GenPagesPromotionApply : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(option: OnPageScrollOptions){
            // Each scroll offset is passed to the shared scroller so other code can react to this
            // page's scrolling.
            scroller.emit(option.scrollTop)
        }
        , __ins)
        onPageShow(fun() {
            // The title is refreshed on every show, not just on the first load, so it stays
            // correct after returning from another page.
            updateTitle()
            uni__emit("page.onShow", null)
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The watch is created inside onLoad, so the title follows later locale changes only
            // after the page has loaded.
            watch(locale, fun() {
                updateTitle()
            }
            )
            uni__emit("page.onLoad", null)
        }
        , __ins)
        onPageHide(fun() {
            uni__emit("page.onHide", null)
        }
        , __ins)
    }
    /**
     * Target type for re-parsing the raw load options; auditId stays null when the query has no
     * such key.
     */
    open class LoadOpts(
        open var auditId: String? = null
    ) : UTSObject()
    
    companion object {
        /**
         * Builds the per-instance state and returns the render function. Everything declared here
         * is captured by the closures below, so each page instance has its own form and auditId.
         */
        var setup: (__props: GenPagesPromotionApply) -> Any = fun(__props: GenPagesPromotionApply): Any {
            
            val __instance = getCurrentInstance()!!
            val _ctx = __instance.proxy as GenPagesPromotionApply
            val __renderCache = __instance.renderCache
            
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            // Only the resize handler is taken from device; deviceType is read but not used by the
            // render below.
            val deviceOnResize = device.onResize
            
            onResize(fun(options: OnResizeOptions){
                deviceOnResize(options)
            }
            )
            // Leaving the page closes any toast or loading overlay it opened, so they do not stay
            // on top of the previous page.
            onUnload(fun(){
                uni_hideToast()
                uni_hideLoading(null)
            }
            )
            
            // Holds the audit id as a plain local rather than reactive state, because it is only
            // read when the submit action runs.
            var auditId: String? = null
            
            onLoad(fun(_options: OnLoadOptions?){
                if (_options != null) {
                    // Round-tripping through JSON turns the untyped options into a LoadOpts so
                    // auditId can be read as a typed field.
                    val options = JSON.parse<LoadOpts>(JSON.stringify(_options))!!
                    val optsAuditId = options.auditId
                    // Only a non-empty string is kept; a missing, empty or non-string value leaves
                    // auditId as null, and the submit request then sends a null id.
                    if (UTSAndroid.`typeof`(optsAuditId) == "string" && optsAuditId != "") {
                        auditId = optsAuditId
                    }
                }
            }
            )
            
            // Reactive form state: content is the description text, images holds local temp file
            // paths until submit uploads them.
            val form = reactive(FormType__1(content = "", images = UTSArray()))
            
            val chooseImageAction = fun() {
                this.genChooseImage(form)
            }
            
            val removeImageAction = fun(number: Number) {
                this.genRemoveImage(form, number)
            }
            
            val submitAction = fun(): UTSPromise<Unit> {
                // auditId is passed as a lambda so the value set in onLoad is read when the user
                // submits, not when setup runs.
                return this.genHandleSubmit(form, { auditId })
            }
            
            // Render function: resolves the cool-ui components and puts the page body into the
            // default slot of cl-page.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return this.renderBody(_component_cl_topbar, scale, form, chooseImageAction, _component_cl_icon, submitAction, _component_cl_text, removeImageAction)
                }
                ), "_" to 1))
            }
            
        }
        /**
         * Requests the system permissions first; the image picker opens only when every requested
         * permission is granted.
         */
        private fun genChooseImage(form: FormType__1) {
            val doChoose = fun() {
                // The picker limit is the number of slots left out of nine, e.g. with 3 images
                // already attached the user may pick up to 6 more.
                uni_chooseImage(
                    ChooseImageOptions(
                        count = 9 - (form.images.length),
                        success = fun(res: ChooseImageSuccess){
                            val tempFilePaths = res.tempFilePaths as UTSArray<String>
                            // Paths are appended in the order the picker returns them, after any
                            // images already in the form.
                            for (path in tempFilePaths) {
                                form.images.push(path)
                            }
                        }
                        ,
                        fail = fun(err: IMediaError){
                            // A cancelled or failed pick only logs the error; the form is left
                            // unchanged.
                            console.error("uni.chooseImage err->", err)
                        }
                        
                    )
                )
            }
            
            xxPermissions.requestSystemPermission(
                _uA(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                ,
                "为了提供图片上传功能，我们需要获取您的相机和相册（存储）权限以选择或拍摄图片。",
                fun(allAllow: Boolean, grantedList: UTSArray<String>){
                    // The granted list is ignored: a single missing permission is enough to refuse
                    // the picker and show a denial toast.
                    if (allAllow) {
                        doChoose()
                    } else {
                        formatErrorToast("权限被拒绝")
                    }
                }
                ,
                fun(neverAsk: Boolean, deniedList: UTSArray<String>){
                    // The denied callback shows the same kind of toast whether or not neverAsk is
                    // set.
                    formatErrorToast("部分权限被拒绝或不再提示")
                }
                
            )
        }
        /**
         * Removes exactly one entry at the given position; the render passes the list index of the
         * tapped thumbnail, so the remaining images shift down by one.
         */
        private fun genRemoveImage(form: FormType__1, index: Number) {
            form.images.splice(index, 1)
        }
        /**
         * Runs as a suspend block so the sequential uploads and the final request can be awaited
         * in order. The returned promise resolves even on failure, because every error is caught
         * and shown as a toast.
         */
        private fun genHandleSubmit(form: FormType__1, auditId: () -> String?): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // A description that is only whitespace counts as empty and stops the submit
                // before any upload starts.
                if (form.content.trim() == "") {
                    uni_showToast(
                        ShowToastOptions(
                            title = "请填写申请描述",
                            icon = "none"
                        )
                    )
                    // Returning here, before showLoading, means there is no loading overlay to
                    // hide on this path.
                    return@w
                }
                // The mask blocks taps on the page while uploads and the request are running,
                // which keeps the user from submitting twice.
                uni_showLoading(
                    ShowLoadingOptions(
                        title = "提交中",
                        mask = true
                    )
                )
                // Collects the remote URLs that come back; only this list, not the local paths, is
                // sent to the server.
                val uploadedImages = UTSArray<String>()
                try {
                    if (form.images.length > 0) {
                        var i: Number = 0
                        // Uploads run one at a time: each iteration awaits its promise before
                        // starting the next, so uploadedImages keeps the order of form.images
                        // minus any skipped files.
                        while(i < form.images.length){
                            // Wraps the callback-style uploadFile in a promise: success resolves
                            // with a URL (possibly empty), while a failure or parse error rejects,
                            // and the await then throws into the outer catch.
                            val upResult = await(UTSPromise<String>(fun(resolve: (value: String) -> Unit, reject: (reason: Any?) -> Unit) {
                                uni_uploadFile(
                                    UploadFileOptions(
                                        url = config.baseUrl + "/api/File/Upload?type=1",
                                        filePath = form.images[i],
                                        name = "file",
                                        header = (if (user.token != null) {
                                            // The bearer header is added only when a token exists;
                                            // without one the upload is sent with no Authorization
                                            // header.
                                            _uO("Authorization" to "Bearer " + user.token!!)
                                        } else {
                                            _uO()
                                        }
                                        ),
                                        success = fun(res: UploadFileSuccess){
                                            // Stays empty if the body parses to null, and an empty
                                            // result is later dropped instead of being submitted.
                                            var url: String = ""
                                            try {
                                                // The response body is parsed as JSON, so a plain
                                                // string body must be a quoted JSON string to reach
                                                // the string branch.
                                                val parsed = JSON.parse(res.data)
                                                if (parsed != null) {
                                                    if (UTSAndroid.`typeof`(parsed) == "string") {
                                                        // A bare string body is taken as the file address as
                                                        // it is, with no status code check.
                                                        url = parsed as String
                                                    } else {
                                                        // A body that is neither a string nor an object
                                                        // makes this cast throw. The catch below then rejects
                                                        // the upload and the submit is abandoned.
                                                        val dataObj = parsed as UTSJSONObject
                                                        // A code other than 200 is shown as a toast with the
                                                        // server's msg, and the upload resolves to an empty
                                                        // string, so this image is skipped but the remaining
                                                        // uploads and the submit still go ahead.
                                                        if (!numberEquals(dataObj.getNumber("code"), 200)) {
                                                            val msg = dataObj.getString("msg")
                                                            uni_showToast(
                                                                ShowToastOptions(
                                                                    title = msg ?: "上传失败",
                                                                    icon = "none"
                                                                )
                                                            )
                                                            resolve("")
                                                            return
                                                        }
                                                        // Prefer the "data" field, fall back to "url"
                                                        url = dataObj.getString("data") ?: ""
                                                        // Example: with data set to null and url set to
                                                        // "img/a.png", the second lookup supplies
                                                        // "img/a.png"; if both are missing, the result stays
                                                        // empty.
                                                        if (url == "") {
                                                            url = dataObj.getString("url") ?: ""
                                                        }
                                                    }
                                                }
                                            }
                                             catch (e: Throwable) {
                                                // Parse failures reject rather than resolve, so a
                                                // malformed response aborts the whole submit instead
                                                // of silently dropping the image.
                                                console.error("Parse upload result failed:", e)
                                                reject(e)
                                                return
                                            }
                                            if (url != "") {
                                                // Strips one double quote at the start and one at
                                                // the end, e.g. a value of "\"img/a.png\"" becomes
                                                // "img/a.png".
                                                url = url.replace(UTSRegExp("^\"|\"$", "g"), "")
                                            }
                                            // Any non-empty value that does not start with http is
                                            // treated as a path on the API host and made absolute.
                                            if (url != "" && !url.startsWith("http")) {
                                                var baseUrl = config.baseUrl
                                                if (baseUrl.endsWith("/")) {
                                                    // Removing one trailing slash from the base and
                                                    // ensuring one leading slash on the path avoids a
                                                    // double or missing separator: base "B/" with path
                                                    // "img/a.png" gives "B/img/a.png".
                                                    baseUrl = baseUrl.substring(0, baseUrl.length - 1)
                                                }
                                                if (!url.startsWith("/")) {
                                                    url = "/" + url
                                                }
                                                url = baseUrl + url
                                            }
                                            resolve(url)
                                        }
                                        ,
                                        fail = fun(err: UploadFileFail){
                                            // A transport-level failure rejects, which aborts the
                                            // submit through the outer catch.
                                            reject(err)
                                        }
                                        
                                    )
                                )
                            }
                            ))
                            // Empty results, from an error code or an empty address, are left out
                            // of the submitted list.
                            if (upResult != "") {
                                uploadedImages.push(upResult)
                            }
                            i++
                        }
                    }
                    // The images field holds only the URLs that came back non-empty; the
                    // description is trimmed again so the text checked above is the text sent.
                    await(request(RequestOptions__1("/api/Promotion/SubmitAudit", "POST", _uO("id" to auditId(), "desc" to form.content.trim(), "images" to uploadedImages, "remark" to ""))))
                    // The loading overlay is hidden before the success toast is shown.
                    uni_hideLoading(null)
                    uni_showToast(
                        ShowToastOptions(
                            title = "提交成功，等待审核",
                            icon = "success"
                        )
                    )
                    // Navigation waits 1500 ms so the success toast stays visible before the page
                    // closes.
                    setTimeout(fun(){
                        uni_navigateBack(
                            NavigateBackOptions(
                                delta = 1
                            )
                        )
                    }
                    , 1500)
                }
                 catch (e: Throwable) {
                    // Reached on any rejected upload or failed request. Files uploaded before the
                    // failure are not submitted, and the form keeps its content and images, so the
                    // user can try again.
                    uni_hideLoading(null)
                    formatErrorToast(e)
                }
            }
            )
        }
        /**
         * Builds the page body: a fixed top bar with the title, then a scrolling area with the
         * description box, the image grid and the submit button. Colours follow isDark and all
         * sizes go through scale.
         */
        fun renderBody(_component_cl_topbar: Any?, scale: UiScale, form: FormType__1, chooseImageAction: () -> Unit, _component_cl_icon: Any?, submitAction: () -> UTSPromise<Unit>, _component_cl_text: Any?, removeImageAction: (Number) -> Unit): UTSArray<Any> {
            val _ctx = this
            return _uA(
                _cV(_component_cl_topbar, _uM("padding-left" to scale.px(10), "padding-right" to scale.px(20), "height" to scale.px(48), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _ctx.renderTopbarTitle(_component_cl_text, scale)
                }
                ), "_" to 1), 8, _uA(
                    "padding-left",
                    "padding-right",
                    "height"
                )),
                _cE("scroll-view", _uM("scroll-y" to true, "class" to _nC(_uA("w-full flex-1 flex flex-col", _uA(if (unref(isDark)) {
                    "bg--bracket-start--hash-161616-bracket-end-"
                } else {
                    "bg--bracket-start--hash-f5f5f5-bracket-end-"
                }))), "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                    _cE("view", _uM("style" to _nS(_uM("marginTop" to scale.px(20))), "class" to "flex-col"), _uA(
                        _cE("text", _uM("style" to _nS(_uA(_uM("font-weight" to "bold"), _uM("fontSize" to scale.px(15), "color" to if (unref(isDark)) {
                            "#FFFFFF"
                        } else {
                            "#333333"
                        }, "marginBottom" to scale.px(12))))), "合作申请开通", 4),
                        _cE("view", _uM("class" to _nC(_uA(
                            "w-full flex-col box-border",
                            if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-ffffff-bracket-end-"
                            }
                        )), "style" to _nS(_uM("borderRadius" to scale.px(12), "padding" to scale.px(16), "minHeight" to scale.px(200)))), _uA(
                            _cE("textarea", _uM("modelValue" to form.content, "onInput" to fun(e: UniInputEvent){
                                // Each input event writes the new text back into the reactive
                                // form, which keeps the textarea and the submit check in step.
                                form.content = e.detail.value
                            }
                            , "placeholder" to "请填写相关自媒体账号链接或截图", "placeholder-style" to "color: #666666; font-size: " + scale.px(14), "class" to "w-full", "style" to _nS(_uM("fontSize" to scale.px(14), "color" to if (unref(isDark)) {
                                "#FFFFFF"
                            } else {
                                "#333333"
                            }, "minHeight" to scale.px(90))), "maxlength" to 500), null, 44, _uA(
                                "modelValue",
                                "onInput",
                                "placeholder-style"
                            )),
                            _cE("view", _uM("class" to "w-full flex-row flex-wrap", "style" to _nS(_uM("marginTop" to "auto", "paddingTop" to scale.px(10)))), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(form.images, fun(img: String, index: Number, __index: Number, _cached: Any?): Any {
                                    return _cE("view", _uM("key" to index, "class" to _nC(_uA("relative flex-row border-solid box-border overflow-hidden", if (unref(isDark)) {
                                        "border--bracket-start--hash-555555-bracket-end-"
                                    } else {
                                        "border--bracket-start--hash-cccccc-bracket-end-"
                                    })), "style" to _nS(_uM("width" to scale.px(50), "height" to scale.px(50), "borderRadius" to scale.px(8), "borderWidth" to scale.px(1), "marginRight" to scale.px(10), "marginBottom" to scale.px(10)))), _uA(
                                        _cE("image", _uM("src" to img, "style" to _nS(_uM("width" to "100%", "height" to "100%")), "mode" to "aspectFill"), null, 12, _uA("src")),
                                        _cE("view", _uM("class" to "absolute flex flex-row justify-center items-center bg--bracket-start-rgba-paren-start-0,0,0,0.5-paren-end--bracket-end- z-10", "style" to _nS(_uM("right" to "0", "top" to "0", "width" to scale.px(20), "height" to scale.px(20), "borderBottomLeftRadius" to scale.px(8))), "onClick" to withModifiers(fun(){
                                            // The stop modifier keeps this delete tap from
                                            // propagating to any enclosing element.
                                            removeImageAction(index)
                                        }
                                        , _uA(
                                            "stop"
                                        ))), _uA(
                                            _cV(_component_cl_icon, _uM("name" to "delete-bin-fill", "color" to "#ff5454", "size" to scale.scale(12)), null, 8, _uA("size"))
                                        ), 12, _uA("onClick"))
                                    ), 6)
                                }
                                ), 128),
                                if (form.images.length < 9) {
                                    // The add tile appears only while fewer than nine images are
                                    // attached, which matches the picker limit of nine minus the
                                    // current count.
                                    _cE("view", _uM("key" to 0, "class" to _nC(_uA("flex-row justify-center items-center border-solid box-border", if (unref(isDark)) {
                                        "border--bracket-start--hash-555555-bracket-end-"
                                    } else {
                                        "border--bracket-start--hash-cccccc-bracket-end-"
                                    })), "style" to _nS(_uM("width" to scale.px(50), "height" to scale.px(50), "borderRadius" to scale.px(8), "borderWidth" to scale.px(1), "borderStyle" to "dashed", "marginRight" to scale.px(10), "marginBottom" to scale.px(10))), "onClick" to chooseImageAction), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "plus", "color" to "#666666", "size" to scale.scale(22)), null, 8, _uA("size"))
                                    ), 6)
                                } else {
                                    // With nine images the add tile is replaced by a placeholder,
                                    // so no further picks can start from the grid.
                                    _cC("v-if", true)
                                }
                            ), 4)
                        ), 6)
                    ), 4),
                    _cE("view", _uM("class" to "w-full flex-row justify-center", "style" to _nS(_uM("marginTop" to scale.px(40), "paddingBottom" to scale.px(40)))), _uA(
                        _cE("view", _uM("class" to "flex-row justify-center items-center transition-all active-colon-opacity-80", "style" to _nS(_uM("height" to scale.px(48), "width" to scale.px(240), "borderRadius" to scale.px(24), "backgroundColor" to "#FF5000")), "onClick" to submitAction), _uA(
                            _cE("text", _uM("style" to _nS(_uA(_uM("font-weight" to "500"), _uM("fontSize" to scale.px(16), "color" to "#FFFFFF")))), "提交申请", 4)
                        ), 4)
                    ), 4)
                ), 6)
            )
        }
        /**
         * Renders the centred page title in the top bar, coloured by isDark.
         */
        fun renderTopbarTitle(_component_cl_text: Any?, scale: UiScale): UTSArray<Any> {
            return _uA(_cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cV(_component_cl_text, _uM("size" to scale.scale(18), "color" to if (unref(isDark)) {
                "#FFFFFF"
            } else {
                "#333333"
            }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    "申请开通"
                )
            }
            ), "_" to 1), 8, _uA(
                "size",
                "color",
                "style"
            )))))
        }
        /**
         * Normalized once on first access from the page's own style table.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Declares the transition-all class used by the submit button, both as style
                // properties and as a transition entry.
                return _uM("transition-all" to _pS(_uM("transitionProperty" to "all", "transitionDuration" to "0.25s", "transitionTimingFunction" to "ease-in-out")), "@TRANSITION" to _uM("transition-all" to _uM("property" to "all", "duration" to "0.25s", "timingFunction" to "ease-in-out")))
            }
        /**
         * The page declares no props, emits, injections or local components; the cool-ui
         * components are resolved by name in the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
