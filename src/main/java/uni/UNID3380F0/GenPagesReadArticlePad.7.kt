/*
 * Applies a newly loaded article to the pad read view and returns a promise that resolves once the
 * switch is done. The function first checks for an opinion-result redirect. It then decides
 * whether to show the quiz button from the article status and any saved draft. After that it
 * either plays a timed scan transition or swaps the data in place. Every step goes through the
 * shared Ref objects it is given, so the view reacts to each write in the order made. It re-checks
 * isPageDestroyed after every await and timer, because the page can close while it waits.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.utsArrayOf
import io.dcloud.uts.wrapUTSPromise
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

open class GenPagesReadArticlePad : Page {
	constructor() : super()

	companion object {
		// Builds the promise that applies a newly loaded article to the read view: opinion redirects,
		// quiz draft lookup, the timed scan transition and the scroll and opacity resets.
		private fun setupLambda211GenApplyNewArticleFn(
			isPageDestroyed: Ref<Boolean>,
			currentArticleObj: Ref<ArticleDetail?>,
			isLevelSwitching: Ref<Boolean>,
			currentArticleQuizObj: Ref<UTSArray<QuizListItem>>,
			currentArticleQuizing: Ref<Boolean>,
			oldArticleObj: Ref<ArticleDetail?>,
			oldHeaderArticleObj: Ref<ArticleDetail?>,
			displayHeaderArticleObj: Ref<ArticleDetail?>,
			backgroundScrollTop: Ref<Number>,
			contentScrollTop: Ref<Number>,
			scanProgress: Ref<Number>,
			isScanning: Ref<Boolean>,
			contentOpacity: Ref<Number>,
			currentArticleId: Ref<String>,
			programmaticScrollTop: Ref<Number>,
			startScanAnimation: KFunction0<Unit>,
			prefetchGroupArticles: KFunction1<String, Unit>,
			currentArticleStatus: Ref<Number>,
			isFullScreenLayout: Ref<Boolean>,
			currentArticleStatusComputed: ComputedRef<Number>,
			showReadBeforeOption: KFunction0<Unit>,
			startReadSession: KFunction0<Unit>,
			currentArticleObjOpinionEn: ComputedRef<String>,
			readOpinionRateCount: Ref<Number>,
			quizCache: Map<String, UTSArray<QuizListItem>>,
			currentArticleQuizAnswered: ComputedRef<Boolean>,
			newArticle: ArticleDetail
		): UTSPromise<Unit> {
			// The suspend block's early returns resolve the promise with no later state written.
			// Status is normalised first, so null or -1 becomes 0 and 4 stays 4.
			return wrapUTSPromise(suspend w@{
				if (isPageDestroyed.value) {
					return@w
				}
				// Data Protection: ensure status is not null
				val status: Number = if (newArticle.status != null && newArticle.status!! > 0) newArticle.status!! else 0;

				// A. Strict Status-Based Redirects
				if (numberEquals(status, 4)) {
					// If I'm not even looking at an article (Cold Start)
					// OR if I'm switching to a different article (Cross-Navigation)
					if (currentArticleObj.value == null || isLevelSwitching!!.value) {
						// Status 4 with no article shown, or during a level switch, redirects with
						// newArticle and stops, so currentArticleObj and the quiz state stay as
						// they were.
						setupLambda211OpenOpinionResultPage(
							currentArticleObj,
							currentArticleId,
							currentArticleObjOpinionEn,
							readOpinionRateCount,
							"redirectTo",
							newArticle
						);
						return@w;
					}

					// The same article is already shown: redirect straight away
					if (currentArticleObj?.value?.id == newArticle.id) {
						// Status 4 for a different article with no level switch matches neither
						// check and goes on to the transition below.
						setupLambda211OpenOpinionResultPage(
							currentArticleObj,
							currentArticleId,
							currentArticleObjOpinionEn,
							readOpinionRateCount,
							"redirectTo",
							newArticle
						);
						return@w;
					}
				};

				// Apply Emergency Optimizations now that we have real data
				applyEmergencyOptimizations();
				// Reset Quiz State
				currentArticleQuizObj.value = utsArrayOf();

				// Check Quiz Draft
				val id = newArticle.id ?: "";
				// Without a user the draft key uses "guest", and without an id it uses an empty
				// id; user 7 and article a1 give quiz_draft_v3_7_a1.
				val userId = (userInfo.value as UserInfo?)?.id ?: "guest";
				val draftKey = "quiz_draft_v3_${userId}_${id}";
				val draftContent = getStorageSync(draftKey) as String?;
				// A draft that is only whitespace counts as no draft.
				val hasDraft = draftContent != null && (draftContent.trim() != "");

				// Base logic: Show button only if status >= 3 OR draft exists (resume)
				if (status < 3 && !hasDraft) {
					// Status 2 with no draft hides the button, while status 1 with a draft still
					// shows it so the quiz can be resumed.
					currentArticleQuizing.value = false;
				} else {
					currentArticleQuizing.value = true;
				};

				// === Transition Logic ===
				// Check if we only have the "Shell" (no article loaded) to avoid trying to animate a non-existent article.
				val isShellOnly = currentArticleObj.value == null;

				// A. 封面下滑效果 (从完整文章流返回时)
				if (!isShellOnly && currentArticleObj?.value?.id != newArticle.id) {

					// 保存当前状态
					oldArticleObj.value = currentArticleObj.value;
					// The old article and its scroll offset are saved before anything is
					// overwritten, so the background keeps the previous page in place.
					oldHeaderArticleObj!!.value = displayHeaderArticleObj.value;
					// 背景显示原文章的滚动位置
					backgroundScrollTop!!.value = contentScrollTop.value;

					// --- 回溯效果：从底部向上扫描 ---
					scanProgress!!.value = 100; // 设置扫描进度从底部开始
					// The scan starts at 100, the bottom, and moves upward from there.
					isScanning!!.value = true;

					// 1. 封面下滑（保持不动，露出底部）
					// 将旧文章移到 Header 槽位，锁定顶部
					oldHeaderArticleObj.value = currentArticleObj.value;
					// The old header is rendered before the timed waits begin.
					await(nextTick())

					// B. 回溯效果
					// === ATOMIC SWITCHING START (HIDE TRAP) ===
					// 1. Wait for scan to cover screen (Slower for smoothness)
					if (isPageDestroyed.value) {
						return@w;
					}
					// This waits 300 ms so the scan covers the screen before the content is
					// hidden.
					await(UTSPromise<Unit>(fun(resolve, reject) {
						setTimeout(fun() {
							resolve(Unit);
						}, 300);
					}))

					// --- TRAP STEP 1: HIDE CONTENT ---
					contentOpacity!!.value = 0;
					// 2. Wait 50ms 确保底层透明度消化
					await(UTSPromise<Unit>(fun(resolve, reject) {
						// This waits 50 ms after the opacity goes to 0, before the data is
						// swapped.
						setTimeout(fun() {
							resolve(Unit);
						}, 50);
					}))

					// --- TRAP STEP 2: SWITCH DATA WHILE HIDDEN ---
					currentArticleObj.value = newArticle;
					// The article data changes only while the content is invisible.
					currentArticleId.value = newArticle.id ?: "";
					storage.set("articleId", currentArticleId.value, 0);
					contentScrollTop.value = 0;
					programmaticScrollTop!!.value = 0;

					// 强制复位滚动 (Hack: 0.1 -> 0)
					await(UTSPromise<Unit>(fun(resolve, reject) {
						// The scroll target moves to 0.1 and then back to 0, so the second write
						// is a real change to the ref. The whole step takes 20 ms plus 50 ms,
						// about 70 ms.
						programmaticScrollTop.value = 0.1;
						setTimeout(fun() {
							programmaticScrollTop.value = 0;
							// 再次确保滚动事件消化
							setTimeout(fun() {
								resolve(Unit);
							}, 50);
						}, 20);
					}))

					// --- TRAP STEP 3: PREPARE NEW LAYOUT (Keep Hidden) ---

					// 4. Sync DOM (Force reflow to calculate new layout)
					if (isPageDestroyed.value) {
						return@w;
					}
					// The new article's layout is computed here, before the scan is reset and the
					// content revealed.
					await(nextTick());
					if (isPageDestroyed.value) { return@w; }

					// 5. Reset Scan Line (Fade out) - Still hidden (opacity 0)
					scanProgress!!.value = 0; // Reset directly (no animation)

					// The header slot takes the new article only after the scan has been reset.
					displayHeaderArticleObj.value = newArticle;
					// 后台(旧的大标题)保持显示原位

					// --- TRAP STEP 4: REVEAL NEW CONTENT ---
					// 7. Rise with new content
					contentOpacity.value = 1;

					// 8. Scan Reveal Animation (Top -> Bottom) on Texture
					startScanAnimation();

					// === ATOMIC SWITCHING END ===

				} else {
					// 没有旧文章或仍是同一篇文章时，直接设置
					currentArticleObj.value = newArticle;
					// This path covers a first open or a reload of the same id, and it swaps the
					// data with no animation.
					displayHeaderArticleObj.value = newArticle;
					currentArticleId.value = newArticle.id ?: "";
					storage.set("articleId", currentArticleId.value, 0);

					// 首次打开时立即预加载
					val groupId = newArticle.id;
					// Group prefetch runs only on first open, and only when the article has an id.
					if (isShellOnly && groupId != null) {
						prefetchGroupArticles(groupId)
					};

					// 已有文章时直接关闭切换标志位
					if (!isShellOnly) {
						// isLevelSwitching is cleared only on this path, and only when an article
						// was already shown.
						isLevelSwitching!!.value = false;
					};
				};


				// --- 特殊逻辑处理 ---
				if (currentArticleObj.value != null) {
					// The status is mirrored from the article now being shown, with null read as
					// 0.
					currentArticleStatus.value = currentArticleObj.value?.status ?: 0;
				};

				// 核心：根据状态自动决定模式
				// Only on first open (no article shown before)
				if (isShellOnly) {
					// The layout is chosen only on first open: status 2 or above gives the normal
					// layout, and status 1 gives full screen.
					isFullScreenLayout!!.value = if (currentArticleStatus.value >= 2) false else true;
				};


				// 取得历史文章的阅读情况
				if (numberEquals(currentArticleStatusComputed.value, 0)) {
					// 可能是cold start也可能是switching,所以还是需要判断是否有对象
					if (isShellOnly) {
						// The read-before prompt needs computed status 0 and either a first open
						// or a matching id.
						showReadBeforeOption()
					} else if (currentArticleObj?.value?.id == newArticle.id) {
						// 必须同时在 status==0 且 id匹配时才显示.防止切回已读文章时弹出此框
						showReadBeforeOption()
					};
				};

				// 已经参与过滚动的设定在文章尾部执行
				if (numberEquals(currentArticleStatusComputed!!.value, 4)) {
					// 必须 !isShellOnly 才能判断 ID
					if (isShellOnly) {
						// This second redirect reads the computed status after the switch and,
						// unlike the early checks, passes no article.
						setupLambda211OpenOpinionResultPage(currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, "redirectTo")
					} else if (currentArticleObj?.value?.id == newArticle.id) {
						setupLambda211OpenOpinionResultPage(currentArticleObj, currentArticleId, currentArticleObjOpinionEn, readOpinionRateCount, "redirectTo")
					};
				};


				// 为下次点击做准备
				// 延迟加载题目，避免阻塞渲染
				setTimeout(fun() {
					// The quiz list loads 1500 ms later so rendering is not blocked. It is skipped
					// if the page has closed or the article has no id.
					if (isPageDestroyed.value) {
						return;
					}
					newArticle.id?.let { itV ->
						setupLambda211GetArticleQuizList(currentArticleStatus, quizCache, currentArticleQuizObj, currentArticleQuizAnswered, currentArticleQuizing, itV)
					}
				}, 1500);

				// The read session starts on every path that did not return early. That is after
				// the quiz timer is scheduled but before it fires.
				startReadSession();
			}
			)
		}
	}
}
