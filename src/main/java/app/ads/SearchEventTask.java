package app.ads;

import android.os.Bundle;

import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.TimerTask;

/**
 * Each run logs one Firebase "search" event and one fb_mobile_search event, both with empty
 * parameters.
 */
public final class SearchEventTask extends TimerTask {
    public final BrzApp app;

    public SearchEventTask(BrzApp app) {
        this.app = app;
    }


    @Override
    public final void run() {
        FirebaseAnalytics.getInstance(this.app).logEvent("search", new Bundle());
        new AppEventsLoggerImpl(this.app, (String) null).e("fb_mobile_search", new Bundle());
    }
}
