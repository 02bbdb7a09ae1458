package app.clean;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnonex.brzyeec.act.home.fragment.home.clean.CleanACT;
import com.galnonex.brzyeec.act.home.fragment.home.clean.res.ResultForClean;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.safedk.android.utils.Logger;

import callbacks.CleanInterstitialCallback;

/**
 * Both action branches do the same work: open the result screen with the shown junk text, close
 * the cleaning screen and reset the shared lists.
 */
public final class ResultLauncher implements Runnable {
	public final CleanInterstitialCallback holder;
	public final int action;

	public ResultLauncher(CleanInterstitialCallback holder, int action) {
		this.action = action;
		this.holder = holder;
	}

	@Override
	public final void run() {
		int action = this.action;
		CleanInterstitialCallback holder = this.holder;
		switch (action) {
			case 0: {
				((CleanACT) holder.activity).junkAnimation.setVisibility(View.GONE);

				Intent intent = new Intent((CleanACT) holder.activity, ResultForClean.class);
				// junkText is read before finish, so the displayed value, such as "3.02 MB", is
				// passed as "allSize".
				intent.putExtra("allSize", ((CleanACT) holder.activity).junkText.getText());

				startActivitySafely((CleanACT) holder.activity, intent);
				((CleanACT) holder.activity).finish();

				// Both lists are cleared together because the adapter indexes sizes by app
				// position, so the next scan rebuilds apps and sizes from scratch.
				BrzApp.pendingList.clear();
				BrzApp.appSizeLabels.clear();

				((CleanACT) holder.activity).getSharedPreferences("clean", Context.MODE_PRIVATE).edit().putBoolean("use_rencent_clean", true).apply();
				return;
			}
			default: {
				((CleanACT) holder.activity).junkAnimation.setVisibility(View.GONE);

				Intent intent = new Intent((CleanACT) holder.activity, ResultForClean.class);
				intent.putExtra("allSize", ((CleanACT) holder.activity).junkText.getText());

				startActivitySafely((CleanACT) holder.activity, intent);
				((CleanACT) holder.activity).finish();

				BrzApp.pendingList.clear();
				BrzApp.appSizeLabels.clear();

				((CleanACT) holder.activity).getSharedPreferences("clean", Context.MODE_PRIVATE).edit().putBoolean("use_rencent_clean", true).apply();
				return;
			}
		}
	}

	/**
	 * A null intent is ignored, but the log line is written before the check, so it appears even
	 * then.
	 */
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
