/*
 * Renders a vertical list of article categories. Each category gets a header image and a coloured
 * rule chosen by its lowercased category name, followed by its articles in rows of three cards.
 * Categories from the value prop are not drawn all at once: startBatchRender puts the first one
 * into displayList, then a watcher on displayList adds one more every 500 ms until displayList
 * matches the prop. The loading watcher, the value watcher and onMounted each restart this
 * sequence, and onUnmounted cancels the pending timer they share through batchTimer and
 * currentIndex. Phones get a horizontally scrolling block of fixed-width cards built by buildCard,
 * other devices get rows whose cards split the width, and tapping a card emits click with that
 * article.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toLowerCase

/**
 * Exposes the two props as delegated properties; setup reads them through __props, and the render
 * reads loading through _ctx.
 */
open class GenComponentsRecommendCategories : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Array of category objects, each read for a category string and an articles array; it
     * defaults to a fresh empty array through the props table in the companion.
     */
    open var value: UTSArray<UTSJSONObject> by `$props`
    /**
     * While true, skeletons wrap every cover and title block, and the watchers and onMounted do
     * not start batch rendering.
     */
    open var loading: Boolean by `$props`
    companion object {
        /**
         * Runs once per instance to build helpers, reactive state, watchers and lifecycle hooks,
         * then returns __returned, the render function that reads all of them on each re-render.
         */
        var setup: (__props: GenComponentsRecommendCategories) -> Any? = fun(__props): Any? {
            // The instance is captured while setup runs so that emit and the render cache can use
            // it later from callbacks.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsRecommendCategories
            val __renderCache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Casts item to UTSJSONObject and reads one key; a missing or null key yields the
            // empty string, so an item without titleCN renders an empty second title line.
            fun genGetString(item: Any?, key: String): String {
                return (item as UTSJSONObject).get(key) as String? ?: ""
            }
            // Numeric counterpart of genGetString: an absent status reads as 0, which stays below
            // the fade threshold of 5 used by the titles.
            fun genGetNumber(item: Any?, key: String): Number {
                return (item as UTSJSONObject).get(key) as Number? ?: 0
            }
            fun genGetCategoryStr(item: Any?): String {
                return genGetString(item, "category")
            }
            // Returns the category's articles array, or a new empty array when the key is missing,
            // so such a category still gets its header but no card rows.
            fun genGetCategoryArticles(item: Any?): UTSArray<UTSJSONObject> {
                var arr = (item as UTSJSONObject).get("articles") ?: return UTSArray<UTSJSONObject>()
                arr = arr as UTSArray<UTSJSONObject>
                genGetCategoryStr(item)
                return arr
            }
            // Slices the articles into consecutive rows of at most three. With 7 articles the loop
            // takes [0,3), [3,6) and [6,9), and slice clamps the last range to one item, giving
            // rows of 3, 3 and 1; no articles gives no rows.
            fun genGetArticleRows(item: Any?): UTSArray<UTSArray<UTSJSONObject>> {
                val articles = genGetCategoryArticles(item)
                val rows = UTSArray<UTSArray<UTSJSONObject>>()
                // 每 3 篇文章分为一行
                val cols: Number = 3
                var i: Number = 0
                while (i < articles.length) {
                    rows.push(articles.slice(i, i + cols))
                    i = i + cols
                }
                return rows
            }
            // Lowercases the category before lookup, so Nature and nature share one image; an
            // empty, null or unmapped category gives the empty string, which the render treats as
            // no header image.
            fun genCategoryTrapezoidImg(map: Map<String, String>, category: String?): String {
                if (category == null || category == "") {
                    return ""
                }
                return map.get(category.toLowerCase()) ?: ""
            }
            // Same lowercased lookup for the rule colour, but it falls back to grey #CCCCCC, so
            // the line under the header is drawn for every category.
            fun genCategoryLineColor(map: Map<String, String>, category: String?): String {
                if (category == null || category == "") {
                    return "#CCCCCC"
                }
                return map.get(category.toLowerCase()) ?: "#CCCCCC"
            }
            // Builds the title block of one phone card: the English title on up to two lines, then
            // the Chinese title on one line only while showChineseTitle is true. Both lines get
            // the opacity-50 class when the item's status is 5 or more.
            fun buildCardTitles(_component_cl_text: Any, scale: UiScale, getNumber: (item: Any?, key: String) -> Number, item: UTSJSONObject, showChineseTitle: ComputedRef<Boolean>, getString: (item: Any?, key: String) -> String): UTSArray<Any> {
                return _uA(
                    _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to (if (unref(isDark)) {
                        "#ffffff"
                    } else {
                        "#333333"
                    }), "lines" to 2, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(
                        "en-font-bold",
                        "leading-normal",
                        _uO("opacity-50" to ((getNumber(item, "status") ?: 0) >= 5))
                    )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _tD(getString(item, "titleEN"))
                        )
                    }), "_" to 2), 1032, _uA(
                        "size",
                        "color",
                        "pt"
                    )),
                    if (isTrue(showChineseTitle.value)) {
                        _cV(_component_cl_text, _uM("key" to 0, "size" to unref(scale).scale(14), "color" to (if (unref(isDark)) {
                            "#ffffff"
                        } else {
                            "#333333"
                        }), "lines" to 1, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(
                            "en-font-bold",
                            "leading-normal",
                            _uO("opacity-50" to ((getNumber(item, "status") ?: 0) >= 5))
                        )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(getString(item, "titleCN"))
                            )
                        }), "_" to 2), 1032, _uA(
                            "size",
                            "color",
                            "pt"
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                )
            }
            // Builds one card for the phone layout: a cover in an image skeleton, titles from
            // buildCardTitles in a text skeleton, and a source icon with the source text. It
            // receives setup's computeds and helpers as parameters, and idx, the card's index
            // within its row, becomes its key. Every card, the last in the row included, gets a
            // 12-unit right margin.
            fun buildCard(scale: UiScale, cardFlex: ComputedRef<String>, cardWidth: ComputedRef<String>, isPhone: ComputedRef<Boolean>, _component_cl_skeleton: Any, ctx: GenComponentsRecommendCategories, _component_cl_icon: Any, getString: (item: Any?, key: String) -> String, _component_cl_text: Any, handleArticleClick: (item: Any) -> Unit, coverHeight: ComputedRef<String>, heightFix: ComputedRef<String>, getNumber: (item: Any?, key: String) -> Number, showChineseTitle: ComputedRef<Boolean>, item: UTSJSONObject, idx: Number, __index: Number, _cached: Any?): Any {
                // On phones cardFlex is 0 0 auto and cardWidth is scale.px(233), so cards keep
                // their width, and a row of three can overflow into the surrounding scroll-view.
                return _cE("view", _uM("key" to idx, "class" to "flex flex-col flex-shrink-0", "style" to _nS(_uM("marginRight" to unref(scale).px(12), "flex" to cardFlex.value, "width" to cardWidth.value, "minWidth" to (if (isPhone.value) {
                    "auto"
                } else {
                    "0px"
                }))), "onClick" to fun(){
                    // Sends the whole article JSON object to the parent through the click event.
                    handleArticleClick(item)
                }), _uA(
                    _cV(_component_cl_skeleton, _uM("type" to "image", "loading" to ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "rounded-xl overflow-hidden bg-surface-100", "style" to _nS(_uM("width" to "100%", "height" to coverHeight.value, "aspectRatio" to heightFix.value))), _uA(
                                _cE("image", _uM("mode" to "aspectFill", "src" to (getString(item, "coverUrl") ?: ""), "class" to "w-full h-full rounded-xl leading"), null, 8, _uA(
                                    "src"
                                ))
                            ), 4)
                        )
                    }), "_" to 2), 1032, _uA(
                        "loading"
                    )),
                    _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(
                        _cV(_component_cl_skeleton, _uM("loading" to ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return buildCardTitles(_component_cl_text, scale, getNumber, item, showChineseTitle, getString)
                        }), "_" to 2), 1032, _uA(
                            "loading"
                        ))
                    ), 4),
                    _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(6)))), _uA(
                        _cV(_component_cl_icon, _uM("name" to "source", "color" to "#999999", "size" to unref(scale).scale(12), "style" to _nS(_uM("marginRight" to unref(scale).px(4)))), null, 8, _uA(
                            "size",
                            "style"
                        )),
                        if (isTrue(getString(item, "source") != null && getString(item, "source") != "")) {
                            _cV(_component_cl_text, _uM("key" to 0, "size" to unref(scale).scale(12), "color" to "#999999", "pt" to _uO("className" to unref(parseClass)(_uA(
                                "en-font"
                            )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(getString(item, "source"))
                                )
                            }), "_" to 2), 1032, _uA(
                                "size",
                                "pt"
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 4)
                ), 12, _uA(
                    "onClick"
                ))
            }
            // ==================== 分批渲染逻辑 ====================
            val batchInterval = 500 // 每批间隔 500ms
            // The prefix of the value prop that is rendered now; it grows by one category per
            // step, and the render iterates it rather than the prop, so categories appear one
            // after another.
            val displayList = ref(UTSArray<UTSJSONObject>())
            // Handle of the pending step timer, shared by startBatchRender, the displayList
            // watcher and onUnmounted; each clears it before scheduling, so this handle tracks at
            // most one pending step.
            var batchTimer: Number? = null
            // How many categories are shown; each step raises it by one and re-slices the prop
            // from index 0 up to it.
            var currentIndex: Number = 0
            // Restarts from the first category. Both watchers and onMounted call it, so a new
            // value array replaces whatever partial list was on screen.
            fun startBatchRender() {
                // 清理之前的定时器
                if (batchTimer != null) {
                    // Cancels a step left over from the previous list before the display is reset.
                    clearTimeout(batchTimer!!)
                    batchTimer = null
                }
                val list = __props.value
                // An empty list clears the display and schedules nothing; the displayList watcher
                // then stops too, because its length check requires a non-empty list.
                if (list == null || numberEquals(list.length, 0)) {
                    displayList.value = UTSArray<UTSJSONObject>()
                    return
                }
                // 第一项立即显示
                currentIndex = 1
                // Shows exactly one category now. The assignment also fires the displayList
                // watcher, which schedules the later steps.
                displayList.value = list.slice(0, 1)
                // 如果只有一项，不需要后续定时器
                if (currentIndex >= list.length) {
                    return
                }
                // 启动定时器，稍后显示下一项
                batchTimer = setTimeout(fun(){
                    if (currentIndex < list.length) {
                        currentIndex = currentIndex.toInt() + 1
                        displayList.value = list.slice(0, currentIndex)
                    }
                }, batchInterval)
            }
            // ==================== UI 缩放 & 设备判断 ====================
            val scale = useUiScale()
            // deviceType feeds every layout computed below, and only the value phone selects the
            // scrolling layout.
            val deviceType = useDevice().deviceType
            // 响应式卡片 flex 样式：
            // - 手机端（横向滚动）：每张卡片固定宽度，不压缩
            // - 大屏端：每行卡片平均分配可用宽度
            val cardFlex = computed<String>(fun(): String {
                return if (deviceType.value == "phone") {
                    "0 0 auto" // 不 grow 不 shrink，基于内容宽度
                } else {
                    "1 1 0%" // flex-grow 1, flex-shrink 1, basis 0% → 平均分配
                }
            }
            )
            // 卡片宽度：手机端固定 scale.px(233)
            val cardWidth = computed<String>(fun(): String {
                // Together with flex 1 1 0%, a width of 0% makes each non-phone card start from
                // zero and grow equally. Three cards each get a third of the row minus the gaps,
                // and a lone card in a last row fills the row.
                return if (deviceType.value == "phone") {
                    // The computed is declared as String and is placed straight into the style map.
                    scale.px(233)
                } else {
                    "0%" // 与 flex basis 配合，确保平均分配
                }
            }
            )
            // 封面图片尺寸：
            // - 手机端：固定高度 scale.px(117)
            // - 大屏端：宽高比 233 / 117
            val coverHeight = computed<String>(fun(): String {
                return if (deviceType.value == "phone") {
                    // buildCard reads this as the cover height, and buildCard is only called in
                    // the phone branch.
                    scale.px(117)
                } else {
                    ""
                }
            }
            )
            val heightFix = computed<String>(fun(): String {
                // Passed to buildCard as the cover's aspectRatio style; on phones auto leaves the
                // height from coverHeight in charge.
                return if (deviceType.value == "phone") {
                    "auto"
                } else {
                    "233 / 117"
                }
            }
            )
            // 大屏端封面通过 paddingTop 占位保持比例
            val imagePaddingTop = computed<String>(fun(): String {
                // 117 / 233 is about 0.5021. With percentage padding measured against the card
                // width and the box height set to 0, 50.21% reserves a cover with the same 233 by
                // 117 shape as on phones, and the absolutely positioned image fills it.
                return if (deviceType.value == "phone") {
                    ""
                } else {
                    "50.21%"
                }
            }
            )
            // Chooses between the scroll-view and the plain column in the render, and sets
            // minWidth on phone cards.
            val isPhone = computed<Boolean>(fun(): Boolean {
                return deviceType.value == "phone"
            }
            )
            // ==================== 读取用户偏好 ====================
            val showChineseTitle = computed<Boolean>(fun(): Boolean {
                // A toggle re-renders the Chinese title lines through this computed.
                return userPreferences.value.showChineseTitle
            }
            )
            // ==================== 监听数据变化 ====================
            // 数据加载完成后启动分批渲染
            watch(computed<Boolean>(fun(): Boolean {
                // Wrapping the prop in a computed makes the watcher fire only when loading
                // actually changes value.
                return __props.loading
            }
            ), fun(isLoading: Boolean){
                // Rendering starts when loading turns false. A flip to true leaves the current
                // display as it is; an empty list clears it.
                if (!isLoading && __props.value != null) {
                    startBatchRender()
                }
            })
            // 数据变化时也触发
            watch(fun(): UTSArray<UTSJSONObject>? {
                // Watches the array reference itself: assigning a new array restarts rendering,
                // while changing elements of the same array does not fire this getter-based
                // watcher.
                return __props.value
            }
            , fun(newVal: UTSArray<UTSJSONObject>?){
                // Skipped while loading, because the loading watcher restarts rendering once
                // loading turns false.
                if (!__props.loading && newVal != null) {
                    startBatchRender()
                }
            })
            // 每显示一批后继续渲染下一批
            watch(displayList, fun(list: UTSArray<UTSJSONObject>){
                // Drives every step after the first. Each time displayList changes, is not empty
                // and is shorter than the prop list, the pending timer is replaced by one that
                // adds the next category. With 4 categories the lengths go 1, 2, 3, 4 at about 0,
                // 500, 1000 and 1500 ms; at length 4 the check fails and the chain ends.
                val allList = __props.value
                if (allList != null && list.length < allList.length && !numberEquals(list.length, 0)) {
                    if (batchTimer != null) {
                        clearTimeout(batchTimer!!)
                    }
                    // The step advances the shared currentIndex but slices allList, the list
                    // captured when this watcher ran.
                    batchTimer = setTimeout(fun(){
                        if (currentIndex < allList.length) {
                            currentIndex++
                            displayList.value = allList.slice(0, currentIndex)
                        }
                    }, batchInterval)
                }
            })
            // Cancels the pending step so that no timer writes to displayList after the component
            // is gone.
            onUnmounted(fun(){
                if (batchTimer != null) {
                    clearTimeout(batchTimer!!)
                    batchTimer = null
                }
            })
            // 初始化时如果数据已加载则开始渲染
            onMounted(fun(){
                // Covers a component mounted with data already present: neither watcher has fired,
                // because neither prop has changed since setup.
                if (!__props.loading && __props.value != null && __props.value.length > 0) {
                    startBatchRender()
                }
            })
            // ==================== 卡片点击 ====================
            // 点击文章卡片时向父组件派发 click 事件
            fun handleArticleClick(item: Any) {
                emit("click", item)
            }
            // ==================== 分类映射 ====================
            // 分类 → 梯形图片映射
            val categoryTrapezoidMap = Map<String, String>(_uA(
                _uA(
                    "nature",
                    "/static/category/trapezoid/mon_nature.png"
                ),
                _uA(
                    "people",
                    "/static/category/trapezoid/tue_people.png"
                ),
                _uA(
                    "science",
                    "/static/category/trapezoid/wen_science.png"
                ),
                _uA(
                    "culture",
                    "/static/category/trapezoid/thu_culture.png"
                ),
                _uA(
                    "discovery",
                    "/static/category/trapezoid/fri_discovery.png"
                ),
                _uA(
                    "history",
                    "/static/category/trapezoid/sat_history.png"
                ),
                _uA(
                    "debate",
                    "/static/category/trapezoid/sun_debate.png"
                )
            ))
            // 分类 → 彩色线映射
            val categoryLineColorMap = Map<String, String>(_uA(
                _uA(
                    "nature",
                    "#00BC73"
                ),
                _uA(
                    "people",
                    "#EC234F"
                ),
                _uA(
                    "science",
                    "#1859FF"
                ),
                _uA(
                    "culture",
                    "#EC7523"
                ),
                _uA(
                    "discovery",
                    "#25DFCD"
                ),
                _uA(
                    "history",
                    "#8423EC"
                ),
                _uA(
                    "debate",
                    "#E4BA00"
                )
            ))
            // Resolves the three UI-library components on each render. It draws one block per
            // entry of displayList, then the footer note.
            val __returned = fun(): Any {
                val _component_cl_skeleton = resolveEasyComponent("cl-skeleton", GenUniModulesCoolUiComponentsClSkeletonClSkeletonClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                // The negative 20-unit right margin, together with overflow hidden, lets content
                // reach the right edge; inner blocks add the 20 units back as right padding or
                // margin.
                return _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginRight" to unref(scale).px(-20), "overflow" to "hidden"))), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(displayList.value, fun(category, idx, __index, _cached): Any {
                        // Every category block except the last gets 32 units of bottom spacing.
                        // Because idx is compared with the current displayList length, the
                        // previous last block gains its margin when the next category appears.
                        return _cE("view", _uM("key" to idx, "class" to "flex flex-col", "style" to _nS(_uM(
                            "marginBottom" to (if (idx < displayList.value.length - 1) {
                                unref(scale).px(32)
                            } else {
                                0
                            })
                        ))), _uA(
                            _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("marginBottom" to unref(scale).px(12)))), _uA(
                                if (genCategoryTrapezoidImg(categoryTrapezoidMap, genGetCategoryStr(category)) != "") {
                                    // zIndex 1 keeps the image above the coloured rule that
                                    // follows; that rule is pulled up 2 units by a negative top
                                    // margin so it meets the image's base.
                                    _cE("image", _uM("key" to 0, "src" to genCategoryTrapezoidImg(categoryTrapezoidMap, genGetCategoryStr(category)), "mode" to "heightFix", "style" to _nS(_uM("height" to unref(scale).px(28), "zIndex" to 1))), null, 12, _uA(
                                        "src"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("style" to _nS(_uM("height" to unref(scale).px(2), "marginTop" to unref(scale).px(-2), "marginLeft" to unref(scale).px(4), "marginRight" to unref(scale).px(20), "backgroundColor" to genCategoryLineColor(categoryLineColorMap, genGetCategoryStr(category))))), null, 4)
                            ), 4),
                            if (isTrue(isPhone.value)) {
                                // Phone layout: a horizontal scroll-view around a vertical stack
                                // of rows, so all rows of a category scroll sideways together.
                                _cE("scroll-view", _uM("key" to 0, "scroll-x" to "", "direction" to "horizontal", "show-scrollbar" to false, "class" to "flex-row"), _uA(
                                    _cE("view", _uM("class" to "flex flex-col", "style" to _nS(_uM("paddingRight" to unref(scale).px(20)))), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(genGetArticleRows(category), fun(row, rowIdx, __index, _cached): Any {
                                            // Rows are spaced 12 units apart except the last;
                                            // genGetArticleRows(category) is rebuilt for this
                                            // length check on each row.
                                            return _cE("view", _uM("key" to rowIdx, "class" to "flex flex-row", "style" to _nS(_uM(
                                                "marginBottom" to (if (rowIdx < genGetArticleRows(category).length - 1) {
                                                    unref(scale).px(12)
                                                } else {
                                                    0
                                                })
                                            ))), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(row, fun(item, key, __index, _cached): Any {
                                                    // Hands each phone card to buildCard, passing the
                                                    // local helpers as function references and the
                                                    // column index as the key.
                                                    return buildCard(scale, cardFlex, cardWidth, isPhone, _component_cl_skeleton, _ctx, _component_cl_icon, ::genGetString, _component_cl_text, ::handleArticleClick, coverHeight, heightFix, ::genGetNumber, showChineseTitle, item, key, __index, _cached)
                                                }
                                                ), 128)
                                            ), 4)
                                        }
                                        ), 128)
                                    ), 4)
                                ))
                            } else {
                                // Non-phone layout: the same rows of three, but in a plain column,
                                // so cards share the row width instead of scrolling.
                                _cE("view", _uM("key" to 1, "class" to "flex flex-col", "style" to _nS(_uM("paddingRight" to unref(scale).px(20)))), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(genGetArticleRows(category), fun(row, rowIdx, __index, _cached): Any {
                                        return _cE("view", _uM("key" to rowIdx, "class" to "flex flex-row", "style" to _nS(_uM(
                                            "marginBottom" to (if (rowIdx < genGetArticleRows(category).length - 1) {
                                                unref(scale).px(12)
                                            } else {
                                                0
                                            })
                                        ))), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(row, fun(item, colIdx, __index, _cached): Any {
                                                // Unlike buildCard, only cards before the last in a
                                                // row get the 12-unit gap, so the last card ends
                                                // against the 20-unit padding. minWidth 0px lets a
                                                // card narrow below its content width.
                                                return _cE("view", _uM("key" to colIdx, "class" to "flex flex-col", "style" to _nS(_uM("marginRight" to if (colIdx < row.length - 1) {
                                                    unref(scale).px(12)
                                                } else {
                                                    0
                                                }, "flex" to cardFlex.value, "width" to cardWidth.value, "minWidth" to "0px")), "onClick" to fun(){
                                                    handleArticleClick(item)
                                                }), _uA(
                                                    _cV(_component_cl_skeleton, _uM("type" to "image", "loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _cE("view", _uM("class" to "rounded-xl overflow-hidden bg-surface-100 relative", "style" to _nS(_uM("width" to "100%", "height" to "0", "paddingTop" to imagePaddingTop.value))), _uA(
                                                                _cE("image", _uM("mode" to "aspectFill", "src" to (genGetString(item, "coverUrl") ?: ""), "class" to "absolute top-0 left-0 w-full h-full rounded-xl leading"), null, 8, _uA(
                                                                    "src"
                                                                ))
                                                            ), 4)
                                                        )
                                                    }), "_" to 2), 1032, _uA(
                                                        "loading"
                                                    )),
                                                    _cE("view", _uM("style" to _nS(_uM("marginTop" to unref(scale).px(8)))), _uA(
                                                        _cV(_component_cl_skeleton, _uM("loading" to _ctx.loading), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            // Same two title lines as buildCardTitles: English
                                                            // on two lines, Chinese on one line only while
                                                            // showChineseTitle is true, both faded at status 5
                                                            // or more.
                                                            return _uA(
                                                                _cV(_component_cl_text, _uM("size" to unref(scale).scale(14), "color" to (if (unref(isDark)) {
                                                                    "#ffffff"
                                                                } else {
                                                                    "#333333"
                                                                }), "lines" to 2, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                    "en-font-bold",
                                                                    "leading-normal",
                                                                    _uO("opacity-50" to ((genGetNumber(item, "status") ?: 0) >= 5))
                                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(genGetString(item, "titleEN"))
                                                                    )
                                                                }), "_" to 2), 1032, _uA(
                                                                    "size",
                                                                    "color",
                                                                    "pt"
                                                                )),
                                                                if (isTrue(showChineseTitle.value)) {
                                                                _cV(_component_cl_text, _uM("key" to 0, "size" to unref(scale).scale(14), "color" to (if (unref(isDark)) {
                                                                    "#ffffff"
                                                                } else {
                                                                    "#333333"
                                                                }), "lines" to 1, "ellipsis" to "", "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                    "en-font-bold",
                                                                    "leading-normal",
                                                                    _uO("opacity-50" to ((genGetNumber(item, "status") ?: 0) >= 5))
                                                                )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                    return _uA(
                                                                        _tD(genGetString(item, "titleCN"))
                                                                    )
                                                                }), "_" to 2), 1032, _uA(
                                                                    "size",
                                                                    "color",
                                                                    "pt"
                                                                ))
                                                                } else {
                                                                    _cC("v-if", true)
                                                                }
                                                            )
                                                        }), "_" to 2), 1032, _uA(
                                                            "loading"
                                                        ))
                                                    ), 4),
                                                    _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(6)))), _uA(
                                                        _cV(_component_cl_icon, _uM("name" to "source", "color" to "#999999", "size" to unref(scale).scale(12), "style" to _nS(_uM("marginRight" to unref(scale).px(4)))), null, 8, _uA(
                                                            "size",
                                                            "style"
                                                        )),
                                                        if (isTrue(genGetString(item, "source") != null && genGetString(item, "source") != "")) {
                                                            _cV(_component_cl_text, _uM("key" to 0, "size" to unref(scale).scale(12), "color" to "#999999", "pt" to _uO("className" to unref(parseClass)(_uA(
                                                                "en-font"
                                                            )))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(genGetString(item, "source"))
                                                                )
                                                            }), "_" to 2), 1032, _uA(
                                                                "size",
                                                                "pt"
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ), 4)
                                                ), 12, _uA(
                                                    "onClick"
                                                ))
                                            }
                                            ), 128)
                                        ), 4)
                                    }
                                    ), 128)
                                ), 4)
                            }
                        ), 4)
                    }
                    ), 128),
                    _cE("view", _uM("class" to "flex flex-row justify-center items-center", "style" to _nS(_uM("marginRight" to unref(scale).px(20), "paddingTop" to unref(scale).px(20)))), _uA(
                        _cV(_component_cl_text, _uM("size" to unref(scale).scale(12), "color" to "#999999"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                "更多内容请前往外刊文章"
                            )
                        }), "_" to 1), 8, _uA(
                            "size"
                        ))
                    ), 4)
                ), 4)
            }
            // Setup hands back the render closure, which keeps all the state above alive for this
            // instance.
            return __returned
        }
        ;
        var name = "recommend-categories"
        /**
         * The component has no scoped style rules; its layout comes from utility classes and
         * inline style maps.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * click is the only declared event, emitted by handleArticleClick with the tapped article
         * object.
         */
        var emits: Map<String, Any?> = _uM("click" to null)
        /**
         * value's default is a factory, so each instance gets its own empty array; loading
         * defaults to false, so a parent that never passes it gets batch rendering from mount.
         */
        var props = _nP(_uM("value" to _uM("type" to "Array", "default" to fun(): UTSArray<Any?> {
            return UTSArray<Any?>()
        }
        ), "loading" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "value",
            "loading"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
