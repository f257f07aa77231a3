/*
 * Builds the user profile page: a topbar, a card of rows for avatar, nickname, birth year and user
 * ID, a delete-account button, and a year picker popup. The constructor wires page lifecycle
 * events to the scroller, title updates and global "page.*" events. The companion setup function
 * creates the reactive state and handlers and returns the render function that binds them to the
 * view. Handlers that touch the account check user.token first and send the user to login when it
 * is null. Changes go to the server through request and are mirrored into the shared user store
 * with user.update, while deletion clears that store and relaunches the home page.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.hideToast as uni_hideToast
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess
import uts.sdk.modules.xxXXPermissions.xxPermissions

/**
 * Page subclass whose instance-level work is only registering lifecycle hooks; all state, handlers
 * and rendering come from the companion setup function.
 */
open class GenPagesUserProfile : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Forwards every page scroll offset to the shared scroller, so other listeners can react
        // to scrollTop without registering their own hook.
        onPageScroll(fun(evt: OnPageScrollOptions) {
            scroller.emit(evt.scrollTop)
        }, __ins)
        // Recomputes the title on every show, not only on load, so coming back to this page picks
        // up text for the current locale; it then broadcasts page.onShow globally.
        onPageShow(fun(){
            updateTitle();
            `$emit`("page.onShow", null);
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // Watching locale keeps the title in sync while the page stays open; the watch is
            // created inside the load hook, once per load.
            watch(locale, fun(){
                updateTitle();
            });
            `$emit`("page.onLoad", null);
        }, __ins)
        // Only broadcasts the hide event; toasts and loading indicators are cleared later by the
        // onUnload hook inside setup.
        onPageHide(fun(){
            `$emit`("page.onHide", null);
        }, __ins)
    }
    companion object {
        /**
         * Builds the page state and returns the render function. Birth year is written to user
         * only after the server accepts it. The avatar is written locally as soon as the upload
         * succeeds.
         */
        var setup: (GenPagesUserProfile) -> Any? = fun(__props: GenPagesUserProfile): Any? {
            // The proxy is cast to this page class so _ctx is typed; setup must run while a
            // component instance is current, or the !! throws.
            val __ins = getCurrentInstance()!!
            val _ctx: GenPagesUserProfile = __ins.proxy as GenPagesUserProfile
            val _cache = __ins.renderCache
            val refs = useRefs()
            // scale turns design sizes into px and numbers for the current screen; device supplies
            // deviceType, which chooses row padding and is passed to the picker, and onResize,
            // which the resize hook below forwards to.
            val scale = useUiScale()
            val device = useDevice()
            val deviceType = device.deviceType
            val onResize = device.onResize
            ref(false)
            // Holds the picker's selected year as a string; it is the picker's modelValue, seeded
            // by openDatePicker and kept in step by the picker's update events.
            val ageYear = ref("")
            // Current year as a base-10 string, read once at setup; it is the picker default when
            // no birth year is stored.
            val currentYear = ref(Date().getFullYear().toString(10))
            // Picker options: every year from the current one down to 1900
            val years = computed<UTSArray<PickerOption>>(fun(): UTSArray<PickerOption> {
                // Counts down so the newest year comes first, with label and value set to the same
                // string; if the current year were 1900 + 125, the list would hold 126 options,
                // ending with "1900".
                val result = UTSArray<PickerOption>()
                var y = Date().getFullYear()
                while(y >= 1900){ result.push(PickerOption(y.toString(10), y.toString(10)))
                y--
                }
                return result
            }
            )
            // Guard used by the nickname and user ID rows: with no token the user goes to login
            // instead of the target page, and nothing else happens.
            fun toPath(path: String) {
                if (isNull(user.token)) {
                    router.login()
                    return
                }
                router.to(path)
            }
            // Runs as a chain: token check, runtime permission request, image choice, upload, then
            // local and server update; each step starts only from the success callback of the one
            // before it.
            fun uploadAvatar() {
                if (isNull(user.token)) {
                    router.login()
                    return
                }
                // Declared before the permission request so the grant callback can call it; count
                // = 1 limits the pick to one image, which is why only tempFilePaths[0] is read.
                fun choose() {
                    uni_chooseImage(ChooseImageOptions(count = 1, success = fun(res: ChooseImageSuccess) {
                        // Sends the image as multipart field "file", with a Bearer header built
                        // from user.token at the moment of the call.
                        uni_uploadFile(UploadFileOptions(url = config.baseUrl + "/api/User/UploadAvatar", filePath = res.tempFilePaths[0], name = "file", header = _uO("Authorization" to "Bearer " + user.token), success = fun(res: UploadFileSuccess) {
                            // Only 2xx codes count as success: 200 or 204 pass, while 302, 401 or
                            // 500 show the response body as an error toast and return before any
                            // state changes.
                            val status = res.statusCode.toInt()
                            if (status < 200 || status >= 300) {
                                formatErrorToast(res.data)
                                return
                            }
                            // The response body is taken as the avatar key and used as is for both
                            // the local store and the server profile update.
                            val key = res.data
                            user.update(_uO("avatar" to key))
                            // The update result is ignored on success; on failure a toast is
                            // shown, and the avatar already written to the local store just above
                            // stays in place.
                            request(RequestOptions__1("/api/User/Update", "POST", _uO("avatar" to key))).then(fun(_: Any?){
                            }
                            ).`catch`(fun(err: Any?){
                                formatErrorToast(err)
                            }
                            )
                        }
                        , fail = fun(err: UploadFileFail) {
                            formatErrorToast(err)
                        }
                        ))
                    }
                    , fail = fun(err: IMediaError) {
                        // A failed pick is only logged to the console; the user gets no toast from
                        // this branch.
                        console.error("uni.chooseImage err->", err)
                    }
                    , complete = fun(_: Any?) {
                        // complete runs after either outcome of the picker, so any loading
                        // indicator is hidden whether or not an image was chosen; it fires when
                        // the picker finishes, not when the upload does.
                        uni_hideLoading(null)
                    }
                    ))
                }
                // Asks for camera and both storage permissions in one request, with a rationale
                // message; choose runs only when all three are granted, and any other result shows
                // a denial toast.
                xxPermissions.requestSystemPermission(_uA("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"), "为了提供头像上传功能，我们需要获取您的相机和相册（存储）权限以选择或拍摄图片。", fun(allGranted: Boolean, permissions: UTSArray<String>) {
                    if (allGranted) {
                        choose()
                    } else {
                        formatErrorToast("权限被拒绝")
                    }
                }
                , fun(doNotAskAgain: Boolean, permissions: UTSArray<String>) {
                    formatErrorToast("部分权限被拒绝或不再提示")
                }
                )
            }
            // Seeds ageYear before opening, so the popup starts on the stored birth year, or on
            // the current year when none is stored; a stored 1990 opens the picker on "1990".
            fun openDatePicker() {
                if (userInfo.value?.birthYear != null) {
                    ageYear.value = userInfo.value!!.birthYear!!.toString(10)
                } else {
                    ageYear.value = currentYear.value
                }
                // Opens the popup registered under "yearPicker" by refs.set in the render
                // function, so the two names must stay identical.
                refs.open("yearPicker")
            }
            // Receives the picker's string value on confirm and returns early, sending nothing,
            // when no profile is loaded, the value is not a number, or it matches the stored year.
            fun onYearConfirm(value: String) {
                if (userInfo.value === null) {
                    return
                }
                // Parses in base 10, so "1990" becomes 1990, while a non-numeric value becomes NaN
                // and is dropped by the next check.
                val y = parseInt(value, 10)
                if (isNaN(y)) {
                    return
                }
                // Skips the request when the choice equals the stored year, for example confirming
                // 1990 again over a stored 1990.
                if (userInfo.value?.birthYear != null && numberEquals(userInfo.value!!.birthYear!!, y)) {
                    return
                }
                // On failure the error is only logged and the store keeps the old year, so the row
                // goes on showing the previous value.
                request(RequestOptions__1("/api/User/Update", "POST", _uO("birthYear" to y))).then(fun(_: Any?) {
                    user.update(_uO("birthYear" to y))
                }
                ).`catch`(fun(err: Any?) {
                    console.error("===更新用户信息失败===", err)
                }
                )
            }
            // Both confirmation dialogs must be accepted before the delete request is sent;
            // cancelling at either step ends the flow with no request.
            fun deleteUser() {
                uni_showModal(ShowModalOptions(title = "注销账号", content = "选择注销帐号将清除您的所有数据包括但不限于收藏,历史记录、会员期限等,是否确定注销账号?", showCancel = true, cancelText = "取消", confirmText = "确定", confirmColor = "#FF5500", success = fun(res: UniShowModalResult) {
                    if (res.confirm) {
                        uni_showModal(ShowModalOptions(title = "注销账号", content = "注销后无法恢复,确认注销账号吗?", showCancel = true, cancelText = "取消", confirmText = "确认", confirmColor = "#FF5500", success = fun(res: UniShowModalResult) {
                            if (res.confirm) {
                                // POST with no body; only a non-null result clears the local user
                                // and leaves the page, so a null result keeps the user signed in
                                // on this page.
                                request(RequestOptions__1("/api/User/Delete", "POST")).then(fun(res: Any?) {
                                    if (res != null) {
                                        user.clear()
                                        // reLaunch replaces the whole page stack with home, so
                                        // back navigation cannot return to the deleted profile.
                                        router.push(PushOptions("/pages/index/home", "reLaunch"))
                                    }
                                }
                                )
                            }
                        }
                        ))
                    }
                }
                ))
            }
            // Passes each window resize to the device helper's onResize handler.
            io.dcloud.uniapp.framework.onResize(fun(res: OnResizeOptions) {
                onResize(res)
            }
            )
            // On leaving the page, hides any toast or loading indicator left open by the upload,
            // update or error handlers, so none of them carries over to the next page.
            onUnload(fun() {
                uni_hideToast()
                uni_hideLoading(null)
            }
            )
            // Render function, run again whenever the reactive values it reads change; components
            // are resolved by tag name on each call, and colors and backgrounds switch on isDark
            // throughout.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_avatar = resolveEasyComponent("cl-avatar", GenUniModulesCoolUiComponentsClAvatarClAvatarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_col = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
                val _component_cl_row = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Topbar background and sizes come from isDark and scale; parseClass turns the
                    // conditional class map into the pt className, and "fixed" and "safe-area-top"
                    // are passed as empty-string flags.
                    return _uA(_cV(_component_cl_topbar, _uM("pt" to _uO("className" to unref(parseClass)(_uA(_uO("-important-bg--bracket-start--hash-f5f5f5-bracket-end-" to !unref(isDark), "-important-bg--bracket-start--hash-161616-bracket-end-" to unref(isDark))))), "padding-left" to unref(scale).px(10), "padding-right" to unref(scale).px(20), "height" to unref(scale).px(48), "safe-area-top" to "", "fixed" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cE("view", _uM("class" to "w-full uni-row-center"), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(18), "color" to if (unref(isDark)) {
                            "#ffffff"
                        } else {
                            "#333333"
                        }, "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA("个人资料")
                        }
                        ), "_" to 1), 8, _uA("size", "color", "style")))))
                    }
                    ), "_" to 1), 8, _uA("pt", "padding-left", "padding-right", "height")), _cE("view", _uM("class" to _nC(_uA("w-full h-full flex flex-col", _uA(if (unref(isDark)) {
                        "bg--bracket-start--hash-161616-bracket-end-"
                    } else {
                        "bg--bracket-start--hash-f5f5f5-bracket-end-"
                    }))), "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(_cV(_component_cl_row, _uM("gutter" to unref(scale).scale(20), "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // The avatar and nickname rows get less vertical padding when
                            // deviceType is "phone" and more for any other type; the birth year
                            // and user ID rows use a fixed 16px from scale.
                            return _uA(_cE("view", _uM("class" to _nC(_uA("flex flex-col w-full rounded--bracket-start-12px-bracket-end-", _uA(if (unref(isDark)) {
                                "bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "bg-white"
                            }))), "style" to _nS(_uM("paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16)))), _uA(_cE("view", _uM("class" to _nC(_uA("flex flex-row items-center justify-between", _uA(if (unref(deviceType) == "phone") {
                                "py--bracket-start-16px-bracket-end-"
                            } else {
                                "py--bracket-start-26px-bracket-end-"
                            }))), "style" to _nS(if (unref(isDark)) {
                                "border-bottom: 1px solid #333333"
                            } else {
                                "border-bottom: 1px solid #f1f1f1"
                            })), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#222"
                            }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // The avatar beside this label reads userInfo.avatar, falling back
                                // to an empty string, and calls uploadAvatar when tapped.
                                return _uA("头像")
                            }
                            ), "_" to 1), 8, _uA("size", "color", "style")), _cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cV(_component_cl_avatar, _uM("pt" to _uO("icon" to _uO("size" to unref(scale).scale(20), "name" to "user-line")), "src" to (unref(userInfo)?.avatar ?: ""), "size" to unref(scale).scale(40), "rounded" to "", "onClick" to ::uploadAvatar), null, 8, _uA("pt", "src", "size")), _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#000"
                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA("color", "size", "style"))))), 6), _cE("view", _uM("class" to _nC(_uA("flex flex-row items-center justify-between", _uA(if (unref(deviceType) == "phone") {
                                "py--bracket-start-16px-bracket-end-"
                            } else {
                                "py--bracket-start-26px-bracket-end-"
                            }))), "style" to _nS(if (unref(isDark)) {
                                "border-bottom: 1px solid #333333"
                            } else {
                                "border-bottom: 1px solid #f1f1f1"
                            })), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#222"
                            }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA("昵称")
                            }
                            ), "_" to 1), 8, _uA("size", "color", "style")), _cE("view", _uM("class" to "flex flex-row items-center", "onClick" to fun(){
                                // Nickname editing happens on its own page; the tap goes through
                                // toPath, so a signed-out user is sent to login instead.
                                toPath("/pages/user/nickname")
                            }), _uA(_cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#222222"
                            }, "size" to unref(scale).scale(14), "class" to "opacity-50", "style" to _nS(_uM("font-weight" to "500"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Shows "--" when no profile is loaded or the nickname is null.
                                return _uA(_tD(unref(userInfo)?.nickname ?: "--"))
                            }
                            ), "_" to 1), 8, _uA("color", "size", "style")), _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#000"
                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA("color", "size", "style"))), 8, _uA("onClick"))), 6), _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uA(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16)), if (unref(isDark)) {
                                "border-bottom: 1px solid #333333"
                            } else {
                                "border-bottom: 1px solid #f1f1f1"
                            })), "onClick" to ::openDatePicker), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#222"
                            }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA("出生年")
                            }
                            ), "_" to 1), 8, _uA("size", "color", "style")), _cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cV(_component_cl_text, _uM("color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#222222"
                            }, "size" to unref(scale).scale(14), "class" to "opacity-50"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Same "--" fallback for birth year; the whole row, not only this
                                // value, opens the year picker.
                                return _uA(_tD(unref(userInfo)?.birthYear ?: "--"))
                            }
                            ), "_" to 1), 8, _uA("color", "size")), _cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#000"
                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA("color", "size", "style"))))), 4), _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("paddingTop" to unref(scale).px(16), "paddingBottom" to unref(scale).px(16))), "onClick" to fun(){
                                // The user ID row shows no value here and only navigates, through
                                // the same login guard.
                                toPath("/pages/user/id")
                            }), _uA(_cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to if (unref(isDark)) {
                                "#fff"
                            } else {
                                "#222"
                            }, "style" to _nS(_uA(_uM("marginLeft" to unref(scale).px(8)), _uM("font-weight" to "500")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA("用户ID")
                            }
                            ), "_" to 1), 8, _uA("size", "color", "style")), _cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cV(_component_cl_icon, _uM("name" to "arrow-right-s-line", "color" to if (!unref(isDark)) {
                                "#000"
                            } else {
                                "#fff"
                            }, "size" to unref(scale).scale(20), "class" to "opacity-50", "style" to _nS(_uM("marginLeft" to unref(scale).px(10)))), null, 8, _uA("color", "size", "style"))))), 12, _uA("onClick"))), 6))
                        }
                        ), "_" to 1)))
                    }
                    ), "_" to 1), 8, _uA("gutter", "style")), _cV(_component_cl_row, _uM("gutter" to 20, "style" to _nS(_uM("marginTop" to unref(scale).px(20)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_cl_col, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // Full-width delete button whose look comes from pt class overrides; a
                            // tap starts the two-step confirmation in deleteUser.
                            return _uA(_cV(_component_cl_button, _uM("pt" to _uO("className" to unref(parseClass)(_uA("-important-w-full -important-justify-start", if (unref(isDark)) {
                                "-important-bg--bracket-start--hash-222222-bracket-end-"
                            } else {
                                "-important-bg-white"
                            })), "label" to _uO("className" to "-important-text--bracket-start--hash-ff5454-bracket-end-")), "height" to unref(scale).px(56), "label-size" to unref(scale).scale(14), "padding-x" to unref(scale).px(16), "onClick" to ::deleteUser), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA("注销账号（不可恢复）")
                            }
                            ), "_" to 1), 8, _uA("pt", "height", "label-size", "padding-x")))
                        }
                        ), "_" to 1)))
                    }
                    ), "_" to 1), 8, _uA("style"))), 6), _cV(unref(GenComponentsCommonPickerPopupClass), _uM("ref" to unref(refs).set("yearPicker"), "modelValue" to ageYear.value, "onUpdate:modelValue" to fun(`$event`: String){
                        // Keeps ageYear in step with the picker's selection; the confirmed value
                        // reaches onYearConfirm separately, through onConfirm.
                        ageYear.value = `$event`
                    }
                    , "device-type" to unref(deviceType), "options" to years.value, "title" to "选择出生年份", "onConfirm" to ::onYearConfirm), null, 8, _uA("modelValue", "onUpdate:modelValue", "device-type", "options")))
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * The page declares no props, injections, emits or registered child components, so these
         * companion tables stay empty; the cl-* components are resolved by name inside the render
         * function.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built lazily from an empty list, so the page contributes no style rules of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
    }
}
