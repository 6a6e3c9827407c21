/*
 * Each test starts the real activity under Robolectric with fresh view, controller and player list
 * from the @Before method. It then drives the game only through touch events placed from the
 * laid-out geometry of cards and GameControl. Matches are checked only after frame() has drawn, so
 * a test taps two cards, draws a frame, and only then asserts. Sounds are checked through the
 * shadow of the most recently created MediaPlayer.
 */
package ElreRio.MemoryGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays MemoryGame as a person does: lifts a finger on the spots the view's own fields give and
 * draws frames on a bitmap, where Cards.Draw checks the pairs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryGameTest {

	/**
	 * Holds every MediaPlayer shadow in creation order, and lastSound reads the newest.
	 */
	private final List<ShadowMediaPlayer> fPlayers = new ArrayList<>();
	private ActivityController<MemoryGame> fController;
	private MemoryGameView fView;

	@Before
	public void startMemoryGame() {
		// The host's part: Robolectric's MediaPlayer needs media info for each raw sound.
		for (int lSound : new int[] { R.raw.matched, R.raw.oncardclick, R.raw.smallcrowd }) {
			// The media info gives a 100 ms duration and no preparation delay. Without it the
			// shadow player rejects these sources.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://ElreRio.MemoryGame/" + lSound),
					new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		// The listener is set before setup so that players created while the activity starts are
		// captured too.
		ShadowMediaPlayer.setCreateListener((aPlayer, aShadow) -> fPlayers.add(aShadow));
		// setup runs create, start, resume and visible, so the view has a size before any tap or
		// frame.
		fController = Robolectric.buildActivity(MemoryGame.class).setup();
		fView = fController.get().findViewById(R.id.memoryGameView1);
	}

	private void tap(float aX, float aY) {
		// Sends only ACTION_UP, with no ACTION_DOWN before it, and zero down and event times.
		fView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, aX, aY, 0));
	}

	private Card card(int aIndex) {
		return fView.fCards.fCards[aIndex];
	}

	private void tapCard(int aIndex) {
		// Taps the card's centre. For example, left 0 and right 100 give x = 50. Dividing by 2f
		// keeps half pixels.
		tap((card(aIndex).fLeft + card(aIndex).fRight) / 2f, (card(aIndex).fTop + card(aIndex).fBottom) / 2f);
	}

	private void tapBottomPanel(float aX) {
		// The y value is the middle of the bottom panel row: its top plus half a gross sub-panel.
		tap(aX, fView.fGameControl.fControlBottomPanelTop + fView.fGameControl.fSubPanelGrossSize / 2f);
	}

	// The previous arrow's image sits in the right half of its square, which starts a quarter
	// panel off screen; the set image and then the next arrow follow one square each.
	private void tapPreviousArrow() {
		tapBottomPanel(fView.fGameControl.fSubPanelNettSize / 2f);
	}

	private void tapNextArrow() {
		GameControl lControl = fView.fGameControl;
		// With nett 80 and gross 100, this gives 160 − 25 + 20 = 155.
		tapBottomPanel(2 * lControl.fSubPanelNettSize - lControl.fSubPanelGrossSize / 4 + lControl.fSubPanelNettSize / 4f);
	}

	private void tapSizePanel(int aIndex) {
		GameControl lControl = fView.fGameControl;
		// Taps the centre of size panel aIndex. With a left of 300, a gross of 100 and index 2, x
		// = 300 + 250 = 550.
		tapBottomPanel(lControl.fGameControlSize.fSubSizePanelsLeft + lControl.fSubPanelGrossSize * (aIndex + 0.5f));
	}

	private void tapCredits() {
		// Taps 8 px in from the right edge, halfway down the top panel.
		tap(fView.getWidth() - 8, fView.fGameControl.fControlTopPanelBottom / 2f);
	}

	private Bitmap frame() {
		// NATIVE graphics mode lets getPixel on this bitmap return the real drawn colours.
		Bitmap lFrame = Bitmap.createBitmap(fView.getWidth(), fView.getHeight(), Bitmap.Config.ARGB_8888);
		fView.draw(new Canvas(lFrame));
		return lFrame;
	}

	private int lastSound() {
		// Throws if no player has been created yet.
		return fPlayers.get(fPlayers.size() - 1).getSourceResId();
	}

	private int clicks() {
		return fView.fGameControl.fGameControlScoring.getNumberOfClicks();
	}

	private int partnerOf(int aIndex) {
		for (int l = 0; l < fView.fCards.fCards.length; l++) {
			// getIndex is the face's drawable id, so the partner is the first other card with the
			// same id.
			if (l != aIndex && card(l).getIndex() == card(aIndex).getIndex()) {
				return l;
			}
		}
		throw new AssertionError("card " + aIndex + " has no partner");
	}

	private void matchAll() {
		for (int l = 0; l < fView.fCards.fCards.length; l++) {
			// The isWon guard stops the loop after the last pair. After a win, matched flags are
			// clear, so further cards would otherwise be tapped again.
			if (!card(l).isMatched() && !fView.fCards.isWon()) {
				tapCard(l);
				tapCard(partnerOf(l));
				// The frame resolves the pair before the next one is tapped.
				frame();
			}
		}
	}

	private int columns() {
		// Counts columns as distinct left edges; 12 cards laid out 3 wide give 3 lefts.
		Set<Integer> lLefts = new HashSet<>();
		for (Card lCard : fView.fCards.fCards) {
			lLefts.add(lCard.fLeft);
		}
		return lLefts.size();
	}

	@Test
	public void startLaysOutTheAnimalBoardFaceDown() {
		assertEquals("CardSetAnimal", fView.fCardSet.getCardSetName());
		assertEquals(12, fView.fCards.fCards.length);
		assertEquals(3, columns());
		Map<Integer, Integer> lFaces = new HashMap<>();
		for (Card lCard : fView.fCards.fCards) {
			assertFalse(lCard.isShow());
			lFaces.merge(lCard.getIndex(), 1, Integer::sum);
			assertTrue(lCard.getIndex() >= R.drawable.animal_01 && lCard.getIndex() <= R.drawable.animal_24);
		}
		assertEquals(6, lFaces.size());
		// Six distinct faces, each with a count of exactly 2, means six full pairs.
		assertEquals(Set.of(2), new HashSet<>(lFaces.values()));

		Bitmap lFrame = frame();
		// Pixel (10,10) of the back bitmap must appear at the same offset from the card's top-left
		// corner.
		assertEquals(card(0).fBitmapCardBack.getPixel(10, 10), lFrame.getPixel(card(0).fLeft + 10, card(0).fTop + 10));
	}

	@Test
	public void tappingAHiddenCardShowsItAndCountsOneClick() {
		tapCard(0);
		assertTrue(card(0).isShow());
		assertEquals(1, clicks());

		tapCard(0);
		// Tapping the shown card again, or a point 1 px from the left edge, adds no click.
		tap(1, fView.getHeight() / 2f);
		assertEquals(1, clicks());
		assertEquals(1, fView.fCards.getCardsShowing());
	}

	@Test
	public void twoDifferentFacesTurnBackAndTwoEqualFacesMatch() {
		int lOther = 1;
		// Steps forward to the first card whose face differs from card 0.
		while (card(lOther).getIndex() == card(0).getIndex()) {
			lOther++;
		}
		tapCard(0);
		tapCard(lOther);
		frame();
		assertFalse(card(0).isShow() || card(lOther).isShow() || card(0).isMatched() || card(lOther).isMatched());

		int lPartner = partnerOf(0);
		// Card 1, unless that is the partner, in which case card 2.
		int lThird = lPartner == 1 ? 2 : 1;
		tapCard(0);
		tapCard(lPartner);
		tapCard(lThird);
		// A third tap while two cards wait for a frame shows nothing.
		assertFalse(card(lThird).isShow());
		frame();
		assertTrue(card(0).isMatched() && card(lPartner).isMatched());
		assertEquals(R.raw.matched, lastSound());
	}

	@Test
	public void matchingEveryPairWinsAndScores() {
		matchAll();
		assertTrue(fView.fCards.isWon());
		for (Card lCard : fView.fCards.fCards) {
			assertTrue(lCard.isShow() && !lCard.isMatched());
		}
		tap(1, fView.getHeight() / 2f);
		tapCard(0);
		// Six pairs at two taps each give 12. Taps after the win add nothing.
		assertEquals(12, clicks());

		// The panel is drawn before the cards, so the frame after the win shows the score:
		// |12/(12-12-6.1)| = 1.97, (12+1.97)/12*10 = 11.6, all ten stars lit.
		Bitmap lFrame = frame();
		GameControlScoring lScoring = fView.fGameControl.fGameControlScoring;
		assertEquals(12, lScoring.fScore);
		// Samples the middle of the star square that starts ten star widths in. Strong red with
		// weak blue counts as lit.
		int lStar = lFrame.getPixel(lScoring.fStarSize * 10 + lScoring.fStarSize / 2, lScoring.fStarTop + lScoring.fStarSize / 2);
		assertTrue(Color.red(lStar) > 200 && Color.blue(lStar) < 100);
		assertEquals(R.raw.smallcrowd, lastSound());
	}

	@Test
	public void scoreFollowsClicksAndOnlyTenOrMorePlaysTheCrowd() {
		GameControlScoring lScoring = fView.fGameControl.fGameControlScoring;
		lScoring.setNumberOfClicks(20);
		lScoring.Calculate();
		// Twenty clicks on this 12-card board score 11, and zero clicks score 0.
		assertEquals(11, lScoring.fScore);
		lScoring.setNumberOfClicks(0);
		lScoring.Calculate();
		assertEquals(0, lScoring.fScore);

		matchAll();
		// Clicks are set after the win but before the frame that scores it, so the score is 3,
		// below ten.
		lScoring.setNumberOfClicks(40);
		frame();
		assertEquals(3, lScoring.fScore);
		for (ShadowMediaPlayer lPlayer : fPlayers) {
			assertNotEquals(R.raw.smallcrowd, lPlayer.getSourceResId());
		}
	}

	@Test
	public void eachSizePanelStartsAFreshBoardOfItsSize() {
		for (int l = 0; l < 4; l++) {
			// The card tap adds a click, so the reset to 0 below can be seen.
			tapCard(0);
			tapSizePanel(l);
			assertEquals(new int[] { 12, 16, 20, 30 }[l], fView.fCards.fCards.length);
			assertEquals(0, clicks());
		}
	}

	@Test
	public void setArrowsCycleThroughTheSetsAtTheirDefaultSize() {
		// Six sets in arrow order. The seventh name shows that the next arrow wraps from
		// CardSetCake back to CardSetXMas.
		String[] lNames = { "CardSetXMas", "CardSetAnimal", "CardSetBall", "CardSetCritter", "CardSetTinies", "CardSetCake", "CardSetXMas" };
		// The number of size panels each set shows. Their total width must equal that count times
		// the gross panel size.
		int[] lPanels = { 3, 4, 3, 3, 2, 4, 3 };
		// Picking 16 first shows that a set change goes back to the 12-card size.
		tapSizePanel(1);
		tapPreviousArrow();
		for (int l = 0; l < lNames.length; l++) {
			if (l > 0) {
				tapNextArrow();
			}
			assertEquals(lNames[l], fView.fCardSet.getCardSetName());
			assertEquals(12, fView.fCards.fCards.length);
			assertEquals(lPanels[l] * fView.fGameControl.fSubPanelGrossSize, fView.fGameControl.fGameControlSize.fSubSizePanelsWidth);
		}
	}

	@Test
	public void creditsPageIgnoresCardTapsAndClosesOnAnyOtherTap() {
		tapCredits();
		assertTrue(fView.fGameControl.fGameControlCredits.fShowCredits);
		// A white pixel near card 11's bottom-right corner shows the credits page drawn over the
		// board.
		assertEquals(Color.WHITE, frame().getPixel(card(11).fRight - 5, card(11).fBottom - 5));

		tapCard(0);
		assertFalse(card(0).isShow());
		assertEquals(0, clicks());
		// The same tap that lands on card 0 only closes the credits.
		assertFalse(fView.fGameControl.fGameControlCredits.fShowCredits);
	}

	@Test
	public void rotationBringsBackTheGame() {
		tapNextArrow();
		tapSizePanel(1);
		tapCard(0);
		tapCard(partnerOf(0));
		frame();
		// Leaves one matched pair and one more card showing, with 3 clicks, to be saved.
		tapCard(partnerOf(0) == 1 ? 2 : 1);

		String lName = fView.fCardSet.getCardSetName();
		int lBack = fView.fCards.getCardBackIndex();
		int[] lFaces = fView.fCards.CardImageIndexToIntArray();
		int[] lShow = fView.fCards.CardShowToIntArray();
		int[] lMatched = fView.fCards.CardMatchedToIntArray();

		// A new activity instance is created, so the view must be looked up again.
		fController.recreate();
		fView = fController.get().findViewById(R.id.memoryGameView1);
		assertEquals(lName, fView.fCardSet.getCardSetName());
		assertEquals(16, fView.fCards.fCardSetSize.NumberOfCards);
		assertEquals(lBack, fView.fCards.getCardBackIndex());
		assertArrayEquals(lFaces, fView.fCards.CardImageIndexToIntArray());
		assertArrayEquals(lShow, fView.fCards.CardShowToIntArray());
		assertArrayEquals(lMatched, fView.fCards.CardMatchedToIntArray());
		assertEquals(1, fView.fCards.getCardsShowing());
		assertEquals(3, clicks());
		assertFalse(fView.fCards.isWon());

		matchAll();
		fController.recreate();
		fView = fController.get().findViewById(R.id.memoryGameView1);
		assertTrue(fView.fCards.isWon());

		// Saved before the first layout, so no board and no set name went into the state.
		Bundle lState = new Bundle();
		// The activity is never made visible before its state is saved.
		Robolectric.buildActivity(MemoryGame.class).create().start().resume().saveInstanceState(lState);
		fController = Robolectric.buildActivity(MemoryGame.class).setup(lState);
		fView = fController.get().findViewById(R.id.memoryGameView1);
		// Without a saved board, the default 12-card board is laid out.
		assertEquals(12, fView.fCards.fCards.length);
		assertEquals(0, fView.fCards.getCardsShowing());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeLaysTwelveCardsInFourColumns() {
		assertEquals(12, fView.fCards.fCards.length);
		// In landscape, the 12 cards fill four columns of three.
		assertEquals(4, columns());
	}

	@Test
	public void unknownSetsAndSizesAreNotFound() {
		// Names must match exactly; the reversed word order gives null.
		assertNull(CardSet.Create(fView, "AnimalCardSet"));
		CardSet lTinies = CardSet.Create(fView, "CardSetTinies");
		// A 4×5 Twenty size is not among the Tinies sizes, so the result is −1. Sixteen at 4×4 is
		// found at index 1.
		assertEquals(-1, lTinies.FindCardSetSizeIndex(new CardSetSize(CardSet.Twenty, 4, 5)));
		assertEquals(1, lTinies.FindCardSetSizeIndex(new CardSetSize(CardSet.Sixteen, 4, 4)));
	}
}
