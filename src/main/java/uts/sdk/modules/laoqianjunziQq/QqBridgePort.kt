/*
 * Contract returned by getQqBridge. initialize, signIn, signOut, readProfile and share take option
 * objects carrying callbacks, while the privacy-consent and availability methods take or return
 * plain booleans.
 */
package uts.sdk.modules.laoqianjunziQq

interface QqBridgePort {
    fun initialize(options: QqBridgeInitializeOptions)
    fun setPrivacyConsent(consentGranted: Boolean)
    fun hasPrivacyConsent(): Boolean
    fun isQqAvailable(): Boolean
    fun signIn(options: QqBridgeSignInOptions)
    fun signOut(options: QqBridgeSignOutOptions)
    fun readProfile(options: QqBridgeProfileOptions)
    fun share(options: QqBridgeShareOptions)
}
