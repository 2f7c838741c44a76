/*
 * Loads the preference screen from XML, then retitles each preference through Strings.get and
 * keeps its summary in step with the chosen value. Each list preference gets a summary at startup
 * and a change listener that rewrites the summary from the new value. A listener that returns true
 * lets the new value be saved.
 */
package garvilix.videodownlaoder;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import unnamed.Strings;

/*
 * Options
 */

public class Options extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.options);

		// Maximum paralell downloads
		ListPreference maximum_downloads = (ListPreference) findPreference("opt_maximumdownloads");
		maximum_downloads.setTitle(Strings.get("maximumdownloads"));
		maximum_downloads.setDialogTitle(Strings.get("maximumdownloads"));
		maximum_downloads.setEntries(R.array.maxdownloads);

		// getEntry gives the label of the stored value. After a change, the listener shows the raw
		// new value instead, because it receives the value and not the label.
		maximum_downloads.setSummary(Strings.get("maximumparalleldownloads") + ": " + maximum_downloads.getEntry().toString());
		maximum_downloads.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				preference.setSummary(Strings.get("maximumparalleldownloads") + ": " + newValue.toString());
				return true;
			}
		});

		// Buffer size
		ListPreference buffer_size = (ListPreference) findPreference("opt_buffersize");
		buffer_size.setTitle(Strings.get("buffersize"));
		buffer_size.setDialogTitle(Strings.get("buffersize"));
		// With no stored value, the fifth entry (index 4) is chosen so that getEntry below has a
		// label to show. This needs the entries array to hold at least five items.
		if(buffer_size.getValue() == null){
			buffer_size.setValueIndex(4);
		}
		buffer_size.setSummary(buffer_size.getEntry().toString());
		buffer_size.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				preference.setSummary(newValue.toString() + " bytes");
				return true;
			}
		});

		// Download mode
		String[] download_mode_entries = { Strings.get("simultaneous"), Strings.get("queue")};
		ListPreference download_mode = (ListPreference) findPreference("opt_downloadmode");
		download_mode.setTitle(Strings.get("downloadmode"));
		download_mode.setDialogTitle(Strings.get("downloadmode"));
		// Only the labels are set here, built at runtime through Strings.get. The values come from
		// the XML and must be in the same order as these labels.
		download_mode.setEntries(download_mode_entries);

		if(download_mode.getValue() == null){
			download_mode.setValueIndex(0);
		}
		download_mode.setSummary(download_mode.getEntry().toString());
		download_mode.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// The saved value is passed back through Strings.get, so it serves as a string key
				// here.
				preference.setSummary(Strings.get(newValue.toString()));
				return true;
			}
		});

		// Notifications yes/no?
		CheckBoxPreference opt_notifications = (CheckBoxPreference) findPreference("opt_notifications");
		opt_notifications.setTitle(Strings.get("notifications"));
		opt_notifications.setSummary(Strings.get("notificationsstatusbar"));

		// Confirm exit yes/no?
		CheckBoxPreference opt_confirmexit = (CheckBoxPreference) findPreference("opt_confirmexit");
		opt_confirmexit.setTitle(Strings.get("confirmexit"));
		opt_confirmexit.setSummary(Strings.get("askbeforeclosingapp"));
	}
}
