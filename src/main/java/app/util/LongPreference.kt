/*
 * Long counterpart of IntPreference with a fixed default of 0. The key is resolved through
 * AppUtils.key on each read and write, and each write notifies onChange.
 */
package app.util

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class LongPreference(
    private val onChange: ((Long) -> Unit)?,
    private val cacheKey: () -> String
) {
    private val store: MMKV by lazy { MMKV.defaultMMKV() }

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        store.decodeLong(AppUtils.key(cacheKey.invoke()), 0L)

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Long) {
        store.encode(AppUtils.key(cacheKey.invoke()), newValue)
        onChange?.invoke(newValue)
    }
}
