/*
 * Plain holder for a card count plus its grid columns and rows, whose product equals the count.
 */
package ElreRio.MemoryGame;

public class CardSetSize {
	public CardSetSize(int aNumberOfCards, int aNumberHorizontal, int aNumberVertical) {
		NumberOfCards    = aNumberOfCards;
		NumberHorizontal = aNumberHorizontal;
		NumberVertical   = aNumberVertical;
	}
	
	public int NumberOfCards;
	public int NumberHorizontal;
	public int NumberVertical;
}
