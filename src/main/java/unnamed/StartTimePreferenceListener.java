/*
 * Mirrors the end-time listener for the start hour. The summary shows the chosen value followed by
 * the hour suffix, so "8" reads as 8 plus that suffix. The value is stored under "starttime".
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client904434.LocalSettingsActivity;
import cn.ralrotra.client904434.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	public StartTimePreferenceListener(LocalSettingsActivity settingsActivity, ListPreference preference) {
		this.settingsActivity = settingsActivity;
		this.preference = preference;
	}

	private ListPreference preference;

	private LocalSettingsActivity settingsActivity;

	public final boolean onPreferenceChange(Preference pref, Object newValue) {
		this.preference.setSummary((String) newValue + this.settingsActivity.getString(R.string.settings_hour_suffix));
		SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences("cn.ralrotra.client904434_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) newValue);
		// commit saves synchronously, and returning true lets the list preference keep the
		// selected value.
		editor.commit();
		return true;
	}

}
