/*
 * Runs a word-book page: a searchable list of saved words, grouped by date and loaded page by page
 * from /api/WordBook/List, with an edit mode for checking words, exporting them as an .xlsx file
 * or deleting them, a display-mode toggle and a referral-code popup. The setup function creates
 * the reactive state and a pager whose fetch callback merges date groups across page boundaries.
 * It builds handlers from that state, registers lifecycle hooks and returns the render function.
 * Selection is stored as a mutable checked field on each word object inside pager.list, so every
 * change to it bumps updateFlag, which the computed selection flags and the row keys read. Each
 * show reloads page 1 unless the page is returning from the detail page, which toWordDetailPage
 * signals through the shared isFromDetail flag.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.hideToast
import io.dcloud.uniapp.extapi.openDocument
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.FileSystemManager
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page component for the word list. The constructor only registers page-level hooks; all state and
 * rendering come from the companion setup.
 */
open class GenPagesIndexWord : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            updateTitle()
            // The event carries no payload, so listeners learn only that the page became visible.
            `$emit`("page.onShow", null)
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The locale watch is registered inside onLoad, so it starts once the page has loaded
            // and keeps the title in step with language changes made while the page is open.
            watch(locale, fun() {
                updateTitle()
            })
            `$emit`("page.onLoad", null)
        }, __ins)
        onPageHide(fun() {
            `$emit`("page.onHide", null)
        }, __ins)
    }
    companion object {
        /**
         * Shows the referral popup at most once per stored request. It does nothing for a user who
         * is not signed in, and nothing unless the storage flag showReferralPopup is true. When
         * the flag is set, a non-empty pendingReferralCode is copied into referralCode and the
         * popup is made visible. Both storage keys are then removed even when the code is missing
         * or empty, so the flag is used up and a later show or referralPopupCheck event does not
         * open the popup again.
         */
        fun `setup$lambda$61$gen_checkReferralPopup_fn`(referralCode: Ref<String>, referralPopupVisible: Ref<Boolean>) {
            console.log("[推荐码] word 页检测弹窗")
            if (user.isNull()) {
                console.log("[推荐码] 未登录，跳过弹窗")
                return
            }
            val showPopup = getStorageSync("showReferralPopup")
            console.log("[推荐码] showReferralPopup 缓存值:", showPopup)
            // The stored value is compared with the Boolean true, so a stored string such as
            // "true" does not open the popup.
            if (showPopup == true) {
                val pendingCode = getStorageSync("pendingReferralCode")
                console.log("[推荐码] pendingReferralCode 缓存值:", pendingCode)
                // The code is cast to String, so whenever it is present it must have been stored
                // as a string.
                if (pendingCode != null && (pendingCode as String).length > 0) {
                    console.log("[推荐码] 触发弹窗，推荐码:", pendingCode)
                    referralCode.setValue(pendingCode)
                    referralPopupVisible.setValue(true)
                }
                removeStorageSync("showReferralPopup")
                removeStorageSync("pendingReferralCode")
            }
        }
        /**
         * Only the code is cleared here; the popup's visibility returns to false through its
         * onUpdate:modelValue binding in the render function.
         */
        fun `setup$lambda$61$gen_onReferralPopupClose_fn`(referralCode: Ref<String>) {
            referralCode.setValue("")
        }
        /**
         * Cycles the mode 0, 1, 2 and back to 0; from 2, (2 + 1) % 3 gives 0. displayModeText maps
         * 1 and 2 to the two hiding labels and any other value to the full view.
         */
        fun `setup$lambda$61$gen_toggleDisplayMode_fn`(displayMode: Ref<Number>) {
            displayMode.setValue((displayMode.value + 1) % 3)
        }
        /**
         * Reads the group's date string and reformats it with dayUts as YYYY.MM.DD. A null item, a
         * missing date or an empty date all give an empty string, and the group header then shows
         * no text.
         */
        fun `setup$lambda$61$gen_formattedDate_fn`(item: Any?): String {
            if (item == null) return ""
            val date = (item as UTSJSONObject)["date"] as String? ?: ""
            if (date != "") {
                return dayUts(date).format("YYYY.MM.DD")
            }
            return ""
        }
        /**
         * Gives the wordBooks array of one date group. A null item or a missing field gives a
         * fresh empty array. The callers set checked on the returned entries, or push into the
         * array, to change the groups held in list.
         */
        fun `setup$lambda$61$gen_getRawWordBooks_fn`(item: Any?): UTSArray<Any?> {
            if (item == null) return _uA()
            return (item as UTSJSONObject)["wordBooks"] as UTSArray<Any?>? ?: _uA()
        }
        /**
         * Gives the word's id, or an empty string for a null word or a missing id. That empty
         * value then matches any other word without an id in toWordDetailPage.
         */
        fun `setup$lambda$61$gen_getWordId_fn`(word: Any?): String {
            if (word == null) return ""
            return (word as UTSJSONObject)["id"] as String? ?: ""
        }
        /**
         * Reloads page 1 and, once that promise resolves, stops the list view's pull-to-refresh
         * indicator one second later. listViewRef is dereferenced with !!, so the list view must
         * still be mounted when the timer fires.
         */
        fun `setup$lambda$61$gen_onPull_fn`(refresh: (UTSJSONObject) -> UTSPromise<Unit>, listViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                await(refresh(_uO("page" to 1)))
                setTimeout(fun() {
                    listViewRef.value!!.stopRefresh()
                }, 1000)
            }) as UTSPromise<Unit>
        }
        /**
         * Clears the search state and reloads page 1 with an empty keyword. The list view's reset
         * action and the searchText watch both call it. The refresh promise is not awaited.
         */
        fun `setup$lambda$61$gen_reset_fn`(showReset: Ref<Boolean>, searchText: Ref<String>, refresh: (UTSJSONObject) -> UTSPromise<Unit>) {
            showReset.setValue(false)
            searchText.setValue("")
            refresh(_uO(
                "keyword" to "",
                "page" to 1
            ))
        }
        /**
         * Opens the detail page with every loaded word in display order. It flattens the wordBooks
         * of all groups, using list, or listView when list is empty, then builds id/word pairs and
         * records where the clicked word sits. Example: groups [a, b] and [c] flatten to a, b, c,
         * and clicking c gives currentIndex 2.
         */
        fun `setup$lambda$61$gen_toWordDetailPage_fn`(getWordId: (Any?) -> String, list: Ref<UTSArray<UTSJSONObject>>, listView: ComputedRef<UTSArray<ClListViewItem>>, isFromDetail: kotlin.jvm.internal.Ref.BooleanRef, searchText: Ref<String>, wordCount: Ref<Number>, getRawWordBooks: (Any?) -> UTSArray<Any?>, word: Any?) {
            if (word == null) return
            val clickedId = getWordId(word)
            val flatWords = _uA<Any?>()
            val searchList: UTSArray<*> = if (list.value.length > 0) list.value else listView.value
            var i: Number = 0
            while (i < searchList.length) {
                val words = getRawWordBooks(searchList[i])
                var j: Number = 0
                while (j < words.length) {
                    flatWords.push(words[j])
                    j++
                }
                i++
            }

            // Every match overwrites clickedIndex, so with duplicate ids the last one wins. When
            // no id matches, currentIndex is sent as 0.
            var clickedIndex: Number = -1
            val allWords = _uA<UTSJSONObject>()
            var k: Number = 0
            while (k < flatWords.length) {
                val wData = flatWords[k] as UTSJSONObject
                val wId = wData["id"] as String? ?: ""
                val wWord = wData["word"] as String? ?: ""
                if (wId == clickedId) {
                    clickedIndex = k
                }
                allWords.push(_uO(
                    "id" to wId,
                    "word" to wWord
                ))
                k++
            }

            // This must be set before navigating. The onShow that fires on return then skips the
            // page-1 reload and keeps the pages loaded so far.
            isFromDetail.element = true
            // total is the server count. It can exceed the number of words passed here when not
            // every page has been loaded.
            router.push(PushOptions(
                path = "/pages/detail/word",
                params = _uO(
                    "words" to allWords,
                    "currentIndex" to (if (clickedIndex < 0) 0 else clickedIndex),
                    "keyword" to searchText.value,
                    "total" to wordCount.value
                )
            ))
        }
        /**
         * Runs when the input is confirmed. The reset control is shown even for a blank entry, but
         * only a non-blank trimmed keyword triggers a page-1 reload; "  cat " is sent as "cat".
         */
        fun `setup$lambda$61$gen_onSearchWord_fn`(showReset: Ref<Boolean>, searchText: Ref<String>, refresh: (UTSJSONObject) -> UTSPromise<Unit>) {
            showReset.setValue(true)
            val keyword = searchText.value.trim()
            if (keyword != "") {
                refresh(_uO(
                    "keyword" to keyword,
                    "page" to 1
                ))
            }
        }
        /**
         * Toggles edit mode. Leaving it clears checked on every word in every loaded group and
         * bumps updateFlag once, so anySelected and allSelected recompute and every row key
         * changes. Entering edit mode leaves the flags as they are.
         */
        fun `setup$lambda$61$gen_handleEdit_fn`(isEditing: Ref<Boolean>, list: Ref<UTSArray<UTSJSONObject>>, updateFlag: Ref<Number>, getRawWordBooks: (Any?) -> UTSArray<Any?>) {
            isEditing.setValue(!isEditing.value)
            if (!isEditing.value) {
                val listData = list.value
                var i: Number = 0
                while (i < listData.length) {
                    val wordBooks = getRawWordBooks(listData[i])
                    var j: Number = 0
                    while (j < wordBooks.length) {
                        val wData = wordBooks[j] as UTSJSONObject
                        wData["checked"] = false
                        j++
                    }
                    i++
                }
                updateFlag.setValue(updateFlag.value + 1)
            }
        }
        /**
         * Applies a row's checkbox change to the matching word inside list. The payload must carry
         * a string id and a boolean checked, because both are cast without a fallback. The search
         * stops at the first matching id and bumps updateFlag once. An id that matches nothing
         * changes nothing and causes no bump.
         */
        fun `setup$lambda$61$gen_handleCheckChange_fn`(list: Ref<UTSArray<UTSJSONObject>>, getRawWordBooks: (Any?) -> UTSArray<Any?>, updateFlag: Ref<Number>, payload: Any?) {
            if (payload == null) return
            val pData = payload as UTSJSONObject
            val targetId = pData["id"] as String
            val isChecked = pData["checked"] as Boolean

            val listData = list.value
            var i: Number = 0
            while (i < listData.length) {
                val wordBooks = getRawWordBooks(listData[i])
                var j: Number = 0
                while (j < wordBooks.length) {
                    val wordData = wordBooks[j] as UTSJSONObject
                    val id = wordData["id"] as String? ?: ""
                    if (id == targetId) {
                        wordData["checked"] = isChecked
                        updateFlag.setValue(updateFlag.value + 1)
                        return
                    }
                    j++
                }
                i++
            }
        }
        /**
         * Sends every row a one-off target state through global-select-state: the opposite of
         * allSelected, so a press while all words are checked sends false. After 100 ms the value
         * goes back to null, so the next press is again a change from null, even when it repeats
         * the previous value.
         */
        fun `setup$lambda$61$gen_handleSelectAll_fn`(globalSelectState: Ref<Boolean?>, allSelected: ComputedRef<Boolean>) {
            globalSelectState.setValue(!allSelected.value)
            setTimeout(fun() {
                globalSelectState.setValue(null)
            }, 100)
        }
        /**
         * Collects the non-empty words of all checked entries across the loaded groups and
         * downloads them from the export endpoint as an xlsx file. More than 50 words stops with a
         * toast before any loading overlay or request; exactly 50 still goes ahead.
         */
        fun `setup$lambda$61$gen_handleExport_fn`(list: Ref<UTSArray<UTSJSONObject>>, getRawWordBooks: (Any?) -> UTSArray<Any?>) {
            val wordList = _uA<String>()
            val listData = list.value
            var i: Number = 0
            while (i < listData.length) {
                val wordBooks = getRawWordBooks(listData[i])
                var j: Number = 0
                while (j < wordBooks.length) {
                    val itemData = wordBooks[j] as UTSJSONObject
                    val word = itemData["word"] as String? ?: ""
                    // Only entries whose checked is exactly true count. A missing flag counts as
                    // unchecked.
                    val isChecked = (itemData["checked"] as Boolean?) == true
                    if (word != "" && isChecked) {
                        wordList.push(word)
                    }
                    j++
                }
                i++
            }
            val EXPORT_MAX_SIZE: Number = 50
            if (wordList.length > EXPORT_MAX_SIZE) {
                showToast(ShowToastOptions(
                    title = "超过" + EXPORT_MAX_SIZE.toString(10) + "个单词，请分批导出",
                    icon = "none"
                ))
                return
            }
            showLoading(ShowLoadingOptions(
                title = "正在导出...",
                mask = true
            ))
            // The name is the current local time down to the second. Two exports within the same
            // second therefore use the same save path.
            val fileName = dayUts().format("YYYYMMDDHHmmss") + ".xlsx"
            // Each word is URL-encoded and sent as a repeated words parameter; apple and ice cream
            // become words=apple&words=ice%20cream.
            val params = wordList.map(fun(word: String): String {
                return "words=" + encodeURIComponent(word)
            }).join("&")
            // config.baseUrl is prefixed here, whereas the list and delete calls pass bare paths
            // to request.
            val downloadUrl = config.baseUrl + "/api/WordBook/ExportExcel?" + params
            // The download sends the signed-in user's token as a bearer Authorization header,
            // together with the app version.
            downloadFile(DownloadFileOptions(
                url = downloadUrl,
                header = _uO(
                    "Authorization" to "Bearer " + user.token,
                    "AppVer" to config.version
                ),
                success = fun(res: DownloadFileSuccess) {
                    // A non-200 response shows an error toast. The loading overlay is still
                    // closed by complete.
                    if (!numberEquals(res.statusCode, 200)) {
                        showToast(ShowToastOptions(title = "导出失败", icon = "none"))
                        return
                    }
                    // The temporary download is copied to USER_DATA_PATH under the timestamped
                    // name, and that copy is the path offered to openDocument.
                    val fs: FileSystemManager = getFileSystemManager()
                    val savePath = env.USER_DATA_PATH + "/" + fileName
                    fs.copyFile(CopyFileOptions(
                        srcPath = res.tempFilePath,
                        destPath = savePath,
                        success = fun(_res: FileManagerSuccessResult) {
                            // Opening is left to the user. Cancelling the modal keeps the saved
                            // file and does nothing more.
                            showModal(ShowModalOptions(
                                title = "导出成功",
                                content = "文档已准备就绪,是否打开？",
                                success = fun(result: UniShowModalResult) {
                                    if (result.confirm) {
                                        openDocument(OpenDocumentOptions(
                                            filePath = savePath,
                                            fileType = "xlsx"
                                        ))
                                    }
                                }
                            ))
                        },
                        fail = fun(_err) {
                            // If the copy fails, the download stays only at its temporary path and
                            // the user sees the same failure toast as for a failed download.
                            showToast(ShowToastOptions(title = "导出失败", icon = "none"))
                        }
                    ))
                },
                fail = fun(_err) {
                    showToast(ShowToastOptions(title = "导出失败", icon = "none"))
                },
                complete = fun(_res) {
                    // This runs once the download itself ends, so the copy and the later modal or
                    // toast happen without the overlay.
                    hideLoading(null)
                }
            ))
        }
        /**
         * Gathers the ids of all checked words that have a non-empty id; with none it returns
         * without a prompt. After the user confirms, the ids are posted in one request. Success
         * leaves edit mode and reloads page 1. Failure only shows a toast and keeps the selection.
         * The loading overlay is hidden in either case.
         */
        fun `setup$lambda$61$gen_handleDelete_fn`(list: Ref<UTSArray<UTSJSONObject>>, getRawWordBooks: (Any?) -> UTSArray<Any?>, isEditing: Ref<Boolean>, refresh: (UTSJSONObject) -> UTSPromise<Unit>) {
            val idsList = _uA<String>()
            val listData = list.value
            var i: Number = 0
            while (i < listData.length) {
                val wordBooks = getRawWordBooks(listData[i])
                var j: Number = 0
                while (j < wordBooks.length) {
                    val itemData = wordBooks[j] as UTSJSONObject
                    val id = itemData["id"] as String? ?: ""
                    val isChecked = (itemData["checked"] as Boolean?) == true
                    if (id != "" && isChecked) {
                        idsList.push(id)
                    }
                    j++
                }
                i++
            }
            if (numberEquals(idsList.length, 0)) {
                return
            }
            showModal(ShowModalOptions(
                title = "提示",
                content = "确定要删除选中的 " + idsList.length.toString(10) + " 个单词吗？",
                success = fun(res: UniShowModalResult) {
                    if (res.confirm) {
                        showLoading(ShowLoadingOptions(title = "删除中...", mask = true))
                        request(RequestOptions__1(
                            url = "/api/WordBook/DeleteWord",
                            method = "POST",
                            data = _uO("ids" to idsList)
                        )).then(fun() {
                            showToast(ShowToastOptions(title = "删除成功", icon = "none"))
                            // isEditing is set directly rather than through handleEdit, so the
                            // checked flags are not reset here before page 1 is reloaded.
                            isEditing.setValue(false)
                            refresh(_uO("page" to 1))
                        }).`catch`(fun(_err: Any?) {
                            showToast(ShowToastOptions(title = "删除失败", icon = "none"))
                        }).`finally`(fun() {
                            hideLoading(null)
                        })
                    }
                }
            ))
        }
        /**
         * Builds the page's state and handlers and returns the render function. Each handler
         * receives its refs when it is built, so the handlers and the render function all work on
         * the same refs.
         */
        var setup: (GenPagesIndexWord) -> Any? = fun(__props: GenPagesIndexWord): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesIndexWord
            val _cache = __ins.renderCache
            // deviceType and deviceOrientation are passed to each word row. The page's onResize
            // hook further down forwards its options to onDeviceResize.
            val device = useDevice()
            val deviceType = device.deviceType
            val deviceOrientation = device.deviceOrientation
            val onDeviceResize = device.onResize
            val uiScale = useUiScale()
            // set when opening the detail page, so that returning from it skips the refresh
            val isFromDetail = kotlin.jvm.internal.Ref.BooleanRef()
            // True between onShow and onHide. referralPopupCheck events that arrive while the page
            // is hidden are ignored.
            var isPageActive = false
            val referralPopupVisible = ref<Boolean>(false)
            val referralCode = ref<String>("")
            val checkReferralPopup = GenPagesIndexWordCheckReferralPopup(referralCode, referralPopupVisible)
            val onReferralPopupClose = GenPagesIndexWordOnReferralPopupClose(referralCode)
            // showReset feeds the list view's show-reset prop. A search sets it and reset clears
            // it.
            val showReset = ref<Boolean>(false)
            val searchText = ref<String>("")
            val wordCount = ref<Number>(0)
            // isEditing shows the row checkboxes and decides which toolbar buttons appear.
            // handleEdit toggles it, and a successful delete turns it off.
            val isEditing = ref<Boolean>(false)
            // bumped whenever a "checked" flag changes, so dependents re-evaluate
            val updateFlag = ref<Number>(0)
            // Null except during the 100 ms after a select-all press. It is passed to each row as
            // global-select-state.
            val globalSelectState = ref<Boolean?>(null)
            // 0 shows everything; 1 and 2 select the two hiding modes named by displayModeText.
            // The value reaches each row as display-mode.
            val displayMode = ref<Number>(0)
            val displayModeText = computed(fun(): String {
                val mode = displayMode.value
                if (numberEquals(mode, 1)) {
                    return "隐藏释义"
                }
                if (numberEquals(mode, 2)) {
                    return "隐藏单词"
                }
                return "完整展示"
            })
            val toggleDisplayMode = ToggleDisplayMode(displayMode)
            val formattedDate = FormattedDate
            val getRawWordBooks = GetRawWordBooks
            val getWordId = GetWordId
            // Filled through the ref binding on cl-list-view. onPull uses it to stop the
            // refresher.
            val listViewRef = ref<GenUniModulesCoolUiComponentsClListViewClListView?>(null)
            // Fetch callback for usePager. It converts page and size into offset and limit, always
            // sorts by created_at newest first, and passes the records with their pagination to
            // ctx.render. Example: page 3 with size 20 requests offset 40 and limit 20. A null
            // response renders nothing, and a failed request only shows an error toast.
            val pager = usePager(fun(page: UTSJSONObject, ctx: Pager) {
                val render = ctx.render
                val pageNo = page["page"] as Number
                val pageSize = page["size"] as Number
                val keyword = page["keyword"] as String?
                val startTime = Date.now()
                request(RequestOptions__1(
                    url = "/api/WordBook/List",
                    data = _uO(
                        "offset" to ((pageNo - 1) * pageSize),
                        "limit" to pageSize,
                        "keyword" to keyword,
                        "sortBy" to "created_at",
                        "isAsc" to "false"
                    )
                )).then(fun(res: Any?) {
                    if (res != null) {
                        val data = res as UTSJSONObject
                        // count is the total across all pages. It feeds the counter above the list
                        // and the total sent to the detail page.
                        val total = data["count"] as Number? ?: 0
                        val records = data["data"] as UTSArray<Any?>? ?: _uA()
                        wordCount.setValue(total)
                        // merge the first group of the new page into the last loaded group when both share a date
                        if (pageNo > 1 && ctx.list.value.length > 0 && records.length > 0) {
                            val lastItem = ctx.list.value[ctx.list.value.length - 1]!!
                            val firstNewItem = records[0]!!
                            // Both groups must carry a string date here, since these casts have no
                            // fallback.
                            val lastItemDate = (lastItem as UTSJSONObject)["date"] as String
                            val firstNewDate = (firstNewItem as UTSJSONObject)["date"] as String
                            // Only equal date strings merge. The new group's words are appended in
                            // place to the last loaded group, and that group is dropped from
                            // records, so a date split across two pages renders under one header.
                            // Example: 3 words already shown for a date plus 2 more on the next
                            // page give one group of 5.
                            if (lastItemDate == firstNewDate) {
                                val lastWordBooks = getRawWordBooks(lastItem)
                                for (item in getRawWordBooks(firstNewItem)) {
                                    lastWordBooks.push(item)
                                }
                                records.shift()
                            }
                        }
                        val pagination = _uO(
                            "page" to pageNo,
                            "size" to pageSize,
                            "total" to total
                        )
                        render(_uO("list" to records, "pagination" to pagination), false)
                    }
                }).`catch`(fun(err: Any?) {
                    formatErrorToast(err)
                })
            })
            // These come from the pager. list holds the date groups that every selection helper
            // walks, and listView is the form passed to cl-list-view.
            val refresh = pager.refresh
            val list = pager.list
            val listView = pager.listView
            val loading = pager.loading
            val loadMore = pager.loadMore
            val onPull = OnPull(refresh, listViewRef)
            val reset = Reset(showReset, searchText, refresh)
            // Reloads the unfiltered list only when the trimmed text becomes empty after being
            // non-empty, or when there is no old value. Clearing "cat" triggers reset; changing "
            // " to "" does not, because both trim to empty.
            watch(searchText, fun(value: String, oldValue: String?) {
                val trimmedValue = value.trim()
                if (trimmedValue == "" && (oldValue == null || oldValue.trim() != "")) {
                    reset()
                }
            })
            // True as soon as one word in any loaded group is checked. It gates the export and
            // delete buttons.
            val anySelected = computed(fun(): Boolean {
                // read to track selection updates
                updateFlag.value
                val listData = list.value
                var i: Number = 0
                while (i < listData.length) {
                    val wordBooks = getRawWordBooks(listData[i])
                    var j: Number = 0
                    while (j < wordBooks.length) {
                        val word = wordBooks[j] as UTSJSONObject
                        if ((word["checked"] as Boolean?) == true) {
                            return true
                        }
                        j++
                    }
                    i++
                }
                return false
            })
            // Requires every loaded word to be checked. An empty list, a group with no words or a
            // single unchecked word each give false. The result drives the select-all label and
            // the state that handleSelectAll sends.
            val allSelected = computed(fun(): Boolean {
                // read to track selection updates
                updateFlag.value
                val currentList = list.value
                if (numberEquals(currentList.length, 0)) {
                    return false
                }
                var i: Number = 0
                while (i < currentList.length) {
                    val wordBooks = getRawWordBooks(currentList[i])
                    if (numberEquals(wordBooks.length, 0)) {
                        return false
                    }
                    var j: Number = 0
                    while (j < wordBooks.length) {
                        val word = wordBooks[j] as UTSJSONObject
                        if ((word["checked"] as Boolean?) != true) {
                            return false
                        }
                        j++
                    }
                    i++
                }
                return true
            })
            // The handlers are built once here with the refs and functions they use. The render
            // function binds them directly as event props.
            val toWordDetailPage = ToWordDetailPage(getWordId, list, listView, isFromDetail, searchText, wordCount, getRawWordBooks)
            val onSearchWord = OnSearchWord(showReset, searchText, refresh)
            val handleEdit = HandleEdit(isEditing, list, updateFlag, getRawWordBooks)
            val handleCheckChange = HandleCheckChange(list, getRawWordBooks, updateFlag)
            val handleSelectAll = HandleSelectAll(globalSelectState, allSelected)
            val handleExport = HandleExport(list, getRawWordBooks)
            val handleDelete = HandleDelete(list, getRawWordBooks, isEditing, refresh)
            // On every show, user.get() is called for a signed-in user and the referral popup is
            // checked. Page 1 is then reloaded, unless the flag set by toWordDetailPage says the
            // page is returning from the detail page. That flag is cleared here, so the next show
            // reloads again.
            onShow(fun() {
                isPageActive = true
                if (!user.isNull()) {
                    user.get()
                }
                checkReferralPopup()
                if (isFromDetail.element) {
                    isFromDetail.element = false
                    return
                }
                refresh(_uO("page" to 1))
            })
            onHide(fun() {
                isPageActive = false
            })
            // The global referralPopupCheck listener is added on load and removed on unload.
            // Between those points it acts only while isPageActive is true.
            onLoad(fun(options: OnLoadOptions) {
                `$on`("referralPopupCheck", fun() {
                    if (!isPageActive) return
                    console.log("[推荐码] word 收到 global event，检测弹窗")
                    checkReferralPopup()
                })
            })
            onUnload(fun() {
                `$off`("referralPopupCheck", null)
            })
            onResize(fun(options: OnResizeOptions) {
                onDeviceResize(options)
            })
            // The hardware back button needs two presses within 2000 ms to exit; returning true on
            // the first press keeps the app open and shows a hint. Presses at 5000 and 6500 ms
            // exit, while at 5000 and 7500 the second press only starts a new window. Back actions
            // from other sources return false and are left to the default handling.
            var lastBackPress: Number = 0
            onBackPress(fun(options: OnBackPressOptions): Boolean {
                if (options.from == "backbutton") {
                    val currentTime = Date.now()
                    if ((currentTime - lastBackPress) < 2000) {
                        exit(null)
                        return false
                    }
                    lastBackPress = currentTime
                    showToast(ShowToastOptions(
                        title = "再按一次退出应用",
                        icon = "none"
                    ))
                    return true
                }
                return false
            })
            // Closes any toast or loading overlay still open when the page unloads, such as one
            // from an export or delete in progress.
            onUnload(fun() {
                hideToast()
                hideLoading(null)
            })
            // The render function draws the top bar with the title, a search input bound to
            // searchText, a toolbar row, the grouped list view and finally the referral popup.
            // Colors follow isDark, and sizes pass through uiScale.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_loadmore = resolveEasyComponent("cl-loadmore", GenUniModulesCoolUiComponentsClLoadmoreClLoadmoreClass)
                val _component_cl_list_view = resolveEasyComponent("cl-list-view", GenUniModulesCoolUiComponentsClListViewClListViewClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), _uM("style" to _nS(_uM("backgroundColor" to if (unref(isDark)) "#161616" else "#ffffff"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(_component_cl_topbar, _uM(
                            "fixed" to "",
                            "show-back" to false,
                            "background-color" to if (unref(isDark)) "#161616" else "#ffffff",
                            "padding-left" to unref(uiScale).px(10),
                            "padding-right" to unref(uiScale).px(20),
                            "height" to unref(uiScale).px(48),
                            "safe-area-top" to ""
                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", _uM("class" to "w-full h-full flex flex-row items-center"), _uA(
                                    _cV(_component_cl_text, _uM("size" to unref(uiScale).scale(20), "color" to if (unref(isDark)) "#ffffff" else "#333333", "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA("单词本")
                                    }), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    ))
                                ))
                            )
                        }), "_" to 1), 8, _uA(
                            "background-color",
                            "padding-left",
                            "padding-right",
                            "height"
                        )),
                        _cE("view", _uM("class" to "flex flex-1 flex-col", "style" to _nS(_uM("paddingLeft" to unref(uiScale).px(20), "paddingRight" to unref(uiScale).px(20)))), _uA(
                            _cV(_component_cl_input, _uM(
                                "prefix-icon" to "sousuo_2",
                                "border" to false,
                                "clearable" to "",
                                "placeholder" to "搜索",
                                "style" to _nS(_uM(
                                    "height" to unref(uiScale).px(36),
                                    "marginTop" to unref(uiScale).px(16),
                                    "borderRadius" to unref(uiScale).px(10),
                                    "paddingLeft" to unref(uiScale).px(16),
                                    "paddingRight" to unref(uiScale).px(16)
                                )),
                                "pt" to _uO(
                                    "className" to unref(parseClass)(_uA(
                                        "-important-text--bracket-start--hash-999999-bracket-end-",
                                        if (unref(isDark)) "-important-bg--bracket-start--hash-333333-bracket-end-" else "-important-bg--bracket-start--hash-F3F4F6-bracket-end-"
                                    )),
                                    "prefixIcon" to _uO("className" to "-important-text--bracket-start--hash-999999-bracket-end-", "size" to unref(uiScale).scale(16))
                                ),
                                "model-value" to searchText.value,
                                "onUpdate:modelValue" to fun(value: String) {
                                    // searchText is both the input's value and what the watch
                                    // reacts to, so emptying the box after typing triggers reset.
                                    searchText.setValue(value)
                                },
                                "onConfirm" to onSearchWord
                            ), null, 8, _uA(
                                "style",
                                "pt",
                                "model-value",
                                "onUpdate:modelValue"
                            )),
                            _cE("view", _uM("class" to "flex flex-row items-center justify-between", "style" to _nS(_uM("marginTop" to unref(uiScale).px(16), "paddingBottom" to unref(uiScale).px(16)))), _uA(
                                _cV(_component_cl_text, _uM("color" to if (unref(isDark)) "#ffffff" else "#000000", "pt" to _uO("className" to "opacity-50"), "size" to unref(uiScale).scale(14)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // Shows the server total from wordCount, not the number of
                                    // words loaded so far.
                                    return _uA(_tD(wordCount.value) + "词")
                                }), "_" to 1), 8, _uA(
                                    "color",
                                    "size"
                                )),
                                _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                                    if (isTrue(isEditing.value && anySelected.value)) {
                                        _cV(_component_cl_button, _uM(
                                            "key" to 0,
                                            "type" to "light",
                                            "height" to unref(uiScale).px(26),
                                            "padding-x" to unref(uiScale).px(12),
                                            "padding-y" to unref(uiScale).px(4),
                                            "radius" to unref(uiScale).px(6),
                                            "label-size" to unref(uiScale).px(14),
                                            "onClick" to handleExport
                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA("导出")
                                        }), "_" to 1), 8, _uA(
                                            "height",
                                            "padding-x",
                                            "padding-y",
                                            "radius",
                                            "label-size"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(isEditing.value && anySelected.value)) {
                                        _cV(_component_cl_button, _uM(
                                            "key" to 1,
                                            "type" to "error",
                                            "style" to _nS(_uM("marginLeft" to unref(uiScale).px(8))),
                                            "height" to unref(uiScale).px(26),
                                            "padding-x" to unref(uiScale).px(12),
                                            "padding-y" to unref(uiScale).px(4),
                                            "radius" to unref(uiScale).px(6),
                                            "label-size" to unref(uiScale).px(14),
                                            "onClick" to handleDelete
                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA("删除")
                                        }), "_" to 1), 8, _uA(
                                            "style",
                                            "height",
                                            "padding-x",
                                            "padding-y",
                                            "radius",
                                            "label-size"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(isEditing.value)) {
                                        _cV(_component_cl_button, _uM(
                                            "key" to 2,
                                            "type" to "light",
                                            "style" to _nS(_uM("marginLeft" to unref(uiScale).px(8))),
                                            "height" to unref(uiScale).px(26),
                                            "padding-x" to unref(uiScale).px(12),
                                            "padding-y" to unref(uiScale).px(4),
                                            "radius" to unref(uiScale).px(6),
                                            "label-size" to unref(uiScale).px(14),
                                            "onClick" to handleSelectAll
                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_tD(if (allSelected.value) "取消全选" else "全选"))
                                        }), "_" to 1), 8, _uA(
                                            "style",
                                            "height",
                                            "padding-x",
                                            "padding-y",
                                            "radius",
                                            "label-size"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(!isEditing.value)) {
                                        _cV(_component_cl_button, _uM(
                                            "key" to 3,
                                            "type" to "light",
                                            "style" to _nS(_uM("marginLeft" to unref(uiScale).px(8))),
                                            "height" to unref(uiScale).px(26),
                                            "padding-x" to unref(uiScale).px(12),
                                            "padding-y" to unref(uiScale).px(4),
                                            "radius" to unref(uiScale).px(6),
                                            "label-size" to unref(uiScale).px(14),
                                            "onClick" to toggleDisplayMode
                                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(_tD(displayModeText.value))
                                        }), "_" to 1), 8, _uA(
                                            "style",
                                            "height",
                                            "padding-x",
                                            "padding-y",
                                            "radius",
                                            "label-size"
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    _cV(_component_cl_button, _uM(
                                        "type" to "light",
                                        "style" to _nS(_uM("marginLeft" to unref(uiScale).px(8))),
                                        "height" to unref(uiScale).px(26),
                                        "padding-x" to unref(uiScale).px(12),
                                        "padding-y" to unref(uiScale).px(4),
                                        "radius" to unref(uiScale).px(6),
                                        "label-size" to unref(uiScale).px(14),
                                        "onClick" to handleEdit
                                    ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(_tD(if (isEditing.value) "取消" else "编辑"))
                                    }), "_" to 1), 8, _uA(
                                        "style",
                                        "height",
                                        "padding-x",
                                        "padding-y",
                                        "radius",
                                        "label-size"
                                    ))
                                ))
                            ), 4),
                            _cE("view", _uM("class" to "flex-1 w-full"), _uA(
                                _cV(_component_cl_list_view, _uM(
                                    "ref_key" to "listViewRef",
                                    "ref" to listViewRef,
                                    "data" to unref(listView),
                                    "virtual" to false,
                                    "refresher-enabled" to true,
                                    "pt" to _uO("refresher" to _uO("className" to "pt-3")),
                                    "onPull" to onPull,
                                    "onBottom" to unref(loadMore),
                                    "show-reset" to showReset.value,
                                    "onReset" to reset
                                ), _uM(
                                    "item" to withScopedSlotCtx(fun(slotProps: GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem): UTSArray<Any> {
                                        // Each group renders its date header and then one row per
                                        // word. A row's key joins the word id with updateFlag, so
                                        // every selection bump gives every row a new key and the
                                        // rows are rebuilt with the current checked flags.
                                        val item = slotProps.value
                                        val index = slotProps.index
                                        return _uA(
                                            _cE("view", _uM("class" to "flex flex-col w-full"), _uA(
                                                _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginTop" to if (!numberEquals(index, 0)) unref(uiScale).px(24) else ""))), _uA(
                                                    _cE("text", _uM(
                                                        "class" to _nC(_uA("word-list-row-date", if (unref(isDark)) "text-white-slash-50" else "text-black-slash-50")),
                                                        "style" to _nS(_uM("marginBottom" to unref(uiScale).px(2), "fontSize" to unref(uiScale).px(14)))
                                                    ), _tD(formattedDate(item)), 7),
                                                    _cE(Fragment, null, RenderHelpers.renderList(getRawWordBooks(item), { word, _, _, _ ->
                                                        _cV(unref(GenComponentsWordListRowClass), _uM(
                                                            "key" to getWordId(word) + "-" + updateFlag.value.toString(10),
                                                            "device-type" to unref(deviceType),
                                                            "device-orientation" to unref(deviceOrientation),
                                                            "style" to _nS(_uM("marginTop" to unref(uiScale).px(10))),
                                                            "value" to word,
                                                            "show-check-box" to isEditing.value,
                                                            "display-mode" to displayMode.value,
                                                            "update-flag" to updateFlag.value,
                                                            "global-select-state" to globalSelectState.value,
                                                            "onClick" to toWordDetailPage,
                                                            "onCheckChange" to handleCheckChange
                                                        ), null, 8, _uA(
                                                            "device-type",
                                                            "device-orientation",
                                                            "style",
                                                            "value",
                                                            "show-check-box",
                                                            "display-mode",
                                                            "update-flag",
                                                            "global-select-state"
                                                        ))
                                                    }), 128)
                                                ), 4)
                                            ))
                                        )
                                    }),
                                    "bottom" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cE("view", _uM("class" to "py-3"), _uA(
                                                if (unref(list).length > 0) {
                                                    _cV(_component_cl_loadmore, _uM("key" to 0, "loading" to unref(loading), "finish" to !unref(loading)), null, 8, _uA(
                                                        "loading",
                                                        "finish"
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                            ))
                                        )
                                    }),
                                    "_" to 1
                                ), 8, _uA(
                                    "data",
                                    "onBottom",
                                    "show-reset"
                                ))
                            ))
                        ), 4),
                        _cV(unref(GenComponentsReferralCodePopupClass), _uM(
                            "modelValue" to referralPopupVisible.value,
                            "onUpdate:modelValue" to fun(value: Boolean) {
                                // The popup writes its visibility back through this callback,
                                // while onClose additionally clears referralCode.
                                referralPopupVisible.setValue(value)
                            },
                            "code" to referralCode.value,
                            "onClose" to onReferralPopupClose
                        ), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "code"
                        ))
                    )
                }), "_" to 1), 8, _uA(
                    "style"
                ))
            }
        }
        /**
         * Built lazily on first use from styles0, which gives word-list-row a column layout and
         * word-list-row-date a half-transparent black text color.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("word-list-row" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "word-list-row-date" to _pS(_uM("color" to "rgba(0,0,0,0.5)")))
            }
        /**
         * The page declares no props, emits, injections or locally registered components; the cl-*
         * components are resolved by name in the render function.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
