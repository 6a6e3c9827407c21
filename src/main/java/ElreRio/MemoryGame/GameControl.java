/*
 * Lays out two dark grey bands at the top and bottom of the screen and owns the four widgets drawn
 * on them. Band heights come from the screen height: the bottom band is a tenth and the top a
 * twentieth, so a 1280 px screen gives 128 and 64. The band rectangles are set before the widgets
 * are built, because GameControlCredits reads them in its constructor; Cards reads both heights to
 * size its grid. Draw paints the bands first so the widgets land on top.
 */
package ElreRio.MemoryGame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameControl
{

	private MemoryGameView fMemoryGameView;

	// Game control definition
	public GameControlSet fGameControlSet;
	public GameControlSize fGameControlSize;
	public GameControlScoring fGameControlScoring;
	public GameControlCredits fGameControlCredits;
	private Paint fPaintControlPanel = new Paint();

	// Game control panel definition
	private final int fControlBottomPanelHeight;
	private final int fControlTopPanelHeight;
	public int fControlTopPanelTop, fControlTopPanelLeft, fControlTopPanelBottom, fControlTopPanelRight;
	public int fControlBottomPanelTop, fControlBottomPanelLeft, fControlBottomPanelBottom, fControlBottomPanelRight;
	
	// Sub panels for drawing on the control panel
	public final int fSubPanelNettSize , fSubPanelGrossSize;
	public final int fSubPanelMargin = 3;

	public int getControlBottomPanelHeight()
	{
		return fControlBottomPanelHeight;
	}
	
	public int getControlTopPanelHeight()
	{
		return fControlTopPanelHeight;
	}
	

	public GameControl(MemoryGameView aMemoryGameView, CardSet aCardSet, CardSetSize aCardSetSize, String aActiveCardSetName)
	{
		fMemoryGameView = aMemoryGameView;
		
		fControlBottomPanelHeight = fMemoryGameView.ScreenHeight / 10;
		fControlTopPanelHeight = fMemoryGameView.ScreenHeight / 20;
		fSubPanelNettSize = fControlBottomPanelHeight - 1;
		fSubPanelGrossSize = fControlBottomPanelHeight;
			
		fPaintControlPanel.setColor(Color.DKGRAY);
		
		fControlTopPanelTop = 0;
		fControlTopPanelLeft = 0;
		fControlTopPanelBottom = fControlTopPanelHeight;
		fControlTopPanelRight = fMemoryGameView.ScreenWidth;
		
		// The bottom band runs from ScreenHeight minus its height down to the bottom edge, across
		// the full width.
		fControlBottomPanelTop = fMemoryGameView.ScreenHeight - fControlBottomPanelHeight;
		fControlBottomPanelLeft = 0;
		fControlBottomPanelBottom = fMemoryGameView.ScreenHeight;
		fControlBottomPanelRight = fMemoryGameView.ScreenWidth;
		
		fGameControlSet = new GameControlSet(fMemoryGameView, this, aActiveCardSetName);
		fGameControlSize = new GameControlSize(fMemoryGameView, this, aCardSet);
		fGameControlScoring = new GameControlScoring(fMemoryGameView, this, aCardSetSize);
		fGameControlCredits = new GameControlCredits(fMemoryGameView, this);
	
	}

	/**
	 * Passes a new card set and grid size to the size and scoring widgets only; the set name, the
	 * credits and the band geometry stay as built.
	 */
	public void Reset(CardSet aCardSet, CardSetSize aCardSetSize)
	{
		fGameControlSize.setCardSet(aCardSet);
		fGameControlScoring.Reset(aCardSetSize);
	}

	public void Draw(Canvas aCanvas)
	{
		// draw the background
		aCanvas.drawRect(fControlTopPanelLeft, fControlTopPanelTop, fControlTopPanelRight, fControlTopPanelBottom, fPaintControlPanel);
		aCanvas.drawRect(fControlBottomPanelLeft, fControlBottomPanelTop, fControlBottomPanelRight, fControlBottomPanelBottom, fPaintControlPanel);

		// draw the elements
		fGameControlSet.Draw(aCanvas);
		fGameControlSize.Draw(aCanvas);
		fGameControlScoring.Draw(aCanvas);
		fGameControlCredits.Draw(aCanvas);
	}
}
