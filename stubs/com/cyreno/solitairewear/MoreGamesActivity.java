// Stand-in for the maker's More Games screen, its cross-promotion catalogue: an ad service, which
// is not rebuilt. It shows only its title.
package com.cyreno.solitairewear;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The more games screen, opened from MainMenu and from the watch's cross-promo screen.
 */
public class MoreGamesActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.more_games);
		setContentView(text);
	}
}
