/*
 * Holds the user on a gate screen, then leaves for the main screen. onCreate wires the skip view
 * and a local close receiver, then posts three AdDelayRunnable steps at 0, 1 and 5 seconds.
 * initConsent asks the shared ConsentManager for consent and the shared app-open ad manager to
 * show an ad. The helper objects all receive this activity and share its public fields. launchMain
 * is the single exit, and onDestroy drops pending steps and the receiver.
 */
package com.galnonex.brzyeec.act.a;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import ads.ConsentHandler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.afirst.app.BrzApp;

import ads.ConsentManager;
import analytics.Analytics;
import app.events.ActionReceiver;
import app.events.AdDelayRunnable;
import app.events.AdManagerCallback;
import app.events.ViewClickListener;

/**
 * The ad gate before the main screen: once the window has focus it refreshes consent, shows an
 * app-open ad (or else an interstitial), then opens the main screen with fromAD=1.
 */
public class ADActiviy extends AppCompatActivity {
    public static int INITIAL_TAG = 0;

    /**
     * Starts true and is cleared in onDestroy, so code holding this activity can tell whether it
     * is still alive.
     */
    public boolean active = true;
    public int state = 1;
    /**
     * Every delayed step goes through this one main-looper handler, so onDestroy can drop them all
     * with a single call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View pointContainer;
    public View skipLayout;
    /**
     * Nothing in this class sets it, so back is ignored until code holding the activity does.
     */
    public boolean ready;
    /**
     * A copy of the process-wide singleton, assigned in initConsent.
     */
    public ConsentManager consentManager;
    public ActionReceiver closeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_gate);
        Analytics.getInstance().getLogger().logEvent("ACT_ADActivity", "");
        pointContainer = findViewById(R.id.ll_point);
        skipLayout = findViewById(R.id.ll_skip);
        skipLayout.setOnClickListener(new ViewClickListener(this, 0));
        closeReceiver = new ActionReceiver(this, 0);
        // This receiver sees in-process broadcasts only, and onDestroy must unregister it or it
        // would keep this activity reachable.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("com.19x13x.y30083s"));
        // The first step runs on the next loop pass after onCreate returns, the others at 1 s and
        // 5 s. All three are removed if the screen closes first.
        handler.post(new AdDelayRunnable(this, 0));
        handler.postDelayed(new AdDelayRunnable(this, 1), 1000L);
        handler.postDelayed(new AdDelayRunnable(this, 2), 5000L);
    }

    /** Consent first (mode 4 stores its answer), then the app-open ad through AdManagerCallback. */
    public final void initConsent() {
        // Created on first use with the application context so that it can outlive this activity.
        // Later gates reuse the same instance.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(getApplicationContext());
        }
        consentManager = ConsentManager.instance;
        consentManager.requestConsent(this, new ConsentHandler(this, 4));
        // Issued right after the consent request in the same call, without waiting for a consent
        // answer.
        BrzApp.adManager.showAdOnMainThread(this, new AdManagerCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back works only once the skip button shows.
        if (ready) {
            launchMain(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
        // A null token removes every callback and message, including any AdDelayRunnable that has
        // not run yet.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    /** Opens the main screen once, with the pending notification tag, and leaves the gate. */
    public static void launchMain(ADActiviy activity) {
        // A second call, for example from back plus a timer or an ad callback, returns here
        // instead of starting a second main screen.
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, BreezyMainC.class);
        // Holds -1 unless something has set a notification tag since the app process started.
        intent.putExtra("tag", BrzApp.launchTag);
        intent.putExtra("fromAD", 1);
        activity.startActivity(intent);
        activity.finish();
    }
}
