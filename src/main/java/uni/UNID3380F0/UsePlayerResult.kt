/*
 * Bundles a player's reactive state Refs with its control functions in one UTSObject.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

import kotlin.Unit

/**
 * playPhonetic takes the raw text on top of the phonetic string and type that preparePhonetic
 * takes; registerOnEnded and removeOnEnded each take a no-argument callback.
 */
open class UsePlayerResult constructor(
    @JsonNotNull
    open var playingWord: Ref<String>,
    @JsonNotNull
    open var playingType: Ref<String>,
    @JsonNotNull
    open var playingSource: Ref<String>,
    @JsonNotNull
    open var autoPlay: Ref<Boolean>,
    @JsonNotNull
    open var isMuted: Ref<Boolean>,
    open var preparePhonetic: (phonetic: String, type: String) -> Unit,
    open var playPhonetic: (raw: String, phonetic: String, type: String) -> Unit,
    open var stop: () -> Unit,
    open var registerOnEnded: (callback: () -> Unit) -> Unit,
    open var removeOnEnded: (callback: () -> Unit) -> Unit,
    open var toggleMute: () -> Unit
) : UTSObject()
