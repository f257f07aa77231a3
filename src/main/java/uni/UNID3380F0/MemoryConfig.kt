/*
 * Groups three required numbers: the cache size, the batch size and the cleanup interval.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.number

open class MemoryConfig(
    @JsonNotNull open var cacheSize: number,
    @JsonNotNull open var batchSize: number,
    @JsonNotNull open var cleanupInterval: number
) : UTSObject()
