/*
 * Builds and runs the grid of cards for a memory game. It sizes the cards to fit the screen space
 * left by the game control panels and deals a layout in which each image value appears at most
 * twice. Touched turns up a card and counts it in fCardsShowing; Draw paints the cards and, once
 * two are showing, calls CheckMatch to mark a pair or hide the cards, then uses AllMatched to
 * detect the win. The int array methods save and restore each card's matched flag, shown flag and
 * image index by position. Cards are stored column by column, so position l is column l /
 * NumberVertical, row l % NumberVertical.
 */
package ElreRio.MemoryGame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Cards
{

	/**
	 * Shared by every instance; it picks the starting offset and the image drawn for each card
	 * slot.
	 */
	private static final Random fRandom = new Random();

	private MemoryGameView fMemoryGameView;
	/**
	 * Top-left corner of the whole grid in screen pixels, set by DetermineCardSize and read by
	 * DetermineCardRelativeX and DetermineCardRelativeY.
	 */
	private int fCardSetLeft ,fCardSetTop;
	public Card[] fCards;
	public int fCardWidth ,fCardHeight;
	public CardSet fCardSet;
	public CardSetSize fCardSetSize;
	public CardBack fCardBack;
	private Bitmap fBitmapCardBack;
	/**
	 * Cards turned up in the current turn: raised by Touched and cleared by Draw once it reaches
	 * 2.
	 */
	public int fCardsShowing = 0;
	/**
	 * Set by Draw when every card is matched; while it is true, Touched ignores all taps.
	 */
	private boolean fWon = false;
	private boolean fDrawBorder = false;

	public int getCardBackIndex()
	{
		return fCardBack.fImageIndex;
	};

	/**
	 * Order matters in every constructor: fCardSetSize must be set before DetermineCardSize, and
	 * the card size must be known before CardBack is built and CreateCards lays out the grid.
	 * DetermineCardSize reads fMemoryGameView.fGameControl, so that must already exist.
	 */
	public Cards(MemoryGameView aMemoryGameView, CardSet aCardSet)
	{
		fMemoryGameView = aMemoryGameView;
		fCardSet = aCardSet;
		fCardSetSize = fCardSet.getDefaultSetSize();
		DetermineCardSize();
		fCardBack = new CardBack(aMemoryGameView, fCardWidth, fCardHeight);
		fBitmapCardBack = fCardBack.getNext();
		CreateCards();
	}

	/**
	 * Same steps as the first constructor, with a caller-chosen grid size instead of the card
	 * set's default.
	 */
	public Cards(MemoryGameView aMemoryGameView, CardSet aCardSet,
			CardSetSize aCardSetSize)
	{
		fMemoryGameView = aMemoryGameView;
		fCardSet = aCardSet;
		fCardSetSize = aCardSetSize;
		DetermineCardSize();
		fCardBack = new CardBack(aMemoryGameView, fCardWidth, fCardHeight);
		fBitmapCardBack = fCardBack.getNext();
		CreateCards();
	}

	/**
	 * Picks the back image by index rather than with getNext, for example a value earlier read
	 * from getCardBackIndex.
	 */
	public Cards(MemoryGameView aMemoryGameView, CardSet aCardSet,
			CardSetSize aCardSetSize, int aCardBackIndex)
	{
		fMemoryGameView = aMemoryGameView;
		fCardSet = aCardSet;
		fCardSetSize = aCardSetSize;
		DetermineCardSize();

		fCardBack = new CardBack(aMemoryGameView, fCardWidth, fCardHeight);
		fBitmapCardBack = fCardBack.getByIndex(aCardBackIndex);
		CreateCards();
	}
	
	public int getCardsShowing()
	{
		return fCardsShowing;
	}
	public void setCardsShowing(int aCardsShowing)
	{
		fCardsShowing = aCardsShowing;
	}

	public void setWon(boolean aWon)
	{
		fWon = aWon;
	}

	public boolean isWon()
	{
		return fWon;
	}

	public boolean isDrawBorder()
	{
		return fDrawBorder;
	}

	/**
	 * Pushes the flag down to every card so the whole grid draws the same way.
	 */
	public void setDrawBorder(boolean aDrawBorder)
	{
		fDrawBorder = aDrawBorder;
		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			fCards[l].setDrawBorder(fDrawBorder);
		}
	}

	private void CreateCards()
	{
		fCards = new Card[fCardSetSize.NumberOfCards];
		// The border default comes from the card set; setDrawBorder and ShowAllCards can change it
		// later.
		fDrawBorder = fCardSet.mustDrawBorder();

		// Adds the same random offset, from 0 up to the surplus of images over pairs, to every
		// index drawn below. Example: 12 images and 16 cards give a surplus of 12 - 8 = 4, so
		// lStartAt is 0 to 4 inclusive; with no surplus it stays 0.
		int lStartAt = 0;
		if (((fCardSet.fImages.length - (fCardSetSize.NumberOfCards / 2)) > 0))
		{
			lStartAt = fRandom.nextInt((fCardSet.fImages.length - (fCardSetSize.NumberOfCards / 2)) + 1);
		}

		int lCardIndex = 0;
		int lNextRandomIndex;
		int lMemoryCardIndex = 0;

		// Fills fCards column by column (lX outer), the order SizePositionAndCreateImages and the
		// int array methods rely on for card positions.
		for (int lX = 0; lX < fCardSetSize.NumberHorizontal; lX++)
		{
			for (int lY = 0; lY < fCardSetSize.NumberVertical; lY++)
			{
				// Draws from the first NumberOfCards / 2 entries of getImages. The retry loop
				// below redraws until the resulting value appears fewer than twice among the cards
				// made so far.
				lNextRandomIndex = fRandom.nextInt((fCardSetSize.NumberOfCards / 2));
				lMemoryCardIndex = lStartAt + fCardSet.getImages()[lNextRandomIndex];

				/*
				 * Makes sure that there will only be 2 of a specific card ie
				 * not 3 !!
				 */
				while (InMemoryCards(lMemoryCardIndex) >= 2)
				{
					lNextRandomIndex = fRandom.nextInt((fCardSetSize.NumberOfCards / 2));
					lMemoryCardIndex = lStartAt + fCardSet.getImages()[lNextRandomIndex];
				}

				fCards[lCardIndex] = new Card(fMemoryGameView, lMemoryCardIndex, DetermineCardRelativeX(lX), DetermineCardRelativeY(lY), fCardWidth, fCardHeight, fBitmapCardBack, fDrawBorder);
				lCardIndex++;
			}
		}
	}

	/**
	 * Finds a square card size that fits the grid between the top and bottom panels. Each card
	 * takes its width plus a 2 px gap, so N columns span N * (w + 2). Starting at 131, the size
	 * shrinks in steps of 10 until both margins are non-negative, then grows in steps of 10 while
	 * both margins exceed half a card. Example: width 720 and 4 columns give 4 * 133 = 532 and
	 * left = 360 - 266 = 94; growing gives 141 (left 74), then 151 (left 54, not above 75), where
	 * growth stops.
	 */
	private void DetermineCardSize()
	{
		fCardWidth = 131;
		fCardHeight = 131;

		int lGameBottomControlHeight = fMemoryGameView.fGameControl.getControlBottomPanelHeight();
		int lGameTopControlHeight = fMemoryGameView.fGameControl.getControlTopPanelHeight();
		int lGameControlHeight = lGameBottomControlHeight + lGameTopControlHeight;

		// Adjust so that the card set will be centered both vertically and
		// horizontally on the screen
		fCardSetLeft = (fMemoryGameView.ScreenWidth / 2) - ((fCardSetSize.NumberHorizontal * fCardWidth) + fCardSetSize.NumberHorizontal + (fCardSetSize.NumberHorizontal * 1)) / 2;
		// Top is centred in the height left after both panels, measured from the top of that area;
		// the top panel height is added at the end.
		fCardSetTop = ((fMemoryGameView.ScreenHeight - lGameControlHeight) / 2) - ((fCardSetSize.NumberVertical * fCardHeight) + fCardSetSize.NumberVertical + (fCardSetSize.NumberVertical * 1)) / 2;

		// Check if it runs of the screen
		while (fCardSetLeft < 0 || fCardSetTop < 0)
		{
			fCardWidth -= 10;
			fCardHeight -= 10;
			fCardSetLeft = (fMemoryGameView.ScreenWidth / 2) - ((fCardSetSize.NumberHorizontal * fCardWidth) + fCardSetSize.NumberHorizontal + (fCardSetSize.NumberHorizontal * 1)) / 2;
			fCardSetTop = ((fMemoryGameView.ScreenHeight - lGameControlHeight) / 2) - ((fCardSetSize.NumberVertical * fCardHeight) + fCardSetSize.NumberVertical + (fCardSetSize.NumberVertical * 1)) / 2;
		}

		// Make it bigger if it can
		while (fCardSetLeft > fCardWidth / 2 && fCardSetTop > fCardHeight / 2)
		{
			fCardWidth += 10;
			fCardHeight += 10;
			fCardSetLeft = (fMemoryGameView.ScreenWidth / 2) - ((fCardSetSize.NumberHorizontal * fCardWidth) + fCardSetSize.NumberHorizontal + (fCardSetSize.NumberHorizontal * 1)) / 2;
			fCardSetTop = ((fMemoryGameView.ScreenHeight - lGameControlHeight) / 2) - ((fCardSetSize.NumberVertical * fCardHeight) + fCardSetSize.NumberVertical + (fCardSetSize.NumberVertical * 1)) / 2;
		}

		/*
		 * Adjust the top so it will start under the top control block
		 */
		fCardSetTop += lGameTopControlHeight;
	}

	/**
	 * Screen x of column aX: the grid's left edge plus aX card widths plus a 2 px gap for each
	 * earlier column. Example: left 54, width 151 and aX = 2 give 54 + 302 + 4 = 360.
	 */
	private int DetermineCardRelativeX(int aX)
	{
		return fCardSetLeft + (fCardWidth * aX) + aX + (aX * 1);
	}

	/**
	 * Same as DetermineCardRelativeX, applied to rows and starting from fCardSetTop.
	 */
	private int DetermineCardRelativeY(int aY)
	{
		return fCardSetTop + (fCardHeight * aY) + aY + (aY * 1);
	}

	/**
	 * Recomputes the card size for the current screen and moves and resizes the existing cards in
	 * place. It walks the grid in the same column-by-column order as CreateCards, so each stored
	 * card gets back its own slot.
	 */
	public void SizePositionAndCreateImages()
	{
		DetermineCardSize();
		int lCardIndex = 0;

		for (int lX = 0; lX < fCardSetSize.NumberHorizontal; lX++)
		{
			for (int lY = 0; lY < fCardSetSize.NumberVertical; lY++)
			{
				fCards[lCardIndex].SizePositionAndCreateImages(
						DetermineCardRelativeX(lX), DetermineCardRelativeY(lY),
						fCardWidth, fCardHeight);
				lCardIndex++;
			}
		}
	}

	/**
	 * Encodes matched flags by card position as 1 or 0, the form CardMatchedFromIntArray reads
	 * back.
	 */
	public int[] CardMatchedToIntArray()
	{
		int[] lMatched = new int[fCardSetSize.NumberOfCards];

		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			if (fCards[l].isMatched())
			{
				lMatched[l] = 1;
			}
			else
			{
				lMatched[l] = 0;
			}
		}
		return lMatched;
	}

	/**
	 * Only 1 counts as matched; any other value clears the flag. The array needs at least
	 * NumberOfCards entries.
	 */
	public void CardMatchedFromIntArray(int[] lMatched)
	{
		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			if (lMatched[l] == 1)
			{
				fCards[l].setMatched(true);
			}
			else
			{
				fCards[l].setMatched(false);
			}
		}
	}

	public int[] CardShowToIntArray()
	{
		int[] lShow = new int[fCardSetSize.NumberOfCards];

		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			if (fCards[l].isShow())
			{
				lShow[l] = 1;
			}
			else
			{
				lShow[l] = 0;
			}
		}
		return lShow;
	}

	/**
	 * Same rule as CardMatchedFromIntArray, applied to the shown flag.
	 */
	public void CardShowFromIntArray(int[] lShow)
	{
		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			if (lShow[l] == 1)
			{
				fCards[l].setShow(true);
			}
			else
			{
				fCards[l].setShow(false);
			}
		}
	}

	public int[] CardImageIndexToIntArray()
	{
		int[] lImageIndex = new int[fCardSetSize.NumberOfCards];
		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			lImageIndex[l] = fCards[l].getIndex();
		}
		return lImageIndex;
	}
	/**
	 * Restores image values by position onto the cards the constructor already created.
	 */
	public void CardImageIndexFromIntArray(int[] lImageIndex)
	{
		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			fCards[l].setIndex(lImageIndex[l]);
		}
	}


	/**
	 * Counts the cards already holding aMemoryCardIndex. The null check is needed because
	 * CreateCards calls this while fCards is still being filled.
	 */
	private int InMemoryCards(int aMemoryCardIndex)
	{
		int lInMemoryCardsCount = 0;
		for (int lCardIndex = 0; lCardIndex < fCardSetSize.NumberOfCards; lCardIndex++)
		{
			if (fCards[lCardIndex] != null)
			{
				if (fCards[lCardIndex].getIndex() == aMemoryCardIndex)
				{
					lInMemoryCardsCount++;
				}
			}
		}
		return lInMemoryCardsCount;
	}

	/**
	 * Offers the tap to the cards in order and stops at the first whose Touched returns true,
	 * counting one more face-up card. Once the game is won it returns false and counts nothing.
	 */
	public boolean Touched(float aTouchX, float aTouchY)
	{
		boolean lTouched = false;
		if (!fWon)
		{
			for (int lCardIndex = 0; lCardIndex < fCardSetSize.NumberOfCards; lCardIndex++)
			{
				if (fCards[lCardIndex].Touched(aTouchX, aTouchY))
				{
					fCardsShowing++;
					lTouched = true;
					break;
				}
			}
		}
		return lTouched;
	}

	/**
	 * Takes the first two shown, unmatched cards in array order; the break for both being found
	 * runs at the start of the next iteration. Equal image indexes mark both cards matched and
	 * return true. A differing pair, or fewer than two such cards, returns false and changes
	 * nothing.
	 */
	public boolean CheckMatch()
	{
		boolean lMatch = true;
		Card lCard1 = null;
		Card lCard2 = null;

		for (int lCardIndex = 0; lCardIndex < fCardSetSize.NumberOfCards; lCardIndex++)
		{
			if (lCard1 != null && lCard2 != null)
			{
				break;
			}
			else if (!fCards[lCardIndex].isMatched() && fCards[lCardIndex].isShow() && lCard1 == null)
			{
				lCard1 = fCards[lCardIndex];
			}
			else if (!fCards[lCardIndex].isMatched() && fCards[lCardIndex].isShow() && lCard2 == null)
			{
				lCard2 = fCards[lCardIndex];
			}			
		}

		// Only if they have the same index they matched !!
		if (lCard1 != null && lCard2 != null)
		{
			if (lCard1.getIndex() == lCard2.getIndex())
			{
				lCard1.setMatched(true);
				lCard2.setMatched(true);
				lMatch = true;
			}
			else
			{
				lMatch = false;
			}
		}
		else
		{
			lMatch = false;
		}
		return lMatch;
	}

	/**
	 * Used after a win to lay the whole deck face up: matched flags are cleared, and borders are
	 * turned off for the grid and for each card.
	 */
	public void ShowAllCards()
	{
		fDrawBorder = false;
		for(int l = 0;l < fCardSetSize.NumberOfCards; l++)
		{
			fCards[l].setDrawBorder(false);
			fCards[l].setMatched(false);
			fCards[l].setShow(true);
		}
	}
	
	/**
	 * True only if no card is unmatched; the loop stops at the first unmatched card.
	 */
	public boolean AllMatched()
	{
		boolean lAllMatched = true;

		for (int l = 0; l < fCardSetSize.NumberOfCards; l++)
		{
			if (fCards[l].isMatched() == false)
			{
				lAllMatched = false;
				break;
			}
		}
		return lAllMatched;
	}

	/**
	 * Paints every card, pauses if asked, then settles a completed pair. The result is true
	 * whenever a pair was just settled and otherwise echoes aSleep. Passed back as aSleep on the
	 * next call, it makes that call pause 900 ms after drawing.
	 */
	public boolean Draw(Canvas aCanvas, boolean aSleep)
	{
		for (int lCardIndex = 0; lCardIndex < fCardSetSize.NumberOfCards; lCardIndex++)
		{
			fCards[lCardIndex].Draw(aCanvas);
		}

		if (aSleep == true)
		{
			try
			{
				// An interrupt only cuts the pause short and is otherwise ignored.
				Thread.sleep(900);
			}
			catch (InterruptedException e)
			{
			}
		}

		// Reset before CheckMatch so a further tap during the pause starts a new pair. Hiding
		// every card is harmless, since Card.Draw skips matched cards whatever their show flag.
		if (fCardsShowing == 2)
		{
			fCardsShowing = 0;

			if (!CheckMatch())
			{
				fMemoryGameView.fSound.play(R.raw.oncardclick);
				aSleep = true;
				
				for (int lCardIndex = 0; lCardIndex < fCardSetSize.NumberOfCards; lCardIndex++)
				{
					fCards[lCardIndex].setShow(false);
				}
				
				// Requests another Draw so the hidden cards get painted.
				fMemoryGameView.invalidate();
			}
			else
			{
				fMemoryGameView.fSound.play(R.raw.matched);
				// Once fWon is set, Touched ignores further taps, and ShowAllCards turns the whole
				// deck face up.
				fWon = AllMatched();
				if(fWon == true)
				{
					ShowAllCards();
				}
				aSleep = true;
				fMemoryGameView.invalidate();
			}
		}

		// Runs on every Draw while exactly one card is face up, so the click sound plays each
		// time.
		if (fCardsShowing == 1)
		{
			fMemoryGameView.fSound.play(R.raw.oncardclick);
		}

		return aSleep;
	}
}
