/*
 * Keeps a pile whose cards are turned face up as they arrive and laid out so only the top three
 * fan out to the right by a fixed spread. Single adds and location changes reposition cards at
 * once, while removals and animated adds slide them into place. Group adds, and single adds
 * flagged for undo, push a Move onto the shared undo stack.
 */
package com.cyreno.solitairewear;

import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

public class Waste extends CardStack {

    private int spread;

    public Waste(Context context, ImageManager im, int i, Stack<Move> undos) {
        super(context, 0, im, i, undos);
        // The spread is 40 percent of w with integer division; for example, w 57 gives 22.
        spread = (40 * w) / 100;
    }

    public int getSpread() {
        return spread;
    }

    @Override
    public void add(Card c) {
        super.add(c);
        c.setShowFront(true);
        c.bringToFront();
        repaint();
    }

    @Override
    public boolean add(CardGroup cg, boolean animate) {
        if (cg == null || cg.getFirst() == null || cg.getFirst().getStack() == null)
            return false;

        // The move is pushed before the cards are added, recording the source stack's index, this
        // stack's index and the group size.
        undos.push(new Move(cg.getFirst().getStack().getIndex(), this.getIndex(), cg.size()));
        ArrayList<Card> cardList = cg.getCards();
        for (Card c : cardList) {
            super.add(c);
            c.setShowFront(true);
            c.bringToFront();
        }
        // Without animate, the cards are added but not moved to their layout positions here.
        if (animate) {
            animateRepaint();
        }
        return true;
    }

    @Override
    public void animateAdd(Card c, boolean undo) {
        Move m = new Move(c.getStack().getIndex(), this.getIndex(), 1);
        if (undo)
            undos.push(m);
        super.add(c);
        c.setShowFront(true);
        c.bringToFront();
        animateRepaint();
    }

    /**
     * Removes straight from the list rather than through the superclass, then slides the remaining
     * cards to their slots.
     */
    @Override
    public void remove(Card c) {
        cards.remove(c);
        animateRepaint();
    }

    // Only the top three cards are fanned out; the rest stay stacked at x.
    @Override
    public void repaint() {
        // With five cards, the first three sit at x and the last two at x plus one and two
        // spreads, because count passes size() - 3 from the third card onward.
        int locx = x;
        int count = 0;
        for (Card c : cards) {
            c.setLocation(locx, y);
            c.bringToFront();
            count++;
            if (count > size() - 3)
                locx += spread;
        }
    }

    private void animateRepaint() {
        int locx = x;
        int count = 0;
        for (Card c : cards) {
            c.animateToDest(locx, y);
            count++;
            if (count > size() - 3)
                locx += spread;
        }
    }

    /**
     * Gives where the next card would land: x for an empty pile, x plus one spread with one card,
     * and x plus two spreads otherwise.
     */
    public int getHintDestX(){
        return x + spread * Math.min(cards.size(),2);
    }

    @Override
    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
        repaint();
    }

    @Override
    public CardGroup getCardGroup(Card c) {
        // Ignores c and returns the top card alone; the pile must not be empty, since get(-1)
        // throws.
        CardGroup cg = new CardGroup();
        cg.add(cards.get(size() - 1));
        return cg;
    }


}
