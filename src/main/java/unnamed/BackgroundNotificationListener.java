/*
 * Turning the background-notification checkbox on starts the push service chosen by the push_type
 * string resource, and turning it off stops that service. In both cases the checkbox summary and
 * the stored "bgnotification" flag are updated to match. A push_type of "http" selects
 * CheckNewService and "socket" selects TuisongService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client904434.CheckNewService;
import cn.ralrotra.client904434.LocalSettingsActivity;
import cn.ralrotra.client904434.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {
	public BackgroundNotificationListener(LocalSettingsActivity settingsActivity, CheckBoxPreference checkBox) {
		this.settingsActivity = settingsActivity;
		this.checkBox = checkBox;
	}

	private CheckBoxPreference checkBox;

	private LocalSettingsActivity settingsActivity;

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences("cn.ralrotra.client904434_preferences", Context.MODE_PRIVATE).edit();
		// CheckBoxPreference reports its new state as a Boolean, so this cast matches this
		// listener's checkbox. A push_type other than the two known values starts or stops no
		// service, but the summary and flag are still updated.
		if (((Boolean) newValue).booleanValue()) {
			if (this.settingsActivity.getString(R.string.push_type).equals("http"))
				this.settingsActivity.startService(new Intent(this.settingsActivity, CheckNewService.class));
			if (this.settingsActivity.getString(R.string.push_type).equals("socket"))
				this.settingsActivity.startService(new Intent(this.settingsActivity, TuisongService.class));
			this.checkBox.setSummary(this.settingsActivity.getString(R.string.setting_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (this.settingsActivity.getString(R.string.push_type).equals("http"))
				this.settingsActivity.stopService(new Intent(this.settingsActivity, CheckNewService.class));
			if (this.settingsActivity.getString(R.string.push_type).equals("socket"))
				this.settingsActivity.stopService(new Intent(this.settingsActivity, TuisongService.class));
			this.checkBox.setSummary(this.settingsActivity.getString(R.string.setting_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox accept and keep the new checked state.
		return true;
	}
}
