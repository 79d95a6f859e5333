package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/*
 * Wrapper for Google Play Services.
 * Methods in the class can be safely called if GPS is not available.
 */
public class PlayServices
	implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener 
{

	/**
	 * Callbacks the host receives from the sign-in, sign-out and achievement loading flow. The
	 * userInitiatedSignIn flag lets the host stay quiet about failures of silent automatic
	 * sign-ins.
	 */
	public interface PlayServicesListener 
	{
		public void onSignInSucceeded(boolean userInitiatedSignIn);
		public void onSignInFailed(boolean userInitiatedSignIn, boolean cancelled);
		public void onSignOut();
		public void onAchievementsLoaded(Map<String,Achievement> achievementMap);
		public void onGooglePlayActivityReturn();
	}
	
	private static final String PREF_NAME = "MWSolitaire";
	private static final String PREF_AUTOSIGNIN = "PlayServices_autoSignIn";
	private static final String PREF_PENDINGUNLOCKS = "PlayServices_pendingUnlockAchievments";
	private static final String PREF_PENDINGINCREMENTS = "PlayServices_pendingAchievmentIncrements";
	private static final int RC_RESOLVE = 9001;
	private static final int RC_BOARDS_RETURN = 9002;
	/**
	 * Sentinel meaning no score is queued. It works with Math.max in addPendingScore because any
	 * real score is at least this value, so the first queued score always replaces it.
	 */
	private static final int PENDING_SCORE_NULL = Integer.MIN_VALUE;
	
	private GoogleApiClient googleClient = null;
	private Activity parentActivity = null;
	private PlayServicesListener listener = null;
	
	private boolean autoSignIn = false;  //true after a successful sign-in, cleared on failure or sign out
	private boolean userInitiatedSignIn = false; //true if the user started the current sign-in
	/**
	 * Space-separated list of achievement ids, each followed by one space, for example "a b ". It
	 * is persisted under PREF_PENDINGUNLOCKS and replayed on connect.
	 */
	private String pendingUnlocks = "";  //used to hold the id of achievements that need to be unlocked if not connected
	public int pendingDraw1Score = PENDING_SCORE_NULL;
	public int pendingDraw3Score = PENDING_SCORE_NULL;
	public int pendingVegasScore = PENDING_SCORE_NULL;
	public int pendingMostWinsRow = PENDING_SCORE_NULL;
	/**
	 * Maps achievement id to accumulated steps. It is persisted as "id steps id steps " and is
	 * rebuilt from preferences in loadPreferences.
	 */
	private Map<String,Integer> pendingIncrements;
	/**
	 * Set while a resolution or Games screen is in front. onStart and onStop skip their work then,
	 * so leaving for that screen does not disconnect or restart sign-in.
	 */
	private boolean expectingActivityResult = false;
	private ConnectionResult connectionResult = null;
	private boolean signingIn = false;   //if true, means we want to keep doing signIn process until succeeded or fail,
	                                     //not just for a single call to signIn()
	private boolean waitingForAchievements = false;

	//Must call this from the activity's onCreate() method
	public void onCreate(Activity activity, PlayServicesListener listener)
	{
		parentActivity = activity;
		this.listener = listener;
		
		//try to create GoogleApiClient, disable PGS for this session on failure
		try {
			GoogleApiClient.Builder builder = new GoogleApiClient.Builder(parentActivity)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.addApi(Games.API).addScope(Games.SCOPE_GAMES)
					.setGravityForPopups(Gravity.TOP);
			
			googleClient = builder.build();
		}
		catch(Throwable t) 
		{
			disable();
		}
	}
	
	//Must call this from the activity's onStart() method
	public void onStart()
	{
		// Preferences are reloaded here, which replaces any in-memory pending increments with the
		// saved copy. This is safe only because every change to them is saved straight away.
		if (!expectingActivityResult) 
		{
			loadPreferences();
			signingIn = false;
			
			if (autoSignIn)
				signIn(false); //silently try again
		}
	}
	
	//Must call this from the activity's onStop() method
	public void onStop()
	{
		if (!expectingActivityResult)
		{
			try {
				signingIn = false;
				expectingActivityResult = false;
				if (isConnected())
					googleClient.disconnect();
			}
			catch(Throwable t) 
			{
				disable();			
			}
		}
	}
	
