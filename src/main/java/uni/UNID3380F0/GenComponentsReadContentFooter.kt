/*
 * Renders the footer shown under a reading article: an optional glossary whose rows play a word's
 * pronunciation when tapped, a chapter-end marker or divider, a source line, a finish button that
 * emits "finish", and WeChat and QQ share buttons. The companion's setup builds the per-instance
 * state: refs for the playing word, icon name and animation frame, plus boxed holders for the
 * interval timer, the current audio context and the WeChat SDK. It wires them into the helper
 * functions declared beside it. Tapping a row resets the audio context, downloads the word's
 * audio, and lets the context's play, pause, end and error callbacks drive the icon animation.
 * Sharing depends on onMounted having filled the WeChat holder and the QQ bridge, and onUnmounted
 * stops the timer and destroys any audio context still held.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.createInnerAudioContext
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math

import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.laoqianjunziQq.QqBridgeFailure
import uts.sdk.modules.laoqianjunziQq.QqBridgeInitializeOptions
import uts.sdk.modules.laoqianjunziQq.QqBridgePort
import uts.sdk.modules.laoqianjunziQq.QqBridgeReadyResult
import uts.sdk.modules.laoqianjunziQq.QqBridgeShareOptions
import uts.sdk.modules.laoqianjunziQq.QqBridgeShareResult
import uts.sdk.modules.laoqianjunziQq.getQqBridge
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterFail
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterOptions
import uts.sdk.modules.ttWechatLite.TTWeChatRegisterSuccess
import uts.sdk.modules.ttWechatLite.TTWeChatSDK
import uts.sdk.modules.ttWechatLite.TTWeChatShareOptions
import uts.sdk.modules.ttWechatLite.TTWeChatShareSuccess
import uts.sdk.modules.ttWechatLite.getTTWeChatSDK

/**
 * The constructor only passes the internal instance to VueComponent; all behaviour comes from the
 * companion's setup and the helper functions it builds.
 */
