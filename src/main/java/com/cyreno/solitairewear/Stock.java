/*
 * Stock is the face-down pile of cards on screen. Every way of adding a card hides its face, and
 * undoAdd and animateAdd also animate the card onto the pile. needRedX shows a red X spot when the
 * pile is empty and Score.stockBlocked reports no more passes. extendedHit widens the tap area by
 * margins from Card, and shortestDistanceFromPoint measures how far a point lies from the pile's
 * rectangle.
 */
package com.cyreno.solitairewear;

import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

public class Stock extends CardStack {

    public Stock(Context context, ImageManager im, int index, Stack<Move> undos) {
    	super(context, 3, im, index, undos);
    }
    
    public void addFromDeal(Card c) {
    	super.addToFront(c);
    	c.setShowFront(false);
    }
 
    public void noRedX() {
    	spot = imageManager.getSpot(imageManager.STOCKSPOT);
    	invalidate();
    }

    /**
     * Nothing changes unless the pile is empty, and only the red X case calls invalidate.
     */
    public void needRedX() {
    	if (size() == 0) {
    		if (Score.stockBlocked()) {
    			spot = imageManager.getSpot(imageManager.REDXSPOT);
    			invalidate();
    		} else
    			spot = imageManager.getSpot(imageManager.STOCKSPOT);
    	}
    }

    public void remove(Card c) {
    	super.remove(c);    	
    }
    
    public void add(Card c) {
    	super.add(c);
    	c.setShowFront(false);
    }
    
    /**
     * The loop walks backwards and adds each card to the front, so [a, b, c] ends with a in front,
     * keeping the list order.
     */
    public void undoAdd(ArrayList<Card> cl) {
        for (int i=cl.size()-1; i>=0; i--) {
        	Card c = cl.get(i);
        	super.addToFront(c);
        	c.setShowFront(false);
        	c.bringToFront();
        	c.animateToDest(getStackX(), getStackY());
        }
    }

    public void animateAdd(Card c, boolean undo) {
    	super.add(c);
    	c.setShowFront(false);
    	c.bringToFront();
    	c.animateToDest(getStackX(), getStackY());
     }
    
    /**
     * All cards share the pile's corner, so they sit stacked exactly.
     */
    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
        for (Card c : cards)
            c.setLocation(x, y);
    }

	public boolean extendedHit(float ex, float ey) {
        // The margins are used in the order left, right, top and bottom.
        int extensions[] = Card.getStockHitExtensions();

		if (ex >= x - extensions[0] && ex <= x + w + extensions[1]
			&& ey >= y - extensions[2] && ey <= y + h + extensions[3])
			return true;
	
		return false;
	}

	/**
	 * The parameters shadow the fields, hence this.x. A point is classed into a 3x3 grid of zones,
	 * numbered 1 to 9 row by row, around the rectangle: corner zones use Euclidean distance to the
	 * corner, edge zones use a straight gap, and inside counts as 0. With the pile at (10,10), w
	 * 20 and h 30, the point (0,0) is zone 1 at sqrt(200) ≈ 14.1, and (15,50) is zone 8 at 50 - 40
	 * = 10.
	 */
	public double shortestDistanceFromPoint(float x, float y) {
		double d = 0.0d;
		int zone = 0;
		boolean left = false;
		boolean right = false;
		boolean above = false;
		boolean below = false;
		
		if (x < this.x)
			left = true;
		
		if (x > this.x + w)
			right = true;
		
		if (y < this.y)
			above = true;
		
		if (y > this.y + h)
			below = true;
		
		if (above) {
			if (left)
				zone = 1;
			else if (right)
				zone = 3;
			else 
				zone = 2;
		} else if (below) {
			if (left)
				zone = 7;
			else if (right)
				zone = 9;
			else 
				zone = 8;			
		} else if (left) {
			zone = 4;
		} else if (right) {
			zone = 6;
		} else {
			zone = 5;
		}
			
		switch (zone) {
		// Top-Left
		case 1:
			d = Math.sqrt( (x - this.x) * (x - this.x) + ((y - this.y) * (y - this.y)) );
			break;
			
		// Top Middle 	
		case 2:
			d = this.y - y;
			break;
		
		// Top-Right
		case 3:
			d = Math.sqrt( (x - (this.x + this.w)) * (x - (this.x + this.w)) + ((y - this.y) * (y - this.y)) );
			break;
			
		// Left Middle
		case 4:
			d = this.x - x;
			break;
		
		// Inside
		case 5:
			d = 0.0d;
			break;
		
		// Right Middle
		case 6:
			d = x - (this.x + this.w);
			break;
		
		// Bottom-Left
		case 7:
			d = Math.sqrt( (x - this.x) * (x - this.x) + ((y - (this.y + this.h)) * (y - (this.y + this.h))) );
			break;
			
		// Bottom Middle
		case 8:
			d = y - (this.y + this.h);
			break;
		
		// Bottom-Right
		case 9:
			d = Math.sqrt( (x - (this.x + this.w)) * (x - (this.x + this.w)) + ((y - (this.y + this.h)) * (y - (this.y + this.h))) );
			break;
			
		// Should never happen...
		default:
			d = Double.MAX_VALUE;
			break;
		}

		return d;
	}
}
