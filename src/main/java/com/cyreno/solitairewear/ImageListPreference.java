/*
 * Shows a list preference dialog whose rows carry an icon. The constructor resolves the
 * entryImages attribute to an array resource and copies its drawable ids. onPrepareDialogBuilder
 * then builds an adapter that draws each row's icon at its left, and a tap on a row stores that
 * entry's value and closes the dialog.
 */
package com.cyreno.solitairewear;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A ListPreference whose choices show an image beside their text. The images are the array
 * named by the entryImages attribute, one for each entry.
 */
public class ImageListPreference extends ListPreference {

	private int[] imageIds;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		TypedArray images = context.getResources().obtainTypedArray(a.getResourceId(R.styleable.ImageListPreference_entryImages, 0));
		imageIds = new int[images.length()];
		for (int i = 0; i < imageIds.length; i++)
			imageIds[i] = images.getResourceId(i, 0);
		images.recycle();
		a.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
				android.R.layout.select_dialog_singlechoice, getEntries()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				// Images match entries by position, so the image array needs at least as many
				// items as there are entries; an id of 0 leaves that row without an icon.
				view.setCompoundDrawablesWithIntrinsicBounds(imageIds[position], 0, 0, 0);
				return view;
			}
		};

		// findIndexOfValue gives -1 when the current value matches no entry, so no row starts
		// checked.
		builder.setSingleChoiceItems(adapter, findIndexOfValue(getValue()), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String value = getEntryValues()[which].toString();
				// The change listener may refuse the value, but the dialog closes either way.
				if (callChangeListener(value))
					setValue(value);
				dialog.dismiss();
			}
		});
		// No positive button, since a tap on a row already commits the choice.
		builder.setPositiveButton(null, null);
	}
}
