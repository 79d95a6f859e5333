/*
 * A view that draws an empty-slot bitmap at (x, y) and holds an ordered list of cards, with index
 * 0 at the bottom. Each card belongs to at most one stack: add and addToFront take the card out of
 * its previous stack. Moves are pushed onto the shared undos stack, and cards are animated to the
 * position given by newCardY.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Stack;

public class CardStack extends View
{
	protected int x, y;
	protected Bitmap spot;
	protected ArrayList<Card> cards;
	private int index;
	protected ImageManager imageManager;
	/**
	 * These are static, so each constructor call overwrites the card size for every stack with the
	 * image manager's values.
	 */
	protected static int w = 43;
	protected static int h = 64;
	private final Paint spotPaint = new Paint();
	protected Stack<Move> undos;

	public CardStack(Context context, int spotID, ImageManager im, int idx, Stack<Move> undos)
	{
		super(context);
		this.undos = undos;
		index = idx;
		imageManager = im;
		w = imageManager.getCardW();
		h = imageManager.getCardH();
		cards = new ArrayList<Card>();
		spot = imageManager.getSpot(spotID);
	}

	/**
	 * After this call, size, getLastCard, clear and remove treat the list as empty, but add still
	 * needs a non-null list.
	 */
	public void terminate()
	{
		spot = null;
		cards = null;
	}

	public final int getCardIndex(Card c)
	{
		return cards.indexOf(c);
	}

	public final Card getLastCard()
	{
		return (cards == null || cards.size() == 0) ? null : cards.get(cards.size() - 1);
	}

	public final int getIndex() { return index; }

	public void clear()
	{
		if (cards != null)
		{
			for(Card card : cards)
			{
				card.setStack(null);
			}
			cards.clear();
		}
	}

	public void refreshLocation()
	{
		setLocation(x, y);
		repaint();
	}

	/**
	 * Puts every card at the stack origin, with no offset.
	 */
	public void repaint()
	{
		if ( cards != null ) {
			for ( Card c : cards ) {
				c.setLocation(x, y);
			}
		}
	}

	public void animateAdd(Card c, boolean undo)
	{
		// The target is computed before add, so it reflects the stack as it was before the new
		// card joined.
		int destY = newCardY();
		add(c);
		c.animateToDest(x, destY);
	}

	public final void moveToStack(CardStack stack)
	{
		int cnt = size();
		Move move = new Move(getIndex(), stack.getIndex(), cnt);
		undos.push(move);
		for (int i = 0; i < cnt; i++)
		{
			Card c = cards.get(i);
			// The card's stack is cleared first so that add on the target does not remove it from
			// this list while the loop is still indexing it, which would shift later cards and
			// skip them.
			c.setStack(null);
			stack.animateAdd(c, false);
		}
		cards.clear();
	}

	public int newCardY()
	{
		return y;
	}

	public final int size()
	{
		return cards == null ? 0 : cards.size();
	}

	public final ArrayList<Card> getCards()
	{
		return cards;
	}

	public void remove(Card c)
	{
		if (cards != null) cards.remove(c);
	}

	public final void unflipCard()
	{
		getLastCard().setShowFrontAnimate(false);
		repaint();
		Score.undoFromTableau();

	}

	public void undoAdd(ArrayList<Card> al)
	{
		if (cards == null) return;
		for(Card c : al)
		{
			animateAdd(c, false);
		}
	}

	public final void undoAdd(CardGroup group)
	{
		// All cards get the same target, which is read once before any of them are added.
		int destY = newCardY();
		for(Card c : group.getCards())
		{
			add(c);
		}
		group.animateToDest(getStackX(), destY);
	}

	protected final void addToFront(Card c)
	{
		// assumes the card list is not null (otherwise an exception is thrown)
		CardStack cs = c.getStack();
		cards.add(0, c);
		c.setStack(this);
		if (cs != null) cs.remove(c);
	}

	public void add(Card c)
	{
		CardStack cs = c.getStack();
		cards.add(c);
		c.setStack(this);
		if (cs != null) cs.remove(c);
	}

	public boolean add(CardGroup cg, boolean animate)
	{
		ArrayList<Card> al = cg.getCards();
		for(Card c : al)
		{
			if (animate) {
				animateAdd(c, true);
			} else {
				add(c);
			}
		}
		return true;
	}
	public final Card get(int i){ return cards.get(i); }

	/**
	 * Ignores its argument and returns a group holding only this stack's bottom card.
	 */
	public CardGroup getCardGroup(Card c)	{
		CardGroup cg = new CardGroup();
		cg.add(cards.get(0));
		return cg;
	}

	public final int getW()	{ return w; }
	public final int getH()	{ return h; }
	public final int getStackX()	{ return x; }
	public final int getStackY()	{ return y; }

	public void setLocation(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public boolean intersects(Rect r)
	{
		Rect rect = getRect();
		return Rect.intersects(rect, r);
	}

	public Rect getRect()
	{
		return new Rect(x, y, x + w, y + h);
	}

	public boolean hit(float x, float y)
	{
		// Both edges are inclusive, so with x=10 and w=43 a touch anywhere from 10 to 53 counts as
		// a hit.
		return x >= this.x && x <= this.x + w && y >= this.y && y <= this.y + h;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (spot != null) canvas.drawBitmap(spot, x, y, spotPaint);
	}
}
