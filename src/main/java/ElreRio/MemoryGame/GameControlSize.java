/*
 * Shows one selectable panel for each board size the current card set offers, right-aligned in the
 * bottom control panel. Each panel is a grey square holding a miniature grid of dark cells that
 * matches that size's columns and rows. setCardSet rebuilds every panel and its position, so it
 * must run again whenever the card set changes. Touched returns the size of the first panel that
 * contains the touch, or null.
 */
package ElreRio.MemoryGame;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameControlSize {

	/****************************************************************
	 * Code to manage and draw the Card Size panel.                 *
	 ****************************************************************/
	
	// Owner.
	private MemoryGameView fMemoryGameView;
	
	// Owner
	private GameControl fGameControl;

	// Matching cards sub panels	
	private GameSizePanel[]	fSubSizePanels;
	
	public int fSubSizePanelsLeft;
	
	public int fSubSizePanelsWidth;
	
	private CardSet fCardSet;
	
	public GameControlSize(MemoryGameView aMemoryGameView, GameControl aGameControl, CardSet aCardSet) {
		fMemoryGameView = aMemoryGameView;
		fGameControl = aGameControl;
		// Matching cards sub panels
		setCardSet(aCardSet);
	}

	public void setCardSet(CardSet aCardSet) {
		fCardSet = aCardSet;
		// Total width of the row, one gross slot per size.
		fSubSizePanelsWidth = fGameControl.fSubPanelGrossSize * fCardSet.getSetSizes().length;
		// Right-aligns the row, one sub-panel margin from the screen edge.
		fSubSizePanelsLeft = fMemoryGameView.ScreenWidth - fGameControl.fSubPanelMargin - fCardSet.getSetSizes().length * fGameControl.fSubPanelGrossSize;
		fSubSizePanels = new GameSizePanel[fCardSet.getSetSizes().length];
		for ( int i = 0; i < fCardSet.getSetSizes().length; i++ ) {
			fSubSizePanels[i] = new GameSizePanel(fCardSet.getSetSizes()[i]);
			// Each panel sits one margin inside its gross slot; the right edge is the nett size
			// from the slot start.
			fSubSizePanels[i].Left = fSubSizePanelsLeft + fGameControl.fSubPanelGrossSize * i + fGameControl.fSubPanelMargin;
			fSubSizePanels[i].Top = fGameControl.fControlBottomPanelTop + fGameControl.fSubPanelMargin;
			fSubSizePanels[i].Right = fSubSizePanelsLeft + fGameControl.fSubPanelGrossSize * i + fGameControl.fSubPanelNettSize;
			fSubSizePanels[i].Bottom = fGameControl.fControlBottomPanelBottom - fGameControl.fSubPanelMargin;
		}
	}
	
	public void Draw(Canvas aCanvas) {
		for ( int i = 0; i < fCardSet.getSetSizes().length; i++ )
			fSubSizePanels[i].Draw(aCanvas);
	}

	public CardSetSize Touched(float aTouchX, float aTouchY) {
		CardSetSize TouchedSize = null;
		// The loop bound comes from the current card set, which setCardSet used to size the panel
		// array.
		for ( int i = 0; i < fCardSet.getSetSizes().length; i++ )
			if ( fSubSizePanels[i].Touched(aTouchX, aTouchY) ) {
				TouchedSize = fSubSizePanels[i].fCardSetSize;
				break;
			}
		return TouchedSize;
	}

	/****************************************************************
	 * Inner class to manage individual set sizes.                  *
	 ****************************************************************/

	private class GameSizePanel {
		// Left position on the screen.
		public int	Left;
		
		// Right position on the screen.
		public int	Right;

		// Top position on the screen.
		public int	Top;
		
		// Bottom position on the screen.
		public int	Bottom;

		public CardSetSize fCardSetSize;

		public int Size;

		private Paint fPaintControlSubPanel;

		private Paint fPaintControlSubPanelContent;
		
		public GameSizePanel(CardSetSize aCardSetSize) {
			fPaintControlSubPanel = new Paint();
			fPaintControlSubPanelContent = new Paint();
			fCardSetSize = aCardSetSize;
			// The cell side shrinks as the card count grows; a count that matches none of the
			// constants leaves Size at 0, so no cells show.
			if ( fCardSetSize.NumberOfCards == CardSet.Twelve )
				Size = fGameControl.fSubPanelNettSize / 6;
			else if ( fCardSetSize.NumberOfCards == CardSet.Sixteen )
				Size = fGameControl.fSubPanelNettSize / 6;
			else if ( fCardSetSize.NumberOfCards == CardSet.Twenty )
				Size = fGameControl.fSubPanelNettSize / 8;
			else if ( fCardSetSize.NumberOfCards == CardSet.Thirty )
				Size = fGameControl.fSubPanelNettSize / 10;
			fPaintControlSubPanel.setColor(Color.GRAY);
			fPaintControlSubPanelContent.setColor(Color.DKGRAY);
		}

		public void Draw(Canvas aCanvas) {
			aCanvas.drawRect( Left, Top, Right, Bottom, fPaintControlSubPanel);
			// Centres the grid horizontally, allowing a 2-pixel gap per cell step. With 4 columns,
			// Size 10, Left 0 and Right 60: 0+30-20-2-1 = 7, so the cells start at 7, 19, 31 and
			// 43.
			int lStartX = Left + (Right - Left) /2 - fCardSetSize.NumberHorizontal * Size / 2 - (fCardSetSize.NumberHorizontal - 2) - 1;
			// Centres the rows the same way. With 3 rows, Size 10, Top 0 and Bottom 60: 0+30-15-2
			// = 13, so the cells start at 13, 25 and 37.
			int lStartY = Top + (Bottom - Top) /2 - fCardSetSize.NumberVertical * Size / 2 - (fCardSetSize.NumberVertical - 1); 
			for ( int lX = 0; lX < fCardSetSize.NumberHorizontal; lX++ ) {
				for ( int lY = 0; lY < fCardSetSize.NumberVertical; lY++ ) {
					// Each step adds Size plus the index twice, which leaves neighbouring cells 2
					// pixels apart.
					DrawContent(aCanvas, lStartX + Size * lX + lX + (lX * 1), lStartY + Size * lY + lY + (lY * 1));
				}
			}
		}

		public void DrawContent(Canvas aCanvas, int aX, int aY) {
			aCanvas.drawRect(aX, aY, aX + Size, aY + Size, fPaintControlSubPanelContent);
		}
		
		public boolean Touched(float aTouchX, float aTouchY) {
			// The bounds are inclusive on all four sides.
			return ((aTouchX >= Left & aTouchX <= Right) & (aTouchY >= Top & aTouchY <= Bottom));
		}

	}
}
