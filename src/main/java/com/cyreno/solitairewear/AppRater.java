/*
 * Decides when to ask the user to rate the app, using launch and significant-event counters and a
 * first-launch time stored in the "apprater" preferences. The constructor must run first: it loads
 * these values into fields, and the other methods add to the in-memory copies and write them back.
 * newSignificantEvent shows the dialog once all three thresholds are met. The dialog's buttons
 * either set the dontshowagain flag or restart the waiting period. If the store is neither Amazon
 * nor Play, the flag is set permanently and the counters stay at zero.
 */
package com.cyreno.solitairewear;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    private Context con;

    private long firstLaunch;
    private int launchCount;
    private int sigEvents;

    /**
     * These are thresholds from the constructor, and the day count is measured from firstLaunch.
     */
    private int daysUntilPrompt;
    private int launchesUntilPrompt;
    private int sigEventsUntilPrompt;

    public AppRater(Context c, int days, int launches, int events) {
        this.con = c;
        this.daysUntilPrompt = days;
        this.launchesUntilPrompt = launches;
        this.sigEventsUntilPrompt = events;

        // Read current counters
        SharedPreferences prefs = con.getSharedPreferences("apprater", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // In this branch the fields keep their defaults, and the stored flag blocks every later
        // prompt.
        if (Solitaire.STORE != MainMenu.AMAZON && !Solitaire.playstore) {
            // Disable permanently
            editor.putBoolean("dontshowagain", true);
            try {
                editor.commit();
            } catch (Throwable ignore) { }
        } else {
            this.firstLaunch = prefs.getLong("firstLaunch", 0);
            // A stored value of 0 means no launch has been recorded, so now becomes the start of
            // the waiting period.
            if (this.firstLaunch == 0) {
                this.firstLaunch = System.currentTimeMillis();
                editor.putLong("firstLaunch", this.firstLaunch);
                try {
                    editor.commit();
                } catch (Throwable ignore) {
                }
            }

            this.launchCount = prefs.getInt("launchCount", 0);
            this.sigEvents = prefs.getInt("sigEvents", 0);
        }
    }

    public void appLaunched() {
        try {
            SharedPreferences RateInfo = con.getSharedPreferences("apprater", 0);
            // Once the flag is set, launches are no longer counted.
            if (RateInfo.getBoolean("dontshowagain", false)) { return ; }

            SharedPreferences.Editor editor = RateInfo.edit();

            // Increment launch counter
            launchCount ++;
            editor.putInt("launchCount", launchCount);
            editor.commit();
        } catch (Throwable ignore) { }
    }

    // Called whenever a significant event occurs
    // Returns true if the rate dialog is shown, false otherwise
    public boolean newSignificantEvent() {
        SharedPreferences prefs = con.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment significant events counter
        sigEvents ++;
        editor.putInt("sigEvents", sigEvents);
        try {
            editor.commit();
        } catch (Throwable ignore) { }


        // The launch count only grows through appLaunched, so a prompt needs both that call and
        // enough events.
        if (sigEvents >= sigEventsUntilPrompt && launchCount >= launchesUntilPrompt) {
            // The 24L makes the product long, so a large day count cannot overflow int. For
            // example, with days = 3 the prompt is allowed from firstLaunch + 259,200,000 ms.
            if (System.currentTimeMillis() >= firstLaunch + (daysUntilPrompt * 24L * 60 * 60 * 1000)) {
                showRateDialog();
                return true;
            }
        }

        return false;
    }

    /**
     * This restarts the whole waiting period: both counters return to zero and firstLaunch becomes
     * now, so every threshold must be met again.
     */
    private void resetCounters() {
        SharedPreferences prefs = con.getSharedPreferences("apprater", 0);
        SharedPreferences.Editor editor = prefs.edit();

        sigEvents = 0;
        launchCount = 0;
        editor.putInt("sigEvents", sigEvents);
        editor.putInt("launchCount", launchCount);
        firstLaunch = System.currentTimeMillis();
        editor.putLong("firstLaunch", firstLaunch);

        try {
            editor.commit();
        } catch (Throwable ignore) { }
    }

    public void showRateDialog() {
        // Any failure while building or showing the dialog is swallowed, and then no dialog
        // appears.
        try {
            SharedPreferences prefs = con.getSharedPreferences("apprater", 0);
            if (prefs.getBoolean("dontshowagain", false)) {
                return ;
            }

            final Dialog dialog = new Dialog(con);
            String title = con.getString(R.string.rate) + " " + con.getString(R.string.app_name);
            dialog.setTitle(title);

            LinearLayout ll = new LinearLayout(con);
            ll.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(con);
            tv.setText(con.getString(R.string.pleaserate, con.getString(R.string.app_name)));

            /*
             * Override for excessive dialog width on some displays
             */
            DisplayMetrics dm = con.getResources().getDisplayMetrics();
            // The larger screen side in inches; beyond 2.5 inches the text is capped at 2.5
            // inches wide.
            float screenInches = (float)Math.max(dm.widthPixels, dm.heightPixels) /  (float)dm.densityDpi;
            // For example, 320x320 px at 240 dpi is about 1.33 inches, so there is no cap. 1080 px
            // at 320 dpi is 3.375 inches, so the text is capped at 800 px.
            if (screenInches > 2.5f) {
                tv.setWidth((int)(2.5f * dm.densityDpi));
            }

            tv.setPadding(4, 0, 4, 10);
            ll.addView(tv);

            String appPackage = con.getPackageName();
            // The store link is chosen from the same store setting that the constructor checks.
            String url = Solitaire.STORE == MainMenu.AMAZON ?
                    "http://www.amazon.com/gp/mas/dl/android?p=" + appPackage :
                    "market://details?id=" + appPackage;
            final Uri uri = Uri.parse(url);

            Button b1 = new Button(con);
            b1.setText(title);
            b1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SharedPreferences prefs = con.getSharedPreferences("apprater", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    // The flag is written before the store is opened, so the prompt stays off even
                    // when no app can handle the Uri and the ActivityNotFoundException is ignored.
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    Intent in = new Intent(Intent.ACTION_VIEW, uri);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    try {
                        con.startActivity(in);
                    } catch (ActivityNotFoundException ignore) { }
                    dialog.dismiss();
                }
            });
            ll.addView(b1);

            Button b2 = new Button(con);
            b2.setText(con.getString(R.string.remindmelater));
            b2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    resetCounters();
                    dialog.dismiss();
                }
            });
            ll.addView(b2);

            Button b3 = new Button(con);
            b3.setText(con.getString(R.string.nothanks));
            b3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    SharedPreferences prefs = con.getSharedPreferences("apprater", 0);
                    // The flag is written and the dialog dismissed only while the flag is still
                    // unset.
                    if (!prefs.getBoolean("dontshowagain", false)) {
                        SharedPreferences.Editor editor = prefs.edit();
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        dialog.dismiss();
                    }
                }
            });
            ll.addView(b3);

            dialog.setContentView(ll);
            dialog.show();
        } catch (Throwable ignore) { }
    }
}
