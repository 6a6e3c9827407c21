/*
 * Scores a finished game from its click count and card count, and draws the score as a row of ten
 * stars in the top control panel. Each star is two thirds of the top panel height, and the top of
 * the row sits one sixth down, so the stars are centred vertically. A new game calls Reset, each
 * click calls IncClickCount, and each frame calls Draw. Draw recalculates the score only while the
 * cards report a win, and plays a sound once for a full score.
 */
package ElreRio.MemoryGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class GameControlScoring {

	/****************************************************************
	 * Code to manage and draw the Scoring panel.                   *
	 ****************************************************************/

	// Owner
	private MemoryGameView fMemoryGameView;
	
	// Owner
	private GameControl fGameControl;

	private CardSetSize fCardSetSize;
	
	private Bitmap fBitmapStar;
	
	public int fStarSize;
	
	public int fStarTop;
	
	public int	fNumberOfClicks = 0;
	
	public int getNumberOfClicks() {
		return fNumberOfClicks;
	}

	public void setNumberOfClicks(int aNumberOfClicks) {
		fNumberOfClicks = aNumberOfClicks;
	}

	/**
	 * The latest rounded score. Draw compares it with star positions 1 to 10, so any value of 10
	 * or more fills every star.
	 */
	public long fScore = 0;

	/**
	 * Stops the crowd sound from replaying on every redraw once a full score is shown; Reset
	 * clears it.
	 */
	public boolean fPlayedSound = false;

	private Paint fPaintStar;
	private Paint fPaintOpague;
	
	public GameControlScoring(MemoryGameView aMemoryGameView, GameControl aGameControl, CardSetSize aCardSetSize) {
		fMemoryGameView = aMemoryGameView;
		fGameControl = aGameControl;
		fCardSetSize = aCardSetSize;
		fStarSize = (fGameControl.fControlTopPanelBottom - fGameControl.fControlTopPanelTop) / 3 * 2; 
		fStarTop = (fGameControl.fControlTopPanelBottom - fGameControl.fControlTopPanelTop) / 6 ;
		CreateStar();
		fPaintStar = new Paint();
		fPaintOpague = new Paint();
		fPaintOpague.setAlpha(50);
	}

	private void CreateStar() {
		// Create Bitmap with Star
		Drawable lDrawable = fMemoryGameView.getContext().getResources().getDrawable(R.drawable.star);  
		fBitmapStar = Bitmap.createBitmap(fStarSize, fStarSize, Bitmap.Config.ARGB_8888);
		Canvas lCanvas = new Canvas(fBitmapStar);
		lDrawable.setBounds(0, 0, fStarSize, fStarSize);
		lDrawable.draw(lCanvas);
	}

	public void IncClickCount() {
		fNumberOfClicks++;
	}
	
	public void Reset(CardSetSize aCardSetSize) {
		fCardSetSize = aCardSetSize;
		fNumberOfClicks = 0;
		fScore = 0;
		fPlayedSound = false;
	}

	public void Calculate() {
		// A card count that matches none of the listed constants leaves the factor at 0.
		double lFactor = 0;
		if ( fCardSetSize.NumberOfCards == CardSet.Twelve )
			lFactor = 6.1;
		else if ( fCardSetSize.NumberOfCards == CardSet.Sixteen )
			lFactor = 7.2;
		else if ( fCardSetSize.NumberOfCards == CardSet.Twenty )
			lFactor = 9.1;
		else if ( fCardSetSize.NumberOfCards == CardSet.Thirty )
			lFactor = 14.1;
		double lCardsDivClicks = 0;
		// Zero clicks skip the division and give a score of 0.
		if ( fNumberOfClicks > 0 ) {
			// [Number-of-cards] clicks/([real-clicks-] [Number-of-cards [- X]]/real-clicks) =  [Number-of-cards] clicks in  1/([real-clicks-] [Number-of-cards [- X]]) 
			lCardsDivClicks = Math.abs(fNumberOfClicks / ((double)fNumberOfClicks  - fCardSetSize.NumberOfCards - lFactor));
			// With a factor of 6.1, NumberOfCards 12 and 24 clicks: |24/(24-12-6.1)| is about
			// 4.07, then (12+4.07)/24*10 is about 6.7, which rounds to a score of 7.
			lCardsDivClicks = (fCardSetSize.NumberOfCards + lCardsDivClicks) / fNumberOfClicks * 10;
		}
		fScore = Math.round(lCardsDivClicks);
	}

	public void Draw(Canvas aCanvas) {
		if ( fMemoryGameView.fCards != null )
			if ( fMemoryGameView.fCards.isWon() ) {
				Calculate();
				// Here i counts from 1, so the first star is drawn at x = fStarSize, which leaves
				// one star width of space before it.
				for ( int i = 1; i <= 10; i++ )
					if ( i > fScore )  
						aCanvas.drawBitmap(fBitmapStar, fStarSize * i, fStarTop, fPaintOpague);
					else
						aCanvas.drawBitmap(fBitmapStar, fStarSize * i, fStarTop, fPaintStar);
				if ( fScore >= 10 && !fPlayedSound) {
					fPlayedSound = true;
					fMemoryGameView.fSound.play(R.raw.smallcrowd);
				}
			}
	}
}