open class GenComponentsReadContentFooter : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Every prop field is delegated to `$props`, so a read returns the value the parent currently
     * passes, or the default declared in the companion's props map when it passes none.
     */
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var source: String by `$props`
    open var showFinish: Boolean by `$props`
    open var showChapterEnd: Boolean by `$props`
    open var showShare: Boolean by `$props`
    open var shareTitle: String by `$props`
    open var shareUrl: String by `$props`
    open var shareImageUrl: String by `$props`
    open var articleId: String by `$props`
    /**
     * Only getShareTitleByCategories reads this, and it uses just the first entry.
     */
    open var categories: UTSArray<String> by `$props`
    /**
     * When non-empty, shareArticle requests the share description for this id; an empty string
     * keeps the default description.
     */
    open var groupId: String by `$props`
    /**
     * Each GlossaryItem gives one row its word and paraphrase; an empty array hides both the
     * divider and the whole glossary block.
     */
    open var glossary: UTSArray<GlossaryItem> by `$props`
    /**
     * Defaults to true, so the chapter-end marker or divider is shown unless the parent passes
     * false.
     */
    open var loaded: Boolean by `$props`
    companion object {
        /**
         * When a timer is set it is cancelled and the holder cleared; frame then goes back to 0
         * and the icon back to the resting voice_2 name. When no timer is set, only the two refs
         * are reset, which the start function and onUnmounted rely on.
         */
        fun `setup$lambda$23$gen_stopPlayingIconAnimation_fn`(timer: kotlin.jvm.internal.Ref.ObjectRef<Any?>, frame: Ref<Number>, icon: Ref<String>) {
            if (timer.element != null) {
                // The cast assumes the holder only ever receives the id returned by setInterval in
                // the start function.
                clearInterval(timer.element as Number)
                timer.element = null
            }
            frame.value = 0
            icon.value = "voice_2"
        }
        /**
         * Calling stop first means a second play never leaves an earlier interval running beside
         * the new one.
         */
        fun `setup$lambda$23$gen_startPlayingIconAnimation_fn`(stopPlayingIconAnimation: () -> Unit, frame: Ref<Number>, icon: Ref<String>, timer: kotlin.jvm.internal.Ref.ObjectRef<Any?>) {
            stopPlayingIconAnimation()
            frame.value = 0
            val seq = _uA(
                "wave_right_0",
                "voice_1",
                "voice_2"
            )
            // Frame 0 is shown at once instead of only after the first tick.
            icon.value = seq[frame.value]
            // Every 300 ms the frame advances modulo 3: 0 ms wave_right_0, 300 ms voice_1, 600 ms
            // voice_2, 900 ms back to wave_right_0. The render hides the icon while frame is 0, so
            // the visible cycle is blank, voice_1, voice_2.
            timer.element = setInterval(fun(){
                frame.value = (frame.value + 1) % 3
                icon.value = seq[frame.value]
            }, 300)
        }
        /**
         * Emits "finish" with no payload; bound as the finish button's click handler.
         */
        fun `setup$lambda$23$gen_finish_fn`(__ins: ComponentInternalInstance) {
            __ins.emit("finish")
        }
        /**
         * The previous context is destroyed and any error from that teardown is swallowed. A fresh
         * context is then stored in the shared holder, so only one pronunciation context is held
         * at a time.
         */
        fun `setup$lambda$23$gen_resetInnerAudioContext_fn`(audio: kotlin.jvm.internal.Ref.ObjectRef<Any?>): InnerAudioContext {
            if (audio.element != null) {
                try {
                    (audio.element as InnerAudioContext).destroy()
                } catch (e: Throwable) {}
                audio.element = null
            }
            val ctx = createInnerAudioContext()
            // With obeyMuteSwitch false, playback is not silenced by the device mute switch.
            ctx.obeyMuteSwitch = false
            audio.element = ctx
            return ctx
        }
        /**
         * Plays one glossary word. It resets the context, downloads the audio, and registers
         * callbacks that sync playingWord and the icon animation with the player's state. All
         * errors thrown while setting up end in formatErrorToast.
         */
        fun `setup$lambda$23$gen_playPhonetic_fn`(resetInnerAudioContext: () -> InnerAudioContext, audio: kotlin.jvm.internal.Ref.ObjectRef<Any?>, playingWord: Ref<String>, startPlayingIconAnimation: () -> Unit, stopPlayingIconAnimation: () -> Unit, w: String) {
            try {
                // An empty word shows a toast and returns before the reset, so any pronunciation
                // already playing keeps playing.
                if (w == "") {
                    showToast(ShowToastOptions(title = "单词为空，无法播放", icon = "none"))
                    return
                }
                // The reset comes before the URL lookup, so tapping another row stops the previous
                // word. If no URL is found below, the fresh context stays in the holder until the
                // next reset or unmount.
                val ctx = resetInnerAudioContext()
                val ts = Date.now().toString(10)
                // Only the uk field of grabVoiceUrl's result is used; a null value becomes an
                // empty string, which leads to the no-audio toast.
                val u = grabVoiceUrl(w).uk ?: ""
                if (u != "") {
                    // The file name joins the word with the current millisecond time, so repeated
                    // taps on the same word write different files. Setting src on success is what
                    // makes the context reach canplay.
                    downloadFile(DownloadFileOptions(url = u, filePath = "temp/voice/${w}_${Date().getTime().toString(10)}.mp3", success = fun(res: DownloadFileSuccess){
                        ctx.src = res.tempFilePath
                    }
                    , fail = fun(res: DownloadFileFail){
                        try {
                            ctx.destroy()
                        } catch (e: Throwable) {}
                        audio.element = if (audio.element == ctx) {
                            null
                        } else {
                            audio.element
                        }
                    }
                    ))
                } else {
                    showToast(ShowToastOptions(title = "没有可用的发音音频", icon = "none"))
                    return
                }
                // Playback starts here, once the src set after the download is ready, rather than
                // right after the download call.
                ctx.onCanplay(fun(res: Any?){
                    ctx.play()
                }
                )
                ctx.onWaiting(fun(res: Any?){})
                // Setting playingWord selects the row whose word matches; if two glossary items
                // share the same word, both rows animate.
                ctx.onPlay(fun(res: Any?){
                    playingWord.value = w
                    startPlayingIconAnimation()
                }
                )
                // Pause clears the playing word and stops the animation but keeps the context in
                // the holder.
                ctx.onPause(fun(res: Any?){
                    playingWord.value = ""
                    stopPlayingIconAnimation()
                }
                )
                // On end the context is destroyed and released with the same guard as the download
                // failure, so a newer context is kept.
                ctx.onEnded(fun(res: Any?){
                    try {
                        ctx.destroy()
                    } catch (e: Throwable) {}
                    audio.element = if (audio.element == ctx) {
                        null
                    } else {
                        audio.element
                    }
                    playingWord.value = ""
                    stopPlayingIconAnimation()
                }
                )
                // On error the context is torn down and released the same way, the row stops
                // animating, and a toast shows the error code in base 10.
                ctx.onError(fun(err: ICreateInnerAudioContextFail){
                    try {
                        ctx.destroy()
                    } catch (e: Throwable) {}
                    audio.element = if (audio.element == ctx) {
                        null
                    } else {
                        audio.element
                    }
                    playingWord.value = ""
                    stopPlayingIconAnimation()
                    audio.element = if (audio.element == ctx) {
                        null
                    } else {
                        audio.element
                    }
                    showToast(ShowToastOptions(title = "播放失败，错误：" + err.errCode.toString(10), icon = "none"))
                }
                )
            } catch (e: Throwable) {
                // Any exception from the synchronous setup above, such as from
                // createInnerAudioContext or downloadFile, is shown as a toast.
                formatErrorToast(e)
            }
        }
        /**
         * Reads the holder that onMounted fills just before calling this. It registers with
         * config.appid and config.universalLink, ignores success, and sends a registration failure
         * to formatErrorToast. An empty holder is only logged.
         */
        fun `setup$lambda$23$gen_initWeChatSDK_fn`(weChat: kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>) {
            if (weChat.element != null) {
                weChat.element!!.register(TTWeChatRegisterOptions(config.appid, config.universalLink, fun(res: TTWeChatRegisterSuccess){}, fun(err: TTWeChatRegisterFail){
                    formatErrorToast(err)
                }))
            } else {
                console.error("微信SDK初始化失败")
            }
        }
        /**
         * The first category is lowercased and looked up in map, and one title is picked at
         * random. For example, categories ["Science"] gives key "science" with 6 titles, and
         * Math.floor(Math.random() * 6) picks an index from 0 to 5.
         */
        fun `setup$lambda$23$gen_getShareTitleByCategories_fn`(map: Map<String, UTSArray<String>>, categories: UTSArray<String>?): String {
            if (categories != null && categories.length != 0) {
                val first = categories[0].toLowerCase()
                val titles = map.get(first)
                if (titles != null && titles.length != 0) {
                    return titles[Math.floor(Math.random() * titles.length)]
                }
            }
            // Fallback for null or empty categories, a first category missing from map, or a
            // category with an empty title list.
            return "来自 FitRead 的精彩文章"
        }
        /**
         * Runs once per component instance. Every ref and holder declared below is local to this
         * closure, so each mounted footer has its own audio context, timer and SDK handles.
         */
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (GenComponentsReadContentFooter) -> Any? = fun(__props: GenComponentsReadContentFooter): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsReadContentFooter
            val __renderCache: Any = (__ins.renderCache)
            val props = __props
            val uiScale = useUiScale()
            // 单词发音（点击单词名字）状态
            val playingWord = ref("")
            // icon is the name shown by the row that is playing; frame is also read by the render
            // to hide that icon on frame 0.
            val icon = ref("voice_2")
            val frame = ref<Number>(0)
            // The interval id is boxed so the stop and start helpers and onUnmounted all see the
            // same one.
            val timer = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            // The stop function is built first because the start function receives it and calls it
            // before each new animation.
            val stopPlayingIconAnimation = StopPlayingIconAnimationFn(timer, frame, icon)
            val startPlayingIconAnimation = StartPlayingIconAnimationFn(stopPlayingIconAnimation, frame, icon, timer)
            // Holds the current audio context; the reset helper, playPhonetic's callbacks and
            // onUnmounted all read and write it.
            val audio = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val finish = FinishFn(__ins)
            val resetInnerAudioContext = ResetInnerAudioContextFn(audio)
            // 点击单词名字：播放该单词的发音
            val playPhonetic = PlayPhoneticFn(resetInnerAudioContext, audio, playingWord, startPlayingIconAnimation, stopPlayingIconAnimation)
            // Empty until onMounted assigns the result of getTTWeChatSDK, so shareArticle's null
            // check catches taps made before that.
            val weChat = kotlin.jvm.internal.Ref.ObjectRef<TTWeChatSDK?>()
            // QQ 插件实例
            var qqBridge = null as QqBridgePort?
            val initWeChatSDK = InitWeChatSdkFn(weChat)
            // The WeChat holder is assigned before initWeChatSDK runs, because that function reads
            // it.
            onMounted(fun(){
                weChat.element = getTTWeChatSDK()
                initWeChatSDK()
                qqBridge = getQqBridge()
                // If getQqBridge returns null, qqBridge stays null and the QQ share button shows a
                // not-ready toast. Otherwise privacy consent is set before initialize. The
                // initialize callbacks only log, and the third callback is ignored.
                if (qqBridge != null) {
                    qqBridge!!.setPrivacyConsent(true)
                    qqBridge!!.initialize(QqBridgeInitializeOptions(config.qqAppId, config.universalLink, fun(result: QqBridgeReadyResult){
                        console.log("[QQ SDK] 初始化成功")
                    }
                    , fun(failure: QqBridgeFailure){
                        console.error("[QQ SDK] 初始化失败:", failure.errCode, failure.errMsg)
                    }
                    , fun(res: Any?){}))
                }
            }
            )
            // Keys are lowercase category names to match the lowercased lookup, so a category of
            // "History" still finds the "history" list.
            val map = Map<String, UTSArray<String>>()
            map.set("nature", _uA(
                "一篇超治愈的英文科普短文，看完被万物的奇妙戳中",
                "刷新对自然的认知，这篇英文科普看完意犹未尽",
                "趣味自然科普分享，解锁大自然的浪漫",
                "藏着超多自然冷知识，这篇科普短文强烈推荐",
                "打破对动植物的刻板印象，这篇短文越读越上头",
                "自然科普英文推荐，带你走进鲜活的万物世界",
                "打破固有认知，被这个APP戳到了"
            ))
            map.set("people", _uA(
                "鲜为人知的人物经历，推荐这个APP",
                "挖到宝藏人物过往，看完收获颇多感悟",
                "传奇且接地气人物故事，强烈分享阅读",
                "传奇褪去滤镜，刷新过往认知",
                "尘封许久的人物轶事，原来TA是这种人"
            ))
            map.set("science", _uA(
                "挖到一篇脑洞大开的科学短文，看完刷新认知",
                "一篇打破固有认知的科普好文，越读越觉得奇妙",
                "打破常识误区，这篇科普短文看完醍醐灌顶",
                "趣味科普英文分享，原来是这样",
                "科学向宝藏短文，把复杂原理讲得鲜活有趣",
                "打破刻板认知，强烈推荐这款英文分级阅读APP"
            ))
            map.set("culture", _uA(
                "打破刻板认知，强烈推荐这款英文分级阅读APP",
                "挖到冷门传统习俗冷知识，看完大开眼界",
                "逐渐被淡忘的传统细节，内容格外有意思",
                "穿越千年仍动人，传承着古人的智慧",
                "厚重感满满的传统文化，推荐这篇文章"
            ))
            map.set("discovery", _uA(
                "视角新颖独特，刷新认知的优质英文科普",
                "探索宇宙，强烈安利这款英文分级阅读APP",
                "挖到小众地理见闻，足不出户领略异域地貌",
                "看完打开新世界，后劲十足的地理探索英文文章",
                "趣味地理冷知识，推荐这篇文章"
            ))
            map.set("history", _uA(
                "课本没提的鲜活历史，解锁历史的另一面",
                "被一笔带过的历史片段，这篇英语短文强烈推荐一读",
                "打破刻板认知，强烈安利这款英文分级阅读APP",
                "藏着超多有趣历史，这篇科普短文强烈推荐",
                "挖到一篇鲜为人知的历史短文，看完刷新认知"
            ))
            map.set("debate", _uA(
                "挖到一篇观点犀利的思辨短文，看完陷入沉思",
                "今日思辨惊喜，跳出固化思维看见全新视角",
                "打破非黑即白的惯性，看完换个角度看世界",
                "不同观点的激烈碰撞，看完打开全新思考格局",
                "今日思辨，完成一场深度头脑风暴",
                "提升思辨能力，推荐这款英文分级阅读APP"
            ))
            val getShareTitleByCategories = GetShareTitleByCategoriesFn(map)
            // Stops the interval and destroys any held audio context, so neither keeps running
            // after the footer is removed.
            onUnmounted(fun(){
                stopPlayingIconAnimation()
                if (audio.element != null) {
                    try {
                        (audio.element as InnerAudioContext).destroy()
                    } catch (e: Throwable) {}
                    audio.element = null
                }
            }
            )
            // scene defaults to 0. The WeChat and moment buttons pass 0 and 1, which go to the
            // WeChat SDK as its scene; 2 sends the share through the QQ bridge instead.
            fun shareArticle(scene: Number = 0): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    console.log("[shareArticle] ========== 分享按钮被点击 ==========")
                    // The title is chosen at random on each tap, so two shares of one article can
                    // carry different titles.
                    val title = getShareTitleByCategories(props.categories)
                    val url = if (props.shareUrl != "") {
                        props.shareUrl
                    } else {
                        ""
                    }
                    // next is the share description; it keeps this default unless the title
                    // request below gives a usable title.
                    var next = "来自 FitRead 的精彩文章"
                    val groupId = props.groupId
                    if (groupId != "") {
                        try {
                            // The request is awaited with level fixed at A1. Both titles give
                            // "CN\nEN", one gives that title alone, and neither keeps the default.
                            val res = request(RequestOptions__1("/api/Article/GetTitle", "GET", _uO("groupId" to groupId, "level" to "A1"))).await()
                            if (res != null) {
                                val resData = res as UTSJSONObject
                                val titleCN = (resData["titleCN"] ?: "") as String
                                val titleEN = (resData["titleEN"] ?: "") as String
                                if (titleCN != "" && titleEN != "") {
                                    next = "" + titleCN + "\n" + titleEN
                                } else if (titleCN != "") {
                                    next = titleCN
                                } else if (titleEN != "") {
                                    next = titleEN
                                }
                            }
                        } catch (e: Throwable) {
                            // A failed request is only logged; the share goes on with the default
                            // description.
                            console.error("[shareArticle] 获取分享描述失败:", e)
                        }
                    }
                    console.log("[shareArticle] props:", _uO("shareTitle" to props.shareTitle, "shareUrl" to props.shareUrl, "shareImageUrl" to props.shareImageUrl, "articleId" to props.articleId, "showShare" to props.showShare))
                    console.log("[shareArticle] 实际使用:", _uO("title" to title, "desc" to next, "url" to url))
                    // scene 2：改用 QQ 分享
                    if (numberEquals(scene, 2)) {
                        console.log("[shareArticle] 当前环境: APP, 使用 QQ 分享")
                        // A null bridge means getQqBridge returned null or onMounted has not run
                        // yet.
                        if (qqBridge == null) {
                            console.error("[shareArticle] qqBridge 为 null，QQ 插件未初始化")
                            showToast(ShowToastOptions(title = "QQ分享未就绪", icon = "none"))
                            return@w
                        }
                        console.log("[shareArticle] qqBridge 实例已就绪")
                        val thumbUrl = if (props.articleId != "") {
                            // 优先使用接口缩略图
                            config.baseUrl + "/api/Article/GetThumbnail?id=" + props.articleId
                        } else {
                            props.shareImageUrl
                        }
                        console.log("[shareArticle] QQ 缩略图 URL:", thumbUrl, "分享链接:", url)
                        try {
                            // Empty thumbnail and link strings are passed as null rather than as
                            // empty strings. The success and failure callbacks only log, and the
                            // third callback is ignored.
                            qqBridge?.share(QqBridgeShareOptions(3, 0, title, next, if (thumbUrl != "") {
                                thumbUrl
                            } else {
                                null
                            }
                            , if (thumbUrl != "") {
                                thumbUrl
                            } else {
                                null
                            }
                            , null, null, if (url != "") {
                                url
                            } else {
                                null
                            }
                            , null, null, null, null, null, fun(result: QqBridgeShareResult){
                                console.log("[shareArticle] QQ 分享成功")
                            }
                            , fun(err: Any?){
                                console.error("[shareArticle] QQ 分享失败:", err)
                            }
                            , fun(res: Any?){}
                            ))
                        } catch (e: Throwable) {
                            console.error("[shareArticle] QQ 分享异常:", e)
                        }
                        // Returns so the QQ path never falls through to the WeChat share below.
                        return@w
                    }
                    console.log("[shareArticle] 当前环境: APP (使用微信SDK分享)")
                    // A null holder means onMounted has not run or getTTWeChatSDK returned null.
                    if (weChat.element == null) {
                        console.error("[shareArticle] weChat 为 null，SDK 未初始化")
                        showToast(ShowToastOptions(title = "微信SDK未初始化", icon = "none"))
                        return@w
                    }
                    console.log("[shareArticle] weChat 实例已就绪")
                    // WeChat being installed is checked before any thumbnail download starts, so
                    // no file is fetched for a share that cannot happen.
                    val isInstalled = weChat.element!!.isInstall()
                    console.log("[shareArticle] 微信是否已安装:", isInstalled)
                    if (!isInstalled) {
                        showToast(ShowToastOptions(title = "请先安装微信", icon = "none"))
                        return@w
                    }
                    // Picks the share type from what is present. With link and image it sends type
                    // 3 with the image; with a link only, type 3 without one; with an image only,
                    // type 1; with neither, a type 0 text share carrying only the title.
                    fun doShare(localImage: String) {
                        console.log("[shareArticle] doShare 被调用, localImage:", localImage, "url:", url)
                        try {
                            if (url != "" && localImage != "") {
                                console.log("[shareArticle] 执行网页图文分享 type=3 scene=" + scene.toString(10))
                                weChat.element?.share(TTWeChatShareOptions(type = 3, scene = scene, title = title, description = next, imageUrl = localImage, targetUrl = url, success = fun(res: TTWeChatShareSuccess){
                                    console.log("[shareArticle] 微信分享成功")
                                }
                                , fail = fun(err: Any?){
                                    console.error("[shareArticle] 微信分享失败:", err)
                                    showToast(ShowToastOptions(title = "分享失败", icon = "none"))
                                }
                                ))
                            } else if (url != "") {
                                console.log("[shareArticle] 执行网页分享(无图) type=3 scene=" + scene.toString(10))
                                weChat.element?.share(TTWeChatShareOptions(type = 3, scene = scene, title = title, description = next, targetUrl = url, success = fun(res: TTWeChatShareSuccess){
                                    console.log("[shareArticle] 微信分享成功")
                                }
                                , fail = fun(err: Any?){
                                    console.error("[shareArticle] 微信分享失败:", err)
                                    showToast(ShowToastOptions(title = "分享失败", icon = "none"))
                                }
                                ))
                            } else if (localImage != "") {
                                console.log("[shareArticle] 执行图片分享 type=1 scene=" + scene.toString(10))
                                weChat.element?.share(TTWeChatShareOptions(type = 1, scene = scene, title = title, imageUrl = localImage, success = fun(res: TTWeChatShareSuccess){
                                    console.log("[shareArticle] 微信分享成功")
                                }
                                , fail = fun(err: Any?){
                                    console.error("[shareArticle] 微信分享失败:", err)
                                    showToast(ShowToastOptions(title = "分享失败", icon = "none"))
                                }
                                ))
                            } else {
                                console.log("[shareArticle] 执行文本分享 type=0 scene=" + scene.toString(10))
                                weChat.element?.share(TTWeChatShareOptions(type = 0, scene = scene, title = title, success = fun(res: TTWeChatShareSuccess){
                                    console.log("[shareArticle] 微信分享成功")
                                }
                                , fail = fun(err: Any?){
                                    console.error("[shareArticle] 微信分享失败:", err)
                                    showToast(ShowToastOptions(title = "分享失败", icon = "none"))
                                }
                                ))
                            }
                        } catch (e: Throwable) {
                            console.error("[shareArticle] 分享异常:", e)
                        }
                    }
                    // URLs starting with http are downloaded first; a failed download falls back
                    // to doShare(""). Any other string, including an empty one or a local path, is
                    // passed to doShare as is. For example, "" leads to a link-only or text share.
                    fun prepareImage(imageUrl: String) {
                        if (imageUrl != "" && imageUrl.startsWith("http")) {
                            console.log("[shareArticle] 下载缩略图:", imageUrl)
                            downloadFile(DownloadFileOptions(url = imageUrl, success = fun(res: DownloadFileSuccess){
                                console.log("[shareArticle] 缩略图下载成功:", res.tempFilePath)
                                doShare(res.tempFilePath)
                            }
                            , fail = fun(err: DownloadFileFail){
                                console.error("[shareArticle] 缩略图下载失败，降级为无图分享:", err)
                                doShare("")
                            }
                            ))
                        } else {
                            console.log("[shareArticle] 缩略图为本地路径或空，直接分享")
                            doShare(imageUrl)
                        }
                    }
                    // articleId takes precedence over shareImageUrl. The returned promise settles
                    // once prepareImage returns, before a started download or the share itself
                    // finishes.
                    if (props.articleId != "") {
                        val thumbUrl = config.baseUrl + "/api/Article/GetThumbnail?id=" + props.articleId
                        console.log("[shareArticle] 通过接口下载缩略图:", thumbUrl)
                        prepareImage(thumbUrl)
                    } else {
                        console.log("[shareArticle] 无 articleId，使用 shareImageUrl")
                        prepareImage(props.shareImageUrl)
                    }
                })
            }
            // Re-runs on each render, reading the props through _ctx and the playing state refs,
            // so a change in playingWord or frame redraws the matching glossary row.
            return fun(): Any? {
                val container = _uM("class" to "flex flex-col w-full")
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                return _cE("view", container, _uA(
                    if (_ctx.glossary.length > 0) {
                        // A 1px divider is drawn above the glossary only when it has at least one
                        // item; its colour follows isDark.
                        _cE("view", _uM("key" to 0, "class" to _nC(_uA("w-full h--bracket-start-1px-bracket-end-", if (unref(isDark)) {
                            "bg--bracket-start--hash-333-bracket-end-"
                        } else {
                            "bg--bracket-start--hash-eee-bracket-end-"
                        }
                        )), "style" to _nS(_uM("marginTop" to unref(uiScale).px(20)))), null, 6)
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.glossary.length > 0) {
                        // Glossary block: a heading, then one row per item, each with a
                        // pronunciation icon, the word and its paraphrase.
                        _cE("view", _uM("key" to 1, "class" to "w-full", "style" to _nS(_uM("marginTop" to unref(uiScale).px(20)))), _uA(
                            _cE("text", _uM("class" to _nC(_uA("en-font-bold", if (unref(isDark)) {
                                "text--bracket-start--hash-333-bracket-end-"
                            } else {
                                "text-white"
                            }
                            )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(14), "marginBottom" to unref(uiScale).px(10)))), "Glossary", 6),
                            _cE("view", _uM("class" to "flex flex-col"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(_ctx.glossary, fun(g, gi, __index, _cached): Any {
                                    // Rows are keyed by index; the first row gets no top margin
                                    // and each later row gets a scaled 10px gap.
                                    return _cE("view", _uM("key" to gi, "class" to "flex flex-row items-start", "style" to _nS(_uM("marginTop" to if (numberEquals(gi, 0)) {
                                        0
                                    } else {
                                        unref(uiScale).px(10)
                                    }
                                    )), "onClick" to withModifiers(fun(){
                                        playPhonetic(g.word)
                                    }, _uA(
                                        "stop"
                                    ))), _uA(
                                        _cE("view", _uM("class" to _nC(_uA("uni-center rounded-md", if (unref(isDark)) {
                                            "bg--bracket-start--hash-333333-bracket-end-"
                                        } else {
                                            "bg--bracket-start--hash-f3f3f3-bracket-end-"
                                        }
                                        ))), _uA(
                                            _cV(_component_cl_icon, _uM("name" to if (playingWord.value == g.word) {
                                                // Only the row whose word equals playingWord shows
                                                // the animated icon name; every other row shows
                                                // voice_2.
                                                icon.value
                                            } else {
                                                "voice_2"
                                            }
                                            , "color" to "#ff5500", "style" to _nS(_uM("opacity" to if (playingWord.value == g.word && numberEquals(frame.value, 0)) {
                                                // The playing row's icon is hidden on frame 0,
                                                // giving the blink at the start of each 900 ms
                                                // cycle.
                                                0
                                            } else {
                                                1
                                            }
                                            )), "size" to unref(uiScale).scale(14)), null, 8, _uA(
                                                "name",
                                                "style",
                                                "size"
                                            ))
                                        ), 2),
                                        _cE("view", _uM("class" to "flex flex-col flex-1", "style" to _nS(_uM("marginLeft" to unref(uiScale).px(8)))), _uA(
                                            _cE("text", _uM("class" to _nC(_uA("en-font leading-normal", if (unref(isDark)) {
                                                "text-white"
                                            } else {
                                                "text--bracket-start--hash-333333-bracket-end-"
                                            }
                                            )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(14)))), _tD(g.word), 7),
                                            _cE("text", _uM("class" to _nC(_uA("leading-normal", if (unref(isDark)) {
                                                "text-white-slash-60"
                                            } else {
                                                "text-black-slash-60"
                                            }
                                            )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(12)))), _tD(g.paraphrase), 7)
                                        ), 4)
                                    ), 12, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128)
                            ))
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.loaded == true) {
                        // When loaded, the footer shows either the "Chapter End" label or, when
                        // showChapterEnd is false, a plain divider.
                        _cE(Fragment, _uM("key" to 2), _uA(
                            if (_ctx.showChapterEnd == true) {
                                _cE("view", _uM("key" to 0, "class" to "w-full flex flex-row justify-center items-center", "style" to _nS(_uM("marginTop" to unref(uiScale).px(20)))), _uA(
                                    _cE("text", _uM("class" to _nC(_uA("en-font-light", if (unref(isDark)) {
                                        "text--bracket-start--hash-555-bracket-end-"
                                    } else {
                                        "text-black-slash-50"
                                    }
                                    )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(10)))), "Chapter End", 6)
                                ), 4)
                            } else {
                                _cE("view", _uM("key" to 1, "class" to _nC(_uA("w-full h--bracket-start-1px-bracket-end-", if (unref(isDark)) {
                                    "bg--bracket-start--hash-333-bracket-end-"
                                } else {
                                    "bg--bracket-start--hash-eee-bracket-end-"
                                }
                                )), "style" to _nS(_uM("marginTop" to unref(uiScale).px(20)))), null, 6)
                            }
                        ), 64)
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.source != "") {
                        // Shows "From" followed by the source in italics, only when source is
                        // non-empty.
                        _cE("view", _uM("key" to 3, "class" to "flex flex-row items-center"), _uA(
                            _cE("text", _uM("class" to "text--bracket-start--hash-666666-bracket-end- en-font", "style" to _nS(_uM("marginTop" to unref(uiScale).px(20), "fontSize" to unref(uiScale).scale(12)))), "From", 4),
                            _cE("text", _uM("class" to "text--bracket-start--hash-666666-bracket-end- italic", "style" to _nS(_uM("marginTop" to unref(uiScale).px(20), "marginLeft" to unref(uiScale).px(2), "fontSize" to unref(uiScale).scale(12)))), _tD(_ctx.source), 5)
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.showFinish == true) {
                        // The finish button picks the phone or pad class from deviceType; label
                        // size is scaled 14 on "phone" and 24 for any other value, including an
                        // empty one.
                        _cE("view", _uM("key" to 4, "class" to "w-full uni-row-center", "style" to _nS(_uM("marginTop" to unref(uiScale).px(40)))), _uA(
                            _cV(_component_cl_button, _uM("size" to "small", "type" to "primary", "pt" to _uO("className" to unref(parseClass)(_uO("uni-button-size-for-phone" to (_ctx.deviceType == "phone"), "uni-button-size-for-pad" to (_ctx.deviceType != "phone"))), "label" to _uO("style" to _uO("fontSize" to unref(uiScale).scale(if (_ctx.deviceType == "phone") {
                                14
                            } else {
                                24
                            }
                            )))), "onClick" to finish), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    "完成阅读，继续"
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "pt"
                            ))
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.showShare == true) {
                        // Prompt text above the share buttons, shown only when showShare is true.
                        _cE("view", _uM("key" to 5, "class" to "w-full uni-row-center", "style" to _nS(_uM("marginTop" to unref(uiScale).px(36)))), _uA(
                            _cE("text", _uM("class" to _nC(_uA("en-font", if (unref(isDark)) {
                                "text--bracket-start--hash-555555-bracket-end-"
                            } else {
                                "text--bracket-start--hash-C1C7D0-bracket-end-"
                            }
                            )), "style" to _nS(_uM("fontSize" to unref(uiScale).scale(14)))), "文章不错，立即分享！", 6)
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    },
                    if (_ctx.showShare == true) {
                        // Three round buttons: WeChat passes scene 0, moment passes 1 and QQ
                        // passes 2, each with the stop modifier so the tap stays on the button.
                        _cE("view", _uM("key" to 6, "class" to "w-full uni-row-center", "style" to _nS(_uM("marginTop" to unref(uiScale).px(10)))), _uA(
                            _cE("view", _uM("class" to _nC(_uA("uni-center rounded-full", if (unref(isDark)) {
                                "bg--bracket-start--hash-1a1a1a-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-C1C7D0-bracket-end--slash-20 "
                            }
                            )), "style" to _nS(_uM("width" to unref(uiScale).px(40), "height" to unref(uiScale).px(40))), "onClick" to withModifiers(fun(){
                                shareArticle(0)
                            }, _uA(
                                "stop"
                            ))), _uA(
                                _cE("image", _uM("style" to _nS(_uM("width" to unref(uiScale).px(36), "height" to unref(uiScale).px(36))), "src" to "/static/share/wechat.png", "mode" to "aspectFit"), null, 4)
                            ), 14, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to _nC(_uA("uni-center rounded-full", if (unref(isDark)) {
                                "bg--bracket-start--hash-1a1a1a-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-C1C7D0-bracket-end--slash-20 "
                            }
                            )), "style" to _nS(_uM("width" to unref(uiScale).px(40), "height" to unref(uiScale).px(40), "marginLeft" to unref(uiScale).px(36))), "onClick" to withModifiers(fun(){
                                shareArticle(1)
                            }, _uA(
                                "stop"
                            ))), _uA(
                                _cE("image", _uM("style" to _nS(_uM("width" to unref(uiScale).px(36), "height" to unref(uiScale).px(36))), "src" to "/static/share/moment.png", "mode" to "aspectFit"), null, 4)
                            ), 14, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to _nC(_uA("uni-center rounded-full", if (unref(isDark)) {
                                "bg--bracket-start--hash-1a1a1a-bracket-end-"
                            } else {
                                "bg--bracket-start--hash-C1C7D0-bracket-end--slash-20"
                            }
                            )), "style" to _nS(_uM("width" to unref(uiScale).px(40), "height" to unref(uiScale).px(40), "marginLeft" to unref(uiScale).px(36))), "onClick" to withModifiers(fun(){
                                shareArticle(2)
                            }, _uA(
                                "stop"
                            ))), _uA(
                                _cE("image", _uM("style" to _nS(_uM("width" to unref(uiScale).px(36), "height" to unref(uiScale).px(36))), "src" to "/static/share/qq.png", "mode" to "aspectFit"), null, 4)
                            ), 14, _uA(
                                "onClick"
                            ))
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
        }
        ;
        /**
         * Component name used for registration.
         */
        open var name: String = "read-content-footer"
        /**
         * Built lazily from an empty list, so the component declares no scoped styles of its own.
         */
        open val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
            _nCS(_uA())
        }
        open var inheritAttrs: Boolean = true
        open var inject: Map<String, Map<String, Any?>> = Map()
        /**
         * Only "finish" is declared, which is the single event the finish helper emits.
         */
        open var emits: Map<String, Any?> = _uM("finish" to null)
        /**
         * Array props use factory defaults, so each instance gets its own empty array rather than
         * a shared one. loaded is the only Boolean prop that defaults to true.
         */
        open var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "source" to _uM("type" to "String", "default" to ""), "showFinish" to _uM("type" to "Boolean", "default" to false), "showChapterEnd" to _uM("type" to "Boolean", "default" to false), "showShare" to _uM("type" to "Boolean", "default" to false), "shareTitle" to _uM("type" to "String", "default" to ""), "shareUrl" to _uM("type" to "String", "default" to ""), "shareImageUrl" to _uM("type" to "String", "default" to ""), "articleId" to _uM("type" to "String", "default" to ""), "categories" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
            return _uA<String>()
        }
        ), "groupId" to _uM("type" to "String", "default" to ""), "glossary" to _uM("type" to "Array", "default" to fun(): UTSArray<GlossaryItem> {
            return _uA<GlossaryItem>()
        }
        ), "loaded" to _uM("type" to "Boolean", "default" to true)))
        /**
         * Lists all 14 declared props, matching the delegated fields on the class.
         */
        open var propsNeedCastKeys: UTSArray<String> = _uA(
            "deviceType",
            "deviceOrientation",
            "source",
            "showFinish",
            "showChapterEnd",
            "showShare",
            "shareTitle",
            "shareUrl",
            "shareImageUrl",
            "articleId",
            "categories",
            "groupId",
            "glossary",
            "loaded"
        )
        /**
         * No local registrations; cl-icon and cl-button are resolved at render time through
         * resolveEasyComponent.
         */
        open var components: Map<String, CreateVueComponent> = Map()
    }
}
