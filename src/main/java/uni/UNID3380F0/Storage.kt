/*
 * Thin layer over the synchronous uni storage API. It adds an optional expiry timestamp, kept
 * under the key plus EXPIRES_SUFFIX. set writes that timestamp, isExpired compares it with the
 * current time, and remove deletes both entries. get and once return stored values without
 * checking expiry.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.clearStorageSync
import io.dcloud.uniapp.extapi.getStorageInfoSync
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.times
import uts.sdk.modules.DCloudUniStorage.GetStorageInfoSuccess

open class Storage {
    open operator fun get(key: String): Any? {
        return getStorageSync(key)
    }
    open fun info(): UTSJSONObject {
        // Each key listed by the storage info is read back through get to build a key-to-value
        // object.
        val info = getStorageInfoSync() as GetStorageInfoSuccess
        val kv = _uO()
        for (key in info.keys) {
            kv.set(key, this.get(key))
        }
        return kv
    }
    // Stores the value; a positive expires (seconds) also stores the expiry timestamp in ms
    open fun set(key: String, value: Any, expires: Number) {
        setStorageSync(key, value)
        if (expires > 0) {
            val suffix = EXPIRES_SUFFIX
            // For example, expires 60 at time T stores T + 60000; an expires of zero or below
            // writes nothing here and leaves any earlier expiry entry in place.
            val ts: Any = Date().getTime() + expires * 1000
            setStorageSync(key + suffix, ts)
        }
    }
    open fun isExpired(key: String): Boolean {
        val suffix = EXPIRES_SUFFIX
        val ts = getStorageSync(key + suffix) as Number?
        if (ts == null) {
            return true
        }
        // A timestamp equal to the current time also counts as expired.
        return (ts - Date().getTime()) <= 0
    }
    open fun remove(key: String) {
        removeStorageSync(key)
        val suffix = EXPIRES_SUFFIX
        removeStorageSync(key + suffix)
    }
    open fun clear() {
        clearStorageSync()
    }
    /**
     * Reads the value, then removes both it and its expiry entry, so a second call returns
     * whatever getStorageSync gives for a missing key.
     */
    open fun once(key: String): Any? {
        val value = this.get(key)
        this.remove(key)
        return value
    }
}
