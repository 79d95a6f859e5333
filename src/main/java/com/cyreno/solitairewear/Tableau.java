package com.cyreno.solitairewear;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Contains a single tableau pile.
 */
public class Tableau extends CardStack {
    /**
     * Spacing is a fraction of the card height h: face-up cards step 0.39h, the first face-up card
     * 0.56h, face-down cards 0.134h. With h = 100 that is 39, 56 and 13 pixels.
     */
    private float spreadFront = h * 0.39f;
    private float spreadFrontAlternate = h * 0.56f;
    private float spreadBack = h * 0.134f;
    private boolean roundScreen = false;
    /**
     * bottomInset applies to rectangular screens only; on round screens roundScreenBottomBorder,
     * an absolute y, replaces the whole bottom limit.
     */
    private int bottomInset, roundScreenBottomBorder;

    public Tableau (Context c, ImageManager im, int idx, Stack<Move> undo) {
        super(c, 2, im, idx, undo);
    }

    public void setShapeAndInsetDimensions(boolean roundScreenFlag, int pixelsOfInset)
    {
        roundScreen = roundScreenFlag;
        bottomInset = pixelsOfInset;
    }

    public void setupRoundScreenBottomBorder(int pixelsOfBorder){
        roundScreenBottomBorder = pixelsOfBorder;
    }

    /**
     * Returns every face-up card from c to the top of the pile, or null when c is not in this
     * pile. Face-down cards above c are skipped.
     */
    public CardGroup getCardGroup(Card c) {
        CardGroup cg = new CardGroup();
        int idx = cards.indexOf(c);
        if (idx < 0)
            cg = null;
        else {
            for (int i = idx; i < size(); i++)
                if (cards.get(i).getShowFront())
                    cg.add(cards.get(i));
        }
        return cg;
    }

    /**
     * Scoring is applied before super.add, because c.getStack() still reports the source pile only
     * until the card is re-parented.
     */
    public void add(Card c) {
        CardStack cs = c.getStack();
        if(cs != null) {
            if (cs.getClass().equals(Foundation.class)) {
                Score.moveFromFoundation();
            }

            if (cs.getClass().equals(Waste.class)) {
                Score.cardToTableau();
            }
        }

        super.add(c);
        c.bringToFront();
    }

    /**
     * Returns the y where the next card will land, using the same layout rules as repaint(), so an
     * animation ends exactly where the repaint later places the card. Keep the two methods in
     * step.
     */
    public int newCardY(){
        float locy = y;
        int numCardBacks = 0;
        boolean topMostCardFrontPassed = false;

        // Determine if the new card going to appear at locy will fit in the tableau.  If so, return locy for the card's Y value.
        // If not, prepare shorter spreadFront and spreadBack values for making the space available for the new card.

        // Count up the number of card backs in the pile and the Y space used for drawing all the cards in this tableau.
        for (Card c : cards){
            if (c.getShowFront()){
                if(!topMostCardFrontPassed) {
                    topMostCardFrontPassed = true;
                    // The first face-up card after the backs gets the wider alternate spread, so
                    // more of it shows. Later face-up cards use spreadFront.
                    locy += (int)spreadFrontAlternate;
                } else locy += (int)spreadFront;
            } else {
                locy += (int)spreadBack;
                numCardBacks++;
            }
        }

        // Determine if any existing cards in the tableau would end up being drawn behind the
        // menu button with the new card's y value as determined above. Add an extra card's
        // height and spread to the tableau stack height for the top card.
        int stackHeight = (int) locy - (int)spreadFront - y + Solitaire.getCardH();
        // The buffer is 60% of the menu button height, done in integer arithmetic (button 50 gives
        // 30).
        int menuButtonBuffer = Solitaire.menuButtonHeight * 60/100;
        int maximumStackHeightAllowed = Solitaire.height - bottomInset - Solitaire.menuButtonHeight - menuButtonBuffer - y;

        // Adjust maximumStackHeightAllowed for the round screen.
        if(roundScreen) maximumStackHeightAllowed = roundScreenBottomBorder - y;

        // Use shortened spacing or just return the normal locy.
        if (stackHeight <= maximumStackHeightAllowed){
            return (int) locy;
        } else {
            // Determine a new spreadBack and spreadFront to shorten the pile.
            // 1) While tracking available space, determine the new proportionally shortened spreadBack
            // then adjust that value for all the card backs.
            // 2) Reuse the available space variable adjusting it by how much space all the card backs take up.
            // 3) Subtract one card height and a topCardSpread from all three values as the Front Alternate card needs extra room.
            locy = y;
            topMostCardFrontPassed = false;

            // Card height and the alternate spread are fixed and never shrink, so both are removed
            // from the limit and from the current height before the ratio is taken. If the pile
            // holds only one face-up card, the denominator can reach zero.
            float availableSpace = maximumStackHeightAllowed - Solitaire.getCardH() - spreadFrontAlternate;
            float heightOfCardBacksAndTopCard = stackHeight - Solitaire.getCardH() - spreadFrontAlternate;
            double shortenBackMultiplier = availableSpace / heightOfCardBacksAndTopCard;
            int newSpreadBack = (int) (spreadBack * shortenBackMultiplier);
            // After the backs take their shortened share, whatever space is left is divided among
            // the face-up cards in proportion.
            availableSpace = availableSpace - (newSpreadBack * numCardBacks);
            double shortenFrontMultiplier = availableSpace / (heightOfCardBacksAndTopCard - ((int) spreadBack * numCardBacks));
            float newSpreadFront = (float) (spreadFront * shortenFrontMultiplier);

            // Compute the new locy with the shortened spacing.
            for (Card c : cards) {
                if (c.getShowFront()) {
                    if (!topMostCardFrontPassed) {
                        topMostCardFrontPassed = true;
                        // The alternate spread is added unrounded here, but as an int in the first
                        // pass, so results can differ by a fraction of a pixel.
                        locy += spreadFrontAlternate;
                    } else locy += newSpreadFront;
                } else {
                    locy += newSpreadBack;
                }
            }
            return (int) locy;
        }
    }


