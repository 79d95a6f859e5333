package com.cyreno.solitairewear;

/**
 * Told when a card's animation ends.
 */
public interface AnimationListener {
    /**
     * card is the one whose animation ended.
     */
    public void animationFinished(Card card);
}
