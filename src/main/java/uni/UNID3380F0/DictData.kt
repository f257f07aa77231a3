/*
 * Pairs a dictionary type key with its item list, which Dict looks up and replaces by key.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 字典数据
 */
open class DictData : UTSObject {
    @JsonNotNull
    open var key: String;
    @JsonNotNull
    open var list: UTSArray<DictItem>;
    constructor(key: String, list: UTSArray<DictItem>) {
        this.key = key
        this.list = list
    }
}
