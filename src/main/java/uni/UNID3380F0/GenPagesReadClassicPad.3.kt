/*
 * Reading-page helpers for scroll tracking, quizzes, favourites, printing and the word book, each
 * taking the page's reactive refs and callbacks as parameters instead of holding state of its own.
 * Most follow one pattern: call `request` against an `/api/...` endpoint, change a ref or show a
 * toast only in the success branch, and route any failure to `formatErrorToast`. The refs are
 * therefore left as they were when a call fails. Callbacks arrive as `KFunction` and are cast to
 * the exact function type before being invoked, so the caller must pass a function of that shape.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.createSelectorQuery
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openDocument
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.framework.extapi.SelectorQuery
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.*
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniOpenDocument.IOpenDocumentError
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

// Handlers used by the page's setup code: scroll visibility, quiz submission and
// printing, favourites, popover actions and the word book.
open class GenPagesReadClassicPad : io.dcloud.uniapp.framework.Page {
    companion object {
        // Reports the first paragraph that spans the visible band; its index is the id part after "--".
        private fun scrollCheckVisibility(lastScrollTop: kotlin.jvm.internal.Ref.ObjectRef<Number?>, activeParagraphIndex: Ref<Number>, showControls: ComputedRef<Boolean>, BAR_HEIGHT: Ref<Number>, onVisibleChangeRef: KFunction<Unit>, idRef: Ref<Number?>) {
            // The query is scoped to the current component's proxy so that only this page's
            // `.chapter-paragraph-item` nodes are measured.
            val query = createSelectorQuery() as SelectorQuery
            query.`in`(getCurrentInstance()?.proxy).selectAll(".chapter-paragraph-item").boundingClientRect(fun(rects: Any?){
                if (UTSArray.isArray(rects) && (rects as UTSArray<Any>).length > 0) {
                    val top = activeParagraphIndex.value
                    // The lower edge of the band moves down when the controls are showing. For
                    // example, with BAR_HEIGHT 60 and the controls visible, a paragraph must
                    // extend below 140 to qualify, and below 80 when they are hidden.
                    val bottom: Number = if (showControls.value) BAR_HEIGHT.value + 80 else 80
                    for(rect in resolveUTSValueIterator(rects)){
                        val value = rect as NodeInfo
                        val rectTop = value.top
                        val rectBottom = value.bottom
                        val id = value.id
                        // Nodes with a missing top, bottom or id are skipped instead of ending the
                        // scan.
                        if (rectTop != null && rectBottom != null && id != null && rectTop < top && rectBottom > bottom) {
                            // For an id such as "p--7", parts[1] is "7" and the reported index is
                            // 7. Ids without "--", or whose second part does not parse, are passed
                            // over.
                            val parts = id.split("--")
                            if (parts.length > 1) {
                                val index = parseInt(parts[1])
                                if (!isNaN(index)) {
                                    (onVisibleChangeRef as (Number, Number?) -> Unit)(index, idRef.value)
                                    // The loop stops after the first match, so at most one index
                                    // is reported per check, in document order.
                                    break
                                }
                            }
                        }
                    };
                }
            }).exec()
            // This line runs once the query has been issued, without waiting for the rect callback
            // to fire.
            lastScrollTop.element = null
        }
        private fun onParagraphVisibleChange(onVisibleChangeRef: KFunction<Unit>, idRef: Ref<Number?>, item: VisibleItem?) {
            // A null item or one marked not visible is ignored, so only paragraphs coming into
            // view are reported.
            if (item != null && item.visible) {
                (onVisibleChangeRef as (Number, Number?) -> Unit)(item.index, idRef.value)
            }
        }
        private fun shouldLoadHistory(detailRef: Ref<ChapterItem?>): Boolean {
            if (detailRef.value != null) {
                // A limit of zero or less falls back to 5. For example, limit 0 and paragraphIndex
                // 5 gives true, while limit 10 and paragraphIndex 7 gives false.
                return detailRef.value!!.paragraphIndex >= (if (detailRef.value!!.limit > 0) detailRef.value!!.limit else 5)
            }
            // Without a loaded detail, history is never requested.
            return false
        }
        private fun startQuiz(showQuiz: Ref<Boolean>) {
            showQuiz.value = true
        }
        private fun submitQuiz(id: Ref<String>, onComplete: KFunction<Unit>, answers: UTSArray<QuizUserAnswer>) {
            request(RequestOptions__1(url = "/api/Quiz/Submit", method = "POST", data = _uO("articleId" to id.value, "data" to answers))).then(fun(){
                val userId = (userInfo.value)?.`id` ?: "guest";
                // The draft key is per user and per article, with "guest" used when no user id is
                // present. It is removed only after a successful submit, so a failed submit keeps
                // the saved answers.
                val key = "quiz_draft_v3_" + userId + "_" + id.value;
                storage.remove(key);
                (onComplete as (String) -> Unit)(id.value);
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        private fun finishQuiz(id: Ref<String>, chapterStatus: Ref<Number?>) {
            // Status 3 is written to the server, and the local `chapterStatus` mirrors it only
            // when the response is non-null.
            request(RequestOptions__1(url = "/api/Literature/UpdateStatus", method = "POST", data = _uO("id" to id.value, "status" to 3))).then(fun(res: Any?){
                if (res != null) {
                    chapterStatus.value = 3
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            })
        }
        private fun chapterDetail(chapterDetail: Ref<ChapterDetail?>, id: String) {
            request(RequestOptions__1(url = "/api/Literature/ChapterDetail", data = _uO("articleId" to id))).then(fun(res: Any?){
                if (res != null) {
                    // Stringifying the untyped response and parsing it back converts it into a
                    // typed `ChapterDetail`. A null parse leaves the previous detail in place.
                    val detail = JSON.parse<ChapterDetail>(JSON.stringify(res));
                    if (detail != null) {
                        chapterDetail.value = detail;
                    }
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err)
            })
        }
        private fun handleFavoriteClick(chapterDetail: Ref<ChapterDetail?>, id: Ref<String>) {
            if (chapterDetail.value == null) {
                return
            }
            // The intended action is fixed before the request is made. A null `isFavorite` counts
            // as not favourited, so the click adds the chapter. The same endpoint handles both
            // adding and removing.
            val isFavoriteAction = !(chapterDetail.value!!.isFavorite == true);
            request(RequestOptions__1(url = "/api/Literature/AddFavorite", method = "POST", data = _uO("id" to id.value))).then(fun(res: Any?){
                if (res != null) {
                    showToast(ShowToastOptions(title = if (isFavoriteAction) "已收藏" else "已取消收藏", icon = "none"));
                    // The local flag flips only after a non-null response, so the UI stays
                    // unchanged when the request fails.
                    chapterDetail.value!!.isFavorite = isFavoriteAction;
                }
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        private fun printQuiz(chapterDetail: Ref<ChapterItem?>, id: Ref<String>) {
            // The mask blocks input until `complete` hides the loader, which happens on success
            // and on failure alike.
            showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
            // The saved file name comes from the English title after `sanitizeFilename`, with
            // ".pdf" appended.
            val fileName = sanitizeFilename(chapterDetail.value?.titleEN as String) + ".pdf";
            val url = "" + config.baseUrl + "/api/Quiz/DownloadPDF?articleId=" + id.value;
            downloadFile(DownloadFileOptions(
                url = url,
                header = _uO(
                    "Authorization" to "Bearer " + user.token,
                    "AppVer" to config.version
                ),
                success = fun(res: DownloadFileSuccess){
                    // A download can succeed at the transport level but still return a non-200
                    // status. That case is reported here and no file is copied.
                    if (!numberEquals(res.statusCode, 200)) {
                        showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + res.statusCode.toString(10), showCancel = false));
                        return;
                    }
                    val fileMgr = getFileSystemManager();
                    val newPath = "" + env.USER_DATA_PATH + "/" + fileName;
                    // The temporary download is copied into USER_DATA_PATH under the chapter-based
                    // name, and that copy is the path that gets opened.
                    fileMgr.copyFile(CopyFileOptions(srcPath = res.tempFilePath, destPath = newPath, success = fun(result: FileManagerSuccessResult){
                        showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(modalRes: UniShowModalResult){
                            if (modalRes.confirm) {
                                // `fileType` is set explicitly because the path is built from a
                                // sanitized title.
                                openDocument(OpenDocumentOptions(filePath = newPath, fileType = "pdf", fail = fun(err: IOpenDocumentError){
                                    showModal(ShowModalOptions(title = "打印失败", content = err.errMsg, showCancel = false));
                                }));
                            }
                        }));
                    }, fail = fun(err: IFileSystemManagerFail){
                        showModal(ShowModalOptions(title = "导出失败", content = err.errMsg, showCancel = false));
                    }));
                },
                fail = fun(err: DownloadFileFail){
                    showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"));
                },
                complete = fun(res){
                    hideLoading(null);
                }
            ));
        }
        private fun onPopoverItemClick(showPopover: Ref<Boolean>, pageRefs: Refs, openPrintPopup: KFunction<Unit>, showTranslation: Ref<Boolean>, confirmTranslation: KFunction<UTSPromise<Unit>>, item: PopoverMenuItem) {
            // The popover is closed before any action runs, whichever item was chosen.
            showPopover.value = false;
            if (item.value == "print") {
                pageRefs.open("printPopup");
            } else if (item.value == "print_quiz") {
                (openPrintPopup as () -> Unit)();
            } else if (item.value == "translate") {
                // When translation is showing, this choice hides it at once with no confirmation.
                if (showTranslation.value) {
                    showTranslation.value = false;
                } else {
                    // Turning translation on goes through the first-time check. On a first use, it
                    // becomes visible only if the user confirms in the dialog.
                    checkFirstTimeTranslation(fun(isFirstTime: Boolean){
                        if (isFirstTime) {
                            (confirmTranslation as ((Boolean) -> Unit) -> UTSPromise<Unit>)(fun(confirm: Boolean){
                                if (confirm) {
                                    showTranslation.value = true;
                                }
                            });
                        }
                    });
                }
            }
        }
        private fun addWord(close: KFunction<Unit>, word: String) {
            request(RequestOptions__1(url = "/api/WordBook/AddWord", method = "POST", data = _uO("word" to word))).then(fun(res: Any?){
                showToast(ShowToastOptions(title = "添加成功", icon = "none"));
                (close as (String) -> Unit)(word);
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        private fun removeWord(selectedWord: Ref<String?>, word: String) {
            if (selectedWord.value == null) {
                return
            }
            // The request sends the current `selectedWord` wrapped in a one-element `ids` array.
            request(RequestOptions__1(url = "/api/WordBook/DeleteWord", method = "POST", data = _uO("ids" to _uA(
                selectedWord.value!!
            )))).then(fun(){
                showToast(ShowToastOptions(title = "删除成功", icon = "none"));
                // The selection is cleared only after a successful delete, so a failure leaves the
                // word selected.
                selectedWord.value = null;
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        private fun feedback(pageRefs: Refs, word: String) {
            request(RequestOptions__1(url = "/api/WordBook/AddFeedback", method = "POST", data = _uO("word" to word))).then(fun(){
                showToast(ShowToastOptions(title = "反馈成功", icon = "none"));
                // The word popup closes only once the feedback has been accepted.
                pageRefs.close("wordPopup");
            }).`catch`(fun(err: Any?){
                formatErrorToast(err);
            })
        }
        private fun onWordPopupClose(selectedWord: Ref<HighlightInfo?>) {
            // Clearing the highlight on close means a later popup starts with no selected word.
            selectedWord.value = null
        }
    }
}