    private void addCards(ArrayList<Card> cs, boolean animate) {
        for (Card c : cs) {
            add(c);
        }
        if (!animate)
            repaint();
    }

    /**
     * Moves the group onto this pile if the move is legal and pushes one undo Move for the whole
     * group. Returns false when the group already sits on this pile or the rules reject it.
     */
    public boolean add(CardGroup cg, boolean animate) {
        boolean done = false;
        CardStack cs;
        int animToY = y;
        ArrayList<Card> cards = cg.getCards();
        Card c = cards.get(0);
        cs = c.getStack();
        if (cs == this)
            done = false;
        else {
            if(animate) {
                // The target y must be computed before addCards, because after the add the pile
                // already contains the moving cards.
                animToY = newCardY();
            }

            if (size() == 0) {
                // Only a king (rank 13) may start an empty pile.
                if (c.getRank() == Card.KING) {
                    Move move = new Move(c.getStack().getIndex(), getIndex(), cards.size());
                    undos.push(move);
                    addCards(cards, animate);
                    if (animate)
                        cg.animateToDest(getStackX(), animToY);
                    done = true;
                }
            } else {
                Card myLast = this.cards.get(this.size() - 1);
                // Otherwise the lead card must be opposite in colour and exactly one rank below
                // the current top card.
                if (myLast.getColor() != c.getColor()) {
                    if (myLast.getRank() == c.getRank() + 1) {
                        Move move = new Move(c.getStack().getIndex(), getIndex(), cards.size());
                        undos.push(move);
                        addCards(cards, animate);
                        if (animate)
                            cg.animateToDest(getStackX(), animToY);
                        done = true;
                    }
                }
            }
        }
        return done;
    }

    /**
     * Uses the same rules as add(CardGroup, boolean) but changes nothing. Keep the two in
     * agreement.
     */
    public boolean isValidMove(CardGroup cg) {
        boolean validMove = false;
        ArrayList<Card> cards = cg.getCards();
        Card c = cards.get(0);
        CardStack cs = c.getStack();
        if (cs == this)
            validMove = false;
        else {
            if (size() == 0) {
                if (c.getRank() == Card.KING) {
                    validMove = true;
                }
            } else {
                Card myLast = this.cards.get(this.size() - 1);
                if (myLast.getColor() != c.getColor()) {
                    if (myLast.getRank() == c.getRank() + 1) {
                        validMove = true;
                    }
                }
            }
        }

        return validMove;
    }

