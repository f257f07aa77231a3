/*
 * Holds two companion helpers for a classic reading page. One exports the current chapter as a
 * PDF. The other restores reading state from storage when the page loads. printArticle checks a
 * print quota for non-VIP users, downloads the PDF with the user's token, copies it into the user
 * data directory, records one use and offers to open it. initFromStorage reads the cached book and
 * chapter, loads the article, fetches the page of paragraphs that holds the saved paragraph index
 * and scrolls to that paragraph. Both take the page's refs and callbacks as arguments instead of
 * keeping state, and both keep a masked loading indicator up until their asynchronous chain ends.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.env
import io.dcloud.uniapp.extapi.getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openDocument
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.div
import io.dcloud.uts.setTimeout
import io.dcloud.uts._uO
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class GenPagesReadClassicPad : io.dcloud.uniapp.framework.Page {
    companion object {
        /**
         * The returned promise settles once the download has been started, not when the file is
         * saved, so later outcomes reach the user only through toasts and modals.
         * currentChapterObj must hold a chapter with a non-null titleEN, or the force-unwrap below
         * throws.
         */
        fun printArticle(refs: Refs, notVipVisible: Ref<Boolean>, currentChapterObj: Ref<ChapterItem?>, currentChapterId: Ref<String>, isShowWordInArticle: Boolean, isPrintWithTranslation: Boolean): UTSPromise<Unit> {
            return wrapUTSPromise {
                showLoading(ShowLoadingOptions(title = "正在生成打印文档...",  mask = true));
                // 非会员先检查剩余打印次数
                var isVip = userInfo?.value?.isVip;
                // Only an explicit true skips the quota check, so a null userInfo or a null isVip
                // is treated as non-VIP.
                if (isVip != true) {
                    try {
                        // The same type value is sent to AddLimit after a successful save, so the
                        // two calls must stay in step.
                        var limitRes = await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 4)))) as UTSJSONObject;
                        // A missing or non-boolean canUse counts as no quota left: the print popup
                        // closes and the membership prompt is shown instead.
                        if ((limitRes["canUse"] as Boolean?) != true) {
                            hideLoading(null);
                            refs.close("printPopup");
                            notVipVisible.value = true;
                            return@wrapUTSPromise;
                        }
                    }
                    catch (e: Throwable) {
                        // A failed quota request stops the print rather than allowing it.
                        hideLoading(null);
                        formatErrorToast(e);
                        return@wrapUTSPromise;
                    }
                }
                // Two chapters whose English titles sanitize to the same name get the same target
                // path.
                var savePath = ("" + sanitizeFilename(currentChapterObj.value!!.titleEN!!) + ".pdf");
                // Example: chapter id abc with translation on and words off gives
                // ...DownloadPDF?articleId=abc&type=2&isIncludeUser=false.
                var url: String = ("" + config.baseUrl + "/api/Literature/DownloadPDF?articleId=" + currentChapterId.value + "&type=" + (if (isPrintWithTranslation) {
                    2;
                }
                 else {
                    1;
                }
                ) + "&isIncludeUser=" + (if (isShowWordInArticle) {
                    "true";
                }
                 else {
                    "false";
                }
                ));
                // This absolute URL does not go through the request helper, so the bearer token
                // and app version headers are set here by hand.
                downloadFile(DownloadFileOptions(url = url, header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version), fail = fun(fail: DownloadFileFail){
                    showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"));
                }
                , success = fun(success: DownloadFileSuccess){
                    // success fires for any HTTP response, so a non-200 status means the body is
                    // not a usable PDF and nothing is copied.
                    if (!numberEquals(success.statusCode, 200)) {
                        showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + success.statusCode.toString(10), showCancel = false));
                        return;
                    }
                    // 将下载的临时文件复制到用户数据目录
                    var fs = getFileSystemManager();
                    // The temporary download is copied under USER_DATA_PATH so that openDocument
                    // is given a path in the app's data directory.
                    var targetPath = ("" + env.USER_DATA_PATH + "/" + savePath);
                    fs.copyFile(CopyFileOptions(srcPath = success.tempFilePath, destPath = targetPath, success = fun(result: FileManagerSuccessResult){
                        // 增加次数
                        var isVip = userInfo?.value?.isVip;
                        if (isVip != true) {
                            // The use is recorded without waiting for it. A failure is only
                            // logged, and the user still gets the document.
                            request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 4))).catch(fun(e){
                                console.error("[printArticle] 增加打印次数失败", e);
                            }
                            );
                        }
                        // 询问是否打开文档
                        showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(result){
                            // On cancel the file stays saved but is not opened.
                            if (result.confirm) {
                                openDocument(OpenDocumentOptions(filePath = targetPath, fileType = "pdf", fail = fun(e){
                                    showModal(ShowModalOptions(title = "打印失败", content = e.errMsg, showCancel = false));
                                }
                                ));
                            }
                        }
                        ));
                    }
                    , fail = fun(fail: IFileSystemManagerFail){
                        showModal(ShowModalOptions(title = "导出失败", content = fail.errMsg, showCancel = false));
                    }
                    ));
                }
                , complete = fun(_){
                    // complete runs after either success or fail, so loading is hidden in both
                    // cases while the copy and modals continue after it.
                    hideLoading(null);
                }
                ));
            }
            ;
        }
        /**
         * The order of steps matters: stored ids and chapter are read first, then the article
         * loads, then the paragraphs are fetched, and the scroll comes last.
         */
        private fun initFromStorage(bookId: Ref<String>, bookBgColor: Ref<String>, currentChapter: Ref<ChapterItem?>, articleId: Ref<String>, loadArticle: (_id: String) -> Unit, fetchParagraphs: (params: ListParam__1) -> UTSPromise<Unit>, afterLoad: (_avoid: String) -> Unit, shouldRefresh: () -> Boolean, onRefresh: () -> Unit, isLoaded: Ref<Boolean>, paragraphIndex: Ref<Number>, scrollTarget: Ref<String>, options: OnLoadOptions) {
            pageLoadOptimizer.reset();
            pageLoadOptimizer.recordMetric(PageLoadStage__1.INIT);
            // Every branch that ends the flow calls hideLoading, some more than once, so no path
            // leaves the mask on.
            showLoading(ShowLoadingOptions(title = "", mask = true));
            var bookIdRes = storage.get("bookId");
            if (bookIdRes != null) {
                bookId.value = bookIdRes as String;
            }
            var bookBgColorRes = storage.get("bookBgColor");
            if (bookBgColorRes != null) {
                bookBgColor.value = bookBgColorRes as String;
            }
            var chapterRes = storage.get("chapter");
            if (chapterRes != null) {
                // 缓存中可能是 JSON 字符串，也可能是对象
                if (UTSAndroid.`typeof`(chapterRes) == "string") {
                    currentChapter.value = JSON.parse<ChapterItem>(chapterRes as String);
                }
                 else {
                    currentChapter.value = JSON.parse<ChapterItem>(JSON.stringify(chapterRes));
                }
            }
             else {
                // With no cached chapter the later checks also fail and hide loading again.
                hideLoading(null);
            }
            if (currentChapter.value != null) {
                articleId.value = currentChapter.value!!.ariticleId;
            }
             else {
                hideLoading(null);
            }
            // An empty article id skips loading. afterLoad runs 1500 ms after loadArticle starts,
            // whether or not loading has finished, and reads articleId at that moment.
            if (articleId.value != "") {
                loadArticle(articleId.value);
                setTimeout(fun(){
                    afterLoad(articleId.value);
                }
                , 1500);
            }
             else {
                hideLoading(null);
            }
            if (currentChapter.value != null) {
                // A limit of zero or less falls back to a page size of 5.
                var pageSize = if (currentChapter.value!!.limit > 0) {
                    currentChapter.value!!.limit;
                }
                 else {
                    5;
                }
                // The page is the one containing the saved index: paragraphIndex 12 with size 5
                // gives floor(12/5)+1 = 3, and an index of 0 gives page 1.
                var listParams = JSON.parse<ListParam__1>(JSON.stringify(_uO("page" to if (currentChapter.value!!.paragraphIndex > 0) {
                    Math.floor(currentChapter.value!!.paragraphIndex / pageSize) + 1;
                }
                 else {
                    1;
                }
                , "size" to pageSize)));
                // A null result from parsing ends the flow with the loading hidden.
                if (listParams != null) {
                    fetchParagraphs(listParams).then(fun(){
                        if (shouldRefresh()) {
                            onRefresh();
                        }
                        // isLoaded is set only after the fetch and the optional refresh have both
                        // run.
                        isLoaded.value = true;
                        // The 200 ms delay lets the fetched paragraphs render before scrollTarget
                        // names an element built from the index.
                        setTimeout(fun(){
                            if (currentChapter.value != null) {
                                paragraphIndex.value = currentChapter.value!!.paragraphIndex;
                                if (paragraphIndex.value > 0) {
                                    // Example: index 12 gives the id
                                    // "paragraph-content-index--12".
                                    scrollTarget.value = "paragraph-content-index--" + paragraphIndex.value.toString(10);
                                    // Loading stays up 500 ms longer to cover the scroll.
                                    setTimeout(fun(){
                                        hideLoading(null);
                                    }
                                    , 500);
                                }
                                 else {
                                    hideLoading(null);
                                }
                            }
                             else {
                                hideLoading(null);
                            }
                        }
                        , 200);
                    }
                    );
                }
                 else {
                    hideLoading(null);
                }
            }
             else {
                hideLoading(null);
            }
        }
    }
}
