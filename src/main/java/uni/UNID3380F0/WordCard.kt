/*
 * Wraps a WordExplain as card data with UI state: isActive defaults to false, while loading and
 * error stay null unless the constructor receives values.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 单词卡片
// 卡牌数据
open class WordCard : UTSObject {
	constructor(
		card: WordExplain,
		isActive: Boolean = false,
		loading: Boolean? = null,
		error: String? = null
	) : super() {
		this.card = card
		this.isActive = isActive
		this.loading = loading
		this.error = error
	}

	@JsonNotNull
	open var card: WordExplain
	@JsonNotNull
	open var isActive: Boolean = false
	open var loading: Boolean?
	open var error: String?
}
