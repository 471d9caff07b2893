package app.prefs2

import android.content.SharedPreferences

/** Reads [key] as the type of [defValue], or [defValue] when the key is not set. */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.getPreference(key: String, defValue: T): T = when (defValue) {
    is Boolean -> getBoolean(key, defValue)
    is String -> getString(key, defValue)
    is Int -> getInt(key, defValue)
    is Long -> getLong(key, defValue)
    is Float -> getFloat(key, defValue)
    else -> error("Unsupported preference type for $key")
} as T

/** Stores [value] under [key] with the editor call for its type. */
fun <T> SharedPreferences.putPreference(key: String, value: T) = edit().apply {
    // A null value or an unlisted type throws before the editor's apply(), so nothing is written.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> error("Unsupported preference type for $key")
    }
}.apply()
