/*
 * Helpers that map a JSONArray by index into a read-only list, plus a parse that returns null
 * instead of throwing.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject

fun <T> mapIndexed(array: JSONArray?, receiver: (Int, JSONArray) -> T): kotlin.collections.List<T> {
    // A null array yields an empty list rather than failing.
    if (array == null) return listOf()
    val list = ArrayList<T>()
    // Each index's result goes through AppUtils.addItem, not a direct add.
    repeat(array.length()) { AppUtils.addItem(list, receiver.invoke(it, array)) }
    return list.toList()
}

fun <T> mapJsonObjects(array: JSONArray?, deserializer: (JSONObject) -> T): kotlin.collections.List<T> =
    mapIndexed(array, { index, array -> deserializer.invoke(array.optJSONObject(index)) })

fun JSONArray?.toStringList(): kotlin.collections.List<String> =
    mapIndexed(this, { index, array -> array.optString(index) })

fun String.parseJsonObjectOrNull(): JSONObject? =
    try {
        JSONObject(this)
    } catch (_: Throwable) {
        null
    }
