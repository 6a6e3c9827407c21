/*
 * Draws a memory card game and turns touches into game actions. Each size change builds a Sound, a
 * CardSet, a GameControl and a Cards object. It builds them from the defaults, or, when
 * onRestoreInstanceState ran first, from the values that method stored in fields.
 * onSaveInstanceState writes those same values into a Bundle under the key constants below. onDraw
 * and onTouchEvent dereference fGameControl and fCards, so onSizeChanged must run before the first
 * draw or touch.
 */
package ElreRio.MemoryGame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MemoryGameView extends View {

	public Context fContext = null;

	/**
	 * Null until onSizeChanged builds these; a touch on a size or set control replaces them.
	 */
	public Cards fCards = null;
	public CardSet fCardSet = null;
	public GameControl fGameControl = null;
	public Sound fSound = null;
	public int ScreenWidth = 480;
	public int ScreenHeight = 640;

	/**
	 * Holds what the last Cards.Draw returned and is handed back to the next call; every touch-up
	 * resets it to false.
	 */
	private boolean fSleep = false;

	private final String sCardSetName = "CardSetName";
	private final String sCardBackIndex = "CardBackIndex";
	private final String sCardSetSizeIndex = "CardSetSizeIndex";
	private final String sCardsShowing = "CardsShowing";
	private final String sCardsDrawBorder = "CardsDrawBorder";
	private final String sGameIsWon = "sGameIsWon";
	private final String sNumberOfClicks = "NumberOfClicks";

	/**
	 * Set only when a restore found a card set name; it makes onSizeChanged rebuild the game from
	 * the fields below instead of from defaults.
	 */
	private boolean fRestore = false;
	private String fCardSetName = "AnimalCardSet";
	private int fCardBackground;
	private int fCardSetSizeIndex;
	private int fCardsShowing;
	private boolean fCardsDrawBorder;
	private boolean fGameIsWon;
	private int fNumberOfClicks;
	private int[] fMatched;
	private int[] fShow;
	private int[] fImageIndex;

	public MemoryGameView(Context aContext) {
		super(aContext);

		this.fContext = aContext;
		this.setBackgroundColor(Color.WHITE);

		this.requestLayout();
	}

	public MemoryGameView(Context aContext, AttributeSet aAttributes) {
		super(aContext, aAttributes);

		this.fContext = aContext;
		this.setBackgroundColor(Color.WHITE);

		this.requestLayout();
	}

	public MemoryGameView(Context aContext, AttributeSet aAttributes,
			int aStyle) {
		super(aContext, aAttributes, aStyle);

		this.fContext = aContext;
		this.setBackgroundColor(Color.WHITE);

		this.requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {

		Bundle aBundle = new Bundle();
		aBundle.putParcelable("instanceState", super.onSaveInstanceState());

		// Before the first size change there is no game, so only the superclass state is saved.
		if (fCards != null) {

			aBundle.putString(sCardSetName, fCards.fCardSet.getCardSetName()); // String
			// The size is stored as its index in the set, and onSizeChanged turns it back with
			// FindCardSetSizeByIndex.
			aBundle.putInt(sCardSetSizeIndex, fCards.fCardSet
					.FindCardSetSizeIndex(fCards.fCardSetSize)); // integer

			aBundle.putInt(sCardsShowing, fCards.getCardsShowing()); // int

			aBundle.putBoolean(sCardsDrawBorder, fCards.isDrawBorder()); // boolean

			aBundle.putInt(sCardBackIndex, fCards.getCardBackIndex()); // integer

			aBundle.putBoolean(sGameIsWon, fCards.isWon()); // boolean

			aBundle.putInt(sNumberOfClicks,
					fGameControl.fGameControlScoring.getNumberOfClicks());

			// Matched flags, shown flags and image indexes go in as three parallel int arrays, and
			// are applied back in the same Cards order on restore.
			int lMatched[] = fCards.CardMatchedToIntArray();
			aBundle.putIntArray("m", lMatched);

			int lShow[] = fCards.CardShowToIntArray();
			aBundle.putIntArray("s", lShow);

			int lImageIndex[] = fCards.CardImageIndexToIntArray();
			aBundle.putIntArray("i", lImageIndex);
		}
		return aBundle;
	}

	@Override
	public void onRestoreInstanceState(Parcelable aParcelable) {
		if (aParcelable instanceof Bundle) {
			Bundle aBundle = (Bundle) aParcelable;

			fCardSetName = aBundle.getString(sCardSetName);
			// With no name stored, nothing else is read and fRestore stays false, so a fresh
			// default game is built.
			if (fCardSetName != null && !fCardSetName.equals("")) {
				fCardSet = CardSet.Create(this, fCardSetName);

				fCardSetSizeIndex = aBundle.getInt(sCardSetSizeIndex);

				fCardsShowing = aBundle.getInt(sCardsShowing);

				fCardsDrawBorder = aBundle.getBoolean(sCardsDrawBorder);

				fCardBackground = aBundle.getInt(sCardBackIndex);

				fGameIsWon = aBundle.getBoolean(sGameIsWon);

				fNumberOfClicks = aBundle.getInt(sNumberOfClicks);

				fMatched = aBundle.getIntArray("m");
				fShow = aBundle.getIntArray("s");
				fImageIndex = aBundle.getIntArray("i");

				fRestore = true;
			}
			// The superclass state was nested under "instanceState" when saved, so it has to be
			// taken out of the bundle before being passed up.
			super.onRestoreInstanceState(aBundle.getParcelable("instanceState"));

		} else {
			super.onRestoreInstanceState(aParcelable);
		}
	}

	// Called back when the view should be rendered
	@Override
	public void onDraw(Canvas aCanvas) {
		super.onDraw(aCanvas);

		fGameControl.Draw(aCanvas);

		// While the credits are showing, only the control layer is drawn.
		if (!fGameControl.fGameControlCredits.fShowCredits) {
			fSleep = fCards.Draw(aCanvas, fSleep);
		}
	}

	@Override
	protected void onSizeChanged(int aNewWidth, int aNewHeight, int aOldWidth,
			int aOldHeight) {
		this.ScreenWidth = aNewWidth;
		this.ScreenHeight = aNewHeight;

		// A fresh game uses the set's default size and name.
		if (!fRestore) {

			fSound = new Sound(fContext);
			fCardSet = CardSet.Create(this);
			fCardSetName = fCardSet.getCardSetName();
			fGameControl = new GameControl(this, fCardSet,
					fCardSet.getDefaultSetSize(), fCardSet.getCardSetName());
			fCards = new Cards(this, fCardSet);

		} else {

			fSound = new Sound(fContext);
			fCardSet = CardSet.Create(this, fCardSetName);
			CardSetSize lCardSetSize = fCardSet
					.FindCardSetSizeByIndex(fCardSetSizeIndex);
			// The restored click count is put back after the GameControl is built.
			fGameControl = new GameControl(this, fCardSet, lCardSetSize,
					fCardSetName);
			fGameControl.fGameControlScoring.setNumberOfClicks(fNumberOfClicks);

			// Cards is built with the restored size and card back first; the saved flags and
			// arrays are applied to it afterwards.
			fCards = new Cards(this, fCardSet, lCardSetSize, fCardBackground);

			fCards.setWon(fGameIsWon);
			fCards.CardMatchedFromIntArray(fMatched);
			fCards.CardShowFromIntArray(fShow);
			fCards.setCardsShowing(fCardsShowing);
			fCards.setDrawBorder(fCardsDrawBorder);
			fCards.CardImageIndexFromIntArray(fImageIndex);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent aTouch) {
		int eventaction = aTouch.getAction();

		switch (eventaction) {
		case MotionEvent.ACTION_UP: {
			// Only register a click if two cards are not showing and the credit
			// window is not showing
			if (fCards.fCardsShowing < 2 && !fGameControl.fGameControlCredits.fShowCredits) {
				if (fCards.Touched(aTouch.getX(), aTouch.getY())) {
					fGameControl.fGameControlScoring
							.IncClickCount();
				}
			}

			// Has the user touched any of the "control" buttons
			fGameControl.fGameControlCredits.Touched(aTouch.getX(), aTouch.getY());

			// A non-null size restarts the game at that size, keeping the current set.
			CardSetSize lCardSetSize = fGameControl.fGameControlSize.Touched(
					aTouch.getX(), aTouch.getY());

			if (lCardSetSize != null) {
				fSound = new Sound(fContext);
				fCardSet = CardSet.Create(this, fCardSetName);
				fGameControl.Reset(fCardSet, lCardSetSize);
				fCards = new Cards(this, fCardSet, lCardSetSize);
			}

			String lCardSetName = fGameControl.fGameControlSet
					.Touched(aTouch.getX(), aTouch.getY());
			// A non-null name switches to that set and restarts at the set's default size.
			if (lCardSetName != null) {
				fSound = new Sound(fContext);
				fCardSetName = lCardSetName;
				fCardSet = CardSet.Create(this, fCardSetName);
				fGameControl.Reset(fCardSet, fCardSet.getDefaultSetSize());
				fCards = new Cards(this, fCardSet);
			}
			fSleep = false;
			// Forces onDraw after any touch-up, so card flips and restarts show at once.
			invalidate();
			break;
		}

		}

		// Returning true for every action, including ACTION_DOWN, keeps the gesture routed here,
		// so the later ACTION_UP arrives.
		return true;
	}
}
