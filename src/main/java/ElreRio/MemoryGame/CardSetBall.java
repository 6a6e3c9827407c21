/*
 * Ball picture set with eleven images and a frame flag of true; eleven pairs clear the 10 that
 * twenty cards need but not the 15 for thirty, so 12, 16 and 20 are offered.
 */
package ElreRio.MemoryGame;

public class CardSetBall extends CardSet {

	public CardSetBall(MemoryGameView aMemoryGameView) {
		super(aMemoryGameView);
	}

	@Override
	protected void CreateImages() {
		fImages = new int[] {
				      				    R.drawable.ball_01,
				      				    R.drawable.ball_02,
				      				    R.drawable.ball_03,
				      				    R.drawable.ball_04,
				      				    R.drawable.ball_05,
				      				    R.drawable.ball_06,
				      				    R.drawable.ball_07,
				      				    R.drawable.ball_08,
				      				    R.drawable.ball_09,
				      				    R.drawable.ball_10,
				      				    R.drawable.ball_11
				      				   
		};
	}
	
	@Override
	protected boolean mustDrawBorder() {
		return true;
	}

}
