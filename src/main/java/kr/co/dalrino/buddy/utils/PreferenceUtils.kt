package kr.co.dalrino.buddy.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.models.ReadCall

object PreferenceUtils {
    private val pref: SharedPreferences
        get() = BuddyApp.app.getSharedPreferences(BuddyApp.app.packageName + "_preferences", Context.MODE_PRIVATE)

    private fun edit(block: SharedPreferences.Editor.() -> Unit) = pref.edit().apply(block).apply()

    fun getString(key: String, default: String?): String? = pref.getString(key, default)
    fun putString(key: String, value: String?) = edit { putString(key, value) }
    fun getBoolean(key: String?, default: Boolean): Boolean = pref.getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }
    fun getLong(key: String, default: Long): Long = pref.getLong(key, default)
    fun putLong(key: String, value: Long) = edit { putLong(key, value) }
    fun getInt(key: String, default: Int): Int = pref.getInt(key, default)
    fun putInt(key: String, value: Int) = edit { putInt(key, value) }
    fun getIntOrNull(key: String): Int? = if (pref.contains(key)) pref.getInt(key, 0) else null
    fun getFloat(key: String, default: Float): Float = pref.getFloat(key, default)
    fun putFloat(key: String, value: Float) = edit { putFloat(key, value) }

    // Stored as text: the location keys are also read and written with getString/putString.
    fun getDouble(key: String, default: Double): Double = getString(key, null)?.toDoubleOrNull() ?: default
    fun putDouble(key: String, value: Double) = putString(key, value.toString())

    fun getHashSet(key: String): HashSet<Int>? =
        getString(key, null)?.let { Gson().fromJson(it, object : TypeToken<HashSet<Int>>() {}.type) }

    fun putHashSet(key: String, set: HashSet<Int>) = putString(key, Gson().toJson(set))

    fun getReadCallList(key: String): ArrayList<ReadCall?> =
        getString(key, null)?.let { Gson().fromJson<ArrayList<ReadCall?>>(it, object : TypeToken<ArrayList<ReadCall?>>() {}.type) } ?: arrayListOf()

    fun putReadCallList(key: String, list: ArrayList<ReadCall?>) = putString(key, Gson().toJson(list))

    fun clearAll() = edit { clear() }
}
