/*
 * Base for the picture sets: static parallel arrays list each set's class name, menu icon and
 * credit at the same position, and Create maps a name to a new subclass. Construction runs in a
 * fixed order: the subclass fills fImages, the grid dimensions are swapped for a landscape screen,
 * and only then are the offered sizes built, because they need both the image count and the final
 * grid. Sizes are later looked up by position or by card count.
 */
package ElreRio.MemoryGame;

abstract public class CardSet {
	static public int		Twelve		= 12;
	static public int		Sixteen		= 16;
	static public int		Twenty		= 20;
	static public int		Thirty		= 30;
	
	/**
	 * Entries in CardSetNames, CardSetIcon and CardSetCredit correspond by index, so adding a set
	 * means extending all three in the same order.
	 */
	static public String[]	CardSetNames = 			new String[] { 					// Card Name
													CardSetAnimal.class.getSimpleName(),
													CardSetBall.class.getSimpleName(),
													CardSetCritter.class.getSimpleName(),
													CardSetTinies.class.getSimpleName(),
													CardSetCake.class.getSimpleName(),
													CardSetXMas.class.getSimpleName()
	};
	
	static public int[]		CardSetIcon  	= 		new int[] {    					// Icon
				      				    				R.drawable.animal_17,
				      				    				R.drawable.ball_06,
				      				    				R.drawable.critter_04,
				      				    				R.drawable.tinies_05,
				      				    				R.drawable.cake_04,
				      				    				R.drawable.xmas_01
	};
	
	static public String[]	CardSetCredit  = 		new String[] {    				// Credit
													"freeiconsdownload.org",
													"creattica.com",
													"vectorilla.com",
													"vectorilla.com",
													"vectorilla.com",
													"vectorilla.com"
	};
	
	
	
	/**
	 * Index into fSetSizes used by getDefaultSetSize; it is 0 unless a subclass assigns it, and it
	 * must stay below the number of offered sizes.
	 */
	protected int				fDefaultCardSetSizeIndex;
	
	/**
	 * Columns and rows for portrait; each product equals its card count, for example 3 across by 4
	 * down for twelve.
	 */
	public int					TwelveHorizontal    = 3;
	public int					TwelveVertical      = 4;
	public int					SixteenHorizontal   = 4;
	public int					SixteenVertical     = 4;
	public int					TwentyHorizontal    = 4;
	public int					TwentyVertical      = 5;
	public int					ThirtyHorizontal    = 5;
	public int					ThirtyVertical      = 6;

	
	protected int[]   			fImages;
	protected CardSetSize[]		fSetSizes;
	
	protected MemoryGameView 	fMemoryGameView;
	
	public CardSet(MemoryGameView aMemoryGameView) {
		fMemoryGameView = aMemoryGameView;
		
		CreateImages();
		DetermineOrientation();
		CreateSetSizes();
	}
	
	public void DetermineOrientation() {
		// When the screen is wider than tall, each pair is swapped, so twelve cards become 4
		// across by 3 down.
		if (fMemoryGameView.ScreenHeight < fMemoryGameView.ScreenWidth) {
			// Default card sets are 3x4, 4x4, 4x5 and 5x6
			// Revert to 4x3, 4x4, 5x4 and 6x5
			int lTemp            = TwelveHorizontal;
			TwelveHorizontal     = TwelveVertical;
			TwelveVertical       = lTemp;
			
			lTemp                = SixteenHorizontal;
			SixteenHorizontal    = SixteenVertical;
			SixteenVertical      = lTemp;
			
			lTemp                = TwentyHorizontal;
			TwentyHorizontal     = TwentyVertical;
			TwentyVertical       = lTemp;
			
			lTemp                = ThirtyHorizontal;
			ThirtyHorizontal     = ThirtyVertical;
			ThirtyVertical       = lTemp;
		}
	}
	
