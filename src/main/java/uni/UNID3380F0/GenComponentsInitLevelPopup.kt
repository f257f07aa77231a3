/*
 * Shows a full-screen popup where the user picks a reading level from six cards (A1 to C2), and
 * reports the choice to the parent through a "confirm" event. The setup function creates the
 * reactive state: popup visibility, the selected level and a flag for a second guide popup. It
 * also creates the handlers that change that state, then returns a render closure that hands all
 * of them to renderPanel on each render. The parent must call the exposed open() to show the
 * popup, since visibility starts false. "Finish" and "skip" both close the popup and then decide
 * whether to emit, so the parent only hears about a level that differs from the one it passed in,
 * or about the "A1" default.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * Component class whose instance the parent holds through a template ref; the typed properties
 * below read and write the values exposed by setup.
 */
open class GenComponentsInitLevelPopup : VueComponent {
    /**
     * Instances are built by the framework from its internal instance; setup runs with this object
     * as its props argument.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Required string prop; renderPanel compares it with "phone" to choose card widths and which
     * guide image to show.
     */
    open var deviceType: String by `$props`
    /**
     * Required string prop; only the value "landscape" (together with a non-phone deviceType)
     * switches the level cards to the narrower span.
     */
    open var deviceOrientation: String by `$props`
    /**
     * Optional current level from the parent; null, "" and "All" all count as "no level chosen" in
     * setup and handleSkip.
     */
    open var level: String? by `$props`
    /**
     * Read-write view of the exposed visible ref, so a parent can test or set the popup state
     * directly.
     */
    open var visible: Boolean
        get() {
            // Unwraps the ref stored under "visible"; the cast fails if setup exposed something
            // other than a Boolean ref under that key.
            return unref(this.`$exposed`["visible"]) as Boolean
        }
        set(value) {
            // Writes through setRefValue so the existing ref inside the exposed map is updated and
            // the popup re-renders, rather than the map entry being replaced.
            setRefValue(this.`$exposed`, "visible", value)
        }
    /**
     * Exposed function that shows the popup; calling it before setup has exposed "open" has
     * nothing to unwrap.
     */
    open var open: () -> Unit
        get() {
            return unref(this.`$exposed`["open"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "open", value)
        }
    /**
     * Exposed function that hides the popup without emitting anything, unlike handleConfirm and
     * handleSkip.
     */
    open var close: () -> Unit
        get() {
            return unref(this.`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "close", value)
        }
    /**
     * Static component options read by the framework: the setup function, name, emitted events,
     * prop declarations and the render helper.
     */
    companion object {
        /**
         * Runs once per component instance. It builds the local refs and handlers, exposes
         * visible/open/close, and returns a closure that the framework calls on every render.
         */
        var setup: (__props: GenComponentsInitLevelPopup, __setupCtx: SetupContext) -> Any? = fun(props: GenComponentsInitLevelPopup, __ctx: SetupContext): Any? {
            val expose = __ctx.expose
            // The non-null assertion throws if setup runs outside an active component instance;
            // the instance supplies the proxy, render cache and emit.
            val __ins = getCurrentInstance()!!
            // The proxy is the same component object, passed to renderPanel as "props" so the
            // template can read deviceType and deviceOrientation reactively.
            val _ctx = __ins.proxy as GenComponentsInitLevelPopup
            val __renderCache = __ins.renderCache
            // Local wrapper so handlers can emit events without holding the instance themselves;
            // all emits in this component use the "confirm" event.
            fun __emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Scale helper whose px() and scale() calls size the layout in renderPanel; it is
            // created once per instance and passed along into every render.
            val scale = useUiScale()

            // Starts false, so nothing is shown until the parent calls open(); both the exposed
            // open/close and the popup's own update event write this ref.
            val visible = ref<Boolean>(false)

            // Computed so the list is rebuilt when isDark.value changes and each card image
            // switches theme. For example, in dark mode the A1 image path becomes
            // "/static/level/dark_A1.png", and in light mode it becomes "/static/level/A1.png".
            // The C2 entry writes the condition the other way round but gives the same prefix.
            // Every card uses the same size numbers, and renderPanel reads phoneWidth and
            // phoneHeight (54 tall) from them.
            val levelOptions = computed<UTSArray<LevelOption>>(fun(): UTSArray<LevelOption> {
                return _uA(
                    LevelOption(
                        "A1",
                        "",
                        "",
                        "A1",
                        "a-CEFRA1",
                        "/static/level/" + (if (isDark.value) {
                            "dark_"
                        } else {
                            ""
                        }) + "A1.png",
                        102,
                        54,
                        170,
                        90
                    ),
                    LevelOption(
                        "A2",
                        "",
                        "",
                        "A2",
                        "a-CEFRA2",
                        "/static/level/" + (if (isDark.value) {
                            "dark_"
                        } else {
                            ""
                        }) + "A2.png",
                        102,
                        54,
                        170,
                        90
                    ),
                    LevelOption(
                        "B1",
                        "",
                        "",
                        "B1",
                        "a-CEFRB1",
                        "/static/level/" + (if (isDark.value) {
                            "dark_"
                        } else {
                            ""
                        }) + "B1.png",
                        102,
                        54,
                        170,
                        90
                    ),
                    LevelOption(
                        "B2",
                        "",
                        "",
                        "B2",
                        "a-CEFRB2",
                        "/static/level/" + (if (isDark.value) {
                            "dark_"
                        } else {
                            ""
                        }) + "B2.png",
                        102,
                        54,
                        170,
                        90
                    ),
                    LevelOption(
                        "C1",
                        "",
                        "",
                        "C1",
                        "a-CEFRC1",
                        "/static/level/" + (if (isDark.value) {
                            "dark_"
                        } else {
                            ""
                        }) + "C1.png",
                        102,
                        54,
                        170,
                        90
                    ),
                    LevelOption(
                        "C2",
                        "",
                        "",
                        "C2",
                        "a-CEFRC2",
                        "/static/level/" + (if (!isDark.value) {
                            ""
                        } else {
                            "dark_"
                        }) + "C2.png",
                        102,
                        54,
                        170,
                        90
                    )
                )
            })

            // Card for users unsure of their level; choosing it opens the guide popup
            val unKnowLevelOption = LevelOption(
                "不清楚水平",
                "",
                "",
                "None",
                "level",
                "",
                0,
                0,
                0,
                0
            )

            // Read once at setup: a parent level of "B2" preselects the B2 card, while null or
            // "All" leaves "" so that no card is highlighted. Later changes to the level prop do
            // not reset this ref.
            val selectedLevel = ref<String>(if (props.level != null && props.level != "All") {
                props.level!!
            } else {
                ""
            })

            // Controls the second, full-screen guide popup, which is opened by the "unsure of
            // level" card and closed by its close icon.
            val unKnowLevelPopup = ref<Boolean>(false)

            // Shows the main popup; exposed to the parent and also returned by the visible/open
            // accessors above.
            val open = fun(){
                visible.value = true
            }

            // Hides the main popup only; the selected level is kept, so reopening shows the last
            // highlighted card.
            val close = fun(){
                visible.value = false
            }

            // Shared click handler for the six level cards and the "unsure" card; renderPanel
            // passes the tapped LevelOption.
            val clickLevelItem = fun(item: LevelOption){
                // The unsure card is recognised by its value "None". Tapping it opens the guide
                // popup and does not change selectedLevel, so an earlier choice stays highlighted.
                if (item.value === "None") {
                    unKnowLevelPopup.value = true
                } else {
                    // Any other card becomes the selection; renderPanel compares this string with
                    // each card's value to pick the highlighted classes.
                    selectedLevel.value = item.value
                }
            }

            // Passed as the guide popup's close-icon handler; the main popup stays open
            // underneath.
            val closeUnKnowLevelPopup = fun(){
                unKnowLevelPopup.value = false
            }

            // Confirms the choice, defaulting to "A1" when nothing is selected. For example,
            // props.level null with nothing picked becomes "A1", which differs from null, so "A1"
            // is emitted. Props.level "B1" with B1 still selected emits nothing.
            val handleConfirm = fun(){
                if (selectedLevel.value == "") {
                    // An empty selection would otherwise be compared and emitted as ""; forcing
                    // "A1" means a confirm always carries a real level.
                    selectedLevel.value = "A1"
                }
                // The popup closes whether or not an event follows, so tapping "finish" without
                // changing anything still dismisses it.
                close()

                // 仅在级别发生变动时才进行通知
                if (selectedLevel.value != props.level) {
                    __emit("confirm", selectedLevel.value)
                }
            }

            // Skips the picker. The parent is only told anything when it has no usable level yet
            // (null, "" or "All"); in that case "A1" is set and emitted. With an existing level,
            // skipping just closes, and any unconfirmed card tap stays highlighted for the next
            // open.
            val handleSkip = fun(){
                close()
                if (props.level == null || props.level == "" || props.level == "All") {
                    // Setting the ref before emitting keeps the highlighted card equal to the
                    // emitted value if the popup is opened again.
                    selectedLevel.value = "A1"
                    __emit("confirm", selectedLevel.value)
                }
            }

            // Only these three entries are reachable from the parent; the class accessors for
            // visible, open and close unwrap exactly these keys.
            expose(_uM("visible" to visible, "open" to open, "close" to close))
            // The render closure reads the refs through renderPanel, so any change to visible,
            // selectedLevel, unKnowLevelPopup or the computed options triggers a re-render.
            return fun(): Any? {
                return renderPanel(visible, unKnowLevelPopup, scale, handleConfirm, handleSkip, levelOptions, _ctx, selectedLevel, clickLevelItem, unKnowLevelOption, closeUnKnowLevelPopup)
            }
        }
        ;
        /**
         * Component name used when the component is registered and resolved.
         */
        var name = "init-level-popup"
        /**
         * Built lazily from an empty list, so the component carries no scoped style rules of its
         * own; the layout relies on utility class names.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares "confirm" as the only event; it is emitted with the chosen level string as its
         * single argument.
         */
        var emits: Map<String, Any?> = _uM("confirm" to null)
        /**
         * deviceType and deviceOrientation are required strings; level is an optional string,
         * which is why the class property is nullable.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "required" to true), "deviceOrientation" to _uM("type" to "String", "required" to true), "level" to _uM("type" to "String", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Builds the view tree for one render: a fragment holding the main level-picker popup and
         * the guide popup. Both slide in from the right at full size. It reads the refs' current
         * values, so it must run inside the render closure to be tracked.
         */
        fun renderPanel(visible: Ref<Boolean>, unKnowLevelPopup: Ref<Boolean>, scale: UiScale, handleConfirm: () -> Unit, handleSkip: () -> Unit, levelOptions: ComputedRef<UTSArray<LevelOption>>, props: GenComponentsInitLevelPopup, selectedLevel: Ref<String>, clickLevelItem: (item: LevelOption) -> Unit, unKnowLevelOption: LevelOption, closeUnKnowLevelPopup: () -> Unit): Any {
            // Each cool-ui component is resolved by tag and generated class on every render before
            // it is used in the tree below.
            val ClImage = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
            val ClText = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
            val ClCol = resolveEasyComponent("cl-col", GenUniModulesCoolUiComponentsClColClColClass)
            val ClRow = resolveEasyComponent("cl-row", GenUniModulesCoolUiComponentsClRowClRowClass)
            val ClButton = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
            val ClPopup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
            val ClIcon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
            // The fragment lets both popups sit side by side as siblings; the guide popup is
            // declared second.
            return _cE(Fragment, null, _uA(
                _cV(ClPopup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    // Writes back when the popup closes itself, for example through a gesture,
                    // keeping visible in sync with what is on screen.
                    visible.value = `$event`
                }, "direction" to "right", "size" to "100%", "show-header" to false, "background-color" to (if (unref(isDark)) {
                    "#161616"
                } else {
                    "#ffffff"
                })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Safe-area padded column; its background colour class and the popup's
                    // background-color both follow isDark.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA("uni-pt-safe uni-pb-safe w-full h-full flex-col uni-center", if (unref(isDark)) {
                            "bg--bracket-start--hash-161616-bracket-end-"
                        } else {
                            "bg--bracket-start--hash-ffffff-bracket-end-"
                        })), "style" to _nS(_uM("paddingLeft" to unref(scale).px(4), "paddingRight" to unref(scale).px(4)))), _uA(
                            _cE("view", _uM("class" to "flex flex-col h-full", "style" to _nS(_uM("paddingLeft" to unref(scale).px(20), "paddingRight" to unref(scale).px(20)))), _uA(
                                _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingTop" to unref(scale).px(60)))), _uA(
                                    _cV(ClImage, _uM("mode" to "aspectFit", "width" to unref(scale).px(110), "height" to unref(scale).px(35), "src" to ("/static/" + (if (unref(isDark)) {
                                        "dark_"
                                    } else {
                                        ""
                                    }) + "logo_with_desc.png"), "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                        "width",
                                        "height",
                                        "src"
                                    )),
                                    _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24), "marginBottom" to unref(scale).px(24)))), _uA(
                                        _cV(ClText, _uM("size" to unref(scale).scale(24), "pt" to _uO("className" to "font-bold"), "color" to if (unref(isDark)) {
                                            "#ffffff"
                                        } else {
                                            "#000000"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // First part of the heading, coloured black or white
                                            // by theme.
                                            return _uA(
                                                "Hi，欢迎使用"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "color"
                                        )),
                                        _cE("view", _uM("class" to "flex flex-row"), _uA(
                                            _cV(ClText, _uM("size" to unref(scale).scale(24), "pt" to _uO("className" to "font-bold"), "color" to "primary"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // The middle word of the heading uses the "primary"
                                                // colour. Its colour is static, so only size is
                                                // listed as dynamic.
                                                return _uA(
                                                    "飞阅"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "size"
                                            )),
                                            _cV(ClText, _uM("size" to unref(scale).scale(24), "pt" to _uO("className" to "font-bold"), "color" to if (unref(isDark)) {
                                                "#ffffff"
                                            } else {
                                                "#000000"
                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Last part of the heading; the three text pieces
                                                // sit in a flex row so that they read as one line.
                                                return _uA(
                                                    "分级阅读"
                                                )
                                            }), "_" to 1), 8, _uA(
                                                "size",
                                                "color"
                                            ))
                                        ))
                                    ), 4)
                                ), 4),
                                _cE("view", _uM("class" to "flex-1 flex flex-col justify-center"), _uA(
                                    _cE("view", _uM("class" to "w-full flex flex-col items-start", "style" to _nS(_uM("paddingRight" to unref(scale).px(10), "paddingLeft" to unref(scale).px(10)))), _uA(
                                        _cV(ClText, _uM("size" to unref(scale).scale(16), "color" to (if (unref(isDark)) {
                                            "#f8f8f8"
                                        } else {
                                            "#666666"
                                        }), "pt" to _uO("className" to "font-bold"), "style" to _nS(_uM("marginBottom" to unref(scale).px(16)))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Prompt above the card grid, asking the user to
                                            // choose a level; its colour and bottom margin depend
                                            // on theme and scale.
                                            return _uA(
                                                "请选择您的级别"
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "size",
                                            "color",
                                            "style"
                                        )),
                                        _cV(ClRow, _uM("gutter" to 10, "class" to "w-full"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Row content: the six level cards from levelOptions,
                                            // followed by the full-width "unsure of level" card.
                                            return _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(levelOptions.value, fun(level, __key, __index, _cached): Any {
                                                    // Keyed by level value so that cards keep their
                                                    // identity when the list is rebuilt. A landscape
                                                    // non-phone device gets span 8, placing three cards
                                                    // beside each other where span 24 fills the row.
                                                    // Every other case gets span 12, which gives two
                                                    // cards per row.
                                                    return _cV(ClCol, _uM("key" to level.value, "span" to if (props.deviceOrientation == "landscape" && props.deviceType != "phone") {
                                                        8
                                                    } else {
                                                        12
                                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        // Class map chooses between the selected style
                                                        // (primary border and background) and the unselected
                                                        // style by comparing selectedLevel with this card's
                                                        // value. Exactly one of the two keys is true for
                                                        // each card.
                                                        return _uA(
                                                            _cE("view", _uM("class" to _nC(_uA("border border-solid rounded-lg uni-col-center", _uM(((if (unref(isDark)) {
                                                                "bg-primary-600 border-primary-600"
                                                            } else {
                                                                "bg-primary-100 border-primary-600"
                                                            }) to (selectedLevel.value == level.value)), ((if (unref(isDark)) {
                                                                "bg--bracket-start--hash-333333-bracket-end-"
                                                            } else {
                                                                "border--bracket-start--hash-cccccc-bracket-end-"
                                                            }) to (selectedLevel.value != level.value))))), "style" to _nS(_uM("height" to unref(scale).px(80), "marginBottom" to unref(scale).px(10))), "onClick" to fun(){
                                                                // Passes the card's own option so clickLevelItem can
                                                                // store its value.
                                                                clickLevelItem(level)
                                                            }), _uA(
                                                                _cE("image", _uM("src" to level.img, "style" to _nS(_uM("width" to unref(scale).px(level.phoneWidth), "height" to unref(scale).px(level.phoneHeight))), "mode" to "aspectFit"), null, 12, _uA(
                                                                    "src"
                                                                ))
                                                            ), 14, _uA(
                                                                "onClick"
                                                            ))
                                                        )
                                                    }), "_" to 2), 1032, _uA(
                                                        "span"
                                                    ))
                                                }), 128),
                                                _cV(ClCol, _uM("span" to 24), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    // The unsure card uses inline colours rather than
                                                    // classes: a border only in light mode, and a
                                                    // background only in dark mode.
                                                    return _uA(
                                                        _cE("view", _uM("class" to "w-full border border-solid rounded-lg uni-center", "style" to _nS(_uM("borderColor" to (if (unref(isDark)) {
                                                            ""
                                                        } else {
                                                            "#cccccc"
                                                        }), "backgroundColor" to (if (unref(isDark)) {
                                                            "#333333"
                                                        } else {
                                                            ""
                                                        }), "height" to unref(scale).px(48), "marginBottom" to unref(scale).px(10))), "onClick" to fun(){
                                                            // Routes through the same handler as the level
                                                            // cards. Its "None" value opens the guide popup
                                                            // instead of selecting a level.
                                                            clickLevelItem(unKnowLevelOption)
                                                        }), _uA(
                                                            _cV(ClText, _uM("size" to unref(scale).scale(14), "pt" to _uO("className" to "font-bold"), "color" to (if (unref(isDark)) {
                                                                "#ffffff"
                                                            } else {
                                                                "#424242"
                                                            })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // Label text for the unsure card, drawn bold in a
                                                                // theme-dependent colour.
                                                                return _uA(
                                                                    "不清楚水平"
                                                                )
                                                            }), "_" to 1), 8, _uA(
                                                                "size",
                                                                "color"
                                                            ))
                                                        ), 12, _uA(
                                                            "onClick"
                                                        ))
                                                    )
                                                }), "_" to 1))
                                            )
                                        }), "_" to 1))
                                    ), 4)
                                )),
                                _cE("view", _uM("class" to "flex flex-col items-center", "style" to _nS(_uM("paddingBottom" to unref(scale).px(48)))), _uA(
                                    _cV(ClButton, _uM("size" to "small", "type" to "primary", "width" to unref(scale).px(200), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(14), "onClick" to handleConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Confirm button; handleConfirm closes the popup and emits
                                        // only when the level changed or a default of "A1" was
                                        // applied.
                                        return _uA(
                                            "完成"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "width",
                                        "height",
                                        "label-size"
                                    )),
                                    _cV(ClButton, _uM("color" to (if (unref(isDark)) {
                                        "#A1A1A1"
                                    } else {
                                        "#666666"
                                    }), "margin-top" to unref(scale).px(16), "width" to unref(scale).px(200), "height" to unref(scale).px(40), "label-size" to unref(scale).scale(14), "pt" to _uO("className" to "-important-border-none"), "text" to "", "onClick" to handleSkip), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Skip button with a borderless, text-style look;
                                        // handleSkip closes the popup and emits "A1" only when the
                                        // parent had no level.
                                        return _uA(
                                            "暂不选择"
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "color",
                                        "margin-top",
                                        "width",
                                        "height",
                                        "label-size"
                                    ))
                                ), 4)
                            ), 4)
                        ), 6)
                    )
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "background-color"
                )),
                _cV(ClPopup, _uM("modelValue" to unKnowLevelPopup.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    // Keeps unKnowLevelPopup in step when the guide popup closes itself, so the
                    // next tap on the unsure card can open it again.
                    unKnowLevelPopup.value = `$event`
                }, "direction" to "right", "size" to "100%", "show-header" to false, "ignore-tab-bar" to true, "background-color" to (if (unref(isDark)) {
                    "#161616"
                } else {
                    "#ffffff"
                })), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Guide layout: a centred icon on top, one guide image chosen by device type,
                    // then a close icon at the bottom.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA("uni-pt-safe uni-pb-safe w-full h-full flex-col uni-center", if (unref(isDark)) {
                            "bg--bracket-start--hash-161616-bracket-end-"
                        } else {
                            "bg--bracket-start--hash-ffffff-bracket-end-"
                        }))), _uA(
                            _cE("view", _uM("class" to "w-full uni-row-center", "style" to _nS(_uM("marginBottom" to unref(scale).px(24)))), _uA(
                                _cV(ClImage, _uM("mode" to "aspectFit", "width" to unref(scale).px(116), "height" to unref(scale).px(68), "src" to ("/static/guide/" + (if (unref(isDark)) {
                                    "dark_"
                                } else {
                                    ""
                                }) + "guide-icon.png"), "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                    "width",
                                    "height",
                                    "src"
                                ))
                            ),
                                4),
                            if (props.deviceType == "phone") {
                                // Phone guide image with fixed 320×540 px size, not passed through
                                // scale.px, unlike the rest of the layout.
                                _cV(ClImage, _uM("key" to 0, "mode" to "aspectFit", "width" to "320px", "height" to "540px", "src" to ("/static/guide/" + (if (unref(isDark)) {
                                    "dark_"
                                } else {
                                    ""
                                }) + "guide-for-phone.png"), "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                    "src"
                                ))
                            } else {
                                // Placeholder comment node for the false branch, so the children
                                // list keeps the same number of slots whichever image is shown.
                                _cC("v-if", true)
                            },
                            if (props.deviceType != "phone") {
                                // Tablet guide image at a fixed 640×480 px, shown for any
                                // deviceType other than "phone"; exactly one of the two images
                                // renders.
                                _cV(ClImage, _uM("key" to 1, "mode" to "aspectFit", "width" to "640px", "height" to "480px", "src" to ("/static/guide/" + (if (unref(isDark)) {
                                    "dark_"
                                } else {
                                    ""
                                }) + "guide-for-pad.png"), "pt" to _uO("inner" to _uO("className" to "-important-rounded-none"))), null, 8, _uA(
                                    "src"
                                ))
                            } else {
                                // Matching placeholder for the phone case, mirroring the one
                                // above.
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "w-full uni-row-center", "style" to _nS(_uM("marginTop" to unref(scale).px(24)))), _uA(
                                _cV(ClIcon, _uM("name" to "close_circle", "size" to unref(scale).scale(32), "color" to (if (unref(isDark)) {
                                    "#A1A1AA"
                                } else {
                                    "#222222"
                                }), "onClick" to closeUnKnowLevelPopup), null, 8, _uA(
                                    "size",
                                    "color"
                                ))
                            ),
                                4)
                        ),
                            2)
                    )
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "background-color"
                ))
            ), 64)
        }
    }
}
