package uni.UNID3380F0

import io.dcloud.uts.UTSObject

// 单词解释
open class WordExplainResponse (
	open var data: WordExplain? = null,
) : UTSObject() {
}
