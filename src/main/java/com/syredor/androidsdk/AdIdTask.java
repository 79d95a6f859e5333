/*
 * Reads the device's advertising id and limit-ad-tracking flag on an AsyncTask worker thread, then
 * calls justFetch on the main thread. setAd must be called before the task runs.
 */
package com.syredor.androidsdk;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 *
 * This task is used to get the device's Google Play Services id
 *
 */

class AdIdTask extends AsyncTask<Void, Void, Void> {
    Ad ad;
    public String adId;
    public boolean isLimitAdTrackingEnabled;

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        ad.justFetch();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(ad.getDelegate().getAdActivity());
            adId = info.getId();
            isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }
}
