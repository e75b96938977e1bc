/*
 * Handles a newly chosen check interval. It shows the matching display entry as the summary and
 * stores the value under "interval". When push_type is "http", it also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client904434.CheckNewService;
import cn.ralrotra.client904434.LocalSettingsActivity;
import cn.ralrotra.client904434.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	public IntervalPreferenceListener(LocalSettingsActivity settingsActivity, ListPreference preference) {
		this.settingsActivity = settingsActivity;
		this.preference = preference;
	}

	private ListPreference preference;

	private LocalSettingsActivity settingsActivity;

	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		// find the index of the chosen value to show its matching entry
		int i = 0;
		// The value is looked up among the first three intervalValues, and the same index picks
		// the display entry. For example, a match at intervalValues[1] shows intervalEntries[1].
		while (i < 3) {
			if (this.settingsActivity.intervalValues[i].equals(newValue))
				break;
			i++;
		}
		this.preference.setSummary(this.settingsActivity.intervalEntries[i]);
		SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences("cn.ralrotra.client904434_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		if (this.settingsActivity.getString(R.string.push_type).equals("http")) {
			// Stopping before starting makes the service start anew after the new interval has
			// been committed. With socket push, no service is restarted.
			this.settingsActivity.stopService(new Intent(this.settingsActivity, CheckNewService.class));
			this.settingsActivity.startService(new Intent(this.settingsActivity, CheckNewService.class));
		}
		return true;
	}

}
