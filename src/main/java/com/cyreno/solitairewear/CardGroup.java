/*
 * Groups one or more cards so they can be placed and moved as a unit, laying them out in a
 * downward cascade from the group's origin. The position is kept in x/y and the target in
 * destX/destY; animateToDest moves the group from one to the other. On Honeycomb and later this
 * uses ObjectAnimator on the "x" and "y" properties, which drive setX/setY. On older devices the
 * group registers with Solitaire.animationManager, whose repeated performAnimation calls step it
 * toward the target.
 */
package com.cyreno.solitairewear;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;

import java.util.ArrayList;

public class CardGroup implements Animated
{
	/**
	 * Number of performAnimation steps the fallback animation takes to cover the whole distance.
	 */
	private final int NbrAnimMoves = 10;
	private int x, y;
	private static final int WASTE = 12;
	ArrayList<Card> cards;
	private static final int MOVE_TIME = 200;
	private int destX, destY;
	/**
	 * posx/posy keep the fractional position between frames, so rounding does not pile up across
	 * steps; DISTX/DISTY are the per-step distances set by setupDistance.
	 */
	private float DISTX, DISTY, posx, posy;

	public CardGroup()
	{
		cards = new ArrayList<Card>();
	}

	public CardGroup(Card c)
	{
		cards = new ArrayList<Card>();
		add(c);
	}

	public ArrayList<Card> getCards()
	{
		return cards;
	}

	public int size()
	{
		return cards.size();
	}

	public Card getFirst()
	{
		return cards.size() == 0 ? null : cards.get(0);
	}

	public void setDestination(float x, float y)
	{
		destX = (int) x;
		destY = (int) y;
	}

	/**
	 * Only the first card added sets the origin, and destination equals origin, so a new group
	 * starts at rest.
	 */
	public void add(Card c)
	{
		if (c != null)
		{
			cards.add(c);
			if (cards.size() == 1)
			{
				x = c.getCardX();
				y = c.getCardY();
				destX = x;
				destY = y;
			}
		}
	}

	/**
	 * The origin is always re-read from the group's first card, including cards that were already
	 * in the group.
	 */
	public void add(ArrayList<Card> cl)
	{
		if (cl == null || cl.size() == 0) return;

		for (Card c : cl)
		{
			cards.add(c);
		}
		x = cards.get(0).getCardX();
		y = cards.get(0).getCardY();
		destX = x;
		destY = y;
	}

	public CardStack getStack()
	{
		return cards.size() == 0 ? null : cards.get(0).getStack();
	}

	public void bringToFront()
	{
		for (Card c : cards)
		{
			c.bringToFront();
		}
	}

	public void setLocation(int x, int y)
	{
		this.x = x;
		this.y = y;
		int locx = x;
		int locy = y;
		for (Card c : cards)
		{
			c.setLocation(locx, locy);
			c.bringToFront();
			CardStack s = c.getStack();
			// Cards in the stack with index WASTE are drawn on top of each other; elsewhere each
			// card is offset down by 35% of its height, e.g. a height of 100 gives y, y+35, y+70.
			if (s != null && s.getIndex() != WASTE)
			{
				locy += c.getH() * 35 / 100;
			}
		}
	}

	@Override
	public void performAnimation()
	{
		int locx = x;
		int locy = y;
		if(locx != destX)
		{
			// Each branch clamps to the destination so the last step never overshoots it.
			if(locx > destX)//move left
			{
				posx -= DISTX;
				locx = (int)posx;
				if(locx < destX)
					locx = destX;
			}
			else//move right
			{
				posx += DISTX;
				locx = (int)posx;
				if(locx > destX)
					locx = destX;
			}
		}
		if(locy != destY)
		{
			if(locy > destY)//move up
			{
				posy -= DISTY;
				locy = (int)posy;
				if(locy < destY)
					locy = destY;
			}
			else//move down
			{
				posy += DISTY;
				locy = (int)posy;
				if(locy > destY)
					locy = destY;
			}
		}
		try
		{
			setLocation(locx, locy);
			if(cards.size() == 0) return;
			for (Card c : cards)
			{
				c.invalidate();
				c.animatingCardGroup = false;
			}
			// Once both axes reach the target, the group unregisters itself so it is not stepped
			// again.
			if(locx == destX && locy == destY)
			{
				Solitaire.animationManager.remove(this);
				CardStack s = (cards.get(0)).getStack();
				if(s != null) s.repaint();
			}
		}
 		catch (Throwable e) {}
	}

	private void setupDistance()
	{
		// Example: x=0 and destX=100 give DISTX=10, so ten calls to performAnimation reach the
		// target.
		if(x > destX)
			DISTX = (x - destX)/((float)NbrAnimMoves);
		else
			DISTX = (destX - x)/((float)NbrAnimMoves);
		if(y > destY)
			DISTY = (y - destY)/((float)NbrAnimMoves);
		else
			DISTY = (destY - y)/((float)NbrAnimMoves);
		posx = x;
		posy = y;
	}

	@Override
	public void stopAnimation()
	{
		// Only the fallback path snaps to the destination here; on newer APIs the AnimatorSet
		// listener places the cards instead.
		boolean newAnimationsSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
		if(!newAnimationsSupported)
			setLocation(destX, destY);
	}

	public void animateToDest()
	{
		if(x == destX && y == destY) return;
		if(size() != 0)
		{
			// The start point is re-read from the first card in case it moved since it was added.
			x = cards.get(0).getCardX();
			y = cards.get(0).getCardY();
		}
		for (Card c : cards)
		{
			c.animatingCardGroup = true;
		}
		boolean newAnimationsSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
		if(newAnimationsSupported)
		{
			for(int i = 0; i < cards.size(); i++)
			{
				// Stops any per-card animation in progress so it cannot keep moving a card while
				// the group animator moves it too.
				if(cards.get(i).animating)
				{
					cards.get(i).stopAnimation();
					Solitaire.animationManager.remove(cards.get(i));
				}
			}

			// ObjectAnimator finds setX/setY by name; setX only stores x, and the cards are moved
			// when setY runs.
			ObjectAnimator moverX = ObjectAnimator.ofInt(this, "x", x, destX);
			moverX.setDuration(MOVE_TIME);
			ObjectAnimator moverY = ObjectAnimator.ofInt(this, "y", y, destY);
			moverY.setDuration(MOVE_TIME);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(moverX).with(moverY);
			animatorSet.addListener(new Animator.AnimatorListener()
			{
				@Override
				public void onAnimationCancel(Animator animation) {}
				@Override
				public void onAnimationEnd(Animator animation)
				{
					try
					{
						setLocation(destX, destY);
						if(cards.size() == 0) return;
						for (Card c : cards)
						{
							c.invalidate();
							c.animatingCardGroup = false;
						}
						CardStack s = (cards.get(0)).getStack();
						if(s != null && s.getClass().equals(Tableau.class)) s.repaint();
						Solitaire.bringToolbarToFront();
					}
					catch (Throwable e) {}
				}
				@Override
				public void onAnimationRepeat(Animator animation) {}
				@Override
				public void onAnimationStart(Animator animation) {}
			});
			animatorSet.start();
		}
		else
		{
			setupDistance();
			Solitaire.animationManager.add(this);
		}
	}

	public void setX(int x) { this.x = x; }

	public void setY(int y)
	{
		this.y = y;
		setLocation(x, this.y);
	}

	public void animateToDest(int x, int y)
	{
		destX = x;
		destY = y;
		animateToDest();
	}
}
