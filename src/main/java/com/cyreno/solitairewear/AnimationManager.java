/*
 * Drives a set of Animated objects from a repeating Handler loop. Adding the first object creates
 * a Handler and posts AnimateTask after 5 ms. Each run calls performAnimation on every object,
 * then reposts itself every 15 ms for as long as a handler exists. Removals requested during a
 * pass are queued and applied once the pass ends. All shared state is guarded by the lock on
 * objects.
 */
package com.cyreno.solitairewear;

import android.os.Handler;

import java.util.ArrayList;

public class AnimationManager 
{
	private ArrayList<Animated>	objects = new ArrayList<Animated>(52);
	private ArrayList<Animated> objectsToRemove = new ArrayList<Animated>();
	private Handler	handler;
	private boolean	running;
	
	public void add(Animated obj)
	{
		synchronized (objects) {
			objects.add(obj);
			if (handler == null) {
				// Creating the handler only when none exists keeps a single AnimateTask chain
				// running.
				handler = new Handler();
				handler.postDelayed(AnimateTask, 5);
			}
		}
	}
	
	public void remove(Animated obj)
	{
		synchronized (objects) {
			// Removing directly while the pass iterates objects would break the for-each loop, so
			// the object is queued instead.
			if (running) {
				objectsToRemove.add(obj);
			} else {
				objects.remove(obj);
				if (handler != null && objects.size() == 0) {
					try { handler.removeCallbacks(AnimateTask); }
					catch (Throwable ignore) {}
					handler = null;
				}
			}
		}
	}
	
	public void stopAnimations()
	{
		synchronized (objects) {
			if (objects.size() > 0) {
				for (Animated obj : objects) {
					obj.stopAnimation();
				}
				
				objects.clear();
				if (handler != null) {
					try { handler.removeCallbacks(AnimateTask); }
					catch (Throwable ignore) {}
					handler = null;
				}
			}
		}
	}
	
	private void runAnimations()
	{
		synchronized (objects) {
			running = true;
			
			for (Animated obj : objects) {
				obj.performAnimation();
			}
			
			running = false;
			
			if (objectsToRemove.size() > 0) {
				for (Animated obj : objectsToRemove) {
					// running is false by now, so each call removes directly and cancels the loop
					// once the list empties.
					remove(obj);
				}
				
				try {
					objectsToRemove.clear();
				}
				catch (Throwable t) {
					objectsToRemove = new ArrayList<Animated>();
				}
			}
		}
	}
	
	private Runnable AnimateTask = new Runnable() {
		public void run() {
			try {
				runAnimations();
			}
			catch (Throwable t) {
				try {
					stopAnimations();
				}
				catch (Throwable ignore) { }
				handler = null;
				return;  // Abort
			}

			// A null handler means the list emptied or the animations were stopped, which ends the
			// chain.
			if (handler != null) {
				handler.postDelayed(AnimateTask, 15);
			}
		}
	};
}
