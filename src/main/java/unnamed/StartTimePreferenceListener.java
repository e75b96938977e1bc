package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client904434.LocalSettingsActivity;

/**
 * Stores the start time under "starttime". The summary is the value followed by a suffix text.
 */
public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	public StartTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference) {
		this.settingsActivity = paramLocalSettingsActivity;
		this.preference = paramListPreference;
	}

	private ListPreference preference;

	private LocalSettingsActivity settingsActivity;

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
		// The value is cast to String, because a ListPreference always supplies a string value.
		this.preference.setSummary((String) paramObject + this.settingsActivity.getString(2131165201));
		SharedPreferences.Editor localEditor = this.settingsActivity.getSharedPreferences("cn.ralrotra.client904434_preferences",
				0).edit();
		localEditor.putString("starttime", (String) paramObject);
		// commit writes the value before this method returns.
		localEditor.commit();
		return true;
	}

}
