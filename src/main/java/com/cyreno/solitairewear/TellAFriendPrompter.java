/*
 * Tracks app launches, significant events and time since first launch in the "tellafriendprompter"
 * preferences file, and offers a share dialog once all three thresholds are met. The constructor
 * loads the stored counters and records the first-launch time. appLaunched and newSignificantEvent
 * then raise the counters and persist them, and only newSignificantEvent checks the thresholds and
 * opens the dialog. The dialog's buttons either set the "dontshowagain" flag (share, no thanks) or
 * restart all counting (remind me later). Once the flag is set, neither counter changes and the
 * dialog is not shown.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Prompts the user to recommend the app to a friend once usage thresholds are reached.
 */
public class TellAFriendPrompter {
    /**
     * The Activity is used for preferences, string resources, building the dialog and starting the
     * chooser.
     */
    private Activity con;
    private int daysUntilPrompt;
    private int launchesUntilPrompt;
    private int sigEventsUntilPrompt;
    /**
     * Epoch milliseconds; a stored value of 0 is treated as "not yet recorded".
     */
    private long firstLaunch;
    /**
     * In-memory copies of the persisted counters; each increment writes the new value back through
     * an editor.
     */
    private int launchCount;
    private int sigEvents;

    /**
     * Thresholds are plain counts and days; a threshold of 0 is met as soon as it is checked.
     */
    public TellAFriendPrompter(Activity c, int daysPrompt, int launchPrompt,  int sigEventPrompt) {
        con = c;
        daysUntilPrompt = daysPrompt;
        launchesUntilPrompt = launchPrompt;
        sigEventsUntilPrompt = sigEventPrompt;

        SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);
        SharedPreferences.Editor editor = prefs.edit();

        // Get preference data
        firstLaunch = prefs.getLong("firstLaunch", 0);
        // The getLong default of 0 means the key is absent, so the first construction fixes the
        // date that the days threshold counts from.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("firstLaunch", firstLaunch);
            
