/*
 * Plays one raw sound resource at a time through a single MediaPlayer. Each play releases the
 * previous player first.
 */
package ElreRio.MemoryGame;

import android.content.Context;
import android.media.MediaPlayer;

public class Sound {

	private Context fContext;
	private MediaPlayer mp = null;
	
	public Sound(Context aContext) {
		
		this.fContext = aContext;
	}
	
	public void play(int aSoundIndex) {
		
		stop();
		
		mp = MediaPlayer.create(fContext, aSoundIndex);

		// The crowd sound plays at full volume; every other sound plays at a tenth.
		if (aSoundIndex == R.raw.smallcrowd) {
			mp.setVolume(1.0f, 1.0f);
		} else {
			mp.setVolume(0.1f, 0.1f);
		}

		mp.setLooping(false);
		mp.start();
	}
	
	public void stop() {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}
}