	/**
	 * Matches by card count only and returns the first position found, or -1 when the set does not
	 * offer that count.
	 */
	public int FindCardSetSizeIndex(CardSetSize aCardSetSize) {
		int lResult = -1;
		for(int i = 0; i < fSetSizes.length; i++) {
			if (fSetSizes[i].NumberOfCards == aCardSetSize.NumberOfCards) {
				lResult = i;
				break;
			}
		}
		
		return lResult;
	}
	
	public CardSetSize FindCardSetSizeByIndex(int aIndex) {
		return fSetSizes[aIndex];
	}
	
	protected void CreateSetSizes() {
		CardSetSize lTwelveSetSize   = new CardSetSize(Twelve, TwelveHorizontal, TwelveVertical);
		CardSetSize lSixteenSetSize  = new CardSetSize(Sixteen, SixteenHorizontal, SixteenVertical);
		CardSetSize lTwentySetSize   = new CardSetSize(Twenty, TwentyHorizontal, TwentyVertical);
		CardSetSize lThirtySetSize   = new CardSetSize(Thirty, ThirtyHorizontal, ThirtyVertical);

		// Offer only the set sizes that have enough image pairs
		if (fImages.length >= Thirty / 2) { 
			fSetSizes = new CardSetSize[4];
			fSetSizes[0] = lTwelveSetSize;
			fSetSizes[1] = lSixteenSetSize;
			fSetSizes[2] = lTwentySetSize;
			fSetSizes[3] = lThirtySetSize;
		} else if (fImages.length >= Twenty / 2) {
			fSetSizes = new CardSetSize[3];
			fSetSizes[0] = lTwelveSetSize;
			fSetSizes[1] = lSixteenSetSize;
			fSetSizes[2] = lTwentySetSize;
		} else if (fImages.length >= Sixteen / 2) {
			fSetSizes = new CardSetSize[2];
			fSetSizes[0] = lTwelveSetSize;
			fSetSizes[1] = lSixteenSetSize;
		} else if (fImages.length >= Twelve / 2) {
			fSetSizes = new CardSetSize[1];
			fSetSizes[0] = lTwelveSetSize;
		} 
	}
	
	abstract protected void CreateImages();
	
	static public CardSet Create(MemoryGameView aMemoryGameView) {	
		return Create(aMemoryGameView, CardSetNames[0]);
	}
	
	/**
	 * Returns null for a name that matches no subclass.
	 */
	static public CardSet Create(MemoryGameView aMemoryGameView, String aCardSetName) {	
		CardSet lResult = null;
		
		if(aCardSetName.equals(CardSetAnimal.class.getSimpleName())) {
			lResult = new CardSetAnimal(aMemoryGameView);
		} else if(aCardSetName.equals(CardSetBall.class.getSimpleName())) {
			lResult = new CardSetBall(aMemoryGameView);
		} else if(aCardSetName.equals(CardSetCritter.class.getSimpleName())) {
			lResult = new CardSetCritter(aMemoryGameView);
		} else if(aCardSetName.equals(CardSetTinies.class.getSimpleName())) {
			lResult = new CardSetTinies(aMemoryGameView);
		} else if(aCardSetName.equals(CardSetCake.class.getSimpleName())) {
			lResult = new CardSetCake(aMemoryGameView);
		} else if(aCardSetName.equals(CardSetXMas.class.getSimpleName())) {
			lResult = new CardSetXMas(aMemoryGameView);
		}
		
		return lResult;
	}
	
	public String getCardSetName() {
		return this.getClass().getSimpleName();
	}
	
	public CardSetSize getDefaultSetSize() {
		return fSetSizes[fDefaultCardSetSizeIndex];
	}
	
	public CardSetSize getSetSize(int aIndex) {
		return fSetSizes[aIndex];
	}

	public int[] getImages() {
		return fImages;
	}
	
	public CardSetSize[] getSetSizes() {
		return fSetSizes;
	}
	
	abstract protected boolean mustDrawBorder();
}
