package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The shake screen's sounds: soundMap maps a key to a sound loaded into soundPool.
 */
public final class SoundPlayer {
	public Context context;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundMap;
	public AudioManager audioManager;

	/** Plays the sound of key once at the music volume. */
	void play(int key) {
		// Current music volume over its maximum, e.g. 7/15 gives about 0.47; the float cast stops
		// integer division.
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// soundMap must hold key.
		soundPool.play(soundMap.get(key), volume, volume, 1, 0, 1f);
	}
}
