/*
 * Loads the preference screen from XML and fills in the value lists it needs. The start and end
 * hour lists get "0" to "24", and the interval list gets its labels paired with fixed minute
 * values. Each preference's summary is set from its stored state, and each gets a listener built
 * with this activity and that preference.
 */
package cn.ralrotra.client904434;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The preference keys used here ("vibrate", "starttime", "endtime", "interval", "bgnotification")
 * have to exist in R.xml.local_settings, or the casts below receive null.
 */
public class LocalSettingsActivity extends PreferenceActivity {

	// Check interval in minutes, with the labels at the same index.
	public String[] intervalValues = { "10", "30", "60" };
	/**
	 * Read from resources in onCreate; label i goes with intervalValues[i], so the array needs
	 * three items in the same order.
	 */
	public CharSequence[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalEntries = getResources().getTextArray(R.array.interval_entries);
		// 25 entries, "0" to "24", used both as the labels and as the stored values.
		String[] hours = new String[25];
		for (int i = 0; i < hours.length; i++)
			hours[i] = String.valueOf(i);
		String on = getString(R.string.setting_on), off = getString(R.string.setting_off);
		String hour = getString(R.string.settings_hour_suffix);

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? on : off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference start = (ListPreference) findPreference("starttime");
		start.setEntries(hours);
		start.setEntryValues(hours);
		// The summary is the stored hour followed by the hour suffix string.
		start.setSummary(start.getValue() + hour);
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setEntries(hours);
		end.setEntryValues(hours);
		end.setSummary(end.getValue() + hour);
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setEntries(intervalEntries);
		interval.setEntryValues(intervalValues);
		// getEntry gives the label whose value is stored, so a stored "30" shows the second
		// interval label.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		CheckBoxPreference bg = (CheckBoxPreference) findPreference("bgnotification");
		bg.setSummary(bg.isChecked() ? on : off);
		bg.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, bg));
	}
}
