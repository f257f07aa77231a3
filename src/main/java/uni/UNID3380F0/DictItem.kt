/*
 * One dictionary entry with its id, type, display label, name, matched value, sort order and
 * optional parent, parsed from server JSON.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 定义字典元素
 */
open class DictItem : UTSObject {
    @JsonNotNull
    open var id: Number;
    @JsonNotNull
    open var typeId: Number;
    /**
     * Dict.refresh fills this from the server's name field before parsing.
     */
    @JsonNotNull
    open var label: String;
    @JsonNotNull
    open var name: String;
    /**
     * Typed Any; Dict compares it with numberEquals when looking up items.
     */
    @JsonNotNull
    open var value: Any;
    @JsonNotNull
    open var orderNum: Number;
    open var parentId: Number? = null;
    constructor(id: Number, typeId: Number, label: String, name: String, value: Any, orderNum: Number, parentId: Number? = null) {
        this.id = id
        this.typeId = typeId
        this.label = label
        this.name = name
        this.value = value
        this.orderNum = orderNum
        this.parentId = parentId
    }
}
