package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

// Captures the WordExplain type for JSON parsing.
class WordExplainTypeToken : TypeToken<WordExplain> {
	/**
	 * Subclassing keeps WordExplain in the superclass signature, where TypeToken reads it.
	 */
	constructor() {
	}
}
