/*
 * One foundation pile that takes single cards, starting with an ace and then each next rank of the
 * same suit. Every add and remove also updates Score. Each accepted move is pushed onto the undo
 * stack passed to the constructor before the card is added. isValidMove applies the same rules as
 * add(CardGroup, boolean) without changing anything.
 */
package com.cyreno.solitairewear;

import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

//////////////////////////////////////////////////////////////////
//
// Manages a foundation stack.
//
//////////////////////////////////////////////////////////////////
public class Foundation extends CardStack
{
    public Foundation(Context context, ImageManager im, int index, Stack<Move> undos)
    {
        super(context, 1, im, index, undos);
    }


    public void remove(Card card)
    {
        // Keeps the score in step when a card leaves the foundation.
        super.remove(card);
        Score.cardFromFoundation();
    }

    
    //move a card to a foundation without animation
   public void add(Card card)
    {
        // Counts the card into the score, turns it face up and draws it above the others; the
        // caller sets its position.
        super.add(card);
        Score.cardToFoundation();

        card.setShowFront(true);
        card.bringToFront();
    }
    

    //move a card to a foundation with animation
    private void addAnimate(Card card)
    {
        // The flag is set only for a card coming from outside a foundation; Solitaire.mwview is
        // notified when the animation ends.
        if(card.getStack() == null || !(card.getStack().getClass().equals(Foundation.class)))
            card.movingToFoundation = true;
        super.add(card);
        Score.cardToFoundation();

        card.setShowFront(true);
        card.animateToDest(getStackX(), getStackY());
        card.bringToFront();
        card.notifyWhenAnimateFinish(Solitaire.mwview);
    }

    
    //try to add a card or cardgroup to a foundation
    public boolean add(CardGroup cg, boolean animateFlag)
    {
        Card myLast, moveCard;
        ArrayList<Card> cards = cg.getCards();
        boolean added = false;

        // Empty groups and groups of several cards are refused.
        if(cards.size() != 1) return false; //can only add 1 card to foundations

        moveCard = cards.get(0);
        if(moveCard.getStack() == this) return false;    //cant add to self
        // An empty foundation takes only an ace.
        if(this.size() == 0) {
            if(moveCard.getRank() == Card.ACE) {
                // Records source index, this index and one card, read from the card's stack before
                // it is added, for undo.
                Move m = new Move(moveCard.getStack().getIndex(), this.getIndex(), 1);
                undos.push(m);
                if (animateFlag) {
                    addAnimate(moveCard);
                } else {
                    add(moveCard);
                    moveCard.setLocation(getStackX(), getStackY());
                }
                added = true;
            }
        }
        else {
            myLast = this.cards.get(size() - 1);
            // Otherwise the card must match the top card's suit and be one rank higher: on a 5 of
            // suit 2, only the 6 of suit 2 fits.
            if(myLast.getSuit() == moveCard.getSuit() &&
            (myLast.getRank() == (moveCard.getRank() - 1))) {
                Move m = new Move(moveCard.getStack().getIndex(), this.getIndex(), 1); //push source stack id, dest stack id, num cards
                undos.push(m);
                if (animateFlag) {
                    addAnimate(moveCard);
                } else {
                    add(moveCard);
                    moveCard.setLocation(getStackX(), getStackY());
                }
                added = true;
            }
        }
        return added;
    }


    public boolean isValidMove(CardGroup cg)
    {
        Card myLast, moveCard;
        ArrayList<Card> cards = cg.getCards();
        boolean valid = false;

        if(cards.size() != 1) return false; //can only add 1 card to foundations

        moveCard = cards.get(0);
        if(moveCard.getStack() == this) return false;    //cant add to self
        if(this.size() == 0) {
            if(moveCard.getRank() == Card.ACE) {
                valid = true;
            }
        }
        else {
            myLast = this.cards.get(size() - 1);
            if(myLast.getSuit() == moveCard.getSuit() &&
            (myLast.getRank() == (moveCard.getRank() - 1))) {
                valid = true;
            }
        }
        return valid;
    }
    
    
    // from foundation, can only get 1 card...
    public CardGroup getCardGroup(Card c)
    {
        // Ignores the given card and returns only the top card; the foundation must not be empty.
        CardGroup cg = new CardGroup();
        cg.add(cards.get(size()-1));
        return cg;
    }

    
    public void setLocation(int x, int y)
    {
        this.x = x;
        this.y = y;
        // All cards share one position, so the pile shows as a single stack.
        for(Card c : cards)
            c.setLocation(x, y);
    }
}