    public void repaint() {
        float locy = y;
        int numCardBacks = 0;
        boolean topMostCardFrontPassed = false;

        for (Card c : cards){
            // Cards are placed at the normal spacing first. If the pile turns out too tall, the
            // second loop below places them again.
            c.setLocation(x, (int) locy);
            c.bringToFront();

            if (c.getShowFront()){
                if(!topMostCardFrontPassed){
                    topMostCardFrontPassed = true;
                    locy += (int) spreadFrontAlternate;
                } else locy += (int) spreadFront;
            } else {
                locy += (int) spreadBack;
                numCardBacks++;
            }
        }

        // Determine if any existing cards in the tableau would end up being drawn behind the
        // menu button with the new card's y value as determined above. Add an extra card's
        // height and spread to the tableau stack height for the top card.
        int stackHeight = (int) locy - (int)spreadFront - y + Solitaire.getCardH();
        int menuButtonBuffer = Solitaire.menuButtonHeight * 60/100;
        int maximumStackHeightAllowed = Solitaire.height - bottomInset - Solitaire.menuButtonHeight - menuButtonBuffer - y;

        // Adjust maximumStackHeightAllowed for the round screen.
        if(roundScreen) maximumStackHeightAllowed = roundScreenBottomBorder - y;

        // Re-draw the tableau with shortened spacing if the tableau overlaps the menu button.
        if (stackHeight > maximumStackHeightAllowed){
            // Determine a new spreadBack and spreadFront to shorten the pile.
            // 1) While tracking available space, determine the new proportionally shortened spreadBack
            // then adjust that value for all the card backs.
            // 2) Reuse the available space variable adjusting it by how much space all the card backs take up.
            // 3) Subtract one card height and a topCardSpread from all three values as the Front Alternate card needs extra room.
            locy = y;
            topMostCardFrontPassed = false;

            float availableSpace = maximumStackHeightAllowed - Solitaire.getCardH() - spreadFrontAlternate;
            float heightOfCardBacksAndTopCard = stackHeight - Solitaire.getCardH() - spreadFrontAlternate;
            double shortenBackMultiplier = availableSpace / heightOfCardBacksAndTopCard;
            int newSpreadBack = (int) (spreadBack * shortenBackMultiplier);
            availableSpace = availableSpace - (newSpreadBack * numCardBacks);
            double shortenFrontMultiplier = availableSpace / (heightOfCardBacksAndTopCard - ((int) spreadBack * numCardBacks));
            float newSpreadFront = (float) (spreadFront * shortenFrontMultiplier);

            // Repaint the tableau translating Y locations.
            for (Card c : cards) {
                c.setLocation(x, (int) locy);
                c.bringToFront();
                if (c.getShowFront()) {
                    if (!topMostCardFrontPassed) {
                        topMostCardFrontPassed = true;
                        locy += spreadFrontAlternate;
                    } else locy += newSpreadFront;
                } else {
                    locy += newSpreadBack;
                }
            }
        }
    }

    /**
     * When a removal exposes a face-down card, that card is flipped, scored, and recorded as a
     * separate undo Move from this pile to itself with count 1, so undo treats the flip as its own
     * step.
     */
    public void remove(Card c) {
        super.remove(c);
        if (size() > 0) {
            Card last = cards.get(size() - 1);
            if (!last.getShowFront()) {
                last.setShowFrontAnimate(true);
                Move m = new Move(getIndex(), getIndex(), 1);
                undos.push(m);
                Score.flipCardOnTableau();
                repaint();
            }
        }
    }

    public void setLocation(int x, int y) {
        this. x = x;
        this.y = y;
        repaint();
    }

    /**
     * An empty pile is tested against its own bounds. Otherwise only the top card counts as the
     * target.
     */
    public boolean intersects(Rect r) {
        if(size()==0) {
            return Rect.intersects(getRect(), r);
        } else {
            return Rect.intersects(cards.get(size() - 1).getRect(), r);
        }
    }

    public boolean hit(float x, float y) {
        if(size()==0) {
            return super.hit(x, y);
        } else {
            return cards.get(size() - 1).hit(x, y);
        }
    }
}
