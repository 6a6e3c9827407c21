/*
 * Draws a CREDITS button at the right end of the top band and, once it is tapped, a white page
 * listing each card set's icon beside its credit line. Every size is computed once in the
 * constructor from the screen size and from the band rectangles of GameControl, which must already
 * be set. Touched sets fShowCredits, and Draw uses it to choose between the page and the button.
 */
package ElreRio.MemoryGame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class GameControlCredits
{
	private MemoryGameView fMemoryGameView;
	private GameControl fGameControl;

	/**
	 * Set only by Touched: true after a tap on the button, false after any other tap.
	 */
	public boolean fShowCredits = false;
	private Paint fPaintCreditsBackground;
	private Paint fPaintCreditsText;
	private Paint fPaintCreditsPageText;

	private String ButtonText = "CREDITS";
	private int FontSize;

	private int ButtonLeft, ButtonTop, ButtonRight, ButtonBottom;
	private int ButtonWidth, ButtonHeight;
	private int ButtonTextLeft, ButtonTextTop;
	private int ButtonMargin;
	
	
	private int PageLeft, PageTop, PageRight, PageBottom, PageWidth, PageHeight;
	private int PageTextOffset, PageTopMargin, PageColumn1Left, PageColomn2Left, PageRowTop, PageRowSize, ImageSize;

	/**
	 * Font sizes and the icon size scale with the longer screen side. Example: 1280 x 720 gives
	 * lScale 1280, button text size 25, page text size 42, and 128 for both the icon size and the
	 * row height.
	 */
	public GameControlCredits(MemoryGameView aMemoryGameView, GameControl aGameControl)
	{
		fMemoryGameView = aMemoryGameView;
		fGameControl = aGameControl;

		fPaintCreditsBackground = new Paint();
		fPaintCreditsBackground.setColor(Color.WHITE);

		fPaintCreditsText = new Paint();
		fPaintCreditsText.setColor(Color.DKGRAY);

		// determine best fit font size;
		int lScale;
		if (fMemoryGameView.ScreenHeight > fMemoryGameView.ScreenWidth)
		{
			lScale = fMemoryGameView.ScreenHeight;
		}
		else
		{
			lScale = fMemoryGameView.ScreenWidth;
		}

		fPaintCreditsText.setTextSize(lScale / 50);
		fPaintCreditsText.setAntiAlias(true);

		// Page
		fPaintCreditsPageText = new Paint();
		fPaintCreditsPageText.setColor(Color.DKGRAY);
		FontSize = lScale / 30;
		fPaintCreditsPageText.setTextSize(FontSize);
		fPaintCreditsPageText.setAntiAlias(true);

		// pixel positioning
		ButtonMargin = (fGameControl.fControlTopPanelBottom - fGameControl.fControlTopPanelTop) / 7;

		ButtonLeft = (fGameControl.fControlTopPanelRight - (fMemoryGameView.ScreenWidth / 7)) - 4;
		ButtonTop = fGameControl.fControlTopPanelTop + ButtonMargin;
		ButtonRight = fGameControl.fControlTopPanelRight - 4;
		ButtonBottom = fGameControl.fControlTopPanelBottom - ButtonMargin;
		ButtonWidth = ButtonRight - ButtonLeft;
		ButtonHeight = ButtonBottom - ButtonTop;

		Rect lRectTextWidth = new Rect();
		Rect lRectTextHeight = new Rect();
		fPaintCreditsText.getTextBounds(ButtonText, 0, ButtonText.length(), lRectTextWidth);
		fPaintCreditsText.getTextBounds("A", 0, 1, lRectTextHeight);

		// Centres the label: the horizontal offset uses the right edge of the label's text bounds,
		// and the baseline goes half the height of a capital A below the button's middle.
		ButtonTextLeft = ButtonLeft + ((ButtonWidth / 2) - (lRectTextWidth.right / 2));
		ButtonTextTop = ButtonTop + (ButtonHeight / 2) + ((lRectTextHeight.bottom - lRectTextHeight.top) / 2);

		// Page pixel positioning
		PageLeft = fGameControl.fControlTopPanelLeft;
		PageTop = fGameControl.fControlTopPanelTop;
		PageRight = fGameControl.fControlBottomPanelRight;
		PageBottom = fGameControl.fControlBottomPanelTop;
		PageWidth = PageRight - PageLeft;
		PageHeight = PageBottom - PageTop;
		ImageSize = lScale / 10;
		Rect lRectTextHeight1 = new Rect();
		fPaintCreditsPageText.getTextBounds("A", 0, 1, lRectTextHeight1);
		// Half the icon size plus half a letter height, added to a row's top, gives that row's
		// text baseline.
		PageTextOffset = (ImageSize / 2) + ((lRectTextHeight1.bottom - lRectTextHeight1.top) / 2);
		PageTopMargin = (fMemoryGameView.ScreenHeight / 20);
		PageColumn1Left = (fMemoryGameView.ScreenWidth / 20);
		PageColomn2Left = PageLeft + PageColumn1Left + ImageSize + 5;
		
		PageRowTop = PageTop + PageTopMargin;
		PageRowSize = lScale / 10;
	}

	/**
	 * The non-short-circuit & gives the same result as && here, since both sides are plain
	 * comparisons. A tap outside the button also closes the page and returns false.
	 */
	public boolean Touched(float aTouchX, float aTouchY)
	{
		boolean lTouched = true;

		boolean lTouchX = (aTouchX >= ButtonLeft & aTouchX <= ButtonRight);
		boolean lTouchY = (aTouchY >= ButtonTop & aTouchY <= ButtonBottom);

		if (lTouchX & lTouchY)
		{
			fShowCredits = true;
		}
		else
		{
			fShowCredits = false;
			lTouched = false;
		}

		return lTouched;
	}

	public void Draw(Canvas aCanvas)
	{
		if (fShowCredits)
		{
			DrawCredits(aCanvas);
		}
		else
		{
			DrawButton(aCanvas);
		}
	}

	private void DrawButton(Canvas aCanvas)
	{
		RectF lRectF = new RectF(ButtonLeft, ButtonTop, ButtonRight, ButtonBottom);
		aCanvas.drawRoundRect(lRectF, 2, 2, fPaintCreditsBackground);
		aCanvas.drawText(ButtonText, ButtonTextLeft, ButtonTextTop, fPaintCreditsText);

	}

	/**
	 * Renders a drawable resource into a new square bitmap of side ImageSize; DrawCredits calls
	 * this for every icon on every draw.
	 */
	private Bitmap CreateBitmap(int aIndex)
	{
		Resources r = fMemoryGameView.getContext().getResources();
		Drawable lDrawable = r.getDrawable(aIndex);

		Bitmap lBitmapCardSet = Bitmap.createBitmap(ImageSize, ImageSize, Bitmap.Config.ARGB_8888);
		Canvas lCanvas = new Canvas(lBitmapCardSet);
		lDrawable.setBounds(0, 0, ImageSize, ImageSize);
		lDrawable.draw(lCanvas);

		return lBitmapCardSet;
	}

	/**
	 * PageRowTop, PageColumn1Left and PageColomn2Left act as working cursors. They are reset at
	 * the start and restored at the end, so every draw begins at the first row of the left column.
	 */
	private void DrawCredits(Canvas aCanvas)
	{
		PageRowTop = PageTop + PageTopMargin;
		aCanvas.drawRect(PageLeft, PageTop, PageRight, PageBottom, fPaintCreditsBackground);
		boolean lSplit = false;
		if (fMemoryGameView.ScreenWidth > fMemoryGameView.ScreenHeight) //only works side by side on landscape
		{
			lSplit = true;
		}
		// CardSetIcon and CardSetCredit are indexed by position in CardSetNames, so both must be
		// at least as long.
		for (int i = 0; i < CardSet.CardSetNames.length; i++)
		{
			aCanvas.drawBitmap(CreateBitmap(CardSet.CardSetIcon[i]), PageColumn1Left, PageRowTop, fPaintCreditsPageText);
			aCanvas.drawText(CardSet.CardSetCredit[i], PageColomn2Left, PageRowTop + PageTextOffset, fPaintCreditsPageText);
			PageRowTop += PageRowSize;
			
			// In landscape the list breaks into a second column at half the screen width after the
			// first length / 2 entries. Example: 7 sets give 7 / 2 = 3, so 3 go on the left and 4
			// on the right.
			if(lSplit == true && (i+1) == (CardSet.CardSetNames.length / 2))
			{
				PageColumn1Left = fMemoryGameView.ScreenWidth / 2;
				PageColomn2Left = PageColumn1Left + ImageSize + 5;
				PageRowTop = PageTop + PageTopMargin;
			}
		}
		PageColumn1Left = (fMemoryGameView.ScreenWidth / 20);
		PageColomn2Left = PageLeft + PageColumn1Left + ImageSize + 5;
		// Leaves one empty row, then draws the closing line in the left text column below the last
		// row drawn, whichever column that row was in.
		PageRowTop += PageRowSize;
		aCanvas.drawText("http://www.freesound.org/", PageColomn2Left, PageRowTop, fPaintCreditsPageText);
		PageColumn1Left = (fMemoryGameView.ScreenWidth / 20);
		PageColomn2Left = PageLeft + PageColumn1Left + ImageSize + 5;
		PageRowTop = PageTop + PageTopMargin;
	}

}
