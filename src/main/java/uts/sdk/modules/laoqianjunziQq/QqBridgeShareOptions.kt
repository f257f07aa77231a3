/*
 * Bundles the parameters and callbacks of one QQ share request. Only shareMode and targetScene are
 * required. The content fields, the harmony-prefixed fields and the three callbacks all default to
 * null, so a caller sets only what the chosen mode needs. The success, fail and complete slots
 * receive a QqBridgeShareResult, a QqBridgeFailure and an untyped value respectively.
 */
package uts.sdk.modules.laoqianjunziQq

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QqBridgeShareOptions : UTSObject {
    @JsonNotNull
    var shareMode: Number;
    @JsonNotNull
    var targetScene: Number;
    var headline: String? = null;
    var summary: String? = null;
    var localImage: String? = null;
    var previewImage: String? = null;
    var videoLink: String? = null;
    var musicLink: String? = null;
    var pageLink: String? = null;
    /**
     * The five harmony-prefixed fields form a separate group from the content fields above and are
     * all optional.
     */
    var harmonyPayload: String? = null;
    var harmonyTimestamp: Number? = null;
    var harmonyNonce: Number? = null;
    var harmonySignature: String? = null;
    var harmonyOpenId: String? = null;
    /**
     * The callbacks are stored as plain nullable function values, so any of them may be left
     * unset.
     */
    var success: ((result: QqBridgeShareResult) -> Unit)? = null;
    var fail: ((error: QqBridgeFailure) -> Unit)? = null;
    var complete: ((options: Any?) -> Unit)? = null;
    constructor(
        shareMode: Number,
        targetScene: Number,
        headline: String? = null,
        summary: String? = null,
        localImage: String? = null,
        previewImage: String? = null,
        videoLink: String? = null,
        musicLink: String? = null,
        pageLink: String? = null,
        harmonyPayload: String? = null,
        harmonyTimestamp: Number? = null,
        harmonyNonce: Number? = null,
        harmonySignature: String? = null,
        harmonyOpenId: String? = null,
        success: ((result: QqBridgeShareResult) -> Unit)? = null,
        fail: ((error: QqBridgeFailure) -> Unit)? = null,
        complete: ((options: Any?) -> Unit)? = null,
    ) : super() {
        this.shareMode = shareMode;
        this.targetScene = targetScene;
        this.headline = headline;
        this.summary = summary;
        this.localImage = localImage;
        this.previewImage = previewImage;
        this.videoLink = videoLink;
        this.musicLink = musicLink;
        this.pageLink = pageLink;
        this.harmonyPayload = harmonyPayload;
        this.harmonyTimestamp = harmonyTimestamp;
        this.harmonyNonce = harmonyNonce;
        this.harmonySignature = harmonySignature;
        this.harmonyOpenId = harmonyOpenId;
        this.success = success;
        this.fail = fail;
        this.complete = complete;
    }
}
