/*
 * Property delegate that stores an Int in the default MMKV store under AppUtils.key of the key
 * lambda. The lambda is evaluated on every access, and each write passes the new value to
 * onChange.
 */
package app.util

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class IntPreference(
    private val onChange: ((Int) -> Unit)? = null,
    private val defaultValue: Int = 0,
    private val cacheKey: () -> String
) {
    private val store: MMKV by lazy { MMKV.defaultMMKV() }

    open operator fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        store.decodeInt(AppUtils.key(cacheKey.invoke()), defaultValue)

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Int) {
        store.encode(AppUtils.key(cacheKey.invoke()), newValue)
        onChange?.invoke(newValue)
    }
}
