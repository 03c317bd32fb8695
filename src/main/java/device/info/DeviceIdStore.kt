package device.info

import com.tencent.mmkv.MMKV

/**
 * Keeps the device's unique id in MMKV.
 */
object DeviceIdStore {
    private const val KEY = "unique_id"

    /**
     * Returns an empty string until setUniqueId stores an id.
     */
    fun getUniqueId(): String = MMKV.defaultMMKV().decodeString(KEY, "")

    fun setUniqueId(id: String) {
        MMKV.defaultMMKV().encode(KEY, id)
    }
}
