/*
 * Draws the set navigator in the bottom control panel: a previous arrow, the icon of the active
 * card set, and a next arrow. Each card set gets its own pre-rendered icon bitmap, and all of them
 * are placed in the same slot beside the previous arrow. Draw shows only the icon flagged active,
 * so switching sets just moves the flag. Touched tests the two arrow rectangles, steps the active
 * index with wraparound through IncActiveIndex, and returns the newly active set name for the
 * caller to load.
 */
package ElreRio.MemoryGame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class GameControlSet {

	/****************************************************************
	 * Code to manage and draw the set navigator panel.             *
	 ****************************************************************/
	
	// Owner
	private MemoryGameView fMemoryGameView;
	
	// Owner
	private GameControl fGameControl;

	private CardSetImage[] fCardSetImage;

	private int	fPreviousArrowLeft;
	
	private int	fPreviousArrowTop;
	
	private int	fNextArrowLeft;
	
	private int	fNextArrowTop;
	
	private Bitmap fBitmapPreviousArrow;
	
	private Bitmap fBitmapNextArrow;
	
	private Paint fPaintPreviousAndNextArrow;
	
	private int	fArrowMargin;
	
	/**
	 * Index into CardSet.CardSetNames of the set on display; IncActiveIndex keeps it between 0 and
	 * length-1.
	 */
	public int fActiveIndex;
	
	public GameControlSet(MemoryGameView aMemoryGameView, GameControl aGameControl, String aActiveCardSetName) {
		fPaintPreviousAndNextArrow = new Paint();
		fActiveIndex = 0;
		fMemoryGameView = aMemoryGameView;
		fGameControl = aGameControl;
		// The arrow artwork is inset by a fifth of the bottom panel height at top and bottom.
		fArrowMargin = (fGameControl.fControlBottomPanelBottom - fGameControl.fControlBottomPanelTop) / 5;
		// This value is negative: the previous-arrow bitmap starts a quarter of a gross sub panel
		// left of the screen edge, and its artwork fills only the right half of the bitmap.
		fPreviousArrowLeft = fGameControl.fSubPanelGrossSize / 4 * -1;
		fPreviousArrowTop = fGameControl.fControlBottomPanelTop + fGameControl.fSubPanelMargin;
		CreatePreviousButton();
		fCardSetImage = new CardSetImage[CardSet.CardSetNames.length];
		for (int i = 0; i < CardSet.CardSetNames.length; i++) {
			fCardSetImage[i] = new CardSetImage(CardSet.CardSetNames[i], CardSet.CardSetIcon[i]);
			// All icons share this one slot, starting one nett size to the right of the previous
			// arrow. They overlap, so Draw relies on the Active flag to show just one.
			fCardSetImage[i].Left = fPreviousArrowLeft + fGameControl.fSubPanelNettSize;
			fCardSetImage[i].Top = fGameControl.fControlBottomPanelTop + fGameControl.fSubPanelMargin;
			fCardSetImage[i].Right = fCardSetImage[i].Left + fGameControl.fSubPanelNettSize;
			fCardSetImage[i].Bottom = fGameControl.fControlBottomPanelBottom - fGameControl.fSubPanelMargin;
			// The bounds must be set before this call, because CreateBitmap sizes the bitmap from
			// them.
			fCardSetImage[i].CreateBitmap();
		}
		// The next arrow starts at the right edge of the shared icon slot; its artwork fills the
		// left half of its bitmap.
		fNextArrowLeft = fCardSetImage[CardSet.CardSetNames.length-1].Right;  
		fNextArrowTop = fGameControl.fControlBottomPanelTop + fGameControl.fSubPanelMargin;
		CreateNextButton();
		// If no name matches, fActiveIndex stays 0 but no icon is active, so no icon is drawn
		// until an arrow is touched.
		for ( int i = 0; i < CardSet.CardSetNames.length; i++ ) {
			if ( CardSet.CardSetNames[i].equals(aActiveCardSetName) ) {
				fCardSetImage[i].Active = true;
				fActiveIndex = i;
				break;
			}
		}
	}

	private void CreatePreviousButton() {
		Drawable lDrawable = fMemoryGameView.getContext().getResources().getDrawable(R.drawable.setleft);  
		fBitmapPreviousArrow = Bitmap.createBitmap(fGameControl.fSubPanelNettSize, fGameControl.fSubPanelNettSize, Bitmap.Config.ARGB_8888);
		Canvas lCanvas = new Canvas(fBitmapPreviousArrow);
		lDrawable.setBounds(fGameControl.fSubPanelNettSize / 2, fArrowMargin, fGameControl.fSubPanelNettSize, fGameControl.fSubPanelNettSize - fArrowMargin);
		lDrawable.draw(lCanvas);
	}

	private void CreateNextButton() {
		Drawable lDrawable = fMemoryGameView.getContext().getResources().getDrawable(R.drawable.setright);  
		fBitmapNextArrow = Bitmap.createBitmap(fGameControl.fSubPanelNettSize, fGameControl.fSubPanelNettSize, Bitmap.Config.ARGB_8888);
		Canvas lCanvas = new Canvas(fBitmapNextArrow);
		lDrawable.setBounds(0, fArrowMargin, fGameControl.fSubPanelNettSize / 2, fGameControl.fSubPanelNettSize - fArrowMargin);
		lDrawable.draw(lCanvas);
	}

	public boolean PreviousTouched(float aTouchX, float aTouchY) {
		// The hit area is the whole nett-size square of the arrow bitmap, with inclusive bounds,
		// not just the half that holds the artwork.
		return ((aTouchX >= fPreviousArrowLeft & aTouchX <= fPreviousArrowLeft + fGameControl.fSubPanelNettSize)
				&
				(aTouchY >= fPreviousArrowTop & aTouchY <= fPreviousArrowTop + fGameControl.fSubPanelNettSize));
	}

	public boolean NextTouched(float aTouchX, float aTouchY) {
		return ((aTouchX >= fNextArrowLeft & aTouchX <= fNextArrowLeft + fGameControl.fSubPanelNettSize)
				&
				(aTouchY >= fNextArrowTop & aTouchY <= fNextArrowTop + fGameControl.fSubPanelNettSize));
	}

	public void Draw(Canvas aCanvas) {
		aCanvas.drawBitmap(fBitmapPreviousArrow, fPreviousArrowLeft, fPreviousArrowTop, fPaintPreviousAndNextArrow);
		aCanvas.drawBitmap(fBitmapNextArrow,  fNextArrowLeft, fNextArrowTop, fPaintPreviousAndNextArrow);
        for ( int i = 0; i < CardSet.CardSetNames.length; i++ )
			fCardSetImage[i].Draw(aCanvas);
	}

	public void IncActiveIndex(int aInc) {
		fActiveIndex += aInc;
		// Any index past the end wraps to 0, and any negative index wraps to the last set; with
		// three sets, stepping -1 from 0 gives 2.
		if ( fActiveIndex >= CardSet.CardSetNames.length)
			fActiveIndex = 0;
		else if ( fActiveIndex < 0)
			fActiveIndex = CardSet.CardSetNames.length - 1;
		// Clearing every flag first leaves exactly one icon active.
		for ( int i = 0; i < CardSet.CardSetNames.length; i++ )
			fCardSetImage[i].Active = false;
		fCardSetImage[fActiveIndex].Active = true;
	}
	
	public String Touched(float aTouchX, float aTouchY) {
		String lCardSetName;
		if ( PreviousTouched(aTouchX, aTouchY) ) {
			IncActiveIndex(-1);
			lCardSetName = fCardSetImage[fActiveIndex].fCardSetName;
		} else if ( NextTouched(aTouchX, aTouchY) ) {
			IncActiveIndex(1);
			lCardSetName = fCardSetImage[fActiveIndex].fCardSetName;
		} else
			lCardSetName = null;
		return lCardSetName;
	}
	
	/****************************************************************
	 * Inner class to manage individual set of details.             *
	 ****************************************************************/

	class CardSetImage {

		// Left position on the screen.
		public int	Left;
		
		// Right position on the screen.
		public int	Right;

		// Top position on the screen.
		public int	Top;
		
		// Bottom position on the screen.
		public int	Bottom;

		// Whether this set is the selected one.
		private boolean	Active;
		
		public String fCardSetName;
		
		public int fCardSetIcon;
		
		private Bitmap	fBitmapCardSet;
		
		private Paint fPaintControlSubPanel;
		
		public CardSetImage(String aCardSetName, int aCardSetIcon) { 
			fPaintControlSubPanel = new Paint();
			fCardSetName = aCardSetName;
			fCardSetIcon = aCardSetIcon;
			fPaintControlSubPanel.setColor(Color.GRAY);
		}

		public void CreateBitmap() {
			int lWidth = Right - Left; 
			int lHeight = Bottom - Top;
			Resources r = fMemoryGameView.getContext().getResources();
			Drawable lDrawable = r.getDrawable(fCardSetIcon);  
			fBitmapCardSet = Bitmap.createBitmap(lWidth, lHeight, Bitmap.Config.ARGB_8888);
			Canvas lCanvas = new Canvas(fBitmapCardSet);
			// Leaves a 2-pixel strip at the top and bottom of the icon bitmap.
			lDrawable.setBounds(0, 2, lWidth, lHeight - 2);
			lDrawable.draw(lCanvas);		
		}
		
		public void Draw(Canvas aCanvas) {
			if ( Active )
				aCanvas.drawBitmap(fBitmapCardSet, Left, Top, fPaintControlSubPanel);
		}
	}
}