            editor.commit();
        }

        // The counters are read once here, and later increments build on these in-memory values
        // rather than rereading the file.
        launchCount = prefs.getInt("launchCount", 0);
        sigEvents = prefs.getInt("sigEvents", 0);
    }

    public void appLaunched() {
        try {
            SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);

            // Once the user has shared or declined, launches stop being counted.
            if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }

            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            launchCount = launchCount + 1;
            editor.putInt("launchCount", launchCount);

            editor.commit();
        } catch(Throwable e) {

        }

    }

    public void newSignificantEvent() {
        try {
        	SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);

        	if (prefs.getBoolean("dontshowagain", false)) {
                return;
            }

        	SharedPreferences.Editor editor = prefs.edit();

        	// Increment significant events counter
        	sigEvents = sigEvents + 1;
        	editor.putInt("sigEvents", sigEvents);

        	editor.commit();

        	// Check if we need to show the dialog
        	if (sigEvents >= sigEventsUntilPrompt) {
        		if (launchCount >= launchesUntilPrompt) {
        			// The 24L forces long arithmetic: 30 days is 2,592,000,000 ms, which would
        			// overflow an int.
        			if (System.currentTimeMillis() >= firstLaunch + (daysUntilPrompt * 24L * 60 * 60 * 1000)) {
        				showTellAFriendDialog();
        			}
        		}
        	}
        } catch (Throwable e) {
        	
        }
    }
    
    private void resetCounters() {
    	try {
           	SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);

        	SharedPreferences.Editor editor = prefs.edit();

        	// Zero out counters and start over
        	sigEvents = 0;
        	launchCount = 0;
        	editor.putInt("sigEvents", sigEvents);
        	editor.putInt("launchCount", launchCount);
        	// Resetting firstLaunch restarts the days wait as well, so "remind me later" requires
        	// every threshold to be met again.
        	firstLaunch = System.currentTimeMillis();
        	editor.putLong("firstLaunch", firstLaunch);

        	editor.commit();
    	} catch(Throwable e) {

    	}

    }

    /**
     * Shows the dialog if the don't show again box has not be checked before.
     */
    public void showTellAFriendDialog() {
    	// Check to see if user has checked the don't show again box in preference file.
        SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);

        // Repeats the flag check because this public method can also be called directly, bypassing
        // newSignificantEvent.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        final Dialog dialog = new Dialog(con);
        String title = con.getString(R.string.tellFriend);
        dialog.setTitle(title);

        LinearLayout ll = new LinearLayout(con);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(con);
        String tellFriend = con.getString(R.string.pleasetellafriend, con.getString(R.string.app_name));
        tv.setText(tellFriend);

        // Limit the text width to 2.5 inches on screens larger than that
        DisplayMetrics metrics = con.getResources().getDisplayMetrics();
        // The longer screen side in pixels divided by densityDpi gives inches. For example, 1920
        // px at 480 dpi is 4 inches, so the text width is capped at 1200 px.
        int screenSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        float dpi = metrics.densityDpi;
        float inches = screenSize / dpi;
        if(inches > 2.5f) {
        	tv.setWidth((int)(2.5f * dpi));
        }
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(con);
        b1.setText(title);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                	String subject, body;

                	subject = con.getString(R.string.friendEmailSubject);
                	String sendText = con.getString(R.string.tellFriend);
                	
                    // Create the share intent targeting email and supply subject and body text
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);  
                    
                    // The store constant chooses which link is formatted into the message body.
                    if (Solitaire.STORE == MainMenu.AMAZON) {
                        body = con.getString(R.string.friendEmailBody, con.getString(R.string.app_name),
                            "http://games.example/amazonApps/solitaire.php ");
                    } else {
                        body = con.getString(R.string.friendEmailBody, con.getString(R.string.app_name),
                            con.getString(R.string.webAddress) + " ");
                    }

                    emailIntent.setType("text/plain");
                    // An empty recipient array leaves the recipient for the user to fill in.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[0]);
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, body);

                    // Unlock the Shout It Out Achievement
                    if(Solitaire.playServices != null) {
                        Solitaire.playServices.unlockAchievement(R.string.achievement_shoutitout);
                    }

                    SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);

                    // The flag is written before the chooser opens, so pressing share ends future
                    // prompts even if the chooser is cancelled or fails.
                    if (prefs.getBoolean("dontshowagain", false)) {
                        return;
                    }
                    
                    SharedPreferences.Editor editor = prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }

                    // Send the email intent
                    try {
                        // Incremented before startActivity, so it counts the attempt even when
                        // starting the chooser throws.
                        Solitaire.tafp++;
                        con.startActivity(Intent.createChooser(emailIntent, sendText));
                    } catch(Throwable e) {
                    	
                    }

                    dialog.dismiss();
                } catch(Throwable e) {

                }
            }
        });
        ll.addView(b1);

        Button b2 = new Button(con);
        b2.setText(con.getString(R.string.remindmelater));
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Clears both counters and the start time, so the full thresholds must be reached
            	// again before the next prompt.
            	resetCounters();
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(con);
        b3.setText(con.getString(R.string.nothanks));
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                	SharedPreferences prefs = con.getSharedPreferences("tellafriendprompter", 0);

                    // If the flag is already set, this returns before dismiss, leaving the dialog
                    // open.
                    if (prefs.getBoolean("dontshowagain", false)) {
                        return;
                    }

                	SharedPreferences.Editor editor = prefs.edit();

                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                	dialog.dismiss();
                } catch(Throwable e) {

                }
            }
        });
        ll.addView(b3);

        // Building and showing the dialog needs a live Activity window; any failure here is
        // swallowed, so no dialog appears.
        try {
            dialog.setContentView(ll);
            dialog.show();
        } catch(Throwable e) {

        }

    }
}
