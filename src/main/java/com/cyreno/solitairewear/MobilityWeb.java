/*
 * Shows a web page in a WebView with JavaScript on, loading the "website" extra or a default
 * address. While the activity is paused, a process-kill timer in Solitaire runs, and resuming
 * clears it. Finishing clears Preferences.expectingPause.
 */
package com.cyreno.solitairewear;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class MobilityWeb extends Activity {

	WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The settings theme is applied only on Honeycomb and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setTheme(R.style.ThemeSettings);
		}
		setContentView(R.layout.web);

		String url = "http://www.publisher.example";
		Bundle extras = getIntent().getExtras();
		// fall back to the default page when no site was passed in
		if (extras != null && extras.getString("website") != null) {
			url = extras.getString("website");
		}

		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl(url);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Solitaire.startProcessKillTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Solitaire.clearProcessKillTimer();
	}

	@Override
    public void finish() {
        super.finish();
        Preferences.expectingPause = false;
    }

	public void aboutDone(View view) {
		finish();
	}
}
