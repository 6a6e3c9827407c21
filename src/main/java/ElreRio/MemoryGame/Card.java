/*
 * Models one memory-game card: its screen rectangle, a back bitmap supplied by the caller, and a
 * face bitmap it renders itself from a drawable resource id, optionally framed. The constructor
 * sets the geometry before the index, because the face bitmap is sized from the image dimensions
 * that SizePositionAndCreateImages computes. Touched turns an eligible card face up, Draw paints
 * the back or the face, and matched cards are not drawn.
 */
package ElreRio.MemoryGame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class Card {
	private MemoryGameView	fMemoryGameView;

	/**
	 * Drawable resource id of the face image, passed straight to getDrawable; it is -1 only until
	 * the constructor calls setIndex.
	 */
	private int				fIndex					= -1;
	private Paint			fPaint					= new Paint();
	private boolean			fShow					= false;
	private boolean			fMatched				= false;

	public Bitmap			fBitmapCardBack;
	public Bitmap			fBitmapCardImage;

	public int				fLeft;
	public int				fTop;
	public int				fRight;
	public int				fBottom;

	private int				fCardFrameSize;
	public int				fCardWidth;
	public int				fCardHeight;

	private int				fCardImageWidth;
	private int				fCardImageHeight;
	
	private boolean			fDrawBorder;

	public Card(MemoryGameView aMemoryGameView, int aIndex, int aX, int aY,
			int aCardWidth, int aCardHeight, Bitmap aBitmapCardBack, boolean aDrawBorder) {
		fMemoryGameView = aMemoryGameView;

		fPaint.setColor(Color.WHITE);

		fBitmapCardBack = aBitmapCardBack;
		// Must be set before sizing, since the frame width is chosen from it.
		fDrawBorder = aDrawBorder;

		SizePositionAndCreateImages(aX, aY, aCardWidth, aCardHeight);
		setIndex(aIndex);
	}

	/**
	 * Rebuilds the face bitmap at once, so the geometry must already be in place.
	 */
	public void setIndex(int aIndex) {
		fIndex = aIndex;
		CreateMemoryCardImage();
	}

	public int getIndex() {
		return fIndex;
	}

	public void setDrawBorder(boolean fDrawBorder) {
		this.fDrawBorder = fDrawBorder;
		
		CreateMemoryCardImage();
	}

	public void setShow(boolean aShow) {
		fShow = aShow;
	}

	public boolean isShow() {
		return fShow;
	}

	public boolean isMatched() {
		return fMatched;
	}

	public void setMatched(boolean aMatched) {
		fMatched = aMatched;
	}

	/**
	 * Only geometry is updated here; the face bitmap is rebuilt through setIndex or setDrawBorder.
	 * Example: a 100x140 card with a border gets a 3-pixel frame, so the inner image is 94x134.
	 */
	public void SizePositionAndCreateImages(int aX, int aY, int aCardWidth, int aCardHeight) {
		fLeft = aX;
		fTop = aY;
		fCardWidth = aCardWidth;
		fCardHeight = aCardHeight;
		fRight = fLeft + fCardWidth;
		fBottom = fTop + fCardHeight;
		
		if (fDrawBorder) {
			fCardFrameSize = 3;
		} else {
			fCardFrameSize = 0;
		}

		fCardImageWidth = fCardWidth - (fCardFrameSize * 2);
		fCardImageHeight = fCardHeight - (fCardFrameSize * 2);
	}

	/**
	 * Renders the drawable into an image-sized bitmap, then copies it into a card-sized bitmap
	 * offset by the frame width, which leaves a margin for the frame strips.
	 */
	private void CreateMemoryCardImage() {
		Resources r = fMemoryGameView.getContext().getResources();

		Drawable lDrawable = r.getDrawable(fIndex);
		Bitmap lTemp = Bitmap.createBitmap(
							fCardImageWidth,
							fCardImageHeight, 
							Bitmap.Config.ARGB_8888);
		
		Canvas lCanvas = new Canvas(lTemp);
		lDrawable.setBounds(0, 0, fCardImageWidth, fCardImageHeight);
		lDrawable.draw(lCanvas);
	
		fBitmapCardImage = Bitmap.createBitmap(
								fCardWidth, 
								fCardHeight, 
								Bitmap.Config.ARGB_8888);
		
		Canvas lCanvasWithFrame = new Canvas(fBitmapCardImage);
		lCanvasWithFrame.drawBitmap(lTemp, fCardFrameSize, fCardFrameSize, fPaint);
		
		if(fDrawBorder) {
			DrawFrame(lCanvasWithFrame);
		}
	}
	
	private void DrawFrame(Canvas aCanvas) {
		Paint lFramePaint = GetFramePaint();
		
		// Left
		aCanvas.drawRect(0, 0, fCardFrameSize, fCardHeight, lFramePaint);
		
		// Top
		aCanvas.drawRect(0, 0, fCardWidth, fCardFrameSize, lFramePaint);
		
		// Right
		aCanvas.drawRect(fCardWidth - fCardFrameSize, 0, fCardWidth, fCardHeight, lFramePaint);
		
		// Bottom
		aCanvas.drawRect(0, fCardHeight - fCardFrameSize, fCardWidth, fCardHeight, lFramePaint);
	}
	
	private Paint GetFramePaint() {
		// The frame color comes from pixel (1,1) of the back bitmap at alpha 100 of 255, so the
		// frame follows the back's tint.
		int lPixel = fBitmapCardBack.getPixel(1, 1);
		int lRed = Color.red(lPixel);
		int lGreen = Color.green(lPixel);
		int lBlue = Color.blue(lPixel);
		int lFrameColor = Color.argb(100, lRed, lGreen, lBlue);
		
		Paint lFramePaint = new Paint();
		lFramePaint.setColor(lFrameColor);
		
		return lFramePaint;
	}

	/**
	 * Returns true only when the card was face down, unmatched and the point lies inside its
	 * inclusive bounds, and then turns it face up as a side effect.
	 */
	public boolean Touched(float aTouchX, float aTouchY) {
		boolean result = true;

		if (fShow == false && (!fMatched)) {
			boolean lXPixelInRange = aTouchX >= fLeft && aTouchX <= fRight;
			boolean lYPixelInRange = aTouchY >= fTop && aTouchY <= fBottom;

			result = lXPixelInRange & lYPixelInRange;
			if (result) {
				fShow = true;
			}
		} else {
			result = false;
		}

		return result;
	}

	public void Draw(Canvas aCanvas) {
		// Matched cards draw nothing, which leaves their slot blank.
		if (!fMatched) {
			if (!fShow) {
				aCanvas.drawBitmap(fBitmapCardBack, fLeft, fTop, fPaint);
			} else if (fShow) {
				aCanvas.drawBitmap(fBitmapCardImage, fLeft, fTop, fPaint);
			}		
		}
	}
}
