/*
 * Renders one reading-record row: a cover image on the left and, to its right, a column with the
 * record's titleCN and titleEN, a fixed label, and its ariticleTitleEN. Setup turns the loosely
 * typed value prop into a LiteratureReadRecord by serializing it to a JSON string and parsing it
 * back. It derives the cover URL from that record and returns a render function that reads both
 * computed values plus the deviceType, imgWidth and imgHeight props. A deviceType of exactly
 * "phone" selects the smaller font sizes and spacing classes; any other string selects the larger
 * set. The companion object holds the name, props declaration and cast keys the runtime registers.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

open class GenComponentsMasterpieceRecordRow : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Setup casts this to UTSJSONObject before reading it, so callers must pass a JSON object;
     * when omitted, the prop factory supplies a fresh empty one.
     */
    var value: Any by `$props` //  UTSJSONObject()
    /**
     * Only the exact string "phone" takes the compact branch; for example "pad" or "" both get the
     * larger sizes and margins.
     */
    var deviceType: String by `$props` //  "phone"
    var imgWidth: String by `$props` //  "60px"
    var imgHeight: String by `$props` //  "86px"
    companion object {
        var setup: (GenComponentsMasterpieceRecordRow) -> Any? = fun(props: GenComponentsMasterpieceRecordRow): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsMasterpieceRecordRow
            val _cache = __ins.renderCache
            // The JSON round trip converts the untyped object into the typed record, and it
            // re-runs whenever props.value changes; the result is nullable, so every read below
            // uses ?. and a missing record renders empty text.
            val _record = computed<LiteratureReadRecord?>(fun(): LiteratureReadRecord? {
                return JSON.parse<LiteratureReadRecord>((props.value as UTSJSONObject).toJSONString())
            }
            )
            // Falls back to an empty string when the record or its coverUrl is null, so cl-image
            // always receives a String src.
            val _imgUrl = computed<String>(fun(): String {
                val _a = _record.value
                return _a?.coverUrl ?: ""
            }
            )
            // The runtime calls this render function again on each reactive change, so branches on
            // deviceType are re-evaluated every render.
            return fun(): Any? {
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                // The trailing 6 on this outer row is Vue's CLASS plus STYLE patch flag (2 + 4),
                // and the bottom padding is 20px on phone versus 32px otherwise.
                return _cE("view", _uM("style" to _nS(_uM("border-bottom" to "1px solid #f1f1f1")), "class" to _nC(_uA("flex flex-row", if (_ctx.deviceType == "phone") {
                    "pb--bracket-start-20px-bracket-end-"
                } else {
                    "pb--bracket-start-32px-bracket-end-"
                }
                ))), _uA(
                    _cV(_component_cl_image, _uM("mode" to "aspectFill", "width" to _ctx.imgWidth, "height" to _ctx.imgHeight, "src" to _imgUrl.value, "pt" to _uO("inner" to _uO("className" to "-important-rounded--bracket-start-4px-bracket-end-"))), null, 8, _uA(
                        "width",
                        "height",
                        "src"
                    )),
                    _cE("view", _uM("class" to _nC(_uA("flex flex-1 flex-col", if (_ctx.deviceType == "phone") {
                        "ml--bracket-start-16px-bracket-end-"
                    } else {
                        "ml--bracket-start-24px-bracket-end-"
                    }
                    ))), _uA(
                        _cE("view", _uM("class" to "flex flex-col"), _uA(
                            _cV(_component_cl_text, _uM("size" to if (_ctx.deviceType == "phone") {
                                    // Title size is 16 on phone and 26 otherwise.
                                    16
                                } else {
                                    26
                                }
                            , "color" to "#333333", "pt" to _uO("className" to "font-bold")), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _tD(_record.value?.titleCN)
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "size"
                            )),
                            _cV(_component_cl_text, _uM("size" to if (_ctx.deviceType != "phone") {
                                    // The test is inverted relative to the title above but yields
                                    // the same mapping, 26 off phone and 16 on phone, so both
                                    // titles stay the same size.
                                    26
                                } else {
                                    16
                                }
                            , "color" to "#333333", "pt" to _uO("className" to unref(parseClass)(_uA("en-font-bold", _uA(
                                _ctx.deviceType == "phone",
                                "mt--bracket-start-4px-bracket-end-",
                                "mt--bracket-start-6px-bracket-end-"
                            ))))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                // Flag 8 on this text marks size and pt as dynamic props, since
                                // its class list also varies with deviceType.
                                return _uA(
                                    _tD(_record.value?.titleEN)
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "size",
                                "pt"
                            ))
                        )),
                        _cE("view", _uM("class" to _nC(_uA("flex flex-col", if (_ctx.deviceType == "phone") {
                            "mt--bracket-start-6px-bracket-end-"
                        } else {
                            "mt--bracket-start-10px-bracket-end-"
                        }
                        ))), _uA(
                            _cV(_component_cl_text, _uM("size" to if (_ctx.deviceType == "phone") {
                                    // The label is 12 on phone and 20 otherwise, and is drawn at
                                    // half opacity.
                                    12
                                } else {
                                    20
                                }
                            , "color" to "#333333", "pt" to _uO("className" to unref(parseClass)(_uA("opacity-50")))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                // This label is static text and does not depend on the record.
                                return _uA(
                                    "最近阅读章节 "
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "size",
                                "pt"
                            )),
                            _cV(_component_cl_text, _uM("size" to if (_ctx.deviceType == "phone") {
                                    "14px"
                                } else {
                                    "18px"
                                }
                            , "color" to "#333333", "pt" to _uO("className" to unref(parseClass)(_uA("num-font", "opacity-50", _uA(
                                _ctx.deviceType == "phone",
                                "mt--bracket-start-4px-bracket-end-",
                                "mt--bracket-start-6px-bracket-end-"
                            ))))), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                // Unlike the numeric sizes above, this size is passed as a string,
                                // "14px" on phone or "18px" otherwise.
                                return _uA(
                                    _tD(_record.value?.ariticleTitleEN)
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "size",
                                "pt"
                            ))
                        ), 2)
                    ), 2)
                ), 6)
            }
        }
        /**
         * Registration name of the component.
         */
        var name = "masterpiece-record-row"
        /**
         * Built lazily from an empty array, so the component declares no styles of its own and
         * relies on utility class names.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The default for value is a factory, so each instance gets its own empty object instead
         * of sharing one.
         */
        var props = _nP(_uM("value" to _uM("default" to fun(): UTSJSONObject {
            return _uO()
        }
        ), "deviceType" to _uM("type" to "String", "default" to "phone"), "imgWidth" to _uM("type" to "String", "default" to "60px"), "imgHeight" to _uM("type" to "String", "default" to "86px")))
        /**
         * All four props are listed, so the runtime casts each before the delegated properties
         * above read them.
         */
        var propsNeedCastKeys = _uA(
            "value",
            "deviceType",
            "imgWidth",
            "imgHeight"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
