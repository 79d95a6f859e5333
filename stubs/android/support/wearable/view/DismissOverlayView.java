// Stand-in for the Wear support library's DismissOverlayView: hidden until shown; a tap on it
// finishes the activity it is in.
package android.support.wearable.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * This is a TextView here, whereas the library's class is a FrameLayout.
 */
public class DismissOverlayView extends TextView {

	public DismissOverlayView(Context context) {
		super(context);
		setText("Exit");
		setVisibility(GONE);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((Activity) getContext()).finish();
			}
		});
	}

	public void show() {
		setVisibility(VISIBLE);
	}
}
