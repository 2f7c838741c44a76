/*
 * Wraps one private SharedPreferences file for string values, with an empty string for any key
 * never saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/*
 * The splash screen's saved values, kept in the app's SharedPreferences
 */
public class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // The application context keeps a stored instance from holding an activity alive. Each
        // call builds a new wrapper over the same preferences file.
        return new AppPreferences(context.getApplicationContext());
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously and its success result is ignored.
        preferences.edit().putString(key, value).commit();
    }
}
