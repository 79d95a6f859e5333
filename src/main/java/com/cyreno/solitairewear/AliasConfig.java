package com.cyreno.solitairewear;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The nickname screen, opened from the settings and by MWView when multiplayer starts without a
 * nickname (request MWView.MULTI_ALIAS_REQUEST). A saved nickname returns RESULT_OK.
 */
public class AliasConfig extends Activity {

	// Set by Preferences before it opens this screen.
	public static boolean fromSettings = false;

	private EditText aliasText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alias);

		aliasText = (EditText) findViewById(R.id.alias);
		// Shows the saved nickname so it can be edited; the field is blank when none is saved.
		aliasText.setText(getSharedPreferences("MWSolitaire", MODE_PRIVATE).getString("Alias", ""));

		findViewById(R.id.aliasdone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so a nickname of spaces only counts as empty.
				String alias = aliasText.getText().toString().trim();
				// "." stands for no nickname (MWView.aliasIsEmpty), so it is refused like an empty one.
				if (alias.length() == 0 || alias.equals(".")) {
					Toast.makeText(AliasConfig.this, R.string.missingalias, Toast.LENGTH_SHORT).show();
					return;
				}

				SharedPreferences.Editor edit = getSharedPreferences("MWSolitaire", MODE_PRIVATE).edit();
				edit.putString("Alias", alias);
				// commit writes before returning, so the nickname is stored before MWView is told.
				edit.commit();
				// MWView keeps its own copy of the alias.
				if (Solitaire.mwview != null)
					Solitaire.mwview.aliasChanged();

				// Leaving by Back skips this, and the caller gets RESULT_CANCELED.
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	public void finish() {
		// Back also ends through finish, so the flag is cleared however the screen closes.
		super.finish();
		// Tells Preferences that the pause caused by closing this screen is expected.
		if (fromSettings) {
			fromSettings = false;
			Preferences.expectingPause = false;
		}
	}
}
