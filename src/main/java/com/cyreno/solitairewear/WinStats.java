/*
 * Reports a won game to the server on its own thread, which the constructor starts immediately.
 * run() skips the report when no network is connected, then sends a signed query with game id,
 * moves, time, player id, undos, hints, score, draw type and first-play flag. Up to 1024 bytes of
 * the reply are read and discarded.
 */
package com.cyreno.solitairewear;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

public class WinStats extends Thread
{
    private int draw;
    private int hints;
    private int gid;
    private WinDealScore score;
    private int undos;
    private String uuid;
    private boolean firstPlay;

    public WinStats(int drawType, int gidWin, int numUndos, int numHints, String aUuid, WinDealScore aScore, boolean firstTimeWin)
    {
        score = aScore;
        draw = drawType;
        gid = gidWin;
        undos = numUndos;
        hints = numHints;
        uuid = aUuid;
        firstPlay = firstTimeWin;
        start();
    }

    public void run()
    {
        InputStream in = null;
        try
        {
            // If the connectivity check itself throws, the report is still attempted.
            NetworkInfo ni = ((ConnectivityManager) Solitaire.appInstance.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if ((ni == null) || !ni.isConnected())
            {
                return;
            }
        }
        catch (Throwable th)
        {
        }
        try
        {
            StringBuffer sb = new StringBuffer();
            sb.append(System.getProperty("dealServer", "http://apps.cardgames.example") + "/Solitaire/ReportStatsA.php?");
            sb.append("&g=" + gid);
            sb.append("&m=" + score.moves);
            // Play time is raised to at least Score.MIN_TIME, so any time at or below that floor
            // is sent as the floor.
            sb.append("&t=" + (score.playTime > Score.MIN_TIME ? score.playTime : Score.MIN_TIME));
            if (uuid == null)
            {
                // A missing player id is sent as a single '.'.
                sb.append("&a=" + '.');
            }
            else
            {
                sb.append("&a=" + URLEncoder.encode(uuid, "utf-8"));
            }
            sb.append("&u=" + undos);
            sb.append("&h=" + hints);
            sb.append("&s=" + score.score);
            sb.append("&n=" + draw);
            sb.append("&f=" + (firstPlay ? 1 : 0));
            sb.append("&v=" + 0);
            URL urlVerified = new URL(WinDeal.addSignatureParameter(sb.toString()));
            in = urlVerified.openStream();
            getString(in);
            in.close();
        }
        catch (Throwable th)
        {
            Log.e("WinStats", "Exception:", th);
        }
    }

    /**
     * Fills one 1024-byte buffer, stopping at end of stream or when full, and decodes it with the
     * default charset; returns null if reading fails.
     */
    private String getString(InputStream in)
    {
        String rslt = null;
        try
        {
            byte[] buff = new byte[1024];
            int received = 0;
            int cnt = 0;
            while (cnt != -1 && received < 1024)
            {
                cnt = in.read(buff, received, 1024 - received);
                if (cnt != -1)
                {
                    received += cnt;
                }
            }
            rslt = new String(buff, 0, received);
        }
        catch (Throwable th)
        {
        }
        return rslt;
    }
}
