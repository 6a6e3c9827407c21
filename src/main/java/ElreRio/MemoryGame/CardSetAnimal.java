/*
 * Supplies the animal card set for the base CardSet. The constructor hands the view straight to
 * the base class. CreateImages fills fImages with twenty-four drawable ids, animal_01 to animal_24
 * in order. mustDrawBorder answers true with no condition.
 */
package ElreRio.MemoryGame;

/**
 * Twenty-four images meet the 15 pairs a 30 card board needs, so all four sizes are offered.
 */
public class CardSetAnimal extends CardSet {

	public CardSetAnimal(MemoryGameView aMemoryGameView) {
		super(aMemoryGameView);
	}

	@Override
	protected void CreateImages() {
		// Assigning a new array, rather than adding to the old one, means each call leaves exactly
		// these 24 ids in fImages.
		fImages = new int[] {
				      				    R.drawable.animal_01,
				      				    R.drawable.animal_02,
				      				    R.drawable.animal_03,
				      				    R.drawable.animal_04,
				      				    R.drawable.animal_05,
				      				    R.drawable.animal_06,
				      				    R.drawable.animal_07,
				      				    R.drawable.animal_08,
				      				    R.drawable.animal_09,
				      				    R.drawable.animal_10,
				      				    R.drawable.animal_11,
				      				    R.drawable.animal_12,
				      				    R.drawable.animal_13,
				      				    R.drawable.animal_14,
				      				    R.drawable.animal_15,
				      				    R.drawable.animal_16,
				      				    R.drawable.animal_17,
				      				    R.drawable.animal_18,
				      				    R.drawable.animal_19,
				      				    R.drawable.animal_20,
				      				    R.drawable.animal_21,
				      				    R.drawable.animal_22,
				      				    R.drawable.animal_23,
				      				    R.drawable.animal_24
		};
	}
	
	@Override
	protected boolean mustDrawBorder() {
		// The answer is the same for every card and every board size.
		return true;
	}

}
