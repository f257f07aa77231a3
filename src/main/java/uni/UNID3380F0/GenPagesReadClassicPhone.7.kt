package uni.UNID3380F0

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction1

open class GenPagesReadClassicPhone : io.dcloud.uniapp.framework.Page {
    // Favorite star plus the popover menu opened from the "more" button.
    private fun buildActionBar(
        _component_Iconify: Any,
        chapterDetail: Ref<ChapterDetail?>,
        articleContentColor: ComputedRef<String>,
        scale: UiScale,
        toggleFavorite: KFunction<Unit>,
        _component_uv_popover: Any,
        showPopover: Ref<Boolean>,
        popoverMenuItems: ComputedRef<UTSArray<PopoverMenuItem>>,
        handleMenuAction: KFunction1<PopoverMenuItem, Unit>,
        moreButtonClickCount: Ref<Number>
    ): UTSArray<Any> {
        return _uA(
            _cE("view", _uM("class" to "flex flex-row items-center"), _uA(
                _cV(_component_Iconify, _uM("class" to "mr--bracket-start-12px-bracket-end-", "name" to if (chapterDetail.value?.isFavorite == true) {
                    "star-fill"
                } else {
                    "star"
                }, "color" to if (chapterDetail.value?.isFavorite == true) {
                    "#ff5500"
                } else {
                    // A null chapterDetail or a false isFavorite falls through the `== true`
                    // check, so the star is outlined and takes the article text colour instead of
                    // the orange fill.
                    articleContentColor.value
                }, "size" to unref(scale).scale(20), "onClick" to withModifiers(toggleFavorite, _uA(
                    "stop"
                ))), null, 8, _uA(
                    "name",
                    "color",
                    "size"
                )),
                _cE("view", _uM("class" to "relative z--bracket-start-100-bracket-end-"), _uA(
                    _cV(_component_uv_popover, _uM("show-arrow" to false, "modelValue" to showPopover.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        // The popover writes its open state back here, so closing it from inside
                        // or by tapping outside keeps showPopover in step.
                        showPopover.value = `$event`
                    }), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA(
                                "bg-white rounded--bracket-start-12px-bracket-end- shadow-lg border--bracket-start-1px-bracket-end-",
                                if (unref(isDark)) {
                                    "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                                } else {
                                    "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                                }
                            )), "style" to _nS(_uM("paddingTop" to unref(scale).px(20), "paddingBottom" to unref(scale).px(20), "paddingLeft" to unref(scale).px(16), "paddingRight" to unref(scale).px(16), "width" to unref(scale).px(160)))), _uA(
                                _cE("view", _uM("class" to "flex flex-col"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(popoverMenuItems.value, fun(item, index, __index, _cached): Any {
                                        // Rows are keyed by their index, so a reordered menu
                                        // reuses rows by position rather than by item.
                                        return buildPopoverItem(popoverMenuItems, scale, _component_Iconify, handleMenuAction, item, index, __index, _cached)
                                    }), 128)
                                ))
                            ), 6)
                        );
                    }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The default slot is the popover's anchor, the "more" icon built below.
                        return buildMoreButton(_component_Iconify, moreButtonClickCount, articleContentColor, scale);
                    }), "_" to 1), 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue"
                    ))
                ))
            ))
        );
    }

    // One row of the popover menu; every row but the last gets a bottom margin.
    private fun buildPopoverItem(popoverMenuItems: ComputedRef<UTSArray<PopoverMenuItem>>, scale: UiScale, _component_Iconify: Any, handleMenuAction: KFunction1<PopoverMenuItem, Unit>, item: PopoverMenuItem, index: Number, __index: Number, _cached: Any?): Any {
        // Only the last row gets zero bottom margin. With three items, rows 0 and 1 get px(20) and
        // row 2 gets 0. An empty list renders no rows, so the length - 1 of -1 is never compared.
        return _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to if (index < popoverMenuItems.value.length - 1) {
            unref(scale).px(20)
        } else {
            0
        })), "key" to index, "onClick" to withModifiers(fun(){
            handleMenuAction(item)
        }, _uA("stop"))), _uA(
            _cV(_component_Iconify, _uM("name" to item.icon, "size" to unref(scale).scale(20), "color" to if (unref(isDark)) {
                "#E5E5E5"
            } else {
                "#333333"
            }), null, 8, _uA(
                "name",
                "size",
                "color"
            )),
            _cE("text", _uM("class" to _nC(_uA(
                "font-bold ml--bracket-start-12px-bracket-end-",
                if (unref(isDark)) {
                    "text--bracket-start--hash-E5E5E5-bracket-end-"
                } else {
                    "text--bracket-start--hash-333333-bracket-end-"
                }
            )), "style" to _nS(_uM("fontSize" to unref(scale).scale(14)))), _tD(item.label), 7)
        ), 12, _uA(
            "onClick"
        ));
    }

    // The "more" icon; highlighted while the click count is 1.
    private fun buildMoreButton(_component_Iconify: Any, moreButtonClickCount: Ref<Number>, articleContentColor: ComputedRef<String>, scale: UiScale): UTSArray<Any> {
        return _uA(
            _cV(_component_Iconify, _uM("name" to "more", "color" to if (numberEquals(moreButtonClickCount.value, 1)) {
                articleContentColor.value
            } else if (unref(isDark)) {
                "#FFFFFF"
            } else {
                "#000000"
            }, "size" to unref(scale).scale(20)), null, 8, _uA(
                "color",
                "size"
            ))
        );
    }

    /**
     * Tab changes go through updateActiveTab rather than a direct write to activeTabIndex, so any
     * side effects of switching tabs run there.
     */
    private fun buildTabs(_component__tabs: Any, activeTabIndex: Ref<Number>, updateActiveTab: KFunction<Unit>, clTabsList: ComputedRef<UTSArray<ClTabsItem>>, articleContentColor: ComputedRef<String>, tabUnColor: ComputedRef<String>, scale: UiScale): UTSArray<Any> {
        // The trailing name list marks the props that change between renders. A newly bound
        // reactive prop must be added to it, or its updates are not patched.
        return _uA(
            _cV(_component__tabs, _uM("modelValue" to activeTabIndex.value, "onUpdate:modelValue" to updateActiveTab, "list" to clTabsList.value, "line-color" to "#ff5500", "color" to articleContentColor.value, "unColor" to tabUnColor.value, "text-size" to unref(scale).scale(18), "line-width" to unref(scale).px(24), "line-height" to unref(scale).px(4), "pt" to _uO("text" to _uO("className" to "font-bold"))), null, 8, _uA(
                "modelValue",
                "list",
                "color",
                "unColor",
                "text-size",
                "line-width",
                "line-height"
            ))
        );
    }

    companion object {
        /**
         * This is computed once, on first access, and then reused. styles0 builds a fresh map on
         * every read, so only this property caches.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "transition-all" to _pS(_uM("transitionProperty" to "all", "transitionTimingFunction" to "cubic-bezier(0.4,0,0.2,1)")),
                    "duration-300" to _pS(_uM("transitionDuration" to "300ms")),
                    "article-content-card" to _pS(_uM("position" to "absolute", "left" to 0, "right" to 0, "bottom" to 0, "display" to "flex", "flexDirection" to "column", "overflow" to "hidden")),
                    "drag-handle" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to 30, "borderTopRightRadius" to 30)),
                    "drag-bar" to _pS(_uM("width" to 40, "height" to 4, "backgroundColor" to "#e0e0e0", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)),
                    "header-gradient" to _pS(_uM("!backgroundImage" to "linear-gradient(to bottom, rgba(0, 0, 0, 0) 0%, black)")),
                    "@TRANSITION" to _uM("transition-all" to _uM("property" to "all", "timingFunction" to "cubic-bezier(0.4,0,0.2,1)"), "duration-300" to _uM("duration" to "300ms"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