	//call if anything fails with GPS.  Free resources and prevent further attempts to use gps in this session
	private void disable() 
	{
		googleClient = null;
		signingIn = false;
		expectingActivityResult = false;
	}
	
	public void signIn()
	{
		signIn(true);
	}
	
	//Starts the sign in to the google account.  Safe to call even if
	//already connected.  No reason to call this if isAvailable() returned false
	private void signIn(boolean userInitiated)
	{
		// Keeps a silent sign-in from onStart from overwriting userInitiatedSignIn while a
		// user-started sign-in is still running.
		if (!signingIn) //no need to start another process if one already in progress
		{
			userInitiatedSignIn = userInitiated;
			
			try {
				if (isAvailable()) 
				{
					if (!isConnectingOrConnected()) 
					{
						signingIn = true;
						// A failure kept from an earlier attempt is resolved directly instead of
						// reconnecting. resolveConnectionResult clears it once resolution has
						// started.
						if (connectionResult != null)
							resolveConnectionResult();
						else
							googleClient.connect();
					} 
				}
				else if (!isAvailableWithUpdate())
					disable();  //give up on trying to use PGS this session							
			}
			catch(Throwable t) 
			{
				disable();			
			}
		}
	}
	
	//Play Services available
	public boolean isAvailable()
	{
		boolean result = false;
		try {
			if (!isDeviceIncompatible()) 
				result = (GooglePlayServicesUtil.isGooglePlayServicesAvailable(parentActivity) == ConnectionResult.SUCCESS);
		}
		catch(Throwable t) {}
		
		return result;
	}
	
	//Play Services available with update possible
	public boolean isAvailableWithUpdate()
	{
		boolean result = false;
		try {
			if (!isDeviceIncompatible()) 
			{
				int checkResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(parentActivity);
				result = (  checkResult == ConnectionResult.SUCCESS ||
							checkResult == ConnectionResult.SERVICE_DISABLED ||
							checkResult == ConnectionResult.SERVICE_MISSING ||
							checkResult == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED);
			}
		}
		catch(Throwable t) {}
		
		return result;
	}
	
	//if true, this build/device never will support PGS
	private boolean isDeviceIncompatible() 
	{
		// API level 9 or lower always counts as incompatible, and so does a TV build of the app.
		return (Build.VERSION.SDK_INT < 9 || 
				(Solitaire.appInstance != null && Solitaire.appInstance.isTV()));
	}
	
	private void signInFailed(boolean cancelled)
	{
		try {
			if (isConnected())
				googleClient.disconnect();
		}
		catch (Throwable t) {}
		
		// A failed sign-in stops future silent attempts until the user signs in successfully
		// again.
		if (autoSignIn)
		{
			autoSignIn = false;
			savePreferences();
		}
		
		if (listener != null)
			listener.onSignInFailed(userInitiatedSignIn, cancelled);
		
		userInitiatedSignIn = false;
		expectingActivityResult = false;
		signingIn = false;
	}
	
	//call to sign out of already connected account.  Listener's onSignOut() is called afterwards
	public void signOut()
	{
		try {
			if (isConnected())
			{
				Games.signOut(googleClient);
				googleClient.disconnect();
				signingIn = false;
			}
			
			if (autoSignIn)
			{	
				autoSignIn = false;
				savePreferences();
			}
			
			if (listener != null)
				listener.onSignOut();
		}
		catch (Throwable t) 
		{
			disable();			
		}
	}
	
	@Override
	public void onConnected(Bundle connectionHint) 
	{	
		// Queued unlocks and scores are flushed before the listener runs, because isConnected is
		// already true at this point. Pending increments are not flushed here; they stay queued.
		processPendingStats();
		
		if (listener != null)
			listener.onSignInSucceeded(userInitiatedSignIn);

		userInitiatedSignIn = false;
		signingIn = false;
		expectingActivityResult = false;
		waitingForAchievements = false;
		
		// Writes to preferences only when the flag actually changes, so repeated connects do not
		// rewrite storage.
		if (!autoSignIn)
		{
			autoSignIn = true;
			savePreferences();
		}
	}
	
	public void onDisconnected()
	{
		signingIn = false;

		if (listener != null)
			listener.onSignOut();
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		this.connectionResult = connectionResult;
		
		// A silent attempt never shows resolution UI; it fails quietly and clears autoSignIn. A
		// user-started attempt goes on to a resolution screen.
		if (!userInitiatedSignIn)
			signInFailed(false);
		else
			resolveConnectionResult();
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
		if (isConnected())
			googleClient.disconnect();
		
		signingIn = false;
	}
	
