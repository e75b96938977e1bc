/*
 * Runs when the vibrate checkbox changes: it sets the summary to the on or off text for the new
 * value. It also puts the value under "vibrate" on an editor for the app's default preferences
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client904434.LocalSettingsActivity;
import cn.ralrotra.client904434.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener
{
	public VibratePreferenceListener(LocalSettingsActivity act, CheckBoxPreference p)
	{
		activity = act;
		preference = p;
	}

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	@Override
	public final boolean onPreferenceChange(Preference p, Object newValue)
	{
		// newValue is cast to Boolean, since a CheckBoxPreference passes its new checked state.
		preference.setSummary((Boolean)newValue ? activity.getString(R.string.setting_on) 
				: activity.getString(R.string.setting_off));
		SharedPreferences appSetting = activity.getSharedPreferences("cn.ralrotra.client904434_preferences", Context.MODE_PRIVATE);
		appSetting.edit().putBoolean("vibrate", (Boolean)newValue);
		// Returning true accepts the change, so the preference updates its own checked state.
		return true;
	}
}
