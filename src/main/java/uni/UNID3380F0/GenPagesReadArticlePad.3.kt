/*
 * Builds the handlers for an article reading page: word lookup, the user's word book, feedback,
 * PDF printing and read-session start. Each gen function receives the page's reactive refs and
 * callbacks as parameters and writes results back into those refs when a server request resolves.
 * A word click resets the popup state, then runs the explanation and word-book lookups side by
 * side. Printing checks quota, downloads the PDF, copies it, records usage and offers to open it.
 * Request failures are shown through formatErrorToast or a modal.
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
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.match
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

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

open class GenPagesReadArticlePad : io.dcloud.uniapp.framework.Page {
	companion object {
			/**
			 * Only a non-null result is written, so a null reply leaves wordExplain as it was.
			 * genOnWordClick sets it to null before calling this, so the popup stays empty until
			 * data arrives. This function attaches no catch.
			 */
			val genGetWordExplain = fun(getWordExplain: (word: String) -> UTSPromise<WordExplain?>, wordExplain: Ref<WordExplain?>, _word: String) {
				getWordExplain(_word).then(fun(res: WordExplain?){
					if (res != null) {
						wordExplain.value = res;
					}
				}
				)
			}
			/**
			 * The reply is kept as the word-book entry value that genRemoveWord later sends as the
			 * id to delete, and null means the word is not in the book.
			 */
			val genCheckWordExist = fun(isInWordBook: Ref<String?>, _word: String) {
				request(RequestOptions__1(url = "/api/WordBook/Exists", method = "GET", data = _uO("word" to _word))).then(fun(res: Any?){
					isInWordBook.value = res as String?;
				}).`catch`(fun(err: Any?){
					formatErrorToast(err);
				})
			}
			val genOnWordClick = fun(readProgress: ComputedRef<Number>, currentHighlightWord: Ref<HighlightInfo?>, drawerState: (drawerType: String, cb: (Boolean) -> Unit) -> UTSPromise<Unit>, targetWord: Ref<String?>, wordExplain: Ref<WordExplain?>, isInWordBook: Ref<String?>, wordPopupVisible: Ref<Boolean>, wordPopupMounted: Ref<Boolean>, getWordExplain: (word: String) -> Unit, checkWordExist: (word: String) -> Unit, `$refs`: Refs, it: HighlightInfo) {
				val userPrefs = userPreferences.value;
				val count = readProgress.value;
				// The dictionary stays locked until reading is finished, unless the user allows it earlier
				if (userPrefs != null && !userPrefs.allowDictBeforeQuiz && count < 2) {
					showToast(ShowToastOptions(title = "请阅读完成后查看词典", icon = "none"));
					return;
				}
				currentHighlightWord.value = it;
				// With the g flag, match returns every run of letters, apostrophes and hyphens,
				// and only the first is kept. For example, "don't," gives "don't", and "--" gives
				// "--".
				val match = currentHighlightWord.value!!.word.match(UTSRegExp("[A-Z'-]+", "gi"));
				val word = if (match != null && match.length > 0) {
					match[0] as String;
				} else {
					"";
				}
				// The word must hold at least one letter, so a match such as "--" or an empty
				// string opens nothing.
				if (UTSRegExp("[A-Z]+", "i").test(word) && word.trim().length > 0) {
					// The word is passed as drawerType, and the popup opens only if the callback
					// reports true.
					drawerState(word, fun(modalStatus: Boolean) {
						if (modalStatus) {
							targetWord.value = word;
							// The old explanation and word-book state are cleared so the previous
							// word's data is not shown while the new requests are pending.
							wordExplain.value = null;
							isInWordBook.value = null;
							wordPopupVisible.value = true;
							// The popup is mounted before it is opened. nextTick waits for the
							// render, so the ref exists when open is called. Both branches open it
							// after nextTick.
							if ((wordPopupMounted).value != true) {
								(wordPopupMounted).value = true;
								nextTick(fun(){
									`$refs`.open("wordPopup");
								}
								);
							} else {
								nextTick(fun(){
									`$refs`.open("wordPopup");
								}
								);
							}
							// The two requests are independent and may finish in either order.
							getWordExplain(word);
							checkWordExist(word);
						}
					}
					);
				}
			}
			val genAddWord = fun(isInWordBook: Ref<String?>, checkWordExist: (word: String) -> Unit, _word: String) {
				request(RequestOptions__1(url = "/api/WordBook/AddWord", method = "POST", data = _uO("word" to _word))).then(fun(res: Any?){
					showToast(ShowToastOptions(title = "添加成功", icon = "none"));
					// If the server returns the entry value it is stored directly. Otherwise a
					// second existence query fills isInWordBook.
					if (res != null) {
						isInWordBook.value = res as String;
					} else {
						checkWordExist(_word);
					}
				}).`catch`(fun(err: Any?){
					formatErrorToast(err);
				})
			}
			val genRemoveWord = fun(isInWordBook: Ref<String?>, word: String) {
				// When isInWordBook is null there is nothing to delete.
				if (isInWordBook.value === null) 
					return;
				// The stored entry value, not the word text, is sent inside a one-element ids
				// array.
				request(RequestOptions__1(url = "/api/WordBook/DeleteWord", method = "POST", data = _uO("ids" to _uA(
					isInWordBook.value!!
				)))).then(fun(){
					showToast(ShowToastOptions(title = "删除成功", icon = "none"));
					isInWordBook.value = null;
				}).`catch`(fun(err: Any?){
					formatErrorToast(err);
				})
			}
			val genFeedback = fun(`$refs`: Refs, word: String) {
				// The popup closes only after the feedback request succeeds.
				request(RequestOptions__1(url = "/api/WordBook/AddFeedback", method = "POST", data = _uO("word" to word))).then(fun(){
					showToast(ShowToastOptions(title = "反馈成功", icon = "none"));
					`$refs`.close("wordPopup");
				}).`catch`(fun(err: Any?){
					formatErrorToast(err);
				})
			}
			val genOnWordPopupClose = fun(currentHighlightWord: Ref<HighlightInfo?>) {
				currentHighlightWord.value = null;
			}
			/**
			 * The loading indicator shown first must be hidden on every exit: a failed quota
			 * check, a thrown check, or the download's complete callback.
			 */
			val genPrintArticle = fun(printAction: Refs, showNotVipModal: Ref<Boolean>, currentArticleObj: Ref<ArticleDetail?>, currentArticleId: Ref<String>, isIncludeMyWords: Boolean, isIncludeTranslation: Boolean): UTSPromise<Unit> {
				return wrapUTSPromise(suspend w@{
					showLoading(ShowLoadingOptions(title = "正在处理...", mask = true));
					// Non-VIP users need remaining print quota
					if (userInfo?.value?.isVip != true) {
						try {
							// The quota check uses type 4, the same type that AddLimit increments
							// after a successful save. Anything other than canUse true closes the
							// print popup and shows the non-VIP modal.
							val canUse = (await(request(RequestOptions__1(url = "/api/User/CheckLimit", method = "GET", data = _uO("type" to 4)))) as UTSJSONObject).get("canUse") as Boolean?;
							if (canUse != true) {
								hideLoading(null);
								printAction.close("printPopup");
								showNotVipModal.value = true;
								return@w;
							}
						} catch (error: Throwable) {
							hideLoading(null);
							formatErrorToast(error);
							return@w;
						}
					}
					// The sanitized English title plus ".pdf" is used as the saved file name.
					val originalFileName = "".padEnd(0).plus(sanitizeFilename(currentArticleObj.value?.titleEN as String)).plus(".pdf");
					// A type of 2 requests the translation and 1 omits it. For example, id "abc"
					// with translation and without my words gives
					// "?id=abc&type=2&isIncludeUser=false".
					val downloadUrl = "".padEnd(0).plus(config.baseUrl).plus("/api/Article/DownloadPDF?id=").plus(currentArticleId.value).plus("&type=").plus(if (isIncludeTranslation) {
						2;
					} else {
						1;
					}).plus("&isIncludeUser=").plus(if (isIncludeMyWords) {
						"true";
					} else {
						"false";
					});
					// The request carries the bearer token and app version in its headers.
					downloadFile(DownloadFileOptions(url = downloadUrl, header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version), success = fun(res: DownloadFileSuccess){
						if (numberEquals(res.statusCode, 200)) {
							val fs = getFileSystemManager();
							// The temp file is copied under USER_DATA_PATH, and openDocument opens
							// that saved copy.
							val savePath = "".padEnd(0).plus(env.USER_DATA_PATH).plus("/").plus(originalFileName);
							fs.copyFile(CopyFileOptions(tempFilePath = res.tempFilePath, filePath = savePath, success = fun(result: FileManagerSuccessResult){
								// Count the print against the quota of non-VIP users
								if (userInfo?.value?.isVip != true) {
									// Quota is counted only after the file is saved. A failure
									// here is only logged, so the user still sees success.
									request(RequestOptions__1(url = "/api/User/AddLimit", method = "POST", data = _uO("type" to 4))).`catch`(fun(err: Any?){
										console.error("[printArticle] 增加打印次数失败", err);
									});
								}
								showModal(ShowModalOptions(title = "打印成功", content = "文档已准备就绪,是否打开？", showCancel = true, success = fun(openRes: UniShowModalResult){
									if (openRes.confirm) {
										openDocument(OpenDocumentOptions(filePath = savePath, fileType = "pdf", fail = fun(openError: IOpenDocumentError){
											showModal(ShowModalOptions(title = "打印失败", content = openError.errMsg, showCancel = false));
										}));
									}
								}));
							}, fail = fun(saveError: IFileSystemManagerFail){
								showModal(ShowModalOptions(title = "导出失败", content = saveError.errMsg, showCancel = false));
							}));
						} else {
							// Any status other than 200 shows a modal with the code in base 10.
							showModal(ShowModalOptions(title = "打印失败", content = "服务器返回错误: " + res.statusCode.toString(10), showCancel = false));
						}
					}, fail = fun(error: DownloadFileFail){
						showToast(ShowToastOptions(title = "打印文稿失败", icon = "none"));
					}, complete = fun(completeRes){
						// complete runs after both success and fail, so the loading indicator is
						// hidden once the download ends.
						hideLoading(null);
					}));
				});
			}
			val genStartReadSession = fun(currentArticleId: Ref<String>, articleSessionId: Ref<String?>) {
				// A session starts only with a non-empty token and article id. The returned value
				// becomes articleSessionId.
				if (user.token != null && user.token != "" && currentArticleId.value != "") {
					request(RequestOptions__1(url = "/api/Article/AddSession", method = "POST", data = _uO("id" to currentArticleId.value))).then(fun(res: Any?){
						if (res != null) {
							articleSessionId.value = res as String;
						}
					}).`catch`(fun(err: Any?){
						formatErrorToast(err);
					})
				}
			}
	}
}
