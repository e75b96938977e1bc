package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client904434.CShakeActivity;

/**
 * Accelerometer listener: a push of more than 2.5 g is a shake, reported at most once a second.
 */
public final class ShakeEventHandler implements SensorEventListener {
	private static final float LIMIT = 2.5f * SensorManager.GRAVITY_EARTH;
	private ShakeStateListener listener;
	private long lastShake;

	ShakeEventHandler(CShakeActivity activity) {
	}

	void setOnShakeListener(ShakeStateListener listener) {
		this.listener = listener;
	}

	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Sensor time (ns since boot), so the once-a-second rule follows the events themselves.
		long now = event.timestamp / 1000000;
		// Squares are compared to skip a square root. 2.5 g is about 24.5 m/s², so the squared
		// limit is about 601. lastShake starts at 0, so the first shake passes once the sensor
		// clock is past one second.
		if (x * x + y * y + z * z > LIMIT * LIMIT && now - lastShake > 1000) {
			lastShake = now;
			// setOnShakeListener must have run before the first strong reading.
			listener.onShake();
		}
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		// The limit does not depend on accuracy.
	}
}
