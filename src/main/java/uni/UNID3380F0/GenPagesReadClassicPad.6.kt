/*
 * Builds the render trees for the pad layout of the read page: a header action row, the entries of
 * its popover menu, the popover trigger icon, and the loading and footer area under the content.
 * The caller passes in reactive refs, computed values and component handles. Each builder reads
 * their `.value` while building, so the tree matches the state at that render. buildHeaderActions
 * fills the popover's default slot from buildMoreButton and its content slot with one
 * buildMenuItem call per menuList entry. The popover shares menuShow with the caller and writes
 * changes back into it.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus

// Render pieces of the read page for pad layouts: the header action row with
// its popover menu, and the loading and footer blocks below the content.
open class GenPagesReadClassicPad : Page {

  /**
   * These builders take state through parameters rather than instance fields. The exceptions are
   * isDark and genComponentsReadContentFooterClass, which are read from the enclosing package.
   */
  companion object {

    // Favorite icon plus the "more" popover holding the menu entries.
    private fun buildHeaderActions(
      headerNav: Any?,
      currentChapterDetail: Ref<ChapterDetail?>,
      primaryColor: ComputedRef<String>,
      ui: UiScale,
      toggleFavoriteChapter: () -> Unit,
      popover: Any?,
      menuShow: Ref<Boolean>,
      menuList: ComputedRef<UTSArray<PopoverMenuItem>>,
      handleMenuAction: (item: PopoverMenuItem) -> Unit,
    ): UTSArray<Any> {
      // A favorite flag is shown only when isFavorite is exactly true. A null chapter detail or a
      // null flag falls back to the plain star in primaryColor. The "stop" modifier keeps the tap
      // from reaching enclosing click handlers.
      return _uA(
        _cE(
          "view",
          _uM("class" to "flex flex-row items-center"),
          _uA(
            _cV(headerNav, _uM("class" to "mr--bracket-start-16px-bracket-end-", "name" to if (currentChapterDetail.value?.isFavorite == true) {
              "star-fill"
            } else {
              "star"
            }, "color" to if (currentChapterDetail.value?.isFavorite == true) {
              "#ff5500"
            } else {
              // Icon size goes through ui.scale(32), while the popover panel's padding and width
              // use ui.px, so both follow the same UiScale.
              primaryColor.value
            }, "size" to unref(ui).scale(32), "onClick" to withModifiers(toggleFavoriteChapter, _uA(
              "stop"
            ))), null, 8, _uA(
              "name",
              "color",
              "size"
            )),
            _cE(
              "view",
              _uM("class" to "relative z--bracket-start-100-bracket-end-"),
              _uA(
                _cV(popover, _uM("show-arrow" to false, "modelValue" to menuShow.value, "onUpdate:modelValue" to fun(`value`: Boolean){
                  // This is the write-back half of the two-way binding. When the popover changes
                  // its visibility, menuShow is updated, and the next render passes the new value
                  // back as modelValue.
                  menuShow.value = `value`
                }), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                  // Dark mode swaps only the background and border classes of the panel. Padding
                  // and width stay the same in both themes.
                  return _uA(
                    _cE("view", _uM("class" to _nC(_uA("bg-white rounded--bracket-start-12px-bracket-end- shadow-lg border--bracket-start-1px-bracket-end-", if (unref(isDark)) {
                      "bg--bracket-start--hash-222222-bracket-end- border--bracket-start--hash-333333-bracket-end-"
                    } else {
                      "bg-white border--bracket-start--hash-f0f0f0-bracket-end-"
                    })), "style" to _nS(_uM("paddingTop" to unref(ui).px(32), "paddingBottom" to unref(ui).px(32), "paddingLeft" to unref(ui).px(24), "paddingRight" to unref(ui).px(24), "width" to unref(ui).px(264)))), _uA(
                      _cE(
                        "view",
                        _uM("class" to "flex flex-col"),
                        _uA(
                          _cE(Fragment, null, RenderHelpers.renderList(menuList.value, fun(item: PopoverMenuItem, index: Number, rawIndex: Number, cached: Any?): Any {
                            // The list callback forwards menuList, ui, headerNav and the action
                            // handler together with the item. rawIndex and cached arrive in
                            // buildMenuItem as its `array` and `component` parameters.
                            return buildMenuItem(menuList, ui, headerNav, handleMenuAction, item, index, rawIndex, cached)
                          }), 128)
                        )
                      )
                    ), 6)
                  )
                }), "default" to withSlotCtx(fun(): UTSArray<Any> {
                  // The default slot is what the user taps to open the popover.
                  return buildMoreButton(headerNav, primaryColor, ui)
                }), "_" to 1 /* STABLE */), 8, _uA(
                  "modelValue",
                  "onUpdate:modelValue"
                ))
              )
            )
          )
        )
      )
    }

    // One popover entry; every entry except the last keeps a bottom gap.
    private fun buildMenuItem(menuList: ComputedRef<UTSArray<PopoverMenuItem>>, ui: UiScale, headerNav: Any?, handleMenuAction: (item: PopoverMenuItem) -> Unit, item: PopoverMenuItem, index: Number, array: Number, component: Any?): Any {
      // The entry's index is compared with the last index. With three entries, indices 0 and 1 get
      // ui.px(32) of bottom margin and index 2 gets 0. The index also serves as the key, so
      // reordering the menu changes which key an item has.
      return _cE("view", _uM("class" to "flex flex-row items-center", "style" to _nS(_uM("marginBottom" to if (index < menuList.value.length - 1) {
        unref(ui).px(32)
      } else {
        0
      })), "key" to index, "onClick" to withModifiers(fun(){
        // The handler only calls handleMenuAction with this entry. It does not change menuShow
        // itself.
        handleMenuAction(item)
      }, _uA(
        "stop"
      ))), _uA(
        _cV(headerNav, _uM("name" to item.icon, "size" to unref(ui).scale(32), "color" to if (unref(isDark)) {
          "#E5E5E5"
        } else {
          "#333333"
        }), null, 8, _uA(
          "name",
          "size",
          "color"
        )),
        _cE("text", _uM("class" to _nC(_uA("font-bold ml--bracket-start-20px-bracket-end-", if (unref(isDark)) {
          "text--bracket-start--hash-E5E5E5-bracket-end-"
        } else {
          "text--bracket-start--hash-333333-bracket-end-"
        })), "style" to _nS(_uM("fontSize" to unref(ui).scale(24)))), _tD(item.label), 7)
      ), 12, _uA(
        "onClick"
      ))
    }

    /**
     * A one-element array is returned because the slot callback in buildHeaderActions must return
     * a UTSArray. The icon color always follows primaryColor, with no dark-mode or favorite
     * override.
     */
    private fun buildMoreButton(headerNav: Any?, primaryColor: ComputedRef<String>, ui: UiScale): UTSArray<Any> {
      return _uA(
        _cV(headerNav, _uM("name" to "more", "color" to primaryColor.value, "size" to unref(ui).scale(32)), null, 8, _uA(
          "color",
          "size"
        ))
      )
    }

    // Loading indicator once content exists, then the footer and a spacer of a fifth of the view height.
    private fun buildLoadingAndFooter(content: Ref<UTSArray<paragraphContent>>, loading: Any?, loadingOfChapter: Ref<Boolean>, deviceOrientation: Ref<String>, scrollViewHeight: Ref<Number>): UTSArray<Any> {
      // The footer gets "loaded" as the negation of loadingOfChapter. The spacer below it is a
      // fifth of scrollViewHeight: 800 becomes "160px".
      return _uA(
        _cE(
          "view",
          _uM("class" to "py-3"),
          _uA(
            if (content.value.length > 0) {
              // The loading indicator appears only after at least one paragraph exists, and its
              // loading prop mirrors loadingOfChapter.
              _cV(loading, _uM("key" to 0, "loading" to loadingOfChapter.value), null, 8, _uA(
                "loading"
              ))
            } else {
              // With empty content, a v-if comment node stands in this position instead of the
              // indicator.
              _cC("v-if", true)
            }
          )
        ),
        _cE(
          "view",
          _uM("class" to "py-3"),
          _uA(
            _cV(unref(genComponentsReadContentFooterClass), _uM("device-type" to "pad", "device-orientation" to deviceOrientation.value, "show-finish" to false, "show-chapter-end" to "", "show-share" to false, "loaded" to !loadingOfChapter.value), null, 8, _uA(
              "device-orientation",
              "loaded"
            )),
            _cE("view", _uM("style" to _nS(_uM("height" to scrollViewHeight.value / 5 + "px"))), null, 4)
          )
        )
      )
    }
  }
}
