/*
 * Saves and reads string values in one private SharedPreferences file, opening it again on every
 * call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    /**
     * These keep the file and editor from the latest call; reading either before any call throws.
     */
    lateinit var sharedPrefs: SharedPreferences
    lateinit var prefsEditor: SharedPreferences.Editor
    private var prefFileName = "Nova_SharedPreferenceFile"

    fun saveString(context: Context, key: String, value: String) {
        sharedPrefs = context.getSharedPreferences(
                prefFileName, Context.MODE_PRIVATE)
        prefsEditor = sharedPrefs.edit()
        prefsEditor.putString(key, value)
        // commit writes synchronously before saveString returns.
        prefsEditor.commit()
    }

    fun getString(context: Context, key: String, value: String): String? {
        sharedPrefs = context.getSharedPreferences(
                prefFileName, Context.MODE_PRIVATE)
        // Returns the stored string, or value when the key is absent.
        return sharedPrefs.getString(key ,value)
    }

}
