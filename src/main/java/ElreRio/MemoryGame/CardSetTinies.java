/*
 * Tinies picture set with eight images and a frame flag of true; eight pairs reach only the 8 that
 * sixteen cards need, so just 12 and 16 are offered.
 */
package ElreRio.MemoryGame;

public class CardSetTinies  extends CardSet {
	public CardSetTinies(MemoryGameView aMemoryGameView) {
		super(aMemoryGameView);
	}

	@Override
	protected void CreateImages() {
		fImages = new int[] {
				      				    R.drawable.tinies_01,
				      				    R.drawable.tinies_02,
				      				    R.drawable.tinies_03,
				      				    R.drawable.tinies_04,
				      				    R.drawable.tinies_05,
				      				    R.drawable.tinies_06,
				      				    R.drawable.tinies_07,
				      				    R.drawable.tinies_08
		};
	}
	
	@Override
	protected boolean mustDrawBorder() {
		return true;
	}
	

}
