/*
 * Critter picture set with thirteen images and a frame flag of false. Thirteen passes the 10-pair
 * test for twenty cards but not the 15 for thirty, so 12, 16 and 20 cards are offered.
 */
package ElreRio.MemoryGame;

public class CardSetCritter extends CardSet {

	public CardSetCritter(MemoryGameView aMemoryGameView) {
		super(aMemoryGameView);
	}

	@Override
	protected void CreateImages() {
		fImages = new int[] {
				      				    R.drawable.critter_01,
				      				    R.drawable.critter_02,
				      				    R.drawable.critter_03,
				      				    R.drawable.critter_04,
				      				    R.drawable.critter_05,
				      				    R.drawable.critter_06,
				      				    R.drawable.critter_07,
				      				    R.drawable.critter_08,
				      				    R.drawable.critter_09,
				      				    R.drawable.critter_10,
				      				    R.drawable.critter_11,
				      				    R.drawable.critter_12,
				      				    R.drawable.critter_13
		};
	}
	
	@Override
	protected boolean mustDrawBorder() {
		return false;
	}

}
