/*
 * Cake picture set with twenty images and a frame flag of true. Twenty meets the 15 pairs that
 * thirty cards need, so all four sizes are offered. CreateImages only assigns the array, and the
 * base constructor calls it before the sizes are counted.
 */
package ElreRio.MemoryGame;

public class CardSetCake extends CardSet {

	public CardSetCake(MemoryGameView aMemoryGameView) {
		super(aMemoryGameView);
	}

	@Override
	protected void CreateImages() {
		fImages = new int[] {
				      				    R.drawable.cake_01,
				      				    R.drawable.cake_02,
				      				    R.drawable.cake_03,
				      				    R.drawable.cake_04,
				      				    R.drawable.cake_05,
				      				    R.drawable.cake_06,
				      				    R.drawable.cake_07,
				      				    R.drawable.cake_08,
				      				    R.drawable.cake_09,
				      				    R.drawable.cake_10,
				      				    R.drawable.cake_11,
				      				    R.drawable.cake_12,
				      				    R.drawable.cake_13,
				      				    R.drawable.cake_14,
				      				    R.drawable.cake_15,
				      				    R.drawable.cake_16,
				      				    R.drawable.cake_17,
				      				    R.drawable.cake_18,
				      				    R.drawable.cake_19,
				      				    R.drawable.cake_20
		};
	}
	
	@Override
	protected boolean mustDrawBorder() {
		return true;
	}

}
