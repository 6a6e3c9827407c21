/*
 * Produces card-back bitmaps sized to the card, either from a random pick among four drawables or
 * from a given resource id, and fImageIndex records the id last rendered.
 */
package ElreRio.MemoryGame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Random;

public class CardBack {
	private		MemoryGameView		fMemoryGameView;
	
	public		int					fCardWidth;
	public		int					fCardHeight;
	
	/**
	 * Holds a drawable resource id, not a position in fImages, and is the value getByIndex
	 * expects.
	 */
	public		int					fImageIndex;
	
	private final Random 			fRandom = new Random();
	
	private		int[]   			fImages = new int[] {
				      				    R.drawable.fractal_blue,
				      				    R.drawable.fractal_green,
				      				    R.drawable.fractal_purple,
				      				    R.drawable.fractal_red
	};

	
	public CardBack(MemoryGameView aMemoryGameView, int aCardWidth, int aCardHeight) {
		fMemoryGameView = aMemoryGameView;
		fCardWidth = aCardWidth;
		fCardHeight = aCardHeight;
	}
	
	public Bitmap getNext() {
		// nextInt(4) yields 0 to 3, so any of the four backs can be chosen.
		fImageIndex = fImages[fRandom.nextInt(fImages.length)];
		
		return CreateBitmap();
	}
	
	public Bitmap getByIndex(int aImageIndex) {
		fImageIndex = aImageIndex;
		
		return CreateBitmap();
	}
	
	/**
	 * Scales the current drawable to the full card width and height on a fresh ARGB bitmap on each
	 * call.
	 */
	private Bitmap CreateBitmap() {
		Resources r = fMemoryGameView.getContext().getResources();
		Drawable lDrawable = r.getDrawable(fImageIndex);
		Bitmap    lBitmapCardBack = 
						Bitmap.createBitmap(
							fCardWidth, 
							fCardHeight, 
							Bitmap.Config.ARGB_8888);
		
		Canvas lCanvas = new Canvas(lBitmapCardBack);
		lDrawable.setBounds(0, 0, fCardWidth, fCardHeight);
		lDrawable.draw(lCanvas);
		
		return lBitmapCardBack;
	}
}
