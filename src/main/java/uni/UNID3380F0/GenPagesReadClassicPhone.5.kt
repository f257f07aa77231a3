package uni.UNID3380F0

import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.openDocument as uni_openDocument
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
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

// This excerpt of the page class covers printing an article as a PDF and
// loading the chapter shown on the reading page when it opens.
open class GenPagesReadClassicPhone : Page {
    companion object {
        private fun onPageLoad(bookId: Ref<String>, bookBgColor: Ref<String>, chapter: Ref<ChapterItem?>, articleId: Ref<String>, loadArticle: KFunction1<String, Unit>, loadParagraphs: (ListParam) -> UTSPromise<Unit>, onChapterReady: KFunction1<String, Unit>, isPageReady: KFunction0<Boolean>, onReady: () -> Unit, isLoaded: Ref<Boolean>, paragraphIndex: Ref<Number>, scrollAnchor: Ref<String>, query: OnLoadOptions) {
            // Metrics start fresh on each page load, so the INIT stage is recorded against a clean
            // state.
            pageLoadOptimizer.reset()
            pageLoadOptimizer.recordMetric(PageLoadStage__1.INIT);
            // Every path below ends in uni_hideLoading, so the mask opened here is always closed.
            uni_showLoading(ShowLoadingOptions(title = "", mask = true))
            val bookidObj = storage.get("bookId")
            if (bookidObj != null) {
                bookId.value = bookidObj as String
            }
            val bookbgColorObj = storage.get("bookBgColor")
            if (bookbgColorObj != null) {
                bookBgColor.value = bookbgColorObj as String
            }
            val chapterObj = storage.get("chapter")
            if (chapterObj != null) {
                // 缓存的章节可能是JSON字符串或对象
                if (UTSAndroid.`typeof`(chapterObj) == "string") {
                    // A stored chapter may be a JSON string or an object; the object is
                    // stringified and parsed again, so both end up as a ChapterItem.
                    chapter.value = JSON.parse<ChapterItem>(chapterObj as String)
                } else {
                    chapter.value = JSON.parse<ChapterItem>(JSON.stringify(chapterObj))
                }
            } else {
                uni_hideLoading(null)
            }
            if (chapter.value != null) {
                articleId.value = chapter.value!!.ariticleId
            } else {
                uni_hideLoading(null)
            }
            if (articleId.value != "") {
                loadArticle(articleId.value)
                // The callback reads articleId when it fires, 1.5 s later, not when it is
                // scheduled.
                setTimeout(fun(){
                    onChapterReady(articleId.value);
                }, 1500);
            } else {
                uni_hideLoading(null)
            }
            if (chapter.value != null) {
                var limit: Number = chapter.value!!.limit
                // A limit of zero or less falls back to 5 so the page division has a positive
                // divisor.
                if (limit <= 0) {
                    limit = 5;
                }
                val _index = chapter.value!!.paragraphIndex
                // Page is 1-based, so a paragraph index of 12 with a limit of 5 gives floor(12 /
                // 5) + 1 = 3, and any index of 0 or below gives page 1.
                val _page: Number = if (_index > 0) (Math.floor(_index / limit) + 1) else 1
                val queryObj = JSON.parse<ListParam>(JSON.stringify(_uO(
                    "page" to _page,
                    "size" to limit
                )))
                if (queryObj != null) {
                    loadParagraphs(queryObj).then(fun(){
                        if(isPageReady()){
                            onReady();
                        }
                        // isLoaded is set whether or not onReady ran.
                        isLoaded.value = true;
                        // 延迟确保DOM渲染完成后再跳到指定段落
                        setTimeout(fun(){
                            // The chapter is read again because it may have changed during the 200
                            // ms wait.
                            if (chapter.value != null) {
                                paragraphIndex.value = chapter.value!!.paragraphIndex
                                if (paragraphIndex.value > 0) {
                                    // This id must match the anchor ids rendered for each
                                    // paragraph, with the index written in base 10.
                                    scrollAnchor.value = "paragraph-content-index--" + paragraphIndex.value.toString(10)
                                    // The mask stays up a further 500 ms while the view scrolls to
                                    // the anchor.
                                    setTimeout(fun(){
                                        uni_hideLoading(null)
                                    }, 500)
                                } else {
                                    uni_hideLoading(null)
                                }
                            } else {
                                uni_hideLoading(null)
                            }
                        }, 200)
                    })
                } else {
                    uni_hideLoading(null)
                }
            } else {
                uni_hideLoading(null)
            }
        }
        internal fun printArticle(refs: Refs, notVipVisible: Ref<Boolean>, currentChapterObj: Ref<ChapterItem?>, currentChapterId: Ref<String>, isShowWordInArticle: Boolean, isPrintWithTranslation: Boolean): UTSPromise<Unit> {
            // The returned promise settles once the download has been started or the quota check
            // has ended it, not when the file is saved; the rest of the work runs in the
            // callbacks.
            return wrapUTSPromise(suspend w@{
                uni_showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
                val isVip = userInfo?.value?.isVip == true;
                if (!isVip) {
                    try {
                        val res = request(RequestOptions__1("/api/User/CheckLimit", "GET", _uO(
                            "type" to 4
                        ))).await() as UTSJSONObject;
                        val canUse = res.get("canUse") as Boolean?;
                        // A missing or null canUse counts as refused, the same as false.
                        if (canUse != true) {
                            uni_hideLoading(null);
                            refs.close("printPopup");
                            notVipVisible.value = true;
                            return@w;
                        }
                    }
                    catch (e: Throwable) {
                        uni_hideLoading(null);
                        formatErrorToast(e);
                        return@w;
                    }
                }
                val fileName = "${sanitizeFilename(currentChapterObj.value?.titleEN as String)}.pdf";
                // type is 2 when the translation is included and 1 otherwise; isIncludeUser is
                // sent as the text true or false.
                val downloadUrl = "${config.baseUrl}/api/Literature/DownloadPDF?articleId=${currentChapterId.value}&type=${if (isPrintWithTranslation) 2 else 1}&isIncludeUser=${if (isShowWordInArticle) "true" else "false"}";
                uni_downloadFile(DownloadFileOptions(
                    url = downloadUrl, 
                    header = _uO(
                        "Authorization" to "Bearer " + user.token, 
                        "AppVer" to config.version
                    ), 
                    success = fun(plain: DownloadFileSuccess){
                        // 检查HTTP状态码
                        if(!numberEquals(plain.statusCode, 200)) {
                            console.error("[printArticle] API 返回错误状态码", plain.statusCode);
                            uni_showModal(ShowModalOptions(
                                title = "打印失败", 
                                content = "服务器返回错误: " + plain.statusCode.toString(10), 
                                showCancel = false
                            ));
                            return;
                        }
                        val fs = uni_getFileSystemManager();
                        val savePath = "${env.USER_DATA_PATH}/${fileName}";
                        fs.copyFile(CopyFileOptions(
                            srcPath = plain.tempFilePath, 
                            destPath = savePath, 
                            success = fun(_: FileManagerSuccessResult){
                                // The quota is charged only after the PDF has been copied, so a
                                // failed download or copy uses none of it. VIP status is read
                                // again here rather than taken from the start.
                                if (userInfo?.value?.isVip != true) {
                                    request(RequestOptions__1("/api/User/AddLimit", "POST", _uO(
                                        "type" to 4
                                    ))).`catch`(fun(err: Any?){
                                        console.error("[printArticle] 增加打印次数失败", err);
                                    });
                                }
                                uni_showModal(ShowModalOptions(
                                    title = "打印成功", 
                                    content = "文档已准备就绪,是否打开？", 
                                    showCancel = true, 
                                    success = fun(modalRes: UniShowModalResult){
                                        if (modalRes.confirm) {
                                            uni_openDocument(OpenDocumentOptions(
                                                filePath = savePath, 
                                                fileType = "pdf", 
                                                fail = fun(err: IOpenDocumentError){
                                                    console.error("[printArticle] 打开文件失败", err);
                                                    uni_showModal(ShowModalOptions(
                                                        title = "打印失败", 
                                                        content = err.errMsg, 
                                                        showCancel = false
                                                    ));
                                                }
                                            ));
                                        }
                                    }
                                ));
                            }, 
                            fail = fun(err: IFileSystemManagerFail){
                                console.error("[printArticle] 文件复制失败", err);
                                uni_showModal(ShowModalOptions(
                                    title = "导出失败", 
                                    content = err.errMsg, 
                                    showCancel = false
                                ));
                            }
                        ));
                    }, 
                    fail = fun(err: DownloadFileFail){
                        console.error("[printArticle] PDF 下载请求失败", err);
                        uni_showToast(ShowToastOptions(
                            title = "打印文稿失败", 
                            icon = "none"
                        ));
                    }, 
                    complete = { _ ->
                        uni_hideLoading(null);
                    }
                ));
            })
        }
    }
}
