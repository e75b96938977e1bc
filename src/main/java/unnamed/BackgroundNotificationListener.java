package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client904434.CheckNewService;
import cn.ralrotra.client904434.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

/**
 * Turns background notification on or off. The mode text picks the service: "http" uses
 * CheckNewService and "socket" uses TuisongService.
 */
public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
	public BackgroundNotificationListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference) {
		this.settingsActivity = paramLocalSettingsActivity;
		this.checkBox = paramCheckBoxPreference;
	}

	private CheckBoxPreference checkBox;

	private LocalSettingsActivity settingsActivity;

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject) {
		SharedPreferences.Editor localEditor = this.settingsActivity.getSharedPreferences("cn.ralrotra.client904434_preferences", 0).edit();
		// A CheckBoxPreference always supplies a Boolean value.
		if (((Boolean) paramObject).booleanValue()) {
			// With any other mode text no service is started, but the flag below is still stored
			// as true.
			if (this.settingsActivity.getString(2131165503).equals("http"))
				this.settingsActivity.startService(new Intent(this.settingsActivity, CheckNewService.class));
			if (this.settingsActivity.getString(2131165503).equals("socket"))
				this.settingsActivity.startService(new Intent(this.settingsActivity, TuisongService.class));
			this.checkBox.setSummary(this.settingsActivity.getString(2131165309));
			localEditor.putBoolean("bgnotification", true);
			localEditor.commit();
		} else {
			// The matching service is stopped. The "bgnotification" flag is stored as false
			// whatever the mode.
			if (this.settingsActivity.getString(2131165503).equals("http"))
				this.settingsActivity.stopService(new Intent(this.settingsActivity, CheckNewService.class));
			if (this.settingsActivity.getString(2131165503).equals("socket"))
				this.settingsActivity.stopService(new Intent(this.settingsActivity, TuisongService.class));
			this.checkBox.setSummary(this.settingsActivity.getString(2131165310));
			localEditor.putBoolean("bgnotification", false);
			localEditor.commit();
		}
		// Returning true lets the checkbox update its checked state.
		return true;
	}
}
