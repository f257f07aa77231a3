/*
 * Renders one row of a quiz record list: a square cover image beside a column with the record's
 * English article title, its literature title and its creation date, and emits "click" when the
 * row is tapped. The "value" prop is parsed into a QuizRecordItem by a computed, and the cover URL
 * and formatted date are further computeds read from that one. The render function closure
 * returned by setup reads these computeds, so it re-renders when the prop changes. Sizes go
 * through the shared UI scale, and text colour follows the shared isDark flag.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.replace

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenComponentsRecordListRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Props are delegated to the instance's $props map, so reads always reflect the latest values
     * passed by the parent.
     */
    open var deviceType: String by `$props`
    open var deviceOrientation: String by `$props`
    open var value: Any by `$props`
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME")
        var setup: (__props: GenComponentsRecordListRow) -> Any? = fun(__props): Any? {
            // getCurrentInstance only returns an instance while setup is running, so it is read
            // once here and captured by the closures below.
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenComponentsRecordListRow;
            val _cache = __ins.renderCache;
            // Forwards to the instance emit; the only event declared in emits is "click".
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            // Supplies px() for box sizes and scale() for font sizes, so the row resizes together
            // with the rest of the UI.
            val scale = useUiScale();
            // The prop arrives as a plain JSON object; round-trip it into a typed record
            val item = computed(fun(): QuizRecordItem? {
                val raw = __props.value;
                // The cast needs the prop to be a UTSJSONObject; the default factory supplies an
                // empty one, which parses into a record whose fields are unset.
                val json = (raw as UTSJSONObject).toJSONObject().toJSONString();
                return JSON.parse<QuizRecordItem>(json);
            }
            );
            val coverUrl = computed(fun(): String {
                val v = item.value;
                if (v == null) {
                    return "";
                }
                // A missing or empty cover gives an empty src, so cl-image gets a string in either
                // case.
                if (v.coverUrl == null || v.coverUrl == "") {
                    return "";
                }
                return v.coverUrl as String;
            }
            );
            val createdDate = computed(fun(): String {
                val v = item.value;
                val createdAt = v?.createdAt;
                // A null record and a missing or empty timestamp all give an empty date line
                // instead of calling the date library.
                if (createdAt == null || createdAt == "") {
                    return "";
                }
                var str = createdAt;
                // Replacing the space with "T" turns a "date time" string into ISO-style
                // "dateTtime" before dayUts parses it; non-string values are passed through
                // unchanged.
                if (UTSAndroid.`typeof`(createdAt) == "string") {
                    str = createdAt.replace(" ", "T");
                }
                return dayUts(str).format("YYYY/MM/DD");
            }
            );
            return fun(): Any? {
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass);
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass);
                return _cE("view", _uM("class" to "flex flex-row", "onClick" to fun(){
                    emit("click");
                }
                ), _uA(
                    _cV(_component_cl_image, _uM("mode" to "aspectFill", "width" to scale.px(56), "height" to scale.px(56), "src" to coverUrl.value), null, 8, _uA(
                        "width",
                        "height",
                        "src"
                    )),
                    _cE("view", _uM("class" to "flex flex-col justify-between flex-1", "style" to _nS(_uM("paddingLeft" to scale.px(8)))), _uA(
                        if (isTrue(item.value)) {
                            // The keys 0 and 1 keep the two v-if text nodes distinct when the
                            // record switches between null and present.
                            _cV(_component_cl_text, _uM("key" to 0, "color" to if (isDark.value) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }, "size" to scale.scale(14), "ellipsis" to "", "pt" to _uO("className" to "en-font")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(item.value?.articleTitleEN)
                                );
                            }
                            ), "_" to 1), 8, _uA(
                                "color",
                                "size"
                            ));
                        } else {
                            // When no record parsed, a v-if comment node holds the title's place,
                            // so the children list keeps the same positions.
                            _cC("v-if", true);
                        }
                        ,
                        if (isTrue(item.value)) {
                            // The literature title uses the same conditional pattern as the
                            // article title, but at the smaller size.
                            _cV(_component_cl_text, _uM("key" to 1, "color" to if (isDark.value) {
                                "#ffffff"
                            } else {
                                "#333333"
                            }, "size" to scale.scale(12), "pt" to _uO("className" to "opacity-80 en-font")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(item.value?.literatureTitleEN)
                                );
                            }
                            ), "_" to 1), 8, _uA(
                                "color",
                                "size"
                            ));
                        } else {
                            _cC("v-if", true);
                        }
                        ,
                        _cV(_component_cl_text, _uM("color" to if (isDark.value) {
                            "#ffffff"
                        } else {
                            "#333333"
                        }, "size" to scale.scale(12), "pt" to _uO("className" to "opacity-80")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _tD(createdDate.value)
                            );
                        }
                        ), "_" to 1), 8, _uA(
                            "color",
                            "size"
                        ))
                    ), 4)
                ), 8, _uA(
                    "onClick"
                ));
            };
        };
        var name = "record-list-row";
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * The value default is a factory, so each instance gets its own empty object and does not
         * share one with other rows.
         */
        var props = _nP(_uM("deviceType" to _uM("type" to "String", "default" to ""), "deviceOrientation" to _uM("type" to "String", "default" to ""), "value" to _uM("default" to fun(): UTSJSONObject {
            return _uO();
        }
        )));
        /**
         * These keys are cast to their declared types when props are read.
         */
        var propsNeedCastKeys = _uA(
            "deviceType",
            "deviceOrientation",
            "value"
        );
        /**
         * "click" is declared without a validator, so any payload is accepted; this component
         * emits it with none.
         */
        var emits: Map<String, Any?> = _uM("click" to null);
    }
}
