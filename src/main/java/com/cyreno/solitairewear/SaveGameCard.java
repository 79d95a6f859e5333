/*
 * Records one card's suit, rank, face state and position for a saved game. The constructor
 * range-checks every field and throws a RuntimeException naming the first bad one.
 */
package com.cyreno.solitairewear;

public class SaveGameCard
{
    public int suit;
    public int rank;
    public int stackIndex;
    public int cardIndex;
    public int cardIndexInStack;
    /**
     * Only 0 or 1 pass the check below.
     */
    public int showFront;
    
    public SaveGameCard(int cardIndex, int suit, int rank, int stackIndex, int cardIndexInStack, int showFront) 
    {
        this.suit = suit;
        this.rank = rank;
        this.stackIndex = stackIndex;
        this.cardIndex = cardIndex;
        this.cardIndexInStack = cardIndexInStack;
        this.showFront = showFront;
        
        // Fields are set first, but any failed check throws, so no instance escapes. For example,
        // rank 14 fails with "invalid rank=14". Accepted ranges are suits 1 to 4, ranks 1 to 13,
        // stacks 0 to 12, cards 0 to 51 and positions 0 to 23.
        if (suit < 1 || suit > 4)
            throw new RuntimeException("invalid suit="+suit);
        if (rank < 1 || rank > 13)
            throw new RuntimeException("invalid rank="+rank);
        if (stackIndex < 0 || stackIndex > 12)
            throw new RuntimeException("invalid stackIndex="+stackIndex);
        if (cardIndex < 0 || cardIndex > 51)
            throw new RuntimeException("invalid cardIndex="+cardIndex);
        if (cardIndexInStack < 0 || cardIndexInStack > 23)
            throw new RuntimeException("invalid cardIndexInStack="+cardIndexInStack);
        if (showFront < 0 || showFront > 1)
            throw new RuntimeException("invalid showFront="+showFront);
    }
    
    @Override
    public String toString()
    {
        return "cardIndex=" + cardIndex + " suit=" + suit + " rank=" + rank +
            " stackIndex=" + stackIndex + " cardIndexInStack=" + cardIndexInStack + " showFront=" + showFront;
    }
    
}