	//Attempt to resolve a failed connection to Google Play Services. This will usually be due
	//to a re-solvable error such as the user needing to pick an account or authorize the game.
	//If the failure has no resolution, the sign in is reported as failed.
	private void resolveConnectionResult()
	{
		if (!expectingActivityResult) 
		{
			if (connectionResult != null)
			{
				if (connectionResult.hasResolution()) {  
					//User-resolvable errors, like a user needing to pick an account, etc)
					try {
						// Set before the resolution screen starts, so the onStop it triggers does
						// not disconnect the client mid-flow. It is cleared again in
						// onActivityResult.
						expectingActivityResult = true;
						connectionResult.startResolutionForResult(parentActivity, RC_RESOLVE);
						connectionResult = null;
					}
					catch (Throwable t)
					{
						disable();

					}
				}
				else
				{
					//not resolvable
					signInFailed(false);
				}
			}
		}	
	}
	
	//call this from app's onActivityResult()
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cleared for every request code, including the Games screens opened with
		// RC_BOARDS_RETURN.
		expectingActivityResult = false;

		try {
			if (requestCode == RC_RESOLVE)   
			{
				// A result that arrives after the flow was abandoned is ignored. onStart and
				// onStop reset signingIn.
				if (signingIn)
				{
					if (resultCode == Activity.RESULT_OK)  //allow connect attempt again
					{
						if (!isConnectingOrConnected())
							googleClient.connect();
					}
					else if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED)
					{
						if (!isConnectingOrConnected())
							googleClient.connect();  //this call will give them the chance to sign in again.
					}
					else 
					{
						// Any result other than OK or reconnect counts as a failure. Only
						// RESULT_CANCELED is reported as a user cancel.
						boolean cancelled = (resultCode == Activity.RESULT_CANCELED);
						signInFailed(cancelled);
					}
				}
			}
			else if (requestCode == RC_BOARDS_RETURN)
			{
				if (listener != null)
				{
					if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED)
						listener.onSignOut();  //user signed out from within activity
					else
						listener.onGooglePlayActivityReturn();
				}
			}
		}
		catch (Throwable t) {}
	}
	
	public boolean isConnected()
	{
		try {	
			if (googleClient != null && googleClient.isConnected())
				return true;
		}
		catch (Throwable t) {}
		
		return false;
	}
	
	private boolean isConnectingOrConnected()
	{
		try {	
			if (googleClient != null)
				return (googleClient.isConnecting() || googleClient.isConnected());
		}
		catch (Throwable t) {}
	
		return false;
	}
	
	private void processPendingStats()
	{
		// Each id is unlocked while connected, so none of them is queued again. The list is
		// cleared and saved afterwards even if an unlock threw.
		if (pendingUnlocks != null && !pendingUnlocks.equals("")) 
		{
			try {
				Scanner input = new Scanner(pendingUnlocks);
				while (input.hasNext())
					unlockAchievement(input.next());
				input.close();
			} catch (Throwable t) {}
			
			pendingUnlocks = "";
			savePreferences();
		}
		
		//submit score comparisons
		if (pendingDraw1Score != PENDING_SCORE_NULL)
			submitScore(R.string.leaderboard_draw1score, pendingDraw1Score);
		
		if (pendingDraw3Score != PENDING_SCORE_NULL)
			submitScore(R.string.leaderboard_draw3score, pendingDraw3Score);	
		
		if (pendingVegasScore != PENDING_SCORE_NULL)
			submitScore(R.string.leaderboard_vegascumulative, pendingVegasScore);
		
		if (pendingMostWinsRow != PENDING_SCORE_NULL)
			submitScore(R.string.leaderboard_mostwinsinarow, pendingMostWinsRow);
		
		// Pending scores live only in memory. Unlike unlocks and increments, they are lost when
		// the process ends.
		clearPendingScores();
	}
	
	//call to clear all locally saved achievement unlocks and increments
	public void clearPendingStats()
	{
		pendingUnlocks = "";
		pendingIncrements = new HashMap<String,Integer>();
		clearPendingScores();
		savePreferences();
	}
	
	//clear stored scores in memory
	public void clearPendingScores()
	{
		pendingDraw1Score = PENDING_SCORE_NULL;
		pendingDraw3Score = PENDING_SCORE_NULL;
		pendingVegasScore = PENDING_SCORE_NULL;
		pendingMostWinsRow = PENDING_SCORE_NULL;
	}
	
	public void unlockAchievement(String achievementID)
	{
		try {
			if (isConnected())
				Games.Achievements.unlock(googleClient, achievementID);
			else 
			{
				//already have it?  Don't even waste the time saving to Android preferences then
				if (pendingUnlocks.indexOf(achievementID) == -1) 
				{
					//store in preferences so can unlock later
					pendingUnlocks += achievementID + " ";
					savePreferences();
				}
			}
		}
		catch (Throwable t) {}
	}
	
	public void unlockAchievement(int aid) //passing R.string.achid, for convenience
	{
		if (Solitaire.appInstance != null)
			unlockAchievement(Solitaire.appInstance.getString(aid));
	}
	
	public void incrementAchievement(String achievementID, int numSteps)
	{	
		try {	
			if (isConnected())
				Games.Achievements.increment(googleClient, achievementID, numSteps);
			else
				addPendingIncrement(achievementID, numSteps);
		}
		catch (Throwable t) {}
	}
	
	public void incrementAchievement(int aid, int numSteps) //passing R.string.achid, for convenience
	{
		if (Solitaire.appInstance != null)
			incrementAchievement(Solitaire.appInstance.getString(aid), numSteps);
	}

	public void submitScore(String leaderboardID, int score)
	{
		try {
			if (isConnected())
				Games.Leaderboards.submitScore(googleClient, leaderboardID, score);
			else
				addPendingScore(leaderboardID, score);
		}
		catch (Throwable t) {}
	}
	
	public void submitScore(int lid, int score)  //passing R.string.lid, for convenience
	{
		if (Solitaire.appInstance != null)
			submitScore(Solitaire.appInstance.getString(lid), score);
	}
	
	public void showAchievements()
	{
		try {
			if (isConnected())
			{
				Intent intent = Games.Achievements.getAchievementsIntent(googleClient);
				parentActivity.startActivityForResult(intent, RC_BOARDS_RETURN);
			}
		}
		catch (Throwable t) {}
	}
	
	public void showLeaderboards()
	{
		try {
			if (isConnected())
			{
				Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(googleClient);
				parentActivity.startActivityForResult(intent, RC_BOARDS_RETURN);
			}
		}
		catch (Throwable t) {}
	}
	
	public void showSettings()
	{
		try {
			if (isConnected())
			{
				Intent intent = Games.getSettingsIntent(googleClient);
				parentActivity.startActivityForResult(intent, RC_BOARDS_RETURN);
			}
		}
		catch (Throwable t) {}
	}
	
	//call to refresh list of achievement states from service, state will be sent back in onAchievementsLoaded() callback
	public void loadAchievements(boolean forceReload) 
	{
		if (!waitingForAchievements && isConnected())
		{	
			try {
				PendingResult<Achievements.LoadAchievementsResult> pendingResult = Games.Achievements.load(googleClient, forceReload);
	
				waitingForAchievements = true;
				
				pendingResult.setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() 
				{
							
					@Override
					public void onResult(Achievements.LoadAchievementsResult result) 
					{
						waitingForAchievements = false;
						
						if (listener != null)
						{
							try {
								AchievementBuffer achBuf = result.getAchievements();
								Map<String,Achievement> map = new HashMap<String,Achievement>();
								
								// Duplicate ids keep the last entry. The buffer is closed after
								// the listener returns, so the Achievement objects in the map are
								// read from an open buffer only during that callback.
								for (Achievement a : achBuf)
									map.put(a.getAchievementId(), a);
								
								listener.onAchievementsLoaded(map);	
								achBuf.close();
							}
							catch (Throwable t)
							{
								// The listener always gets a map, empty on failure. It is never
								// null.
								listener.onAchievementsLoaded(new HashMap<String,Achievement>());  //need at least empty map do not to force null checks later
							}
						}
					}
				});
			}
			catch (Throwable t)
			{
				if (listener != null)
					listener.onAchievementsLoaded(new HashMap<String,Achievement>());
			}
		}
	}
	
	public Player getPlayer()
	{
		Player p = null;
		try {
			if (isConnected())
				p = Games.Players.getCurrentPlayer(googleClient);
		}
		catch (Throwable t){}
		
		return p;
	}
	
	private void loadPreferences()
	{
		autoSignIn = false;
		pendingUnlocks = "";
		pendingIncrements = new HashMap<String,Integer>();
		
		try {
			SharedPreferences pref = parentActivity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
			autoSignIn = pref.getBoolean(PREF_AUTOSIGNIN, false);
			pendingUnlocks = pref.getString(PREF_PENDINGUNLOCKS, "");
			
			String incString = pref.getString(PREF_PENDINGINCREMENTS, "");
			if (!incString.equals("")) 
			{
				// Reads pairs of id and integer steps. A malformed pair throws, which the outer
				// catch swallows, leaving only the pairs read before it.
				Scanner input = new Scanner(incString);
				while (input.hasNext()) {
					String aid = input.next().trim();
					int steps = input.nextInt();
					pendingIncrements.put(aid, steps);
				}
				input.close();
			}
		} catch (Throwable t) {}
	}
	
	private void savePreferences()
	{
		try {
			SharedPreferences pref = parentActivity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = pref.edit();
			edit.putBoolean(PREF_AUTOSIGNIN, autoSignIn);
			edit.putString(PREF_PENDINGUNLOCKS, pendingUnlocks);
			
			// An empty or null map is saved as "", which loadPreferences reads back as no
			// increments.
			if (pendingIncrements != null && pendingIncrements.size() != 0) {
				StringBuilder sb = new StringBuilder();
				Iterator<String> keyIter = pendingIncrements.keySet().iterator();
				while (keyIter.hasNext()) {
					String aid = keyIter.next();
					sb.append(aid).append(" ");
					sb.append(pendingIncrements.get(aid)).append(" ");
				}
				edit.putString(PREF_PENDINGINCREMENTS, sb.toString());
			}
			else
				edit.putString(PREF_PENDINGINCREMENTS, "");
			
			// commit writes synchronously, so the queued stats are on disk before the method
			// returns.
			edit.commit();
		} catch (Throwable t) {}
	}
	
	//helper for storing incrementing of achievement when not yet signed in
	public void addPendingIncrement(String aid, int numSteps)
	{	
		if (pendingIncrements == null)
			pendingIncrements = new HashMap<String,Integer>();
		
		//get current value
		Integer currIncSteps = pendingIncrements.get(aid);
		if (currIncSteps == null)
			currIncSteps = 0;
		
		//increase by specified amount
		currIncSteps += numSteps;
		pendingIncrements.put(aid, currIncSteps);
			
		savePreferences();
	}
	
	//helper for storing incrementing of achievement when not yet signed in
	public void addPendingIncrement(int aid, int numSteps) //passing R.string.achid, for convenience
	{
		if (Solitaire.appInstance != null)
			addPendingIncrement(Solitaire.appInstance.getString(aid), numSteps);
    }
	
    public int getPendingIncrement(String aid)
    {
        int inc = 0;
    	if (pendingIncrements != null)
        {
        	Integer currInc = pendingIncrements.get(aid);
            if (currInc != null)
                inc = currInc.intValue(); 
        }
            
        return inc;
    }
    
    public void clearPendingIncrement(String aid)
    {
    	if (pendingIncrements != null)
        {
    		pendingIncrements.remove(aid);
    		savePreferences();
        }
    }
    
    
    //helper for storing scores to submit when online
    private void addPendingScore(String leaderboardID, int score)
    {
    	try {
	    	// Only the highest pending score is kept per leaderboard. An id that matches none of
	    	// the four known leaderboards is dropped.
	    	if (leaderboardID.equals(Solitaire.appInstance.getString(R.string.leaderboard_draw1score)))
	    		pendingDraw1Score = Math.max(pendingDraw1Score, score);
	    	else if (leaderboardID.equals(Solitaire.appInstance.getString(R.string.leaderboard_draw3score)))
	    		pendingDraw3Score = Math.max(pendingDraw3Score, score);
	    	else if (leaderboardID.equals(Solitaire.appInstance.getString(R.string.leaderboard_vegascumulative)))
	    		pendingVegasScore = Math.max(pendingVegasScore, score);
	    	else if (leaderboardID.equals(Solitaire.appInstance.getString(R.string.leaderboard_mostwinsinarow)))
	    		pendingMostWinsRow = Math.max(pendingMostWinsRow, score);
    	}
    	catch (Throwable t){}
    }

}
