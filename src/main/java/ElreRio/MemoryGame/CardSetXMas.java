/*
 * XMas picture set with ten images and a frame flag of true; ten pairs exactly meet the 10 that
 * twenty cards need, so 12, 16 and 20 are offered.
 */
package ElreRio.MemoryGame;

public class CardSetXMas extends CardSet {

	public CardSetXMas(MemoryGameView aMemoryGameView) {
		super(aMemoryGameView);
	}

	@Override
	protected void CreateImages() {
		fImages = new int[] {
				      				    R.drawable.xmas_01,
				      				    R.drawable.xmas_02,
				      				    R.drawable.xmas_03,
				      				    R.drawable.xmas_04,
				      				    R.drawable.xmas_05,
				      				    R.drawable.xmas_06,
				      				    R.drawable.xmas_07,
				      				    R.drawable.xmas_08,
				      				    R.drawable.xmas_09,
				      				    R.drawable.xmas_10
		};
	}
	
	@Override
	protected boolean mustDrawBorder() {
		return true;
	}
}
