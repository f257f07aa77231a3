/*
 * Groups the user, dictionary and app state into one non-null container.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("invalid_kotlin")
open class Store(user: User, dict: Dict, app: AppStore): UTSObject() {
    @JsonNotNull
    open var user: User = user
    @JsonNotNull
    open var dict: Dict = dict
    @JsonNotNull
    open var app: AppStore = app
}
