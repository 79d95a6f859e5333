/*
 * Tracks Flurry analytics sessions for a watch app, using static fields shared by every call.
 * There are two session slots: one started by a service (watchAppContext) and a temporary one
 * (temporaryWatchAppContext). Events are logged only while either slot is set and Flurry reports
 * an active session. Starting the service session arms an elapsed-realtime alarm that broadcasts
 * back to this receiver, which then ends the service session. A service start during a temporary
 * session adopts the temporary context instead of starting a second Flurry session.
 */
package com.cyreno.solitairewear;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

public class FlurryHelper extends BroadcastReceiver
{
    /**
     * Milliseconds: 300000 is five minutes. It is passed to Flurry as the window in which a
     * restarted session continues the previous one.
     */
    private static long sessionContinuationWindowLength = 300000;
    /**
     * Kill timer delay in milliseconds: 600000 is ten minutes after the latest startKillTimer
     * call.
     */
    private static long killWatchSessionTimeout = 600000;
    private static PendingIntent alarmIntent;
    private static AlarmManager alarmManager;
    private static Context watchAppContext;
    private static Context temporaryWatchAppContext;

    /**
     * Configures and initialises Flurry, and returns false if any step throws, so callers then
     * skip starting a session.
     */
    public static boolean initFlurryAgent(Context appContext)
    {
        boolean successfulInit = false;

        try {
            FlurryAgent.setLogEnabled(false);
            FlurryAgent.setCaptureUncaughtExceptions(false);
            FlurryAgent.setContinueSessionMillis(sessionContinuationWindowLength);
            FlurryAgent.init(appContext, "YOUR_FLURRY_API_KEY");
            successfulInit = true;
        }
        catch(Throwable t) { }

        return successfulInit;
    }

    public static void logFlurryWatchEvent(String eventName)
    {
        // Events are dropped, not queued, when neither slot holds a live session.
        if(watchAppSessionIsActive() || temporaryWatchAppSessionIsActive()) {
            FlurryAgent.logEvent(eventName);
        }
    }

    public static void logFlurryWatchEvent(String eventName, HashMap<String, String> parameters)
    {
        if(watchAppSessionIsActive() || temporaryWatchAppSessionIsActive()) {
            FlurryAgent.logEvent(eventName, parameters);
        }
    }

    public static boolean watchAppSessionIsActive()
    {
        return watchAppContext != null && FlurryAgent.isSessionActive();
    }

    public static void startWatchAppFlurrySessionFromService(Context serviceContext, Context applicationContext)
    {
        // When a service session is already active, only the kill timer is re-armed, so each call
        // pushes the timeout back another ten minutes.
        if(!watchAppSessionIsActive()) {
            boolean success = initFlurryAgent(applicationContext);

            if(!success) {
                return;
            }

            // Adopting the temporary context makes both fields reference the same object.
            // endTemporaryWatchAppFlurrySession detects this by identity and leaves the Flurry
            // session running.
            if(temporaryWatchAppSessionIsActive()) {
                watchAppContext = temporaryWatchAppContext;
            }
            else {
                watchAppContext = serviceContext;
                FlurryAgent.onStartSession(watchAppContext);
            }
        }

        startKillTimer(serviceContext);
    }

    public static void endWatchAppFlurrySessionFromService()
    {
        if(watchAppContext != null) {
            // If Flurry has already ended the session, the slot is cleared without calling
            // onEndSession.
            if(!FlurryAgent.isSessionActive()) {
                watchAppContext = null;
            }
            else {
                try {
                    FlurryAgent.onEndSession(watchAppContext);
                }
                catch(Throwable t) { }

                watchAppContext = null;
            }
        }
    }

    public static boolean temporaryWatchAppSessionIsActive()
    {
        return temporaryWatchAppContext != null && FlurryAgent.isSessionActive();
    }

    public static void startTemporaryWatchAppFlurrySession(Context appContext)
    {
        // Does nothing while a service session is live or a temporary context is already held, so
        // repeated calls start at most one session.
        if(!watchAppSessionIsActive() && temporaryWatchAppContext == null) {
            boolean success = initFlurryAgent(appContext);

            if(success) {
                temporaryWatchAppContext = appContext;
                FlurryAgent.onStartSession(temporaryWatchAppContext);
            }
        }
    }

    public static void endTemporaryWatchAppFlurrySession()
    {
        if(temporaryWatchAppContext != null) {
            // The temporary slot is shared with the service session, so only the temporary slot is
            // cleared and the kill timer is restarted so the service session still ends later.
            if(temporaryWatchAppContext == watchAppContext) {
                temporaryWatchAppContext = null;
                startKillTimer(watchAppContext);
            }
            else if(!FlurryAgent.isSessionActive()) {
                temporaryWatchAppContext = null;
            }
            else {
                try {
                    FlurryAgent.onEndSession(temporaryWatchAppContext);
                }
                catch(Throwable t) { }

                temporaryWatchAppContext = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Kill timer fired: end the watch session if it is still running
        if(watchAppSessionIsActive()) {
            endWatchAppFlurrySessionFromService();
        }
    }

    public static void startKillTimer(Context appContext)
    {
        try {
            // The alarm manager and PendingIntent are created once and cached; after endKillTimer
            // clears them, the next call rebuilds them.
            if(alarmManager == null || alarmIntent == null) {
                alarmManager = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(appContext, FlurryHelper.class);
                alarmIntent = PendingIntent.getBroadcast(appContext, 0, intent, 0);
            }

            // set replaces any earlier alarm for the same PendingIntent, so only the latest
            // deadline fires; ELAPSED_REALTIME does not wake a sleeping device.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                             SystemClock.elapsedRealtime() + killWatchSessionTimeout, alarmIntent);
        }
        catch(Throwable t) { }
    }

    public static void endKillTimer()
    {
        try {
            if(alarmManager != null && alarmIntent != null) {
                alarmManager.cancel(alarmIntent);
            }
        }
        catch(Throwable t) { }

        // The cached references are cleared even if cancel threw.
        alarmManager = null;
        alarmIntent = null;
    }
}
