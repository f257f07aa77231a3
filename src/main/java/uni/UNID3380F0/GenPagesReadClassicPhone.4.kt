package uni.UNID3380F0

import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.extapi.env as uni_env
import io.dcloud.uniapp.extapi.getFileSystemManager as uni_getFileSystemManager
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.openDocument as uni_openDocument
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniFileSystemManager.CopyFileOptions
import uts.sdk.modules.DCloudUniFileSystemManager.FileManagerSuccessResult
import uts.sdk.modules.DCloudUniFileSystemManager.IFileSystemManagerFail
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

// Callback handlers of the reading page: scroll visibility, quiz submission and printing,
// favourites, popover menu actions and word book operations.
private fun scrollCheckVisibility(top: Ref<Number>, offset: Ref<Number>, setScrollIndex: (index: Number, dir: Number) -> Unit, dir: Ref<Number>, res: Any) {
    // Acts only on a non-empty array of nodes. It reports the index of the first node that starts
    // above the top edge and ends below the bottom edge, meaning it spans the whole band.
    if (UTSArray.isArray(res)) {
        if ((res as UTSArray<NodeInfo>).length > 0) {
            val visibleTop = top.value
            // The bottom edge is the offset plus 48, so an offset of 200 gives a bottom of 248.
            val visibleBottom = (offset.value + 48)
            for (item in res) {
                val t = item.top
                // Nodes missing top, bottom or id are skipped rather than treated as zero.
                if (t == null) {
                    continue
                }
                val b = item.bottom
                if (b == null) {
                    continue
                }
                val id = item.id
                if (id == null) {
                    continue
                }
                if (t < visibleTop && b > visibleBottom) {
                    // Paragraph ids look like "<prefix>--<index>"
                    val parts = id.split("--")
                    // An id of "p--12" yields index 12. Ids without "--" or with a non-numeric
                    // suffix are passed over, and the search goes on to the next node.
                    if (parts.length > 1) {
                        val indexStr = parts.get(1)
                        val index = parseInt(indexStr)
                        if (!isNaN(index)) {
                            setScrollIndex(index, dir.value)
                            // Only the first node with a usable index is reported.
                            break
                        }
                    }
                }
            }
        }
    }
}
private fun paragraphVisibleChange(setScrollIndex: (index: Number, dir: Number) -> Unit, dir: Ref<Number>, event: VisibleItem?) {
    // Null events and events that report hiding are ignored.
    if (event != null && event.visible) {
        setScrollIndex(event.index, dir.value)
    }
}
private fun shouldLoadHistory(chapterData: Ref<ChapterItem>): Boolean {
    if (chapterData.value != null) {
        // A limit of zero or less falls back to 5. With limit 0 and paragraphIndex 5 this returns
        // true; with limit 8 and paragraphIndex 7 it returns false. A null chapter returns false.
        val threshold = if (chapterData.value!!.limit > 0) {
            chapterData.value!!.limit
        } else {
            5
        }
        if (chapterData.value!!.paragraphIndex >= threshold) {
            return true
        }
    }
    return false
}
private fun startQuiz(showQuizModal: Ref<Boolean>) {
    showQuizModal.value = true
}
private fun submitQuiz(chapterId: Ref<String>, onQuizComplete: (result: Any) -> Unit, res: UTSArray<QuizUserAnswer>) {
    request(RequestOptions__1(
        url = "/api/Quiz/Submit",
        method = "POST",
        data = _uO("articleId" to chapterId.value, "data" to res)
    )).then(fun(submitRes) {
        // The draft key falls back to "guest" when there is no user or id. User "u1" and chapter
        // "c9" give "quiz_draft_v3_u1_c9". The draft is removed only after a successful submit, so
        // a failed submit keeps it.
        var userInfoData: UserInfo? = null
        userInfoData = userInfo.value
        val userId = if (userInfoData != null && userInfoData!!.id != null) {
            userInfoData!!.id
        } else {
            "guest"
        }
        val storageKey = "quiz_draft_v3_" + userId + "_" + chapterId.value
        storage.remove(storageKey)
        // The callback receives the chapter id, not the server response.
        onQuizComplete(chapterId.value)
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun finishQuiz(chapterId: Ref<String>, chapterStatus: Ref<Number>) {
    request(RequestOptions__1(
        url = "/api/Literature/UpdateStatus",
        method = "POST",
        data = _uO("id" to chapterId.value, "status" to 3)
    )).then(fun(res) {
        // Status 3 is set locally only when the server returns a non-null result.
        if (res != null) {
            chapterStatus.value = 3
        }
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun chapterDetail(loadingMore: Ref<Boolean>, chapterData: Ref<ChapterDetail>, chapterId: String) {
    loadingMore.value = false
    request(RequestOptions__1(
        url = "/api/Literature/ChapterDetail",
        data = _uO("articleId" to chapterId)
    )).then(fun(res) {
        if (res != null) {
            // The round trip through JSON turns the untyped response into a ChapterDetail. If
            // parsing gives null, the current data stays.
            val detail = JSON.parse<ChapterDetail>(JSON.stringify(res))
            if (detail != null) {
                chapterData.value = detail
            }
        }
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun handleFavoriteClick(chapterData: Ref<ChapterDetail>, chapterId: Ref<String>) {
    if (chapterData.value == null) {
        return
    }
    // The request carries only the id. The toast and the new flag both follow nextStatus, captured
    // before sending, and the flag changes only on success.
    val nextStatus = !chapterData.value!!.isFavorite
    request(RequestOptions__1(
        url = "/api/Literature/AddFavorite",
        method = "POST",
        data = _uO("id" to chapterId.value)
    )).then(fun(res) {
        if (res != null) {
            if (nextStatus) {
                uni_showToast(ShowToastOptions(
                    title = "已收藏",
                    icon = "none"
                ))
                if (chapterData.value != null) {
                    chapterData.value!!.isFavorite = nextStatus
                }
            } else {
                uni_showToast(ShowToastOptions(
                    title = "已取消收藏",
                    icon = "none"
                ))
                if (chapterData.value != null) {
                    chapterData.value!!.isFavorite = nextStatus
                }
            }
        }
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun printQuiz(chapterData: Ref<ChapterItem>, chapterId: Ref<String>) {
    uni_showLoading(ShowLoadingOptions(
        title = "正在处理...",
        mask = true
    ))
    // chapterData and its titleEN must be non-null here, or the cast throws.
    val safeTitle = sanitizeFilename(chapterData.value?.titleEN as String)
    val fileName = safeTitle + ".pdf"
    // The headers are set here by hand, since this download does not go through request().
    val url = config.baseUrl + "/api/Quiz/DownloadPDF?articleId=" + chapterId.value
    uni_downloadFile(DownloadFileOptions(
        url = url,
        header = _uO("Authorization" to "Bearer " + user.token, "AppVer" to config.version),
        success = fun(downloadRes) {
            // A non-200 status stops here. The loading indicator is still hidden by complete.
            if (!numberEquals(downloadRes.statusCode, 200)) {
                uni_showModal(ShowModalOptions(
                    title = "打印失败",
                    content = "服务器返回错误: " + downloadRes.statusCode.toString(10),
                    showCancel = false
                ))
                return
            }
            val fs = uni_getFileSystemManager()
            // The temporary download is copied under the title-based name, and openDocument is
            // given that copied path.
            val targetPath = uni_env.USER_DATA_PATH + "/" + fileName
            fs.copyFile(CopyFileOptions(
                srcPath = downloadRes.tempFilePath,
                destPath = targetPath,
                success = fun(copyRes: FileManagerSuccessResult) {
                    uni_showModal(ShowModalOptions(
                        title = "打印成功",
                        content = "文档已准备就绪,是否打开？",
                        showCancel = true,
                        success = fun(modalRes) {
                            if (modalRes.confirm) {
                                uni_openDocument(OpenDocumentOptions(
                                    filePath = targetPath,
                                    fileType = "pdf",
                                    fail = fun(docErr){
                                        console.error("[printArticle] 打开文件失败", docErr)
                                        uni_showModal(ShowModalOptions(
                                            title = "打印失败",
                                            content = docErr.errMsg,
                                            showCancel = false
                                        ))
                                    }
                                ))
                            }
                        }
                    ))
                },
                fail = fun(fsErr: IFileSystemManagerFail){
                    console.error("[printArticle] 文件复制失败", fsErr)
                    uni_showModal(ShowModalOptions(
                        title = "导出失败",
                        content = fsErr.errMsg,
                        showCancel = false
                    ))
                }
            ))
        },
        fail = fun(err){
            console.error("[printArticle] PDF 下载请求失败", err)
            uni_showToast(ShowToastOptions(
                title = "打印文稿失败",
                icon = "none"
            ))
        },
        complete = fun(res) {
            // complete runs after either success or fail, so loading is hidden in both cases.
            uni_hideLoading(null)
        }
    ))
}
private fun onPopoverItemClick(showPopover: Ref<Boolean>, refs: Refs, doPrintQuiz: () -> Unit, showTranslation: Ref<Boolean>, loadTranslation: (callback: (Boolean) -> Unit) -> UTSPromise<Unit>, item: PopoverMenuItem) {
    // The popover closes for every item, including values matched by none of the branches below.
    showPopover.value = false
    if (item.value == "print") {
        refs.open("printPopup")
        return
    }
    if (item.value == "print_quiz") {
        doPrintQuiz()
        return
    }
    if (item.value == "translate") {
        // Turning translation on needs confirmation and a successful load, while turning it off
        // happens at once.
        if (!showTranslation.value!!) {
            checkFirstTimeTranslation(fun(confirmed: Boolean) {
                if (confirmed) {
                    loadTranslation(fun(loaded: Boolean) {
                        if (loaded) {
                            showTranslation.value = true
                        }
                    })
                }
            })
            return
        }
        showTranslation.value = false
        return
    }
}
private fun addWord(onWordBookChange: (res: Any) -> Unit, word: String) {
    request(RequestOptions__1(
        url = "/api/WordBook/AddWord",
        method = "POST",
        data = _uO("word" to word)
    )).then(fun(res) {
        uni_showToast(ShowToastOptions(
            title = "添加成功",
            icon = "none"
        ))
        // The callback receives the word itself, not the server response.
        onWordBookChange(word)
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun removeWord(wordId: Ref<String>, word: String) {
    // With no word id, no request is sent.
    if (wordId.value == null) return
    val data = _uO("ids" to _uA(wordId.value!!))
    request(RequestOptions__1(
        url = "/api/WordBook/DeleteWord",
        method = "POST",
        data = data
    )).then(fun() {
        uni_showToast(ShowToastOptions(
            title = "删除成功",
            icon = "none"
        ))
        // The id is cleared only after success, so a failed delete can be retried.
        wordId.value = null
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun feedback(refs: Refs, word: String) {
    request(RequestOptions__1(
        url = "/api/WordBook/AddFeedback",
        method = "POST",
        data = _uO("word" to word)
    )).then(fun() {
        uni_showToast(ShowToastOptions(
            title = "反馈成功",
            icon = "none"
        ))
        // The popup stays open if the feedback request fails.
        refs.close("wordPopup")
    }).catch(fun(err: Any) {
        formatErrorToast(err)
    })
}
private fun onWordPopupClose(selectedWord: Ref<HighlightInfo?>) {
    selectedWord.value = null
}
