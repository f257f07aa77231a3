/*
 * Keeps the signed-in user's profile, display preferences and access token, and mirrors each into
 * storage under "userInfo", "preferences" and "token". The constructor restores all three from
 * storage. login stores a token and then the profile. get refetches the profile when a token
 * exists, and update merges edits into the profile, converting strings to numbers or booleans.
 * clear and logout wipe storage but keep "launchFlag". info and preferences are Refs, so reactive
 * readers see changes; token is a plain field.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.indexOf
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO

open class User {
    /**
     * A null value means no profile is loaded, which is what the no-argument isNull() reports.
     */
    var info: Ref<UserInfo?> = ref(null)
    /**
     * These defaults are repeated literally in clear(), so a change here needs the same change
     * there.
     */
    var preferences: Ref<UserPreferences> = ref(UserPreferences(true, true, true, true, false, false, "uk", "Merriweather", "Source Han Serif CN", 3))
    var token: String? = null
    init{
        val userInfo = storage.get("userInfo")
        val preferences = storage.get("preferences")
        // An empty stored string becomes null, so get() treats it as having no session.
        val token = storage.get("token") as String?
        this.token = if (token != "") token else null
        // Restoring through set and setPreferences writes the same values back to storage.
        if (userInfo != null && isObject(userInfo)) {
            this.set(userInfo)
        }
        if (preferences != null && isObject(preferences)) {
            this.setPreferences(preferences)
        }
    }
    /**
     * Resolves at once when there is no token. Request errors are only logged, so the returned
     * promise resolves whether or not the fetch succeeded.
     */
    open fun get(): UTSPromise<Unit> {
        return wrapUTSPromise {
            if (this.token != null) {
                await(request<Any>(RequestOptions__1(
                    url = "/api/User/CurrentUser"
                )).then(fun(res: Any?){
                    console.log("=== 获取用户信息成功 ===", res)
                    if (res != null) {
                        this.set(res)
                    }
                }).`catch`(fun(err: Any){
                    console.error(err)
                }))
            }
        }
    }
    /**
     * Builds UserInfo by turning data into a JSON string and parsing it back, then stores the
     * original data rather than the parsed object. data must be a UTSJSONObject whose JSON parses
     * as UserInfo, or the cast or the !! throws.
     */
    open fun set(data: Any) {
        if (isNull(data)) {
            return
        }
        this.info.value = JSON.parse<UserInfo>((data as UTSJSONObject).toJSONObject().toJSONString())!!
        storage.set("userInfo", data, 0)
    }
    open fun setPreferences(data: Any) {
        if (isNull(data)) {
            return
        }
        // Merges key by key, so preference keys missing from data keep their current values before
        // the whole merged object is saved.
        forInObject(data, fun(value: Any?, key: String){
            this.preferences.value.set(key, value)
        })

        storage.set("preferences", this.preferences.value, 0)
    }
    /**
     * Does nothing when there is no current profile, so update can only change a profile; only set
     * can create one.
     */
    open fun update(data: Any): UTSPromise<Unit> {
        return wrapUTSPromise {
            if (isNull(data) || isNull(this.info.value)) {
                return@wrapUTSPromise
            }
            forInObject(data, fun(value: Any?, key: String){
                val tempValue = this.info.value!!.get(key)
                // Example: if the current field holds a number, "12" becomes 12 and "1.5" becomes
                // 1.5 (parseInt would give 1, so the "." check switches to parseFloat). For "abc",
                // NaN leaves the field unchanged, and the return skips the plain assignment.
                if (UTSAndroid.`typeof`(tempValue) == "number" && UTSAndroid.`typeof`(value) == "string") {
                    var numValue = parseInt(value as String, 10)
                    if (value.indexOf(".") >= 0) {
                        numValue = parseFloat(value)
                    }
                    if (isNaN(numValue) == false) {
                        this.info.value!!.set(key, numValue)
                    }
                    return
                }
                // Only "true" and "false" convert; any other string falls through and overwrites
                // the boolean with that string.
                if (UTSAndroid.`typeof`(tempValue) == "boolean" && UTSAndroid.`typeof`(value) == "string") {
                    if ((value as String) == "true") {
                        this.info.value!!.set(key, true)
                        return
                    }
                    if (value == "false") {
                        this.info.value!!.set(key, false)
                        return
                    }
                }
                this.info.value!!.set(key, value)
            })
            if (this.info.value != null) {
                storage.set("userInfo", this.info.value!!, 0)
            }
        }
    }
    /**
     * Drops only the profile; the token and preferences stay, so get() can still refetch.
     */
    open fun remove() {
        this.info.value = null
        storage.remove("userInfo")
    }
    /**
     * This no-argument member reports whether a profile is loaded; the one-argument isNull calls
     * elsewhere in this class go to a different function.
     */
    open fun isNull(): Boolean {
        return this.info.value == null
    }
    /**
     * Resets in-memory state to the same values a fresh User would have with empty storage.
     */
    open fun clear() {
        val launchFlag = storage.get("launchFlag")
        storage.clear()

        // 防止launchFlag在上面被清除了
        if (launchFlag != null) {
            storage.set("launchFlag", launchFlag, 0)
        }
        this.token = null;
        this.info.value = null
        this.preferences.value = UserPreferences(true, true, true, true, false, false, "uk", "Merriweather", "Source Han Serif CN", 3)
    }
    /**
     * Clears state before navigating, so the login screen starts with no token or profile.
     */
    open fun logout() {
        this.clear()
        router.login()
    }
    /**
     * Starts a session from the login reply's user object, which carries the token beside the
     * profile. Returns false when there is no token in it.
     */
    open fun login(userInfo: UTSJSONObject): Boolean {
        // "accessToken" is used only when "token" is absent or null; an empty "token" string still
        // wins and makes login return false.
        val token = (userInfo["token"] ?: userInfo["accessToken"]) as String?
        if (token == null || token == "") {
            return false
        }
        // The token is stored first, and set then saves the whole reply, token field included,
        // under "userInfo".
        this.setToken(Token(token))
        this.set(userInfo)
        return true
    }
    /**
     * Only accessToken is kept, both in memory and in storage; other Token fields are dropped.
     */
    open fun setToken(data: Token) {
        this.token = data.accessToken;
        storage.set("token", data.accessToken, 0)
    }
    /**
     * Posts the value stored under "refreshToken". A reply that parses as Token is stored and
     * resolves with its accessToken. A null or unparsable reply rejects with the reply or a
     * fallback message, and request errors reject unchanged.
     */
    open fun refreshToken(): UTSPromise<String> {
        return UTSPromise<String>(fun(resolve: (res: String) -> Unit, reject: (err: Any) -> Unit){
            request<Any>(RequestOptions__1(
                url = "/app/user/login/refreshToken",
                method = "POST",
                data = _uO(
                    "refreshToken" to storage.get("refreshToken")
                )
            )).then(fun(res: Any?){
                if (res != null) {
                    val token = JSON.parse<Token>((res as UTSJSONObject).toJSONObject().toJSONString())
                    if (token != null) {
                        this.setToken(token)
                        resolve(token.accessToken)
                        return
                    }
                }
                reject(res ?: "empty refreshToken response")
            }).`catch`(fun(err: Any){
                reject(err)
            })
        })
    }
}
