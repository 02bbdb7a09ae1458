package app.clean;

import android.content.Context;
import android.view.View;

import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;

/**
 * One listener class serves three views, and mode picks the behaviour: 0 closes the activity, 1
 * toggles the scan selection, and any other value starts cleaning.
 */
public final class CleanClickListener implements View.OnClickListener {
	public final int mode;
	public final CleanACT activity;

	public CleanClickListener(CleanACT activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int mode = this.mode;
		CleanACT activity = this.activity;
		switch (mode) {
			case 0: {
                activity.finish();
				return;
			}
			case 1: {
                // Flip the flag first so the radio mirrors it. The computed size shows only when
                // junkSelected and shouldClean both hold; otherwise the text is "0 KB".
                activity.junkSelected = !activity.junkSelected;
				activity.cleanRadio.setChecked(activity.junkSelected);

                if (activity.junkSelected) {
					if (activity.shouldClean) {
						activity.cleanText.setVisibility(View.VISIBLE);
						activity.junkText.setText(activity.junkSizeText);
					} else {
                        activity.junkText.setText("0 KB");
                        activity.cleanText.setVisibility(View.GONE);
					}
				} else {
                    activity.cleanText.setVisibility(View.GONE);
                    activity.junkText.setText("0 KB");
				}
				return;
			}
			default: {
				// Stored in seconds, not milliseconds, under "junk" in "cTimes".
				long cleanTime = System.currentTimeMillis() / 1000;
				activity.getSharedPreferences("cTimes", Context.MODE_PRIVATE).edit().putLong("junk", cleanTime).apply();

				activity.startCleanAnimation();
				activity.loadAdWithTimeout();
			}
		}
	}
}
