/*
 * Inflates the game screen from its layout, and makes the hardware volume keys adjust the music
 * audio stream while this activity is in front.
 */
package ElreRio.MemoryGame;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

public class MemoryGame extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		setContentView(R.layout.activity_memory_game);
	}
}
