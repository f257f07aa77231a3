/*
 * Renders a quiz one question at a time from the value prop, tracks the user's answers, and emits
 * the collected answers as a "submit" event. Whenever the prop changes, a watch turns it into a
 * new typed list. It sorts questions and options by their sort field, marks questions that already
 * have answers as confirmed, merges a locally stored draft keyed by user and article, and jumps to
 * the first unanswered question. The companion's gen_ functions take the shared refs quizList,
 * currentIndex and confirmedIds as parameters, and setup builds its click handlers from those same
 * refs. Every handler and the render function therefore read and change one shared state.
 * selectAnswer calls a draft-saving callback after each accepted answer, and gen_finishQuiz_fn
 * removes the draft before emitting.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Vue component class whose reactive state lives in closures created by setup rather than in
 * fields; only the three props are exposed as properties.
 */
open class GenComponentsQuizList : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var deviceType: String by `$props`;
    open var deviceOrientation: String by `$props`;
    /**
     * Raw quiz list from the parent, typed Any; the value watch in setup reads it and converts it
     * into a UTSArray<QuizListItem>, and it treats a null value as no quiz.
     */
    open var value: Any by `$props`;
    companion object {
        /**
         * Marks the question at currentIndex as confirmed by adding its id to confirmedIds, which
         * switches that question into review mode when explanations are allowed. Nothing happens
         * when the list is null or the item has no id. An id that is already present is not pushed
         * again, so confirmedIds stays free of duplicates: confirming question "q3" twice leaves
         * one "q3" entry.
         */
        fun gen_confirmCurrentQuiz_fn(quizList: Ref<UTSArray<QuizListItem>?>, currentIndex: Ref<Number>, confirmedIds: Ref<UTSArray<String>>) {
            val item = quizList.value?.get(currentIndex.value)

            if (item != null) {
                val id = item.id
                if (id != null && !confirmedIds.value.includes(id)) {
                    confirmedIds.value.push(id)
                }
            }
        }
        /**
         * Moves the displayed question by writing currentIndex; the render function reads it to
         * choose quizItem, the counter text and which bottom buttons appear.
         */
        fun gen_selectQuizIndex_fn(currentIndex: Ref<Number>, index: Number) {
            currentIndex.value = index
        }
        /**
         * Builds the submission payload and emits it as "submit", and returns without emitting
         * when the list is null or empty. Each question becomes a QuizUserAnswer whose quizId,
         * optionId and answer letter come from its userAnswer, with "" for any missing part. The
         * payload therefore has one entry per question, in the list's sorted order.
         */
        fun gen_finishQuiz_fn(quizList: Ref<UTSArray<QuizListItem>?>, __ins: ComponentInternalInstance) {
            if (quizList.value == null || numberEquals(quizList.value!!.length, 0)) {
                return
            }
            // The first question's articleId stands for the whole list, the same way the save and
            // restore paths build their keys.
            var aid = quizList.value!![0].articleId
            val items = quizList.value!!.map(fun (item): QuizUserAnswer {
                return QuizUserAnswer(quizId = item.userAnswer?.quizId ?: "", optionId = item.userAnswer?.quizOptionId ?: "", answer = item.userAnswer?.userAnswer ?: "")
            }
            )
            // 提交时清除本地答题草稿，避免下次进入时再自动填回
            if (aid != null && aid != "") {
                // This key must match the one written by gen_saveQuizDraftLocally_fn and read by
                // the restore step in setup: prefix, user id or "guest", underscore, article id.
                // For example, user "u1" and article "a9" give "quiz_draft_v3_u1_a9".
                val uid = userInfo.value?.id ?: "guest"
                val key = "quiz_draft_v3_" + uid + "_" + aid
                storage.remove(key)
            }
            // The emit runs after the draft removal, so a new value for this component after
            // submission finds no draft to merge back in.
            __ins.emit("submit", items)
        }
        /**
         * Advances only when the current question has an answer letter; otherwise it shows a toast
         * and stays. On the last question the index is left unchanged: with 5 questions and
         * currentIndex 4 nothing moves, because the submit button handles the last step.
         */
        fun gen_nextQuiz_fn(quizList: Ref<UTSArray<QuizListItem>?>, currentIndex: Ref<Number>) {
            if (quizList.value == null) {
                return
            }
            // Whether the question is answered is judged by the stored letter, not by
            // quizOptionId.
            val userAnswer = quizList.value!![currentIndex.value].userAnswer?.userAnswer
            if (userAnswer == null) {
                uni_showToast(ShowToastOptions(title = "请先选择选项", icon = "none"))
                return
            }
            if (currentIndex.value < quizList.value!!.length - 1) {
                currentIndex.value += 1
            }
        }
        /**
         * Persists the current answers under a key built from user and article. Nothing is written
         * for a null or empty list, or when the first question has no articleId. The draft is a
         * JSON object that maps each question id to its Answer, and a second key holds the whole
         * serialized list.
         */
        fun gen_saveQuizDraftLocally_fn(quizList: Ref<UTSArray<QuizListItem>?>) {
            if (quizList.value == null || numberEquals(quizList.value!!.length, 0)) {
                return
            }
            val list = quizList.value!!
            val articleId = list[0].articleId
            // The "guest" fallback applies when no user id is present, so drafts of different
            // users for the same article stay under separate keys.
            val uid = userInfo.value?.id ?: "guest"
            if (articleId != null && articleId != "") {
                val draftObj: UTSJSONObject = _uO()
                var i: Number = 0
                while(i < list.length){
                    // Unanswered questions and questions with a null or empty id are left out, so
                    // on restore they find no entry and keep a null userAnswer.
                    if (list[i].userAnswer != null && list[i].id != null && list[i].id != "") {
                        draftObj[list[i].id!!] = list[i].userAnswer
                    }
                    i++
                }
                storage.set("quiz_draft_v3_" + uid + "_" + articleId, JSON.stringify(draftObj), 0)
                // Also keep a copy of the list
                storage.set("quiz_list_v3_" + uid + "_" + articleId, JSON.stringify(list), 0)
            }
        }
        /**
         * Records the choice of option position index for question quizIndex. When explanations
         * during the quiz are on and this question is already confirmed, the answer is locked and
         * the call returns. Otherwise the option id, its letter and a correctness flag are stored
         * as a new Answer on the question, and then saveQuizDraft runs.
         */
        fun gen_selectAnswer_fn(quizList: Ref<UTSArray<QuizListItem>?>, confirmedIds: Ref<UTSArray<String>>, LETTERS: UTSArray<String>, saveQuizDraft: () -> Unit, quizIndex: Number, index: Number) {
            if (quizList.value == null) {
                return
            }
            val quizItem = quizList.value!![quizIndex]
            val id = quizItem.id
            if (userPreferences.value.allowExplanationDuringQuiz && id != null && confirmedIds.value.includes(id)) {
                return
            }
            // A missing option id becomes "", so the Answer is still stored and the question still
            // counts as answered.
            val qid = quizItem.options[index].optionId ?: ""
            // Correctness compares the letter for the option position with the question's answer
            // letter. Index 2 maps to "C", so if answer is "C" the flag is 1, otherwise 0. In
            // review mode the chosen option is marked wrong when this flag is 0.
            val isCorrect = when {
                LETTERS[index] == quizList.value!![quizIndex].answer -> 1
                else -> 0
            }
            // createdAt is left empty here. articleId and quizId are copied from the
            // question, and the letter falls back to "" when the index has no letter.
            val ans = Answer(articleId = quizList.value!![quizIndex].articleId, quizId = quizList.value!![quizIndex].id, quizOptionId = qid, userAnswer = LETTERS[index] ?: "", isCorrect = isCorrect, createdAt = "")
            // The render function, allAnswered and gen_nextQuiz_fn all read userAnswer, and it
            // must be set before saveQuizDraft runs so the callback sees the new answer.
            quizList.value!![quizIndex].userAnswer = ans
            saveQuizDraft()
        }
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsQuizList) -> Any? = fun(__props): Any? {
            // Setup runs while a component instance is current, so the non-null assertion holds
            // here; the instance is later handed to FinishQuiz, and gen_finishQuiz_fn emits
            // "submit" through such an instance.
            val __ins: ComponentInternalInstance = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenComponentsQuizList;
            __ins.renderCache;
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Every size in the render function goes through scale.px or scale.scale.
            val scale: UiScale = useUiScale()

            // 列表为空时延迟显示“暂无练习”占位
            val isFeedbackReady = ref(false)
            // Handle of the pending timer that sets isFeedbackReady. Every run of the value watch
            // clears it before anything else is scheduled, so a late timer from an earlier value
            // cannot show the placeholder after newer data has arrived.
            var feedbackTimer: Number? = null

            // Zero-based position of the question on screen; the user sees it as currentIndex + 1,
            // so index 0 of 5 reads "1/5".
            val currentIndex = ref<Number>(0)

            // Working list of questions: null until the value watch parses a non-null prop, and
            // set back to null when the user id changes.
            val quizList = ref<UTSArray<QuizListItem>?>(null)

            // 记录当前已确认答案的题目 ID（用于解析展开展示）
            val confirmedIds = ref<UTSArray<String>>(UTSArray<String>())
            // True when the question on screen has an id that is in confirmedIds, and false for a
            // null item or null id. Together with allowExplanationDuringQuiz and an existing
            // answer, it switches the options to review mode and shows the explanation.
            val currentConfirmed = computed(fun (): Boolean {
                val item = quizList.value?.get(currentIndex.value)

                if (item == null) {
                    return false
                }

                if (item.id != null) {
                    return confirmedIds.value.includes(item.id!!)
                }

                return false
            }
            )

            // Handler for the confirm button, built over the same three refs that
            // gen_confirmCurrentQuiz_fn takes.
            val confirm = ConfirmCurrentQuiz(quizList, currentIndex, confirmedIds)

            // When the signed-in user id changes, confirmed ids and the list are dropped, so one
            // user's answers and review state are not left on screen for another. The list is
            // filled again only when the value watch runs.
            watch<String?>(fun (): String? {
                return userInfo.value?.id
            }
            , fun (newId: String?, oldId: String?){
                if (newId != oldId) {
                    confirmedIds.value = UTSArray<String>()
                    quizList.value = null
                }
            }

            )

            // Runs immediately at setup and again whenever the prop changes, and rebuilds the quiz
            // state from it. The order of steps matters: the list is copied and sorted before the
            // draft is merged and before currentIndex is chosen, because the first-unanswered
            // search depends on the sorted order and on the restored answers.
            watch(fun (): Any? {
                return __props.value
            }, fun (newValue: Any?) {
                // A null prop clears the list and starts a 1500 ms delay, after which the empty
                // placeholder is shown; until then the render function returns a bare view.
                if (newValue == null) {
                    quizList.value = null
                    isFeedbackReady.value = false
                    if (feedbackTimer != null) {
                        clearTimeout(feedbackTimer!!)
                    }
                    feedbackTimer = setTimeout(fun (){
                        isFeedbackReady.value = true
                    }, 1500)

                    return
                }
                // Stringifying and then parsing builds a new typed array, so the sorting and
                // answering below change this array and not the parent's value.
                var safeList: UTSArray<QuizListItem>? = JSON.parse<UTSArray<QuizListItem>>(JSON.stringify(newValue))
                quizList.value = safeList
                if (safeList != null) {
                    for (item in safeList) {
                        val id = item.id
                        // Questions that arrive already answered are marked confirmed, so with
                        // explanations enabled they open directly in review mode and skip the
                        // confirm step.
                        if (item.userAnswer != null && id != null && !confirmedIds.value.includes(id)) {
                            confirmedIds.value.push(id)
                        }
                    }
                }
                val list = quizList.value
                if (feedbackTimer != null) {
                    clearTimeout(feedbackTimer!!)
                }
                // An empty parsed list is handled like a null prop: the placeholder appears after
                // the delay, and sorting, draft restore and positioning are skipped.
                if (list == null || list.length <= 0) {
                    isFeedbackReady.value = false
                    feedbackTimer = setTimeout(fun (){
                        isFeedbackReady.value = true
                    }, 1500)

                    return
                }
                // Resets the flag for a non-empty list, so a later empty value starts its
                // placeholder delay from false.
                isFeedbackReady.value = false
                // Sorts questions in place by ascending sort value: values 3, 1, 2 become 1, 2, 3,
                // which also fixes the question numbers shown.
                list.sort(fun (a: QuizListItem, b: QuizListItem): Number {
                    return a.sort - b.sort
                }
                )
                for (item in list) {
                    // Options are sorted the same way. This decides which option gets A, B, C or
                    // D, and those letters drive both the labels and the correctness check in
                    // gen_selectAnswer_fn.
                    if (item.options != null && run {
                        val _tmp13 = item.options!!.length
                        val _tmp14 = 0
                        _tmp13 > _tmp14
                    }) {
                        item.options!!.sort(fun (a: Option, b: Option): Number {
                            return a.sort - b.sort
                        }
                        )
                    }
                }
                // Restore local draft if exists
                var articleId = list[0].articleId
                // Uses the same user fallback and key layout as the save and submit paths;
                // otherwise drafts would be written under one key and looked up under another.
                val currentUserId = userInfo.value?.id ?: "guest"
                if (articleId != null && articleId != "") {
                    val key = "quiz_draft_v3_" + currentUserId + "_" + articleId
                    val rawDraft = storage.get(key)
                    if (rawDraft != null) {
                        // Storage may return the stored string or an already parsed value, so both
                        // are turned into a JSON string before parsing.
                        val str = if (UTSAndroid.`typeof`(rawDraft) === "string") {
                            rawDraft as String
                        } else {
                            JSON.stringify(rawDraft)
                        }
                        // A draft that fails to parse is ignored, and the questions keep whatever
                        // answers came with the prop.
                        try {
                            if (str != null && str.trim() !== "") {
                                val obj = JSON.parseObject(str)
                                if (obj != null) {
                                    var i: Number = 0
                                    while(i < list.length){
                                        val id = list[i].id
                                        // A draft answer fills only questions whose userAnswer is
                                        // still null, so answers from the prop win over the local
                                        // draft.
                                        if (id != null && obj[id] != null && list[i].userAnswer == null) {
                                            // Round-tripping the draft entry through JSON turns
                                            // the generic object into an Answer.
                                            list[i].userAnswer = JSON.parse<Answer>(JSON.stringify(obj[id]))
                                        }
                                        i++
                                    }
                                }
                            }
                        }
                         catch (e: Throwable) {
                        }
                    }
                    // Find the first unanswered question
                    var firstUnanswered: Number = -1
                    var idx: Number = 0
                    while(idx < list.length){
                        if (list[idx].userAnswer == null) {
                            firstUnanswered = idx
                            break
                        }
                        idx++
                    }
                    // Lands on the first question without an answer, or on the last question when
                    // all are answered. With 5 questions where only 0 and 1 are answered the index
                    // becomes 2, and with all 5 answered it becomes 4. This positioning runs only
                    // when the first question has a non-empty articleId.
                    currentIndex.value = if (firstUnanswered >= 0) {
                        firstUnanswered
                    } else {
                        list.length - 1
                    }
                }
                // Clear old keys
                storage.remove("quiz_draft_v2_" + list[0].articleId)
            }, WatchOptions(immediate = true))

            // Table from option position to letter, shared by the labels, the correctness check
            // and the review markers; position 0 is "A".
            val LETTERS = _uA("A", "B", "C", "D")

            // Keeps the submit button disabled until every question has an answer letter.
            val allAnswered = computed(fun (): Boolean {
                if (quizList.value == null) {
                    return false
                }
                return quizList.value!!.every(fun (q): Boolean {
                    return q.userAnswer?.userAnswer != null
                }
                )
            }
            )

            // Handler passed to the number row's select event.
            val selectQuizIndex = SelectQuizIndex(currentIndex)

            // Submit handler, built over the list and the component instance.
            val submitQuiz = FinishQuiz(quizList, __ins)

            // Handler for the next button, built over the list and the current index.
            val nextQuizNum = NextQuiz(quizList, currentIndex)

            /**
             * 选择答案后保存作答到本地草稿
             * 按用户 + 文章 ID 隔离缓存
             */
            val saveQuizDraft = SaveQuizDraftLocally(quizList)

            // Receives saveQuizDraft, which gen_selectAnswer_fn calls after each accepted answer.
            val selectAnswer = SelectAnswer(quizList, confirmedIds, LETTERS, saveQuizDraft)

            // The render function has three outcomes: the question view for a non-empty list, the
            // placeholder text once isFeedbackReady is true, and otherwise an empty view that
            // covers the 1500 ms wait.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                if (isTrue(quizList.value != null && quizList.value!!.length > 0)) {
                    // Every read of quizItem below uses safe calls, so a null item renders empty
                    // text instead of failing.
                    val quizItem = quizList.value?.get(currentIndex.value)
                    // Column layout: the number row at the top receives the list and the current
                    // index, the question body in the middle scrolls, and the action buttons sit
                    // at the bottom.
                    return _cE("view", _uM("key" to 0, "class" to "flex flex-col items-center w-full h-full"), _uA(
                        _cE("view", _uM("class" to "w-full shrink-0", "style" to _nS(_uM("paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                            _cV(unref(GenComponentsQuizNumRowClass), _uM("quiz-list" to quizList.value, "current" to currentIndex.value, "onSelect" to selectQuizIndex), null, 8, _uA(
                                "quiz-list",
                                "current"
                            ))
                        ), 4),
                        _cE("view", _uM("class" to "flex-1 w-full overflow-hidden", "style" to _nS(_uM("marginTop" to scale.px(20), "marginBottom" to scale.px(20), "paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                            _cE("scroll-view", _uM("class" to "w-full h-full", "show-scrollbar" to false, "direction" to "vertical"), _uA(
                                _cE("view", _uM("class" to "flex flex-col w-full", "style" to _nS(_uM("paddingBottom" to scale.px(32)))), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to scale.px(12)))), _uA(
                                        _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginRight" to scale.px(16)))), _uA(
                                            _cE("text", _uM("class" to "text-primary-600 en-font-bold", "style" to _nS(_uM("fontSize" to scale.scale(16)))), _tD((currentIndex.value + 1)), 5),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "en-font-bold",
                                                _uA(
                                                    if (isDark.value) {
                                                        "text-white"
                                                    } else {
                                                        "text--bracket-start--hash-333333-bracket-end-"
                                                    }
                                                )
                                            )), "style" to _nS(_uM("fontSize" to scale.scale(16)))), "/" + _tD(quizList.value?.length), 7)
                                        ), 4),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "quiz-question-type en-font-bold",
                                            _uA(
                                                if (isDark.value) {
                                                    "text-white"
                                                } else {
                                                    "text--bracket-start--hash-333333-bracket-end-"
                                                }
                                            )
                                        )), "style" to _nS(_uM("fontSize" to scale.scale(16)))), _tD(quizItem?.quizType), 7)
                                    ), 4),
                                    _cV(_component_cl_text, _uM("size" to scale.scale(18), "color" to if (isDark.value) {
                                        "#ffffff"
                                    } else {
                                        "#333333"
                                    }
                                    , "pt" to _uO("className" to "en-font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                        // Slot content is the question's English title.
                                        return _uA(
                                            _tD(quizItem?.titleEN)
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "size",
                                        "color"
                                    )),
                                    _cE("view", _uM("class" to "w-full flex flex-col", "style" to _nS(_uM("marginTop" to scale.px(32), "marginBottom" to scale.px(32)))), _uA(
                                        if (isTrue(userPreferences.value.allowExplanationDuringQuiz && quizItem?.userAnswer != null && currentConfirmed.value)) {
                                            // Review mode renders options as read-only rows. The
                                            // option whose letter equals the answer gets the right
                                            // style, and the chosen option gets the wrong style
                                            // only when its Answer has isCorrect 0.
                                            _cE(Fragment, _uM("key" to 0), RenderHelpers.renderList(quizItem?.options ?: UTSArray(), fun(option_, index, __index, _cached): Any {
                                                return _cE("view", _uM("key" to index, "class" to _nC(_uA(
                                                    "review-item-option",
                                                    _uA(
                                                        if (isDark.value) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        },
                                                        _uM("review-item-option--wrong" to (option_.optionId == quizItem?.userAnswer?.quizOptionId && numberEquals(quizItem?.userAnswer?.isCorrect, 0)), "review-item-option--right" to (LETTERS[index] == quizItem?.answer))
                                                    )
                                                )), "style" to _nS(_uM("paddingTop" to scale.px(12), "paddingBottom" to scale.px(12), "paddingLeft" to scale.px(16), "paddingRight" to scale.px(16), "marginBottom" to scale.px(10)))), _uA(
                                                    _cE("view", _uM("class" to "option-icon-container", "style" to _nS(_uM("marginRight" to scale.px(12), "width" to scale.px(24), "height" to scale.px(24)))), _uA(
                                                        if (LETTERS[index] == quizItem?.answer) {
                                                            // The correct option is tested first, so a correct
                                                            // choice shows only the right marker and never the
                                                            // wrong one.
                                                            _cV(_component_cl_icon, _uM("key" to 0, "name" to "wancheng", "color" to "#4cc55c", "size" to scale.scale(24)), null, 8, _uA(
                                                                "size"
                                                            ))
                                                        } else {
                                                            // The chosen wrong option is found by comparing
                                                            // optionId with the stored quizOptionId, not by
                                                            // position.
                                                            if (isTrue(option_.optionId == quizItem?.userAnswer?.quizOptionId && numberEquals(quizItem?.userAnswer?.isCorrect, 0))) {
                                                                _cV(_component_cl_icon, _uM("key" to 1, "name" to "shibai", "color" to "#ff4d4f", "size" to scale.scale(24)), null, 8, _uA(
                                                                    "size"
                                                                ))
                                                            } else {
                                                                // Options that are neither correct nor chosen show
                                                                // their letter.
                                                                _cE("text", _uM("key" to 2, "class" to _nC(_uA(
                                                                    "option-label en-font-bold",
                                                                    _uA(
                                                                        if (isDark.value) {
                                                                            "dark-theme"
                                                                        } else {
                                                                            ""
                                                                        }
                                                                    )
                                                                )), "style" to _nS(_uM("fontSize" to scale.scale(14)))), _tD(LETTERS[index]), 7)
                                                            }
                                                        }
                                                    ), 4),
                                                    _cE("text", _uM("class" to _nC(_uA(
                                                        "option-text en-font flex-1",
                                                        _uA(
                                                            if (isDark.value) {
                                                                "dark-theme"
                                                            } else {
                                                                ""
                                                            }
                                                        )
                                                    )), "style" to _nS(_uM("fontSize" to scale.scale(14)))), _tD(option_.optionEN), 7)
                                                ), 6)
                                            }
                                            ), 128)
                                        } else {
                                            // In answer mode each option is a clickable
                                            // QuizOption, and its selected state compares
                                            // optionIds.
                                            _cE(Fragment, _uM("key" to 1), RenderHelpers.renderList(quizItem?.options ?: UTSArray(), fun(option_, index, __index, _cached): Any {
                                                return _cV(unref(GenComponentsQuizOptionClass), _uM("class" to "quiz-option-item", "style" to _nS(_uM("marginBottom" to scale.px(10))), "key" to index, "label" to LETTERS[index], "option" to option_.optionEN, "selected" to (quizItem?.userAnswer?.quizOptionId == option_.optionId), "onClick" to withModifiers(fun(){
                                                    // The click passes the current question index and
                                                    // this option's position, and the stop modifier
                                                    // keeps the tap from reaching enclosing handlers.
                                                    selectAnswer(currentIndex.value, index)
                                                }
                                                , _uA(
                                                    "stop"
                                                ))), null, 8, _uA(
                                                    "style",
                                                    "label",
                                                    "option",
                                                    "selected",
                                                    "onClick"
                                                ))
                                            }
                                            ), 128)
                                        },
                                        if (isTrue(userPreferences.value.allowExplanationDuringQuiz && quizItem?.userAnswer != null && currentConfirmed.value)) {
                                            // The correct letter and the English and Chinese
                                            // explanations appear under the same three conditions
                                            // as review mode.
                                            _cE("view", _uM("key" to 2, "class" to "review-item-answer", "style" to _nS(_uM("marginTop" to scale.px(16), "paddingLeft" to scale.px(20), "paddingRight" to scale.px(20)))), _uA(
                                                _cE("view", _uM("class" to "item-answer-option", "style" to _nS(_uM("paddingLeft" to scale.px(10)))), _uA(
                                                    _cE("text", _uM("class" to "item-answer-option-text", "style" to _nS(_uM("fontSize" to scale.scale(16)))), "正确答案：" + _tD(quizItem?.answer), 5)
                                                ), 4),
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "item-explanation-text en-font",
                                                    _uA(
                                                        if (isDark.value) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        }
                                                    )
                                                )), "style" to _nS(_uM("marginTop" to scale.px(8), "fontSize" to scale.scale(14)))), _tD(quizItem?.explanationEN), 7),
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "item-explanation-text",
                                                    _uA(
                                                        if (isDark.value) {
                                                            "dark-theme"
                                                        } else {
                                                            ""
                                                        }
                                                    )
                                                )), "style" to _nS(_uM("marginTop" to scale.px(8), "fontSize" to scale.scale(14)))), _tD(quizItem?.explanationCN), 7)
                                            ), 4)
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 4)
                                ), 4)
                            ))
                        ), 4),
                        _cE("view", _uM("class" to "w-full uni-row-center shrink-0", "style" to _nS(_uM("paddingTop" to scale.px(10), "paddingBottom" to scale.px(20)))), _uA(
                            if (isTrue(quizList.value != null && !numberEquals(currentIndex.value, quizList.value!!.length - 1))) {
                                // For every question except the last: with explanations on and the
                                // question not yet confirmed, a confirm button shows, disabled
                                // until an answer exists; otherwise the next button shows.
                                _cE(Fragment, _uM("key" to 0), _uA(
                                    if (isTrue(userPreferences.value.allowExplanationDuringQuiz && !currentConfirmed.value)) {
                                        // Confirm comes before next, so in explanation mode the
                                        // user sees the review for a question before moving on.
                                        _cV(_component_cl_button, _uM("key" to 0, "size" to "small", "type" to "primary", "pt" to _uO("label" to _uO("className" to "-important-font-bold", "style" to _uO("fontSize" to scale.scale(14)))), "style" to _nS(_uM("width" to scale.px(200), "height" to scale.px(44), "paddingLeft" to scale.px(24), "paddingRight" to scale.px(24))), "disabled" to (quizItem?.userAnswer == null), "onClick" to withModifiers(confirm, _uA(
                                            "stop"
                                        ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                            return _uA(
                                                "确定"
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "pt",
                                            "style",
                                            "disabled"
                                        ))
                                    } else {
                                        // The next button is never disabled; instead
                                        // gen_nextQuiz_fn shows a toast when no answer is chosen.
                                        _cV(_component_cl_button, _uM("key" to 1, "size" to "small", "type" to "primary", "pt" to _uO("label" to _uO("className" to "-important-font-bold", "style" to _uO("fontSize" to scale.scale(14)))), "style" to _nS(_uM("width" to scale.px(200), "height" to scale.px(44), "paddingLeft" to scale.px(24), "paddingRight" to scale.px(24))), "onClick" to withModifiers(nextQuizNum, _uA(
                                            "stop"
                                        ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                            return _uA(
                                                "下一题"
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "pt",
                                            "style"
                                        ))
                                    }
                                ), 64)
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(quizList.value != null && numberEquals(currentIndex.value, quizList.value!!.length - 1))) {
                                // On the last question the same confirm step comes first, then a
                                // submit button that stays disabled until allAnswered is true. For
                                // example, jumping to the last question through the number row and
                                // answering it still leaves submit disabled while an earlier
                                // question is unanswered.
                                _cE(Fragment, _uM("key" to 1), _uA(
                                    if (isTrue(userPreferences.value.allowExplanationDuringQuiz && !currentConfirmed.value)) {
                                        _cV(_component_cl_button, _uM("key" to 0, "size" to "small", "type" to "primary", "pt" to _uO("label" to _uO("className" to "-important-font-bold", "style" to _uO("fontSize" to scale.scale(14)))), "style" to _nS(_uM("width" to scale.px(200), "height" to scale.px(44), "paddingLeft" to scale.px(24), "paddingRight" to scale.px(24))), "disabled" to (quizItem?.userAnswer == null), "onClick" to withModifiers(confirm, _uA(
                                            "stop"
                                        ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                            return _uA(
                                                "确定"
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "pt",
                                            "style",
                                            "disabled"
                                        ))
                                    } else {
                                        // Disabled is bound to the negation of allAnswered, so one
                                        // unanswered question anywhere blocks submission.
                                        _cV(_component_cl_button, _uM("key" to 1, "size" to "small", "type" to "primary", "pt" to _uO("label" to _uO("className" to "-important-font-bold", "style" to _uO("fontSize" to scale.scale(14)))), "style" to _nS(_uM("width" to scale.px(200), "height" to scale.px(44), "paddingLeft" to scale.px(24), "paddingRight" to scale.px(24))), "disabled" to !allAnswered.value, "onClick" to withModifiers(submitQuiz, _uA(
                                            "stop"
                                        ))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                            return _uA(
                                                "提交"
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "pt",
                                            "style",
                                            "disabled"
                                        ))
                                    }
                                ), 64)
                            } else {
                                _cC("v-if", true)
                            }
                        ), 4)
                    ))
                }
                // The placeholder appears only after the delay set by the value watch; before that
                // the function falls through to an empty view, so a briefly empty list does not
                // flash the placeholder.
                if (isTrue(isFeedbackReady.value)) {
                    return _cE("view", _uM("key" to 1, "class" to "flex flex-col items-center justify-start w-full h-full", "style" to _nS(_uM("paddingTop" to scale.px(48)))), _uA(
                        _cE("text", _uM("style" to _nS(_uM("color" to if (isDark.value) {
                            "#ffffff"
                        } else {
                            "#999999"
                        }
                        , "fontSize" to scale.scale(15)))), "暂无练习", 4)
                    ), 4)
                }
                // Bare view returned while the list is null or empty and the delay has not yet
                // passed.
                return _cE("view", _uM("key" to 2, "class" to "flex flex-col items-center w-full h-full"))
            }
        }
        ;
        var name = "quiz-list";
        /**
         * Built once from styles0 on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Class styles for the review rows, icons and explanation text. Several classes have a
         * default entry and a ".dark-theme" entry, matching the dark-theme class that the render
         * function adds when isDark is true.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("review-item-option" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "rgba(242,245,252,1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(51,51,51,1)")), "review-item-option--right" to _uM("" to _uM("backgroundColor" to "rgba(76,197,92,0.1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(76,197,92,0.1)")), "review-item-option--wrong" to _uM("" to _uM("backgroundColor" to "rgba(255,77,79,0.1)"), ".dark-theme" to _uM("backgroundColor" to "rgba(255,77,79,0.1)")), "option-icon-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "option-label" to _uM("" to _uM("color" to "rgba(51,51,51,1)", "lineHeight" to 1), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "option-text" to _uM("" to _uM("textWrap" to "wrap", "overflowWrap" to "break-word", "color" to "rgba(51,51,51,1)", "lineHeight" to 1.5), ".dark-theme" to _uM("color" to "rgba(255,255,255,1)")), "review-item-answer" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "item-answer-option" to _pS(_uM("borderLeftWidth" to 4, "borderLeftStyle" to "solid", "borderLeftColor" to "#4cc55c")), "item-answer-option-text" to _pS(_uM("fontWeight" to "700", "color" to "rgba(76,197,92,1)")), "item-explanation-text" to _uM("" to _uM("color" to "rgba(51,51,51,1)"), ".dark-theme" to _uM("color" to "rgba(255,255,255,0.6)")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Declares "submit" as the emitted event; gen_finishQuiz_fn emits it with the
         * QuizUserAnswer array.
         */
        var emits: Map<String, Any?> = _uM("submit" to null);
        /**
         * The value prop defaults to an empty JSON object rather than null, while deviceType and
         * deviceOrientation default to empty strings.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        )));
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value"
        );
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
