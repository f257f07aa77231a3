package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * The reading text sizes (px) the font-size preference steps through; fontSizeIndex picks one.
 */
val FONT_SIZE_OPTIONS: UTSArray<Number> = _uA(14, 16, 18, 20, 24)

/** The slider position of the default size (User.kt's default preference, 20 px). */
val DEFAULT_FONT_SIZE_INDEX: Number = 3

/** An English reading font the text settings offer: its shown name and the enFont value. */
open class FontOption(
    @JsonNotNull open var label: String,
    @JsonNotNull open var value: String
) : UTSObject()

/** The English reading fonts (the content body's font classes and first-letter offsets know these). */
val FONT_OPTIONS: UTSArray<FontOption> = _uA(
    FontOption("Merriweather", "Merriweather"),
    FontOption("Source Serif Pro", "Source Serif Pro"),
    FontOption("Poppins", "Poppins")
)

/** The base reading size for a fontSizeIndex; an index outside the options gives 18. */
fun getFontSizeByIndex(index: Number): Number {
    val i = index.toInt()
    return if (i >= 0 && i < FONT_SIZE_OPTIONS.length.toInt()) FONT_SIZE_OPTIONS[i] else 18
}

/** The global class of a chosen English reading font: "Source Serif Pro" gives "en-font--source-serif-pro". */
fun getEnFontClass(font: String): String {
    return "en-font--" + font.trim().lowercase().replace(" ", "-")
}

/** The global class of a chosen Chinese reading font: "Source Han Serif CN" gives "cn-font--source-han-serif-cn". */
fun getCnFontClass(font: String): String {
    return "cn-font--" + font.trim().lowercase().replace(" ", "-")
}

/**
 * Before the first translation is shown, the reader page shows the translation tip (event
 * "show-article-tip"); its confirm stores "hasShownTransHint" and calls back with true. Once the
 * tip was confirmed, callback is called with true at once.
 */
fun checkFirstTimeTranslation(callback: (Boolean) -> Unit) {
    checkFirstTimeTip("hasShownTransHint", "translation", callback)
}

/** The same for the first dictionary look-up, with "hasShownDictHint" and the dictionary tip. */
fun checkFirstTimeDictionary(callback: (Boolean) -> Unit) {
    checkFirstTimeTip("hasShownDictHint", "dictionary", callback)
}

private fun checkFirstTimeTip(key: String, type: String, callback: (Boolean) -> Unit) {
    if (storage.get(key) == true) {
        callback(true)
        return
    }
    uni__emit("show-article-tip", _uO("type" to type, "callback" to callback))
}

/** A sentence's start in the timings of the accent's recording ("us", else the UK one). */
fun sentenceStart(sentence: Sentence, accent: String): Number? = if (accent == "us") sentence.startUS else sentence.startUK

/** A sentence's end in the timings of the accent's recording ("us", else the UK one). */
fun sentenceEnd(sentence: Sentence, accent: String): Number? = if (accent == "us") sentence.endUS else sentence.endUK
