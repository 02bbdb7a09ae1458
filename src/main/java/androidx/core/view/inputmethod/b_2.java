package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import callback.CompletionListener;
import callback.ResultListener;

import com.applovin.impl.dv;
import com.applovin.impl.sdk.c_2;
import com.applovin.impl.tl;
import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.a.ADActiviy;
import com.galnonex.brzyeec.act.allcompress.MultiPhotoCompressActivity;
import com.galnonex.brzyeec.afirst.BreezyCleanLaunch;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ads.ConsentCallback;

import analytics.Analytics;

import backend.BackendConfig;
import backend.BackendRequest;
import backend.BackendResponse;

import collection.SmallMap;

import common.CampaignMessage;
import common.Logger2;

import config.ConfigListener;

import events.PersistedEvent;

import filters.EventFilter;

import flow.EventEmitter;
import flow.ProcessorListener;

import jobs.ListenerCallback;

import json.JsonReader;

import metrics.DroppedEventCounts;

import org.json.JSONArray;
import org.json.JSONObject;

import panel.AnimatedPanel;

import app.multiphoto.compress.PhotoItem;

import rules.RuleEntry;
import rules.RuleLoader;
import rules.RuleSet;
import rules.Tensor;

import safety.CrashShield;

import scheduling.Scheduler;

import store.EventStore;
import store.LogEntry;
import store.StorageConfig;
import store.StoreAction;
import store.StoreBase;
import store.StoreListener;

import streams.Subscriber;

import text.Encodings;

import timing.Clock;

import transport.ClientListener;
import transport.EventSchema;
import transport.LogSink;

import upload.TaskHolder;
import upload.UploadTask;
import upload.Uploader;

/**
 * One instance wraps one callback body. Each interface method casts target to the type its mode
 * expects, so pairing a mode with the wrong target fails with ClassCastException when that
 * callback runs.
 */
public final class b_2 implements InputConnectionCompat.OnCommitContentListener,
        Function, c_2.b_2, ConsentCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ConfigListener, ListenerCallback,
        StoreListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        Deferred.DeferredHandler, Continuation, CompletionListener, ResultListener,
        ProgramaticContextualTriggers.Listener, ProcessorListener,
        MetricsLoggerClient.EngagementMetricsLoggerInterface, ClientListener {
    // Selects which wrapped callback body this instance runs.
    public final int mode;
    public final Object target;

    public b_2(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void a(c_2.a_2 sdkEventData) {
        com.applovin.impl.sdk.d.d((com.applovin.impl.sdk.d) this.target, sdkEventData);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i7, Bundle bundle) {
        View view = (View) this.target;
        // Flag bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. On API 25+ the
        // read grant must be requested before any receiver opens the content URI. If the request
        // fails, returning false tells the IME the content was not taken.
        if (Build.VERSION.SDK_INT >= 25 && (i7 & 1) != 0) {
            try {
                inputContentInfoCompat.mImpl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.mImpl.getInputContentInfo();
            // The bundle is copied so the caller's extras are never mutated when the content info
            // is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat.InputContentInfoCompatImpl inputContentInfoCompatImpl = inputContentInfoCompat.mImpl;
        ClipData clipData = new ClipData(inputContentInfoCompatImpl.getDescription(), new ClipData.Item(inputContentInfoCompatImpl.getContentUri()));
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, so receivers can tell IME content
        // from paste or drag.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfoCompatImpl.getLinkUri());
        builder.setExtras(bundle);
        // performReceiveContent returns whatever no receiver consumed. Only a null remainder
        // counts as fully handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    public final void handleConsentError(FormError formError) {
        int ERROR_CONSENT_ALREADY_USED;
        switch (this.mode) {
            case 4:
                ADActiviy aDActiviy = (ADActiviy) this.target;
                if (formError != null) {
                    ERROR_CONSENT_ALREADY_USED = ADActiviy.INITIAL_TAG;
                    aDActiviy.getClass();
                    Log.w("tagAD", String.format("%s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
                    // BrzApp.enabled is read here before the refresh below, so the logged value
                    // reflects the previous state. A failure message is attached only when ads
                    // were not already allowed.
                    Analytics.getInstance().getLogger().logEvent("CanReqAD_Error2", !BrzApp.enabled ? "0--" + formError.getMessage() : "1");
                }
                // The flag is refreshed whether or not an error occurred. The error itself is only
                // logged.
                BrzApp.enabled = aDActiviy.consentManager.consentInformation.canRequestAds();
                // Persisted so later launches can read the last known ad permission without
                // waiting for consent info.
                aDActiviy.getSharedPreferences("amz_om_canreq_ad", 0).edit().putBoolean("amz_c_ad_om", BrzApp.enabled).apply();
                // The options menu is rebuilt only when a privacy options entry is required.
                if (aDActiviy.consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    aDActiviy.invalidateOptionsMenu();
                    break;
                }
                break;
            default:
                BreezyCleanLaunch breezyCleanLaunch = (BreezyCleanLaunch) this.target;
                if (formError != null) {
                    ERROR_CONSENT_ALREADY_USED = BreezyCleanLaunch.FLAG_NONE;
                    breezyCleanLaunch.getClass();
                    Log.e("tagAD", String.format("eee %s: %s", Integer.valueOf(formError.getErrorCode()), formError.getMessage()));
                    // As in the other branch, this logs the value from before the refresh on the
                    // next line.
                    Analytics.getInstance().getLogger().logEvent("CanReqAD_Error", BrzApp.enabled ? "1" : "0--" + formError.getMessage());
                }
                BrzApp.enabled = breezyCleanLaunch.adManager.consentInformation.canRequestAds();
                Analytics.getInstance().getLogger().logEvent("CanReqAD_", !BrzApp.enabled ? "0" : "1");
                breezyCleanLaunch.getSharedPreferences("amz_om_canreq_ad", 0).edit().putBoolean("amz_c_ad_om", BrzApp.enabled).apply();
                if (BrzApp.enabled) {
                    Log.e("tagAD", "requestAD: 2");
                }
                if (breezyCleanLaunch.adManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    breezyCleanLaunch.invalidateOptionsMenu();
                    break;
                }
                break;
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        try {
            int i = this.mode;
            Object obj3 = this.target;
            // Checked exceptions from any branch escape through sneakyThrow, because
            // Function.apply cannot declare them.
            switch (i) {
                case 2:
                    return com.applovin.impl.sdk.ad.b_2.C((Function) obj3, (tl) obj);
                case 10:
                    BackendConfig backendConfig = (BackendConfig) obj3;
                    BackendRequest backendRequest = (BackendRequest) obj;
                    backendConfig.getClass();
                    URL url2 = backendRequest.url;
                    String tagFor = Logger2.tagFor("CctTransportBackend");
                    if (Log.isLoggable(tagFor, 4)) {
                        Log.i(tagFor, String.format("Making request to: %s", url2));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) backendRequest.url.openConnection();
                    // The connect timeout is fixed at 30 s. The read timeout comes from the
                    // config.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backendConfig.readTimeoutMs);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned with its
                    // Location so the caller decides where to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
                    // The body is always sent gzip-compressed. The response is decompressed only
                    // if the server says it is.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = backendRequest.apiKey;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // The gzip stream is closed before the connection's output stream so the gzip
                    // trailer is written first. Close failures are attached as suppressed
                    // exceptions to the original error.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                backendConfig.encoder.encode(backendRequest.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th5) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                                throw th5;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th7) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Logger2.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new BackendResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logger2.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new BackendResponse(400, null, 0L);
                    }
                    // getResponseCode sends the request and blocks until the status line arrives
                    // or the read timeout expires.
                    int responseCode = httpURLConnection.getResponseCode();
                    String tagFor2 = Logger2.tagFor("CctTransportBackend");
                    if (Log.isLoggable(tagFor2, 4)) {
                        Log.i(tagFor2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
                    }
                    Logger2.logDebugField("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logger2.logDebugField("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField = httpURLConnection.getHeaderField("Location");
                        return new BackendResponse(responseCode, new URL(headerField), 0L);
                    }
                    // Any status other than 200 or the three redirects returns with no body parsed
                    // and a zero third value.
                    if (responseCode != 200) {
                        return new BackendResponse(responseCode, null, 0L);
                    }
                    BackendResponse backendResponse;
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        // Decompression is applied only when the response Content-Encoding is
                        // exactly "gzip". Otherwise the raw stream is parsed.
                        InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            backendResponse = new BackendResponse(responseCode, null, JsonReader.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).value);
                        } catch (Throwable th) {
                            if (gZIPInputStream != null) {
                                try {
                                    gZIPInputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                        if (gZIPInputStream != null) {
                            gZIPInputStream.close();
                        }
                    }
                    return backendResponse;
                case 17:
                    Map map = (Map) obj3;
                    Cursor cursor = (Cursor) obj;
                    EventSchema eventSchema2 = EventStore.SCHEMA;
                    // Groups rows by the long in column 0. map.get autoboxes to Long, so the map
                    // must be keyed by Long for lookups to hit. Rows with the same id share one
                    // set. The result is left in the map and null is returned.
                    while (cursor.moveToNext()) {
                        long j10 = cursor.getLong(0);
                        Set set = (Set) map.get(j10);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j10, set);
                        }
                        set.add(new LogEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                case 25:
                    return RateLimiterClient.g((RateLimiterClient) obj3, (RateLimitProto.RateLimit) obj);
                default:
                    return EventGDTLogger.a((EventGDTLogger) obj3, (SessionEvent) obj);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions from apply() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void updateSelectionCount() {
        MultiPhotoCompressActivity multiPhotoCompressActivity = (MultiPhotoCompressActivity) this.target;
        // Shows selected over total. For example, 3 selected of 10 items yields the "3" and "10"
        // arguments to the string resource.
        int size = multiPhotoCompressActivity.adapter.items.size();
        int i = 0;
        for (PhotoItem photoItem : (List<PhotoItem>) multiPhotoCompressActivity.adapter.items) {
            if (photoItem.selected) {
                i++;
            }
        }
        MultiPhotoCompressActivity multiPhotoCompressActivity2 = multiPhotoCompressActivity;
        multiPhotoCompressActivity2.selectionInfoText.setText(multiPhotoCompressActivity2.getString(R.string.xx_pictures_selected, i, size));
        multiPhotoCompressActivity2.updateSelectAllState();
    }

    @Override
    public final Object execute() {
        switch (this.mode) {
            case 11:
                EventStore eventStore = (EventStore) ((TaskHolder) this.target).store;
                eventStore.getClass();
                eventStore.perform(new StoreAction(eventStore, 0));
                return null;
            case 12:
                EventStore eventStore2 = (EventStore) ((StoreBase) this.target);
                eventStore2.getClass();
                int i = DroppedEventCounts.maxEntries;
                SmallMap smallMap = new SmallMap(2);
                HashMap hashMap = new HashMap();
                SQLiteDatabase openDatabase = eventStore2.openDatabase();
                // The read runs inside a transaction. endTransaction in finally commits only if
                // setTransactionSuccessful was reached. An exception from the query rolls back and
                // propagates.
                openDatabase.beginTransaction();
                try {
                    String[] strArr = new String[0];
                    DroppedEventCounts droppedEventCounts = (DroppedEventCounts) EventStore.queryCursor(openDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", strArr), new androidx.transition.a_2(eventStore2, hashMap, smallMap, 5));
                    openDatabase.setTransactionSuccessful();
                    return droppedEventCounts;
                } finally {
                    openDatabase.endTransaction();
                }
            case 13:
                EventStore eventStore3 = (EventStore) ((StorageConfig) this.target);
                // Cutoff is now minus retention. With now = 10,000,000 ms and retentionMillis =
                // 3,600,000, the cutoff is 6,400,000 ms.
                long now = ((Clock) eventStore3.clock).now() - eventStore3.config.retentionMillis;
                return ((Integer) eventStore3.perform(new dv(eventStore3, now, 2))).intValue();
            default:
                UploadTask uploadTask = (UploadTask) this.target;
                EventStore eventStore4 = (EventStore) uploadTask.store;
                eventStore4.getClass();
                // Events are handed to the uploader one at a time, in the order the store returns
                // them.
                for (PersistedEvent persistedEvent : (Iterable<PersistedEvent>) eventStore4.perform(new EventFilter(6))) {
                    ((Uploader) uploadTask.uploader).upload(persistedEvent, 1, false);
                }
                return null;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        switch (this.mode) {
            case 19:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                break;
            case 20:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                break;
            default:
                ProxyAnalyticsConnector.a((ProxyAnalyticsConnector) this.target, provider);
                break;
        }
    }

    @Override // com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface
    public final void logEvent(byte[] bArr) {
        TransportClientModule.b((LogSink) this.target, bArr);
    }

    /**
     * Delegates to the target instance's handleConsentError, so the target must be a b_2 in mode 4
     * or a mode whose target is BreezyCleanLaunch.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((b_2) ((ConsentCallback) this.target)).handleConsentError(formError);
    }

    @Override // com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener
    public final void onEventTrigger(String str) {
        ProgrammaticContextualTriggerFlowableModule.b((EventEmitter) this.target, str);
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z10) {
        int i;
        AnimatedPanel animatedPanel = (AnimatedPanel) this.target;
        TextView textView = animatedPanel.inputView;
        // Only applies when the input view has input type 0 (TYPE_NULL). With touch exploration
        // on, the root is marked IMPORTANT_FOR_ACCESSIBILITY_NO (2). Otherwise it is marked YES
        // (1).
        if (textView != null && textView.getInputType() == 0) {
            if (z10) {
                i = 2;
            } else {
                i = 1;
            }
            animatedPanel.rootView.setImportantForAccessibility(i);
        }
    }

    @Override // flow.ProcessorListener
    public final void subscribe(EventEmitter eventEmitter) {
        ProgrammaticContextualTriggerFlowableModule.a((ProgrammaticContextualTriggerFlowableModule) this.target, (Subscriber) eventEmitter);
    }

    @Override
    public final boolean test(Object obj) {
        return CampaignCacheClient.c((CampaignCacheClient) this.target, (CampaignMessage) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.mode) {
            case 21:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            default:
                return Utils.c((CountDownLatch) this.target, task);
        }
    }

    @Override // ads.ConsentCallback
    public final void loadRules(File file) {
        List list = (List) this.target;
        HashMap<String, Tensor> weights = null;
        // Loading is skipped entirely while CrashShield has RuleLoader flagged. Then weights stays
        // null and no rules are scheduled.
        if (!CrashShield.isCrashing(RuleLoader.class)) {
            try {
                InputStream inputStream = new FileInputStream(file);
                // available() is taken as the file size, and the whole file is read into memory at
                // once.
                int available = inputStream.available();
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // Layout: little-endian header length, JSON header of tensor shapes, then little-endian floats.
                if (available >= 4) {
                    ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                    headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The first 4 bytes hold the header length. Tensor data starts right after the
                    // header, at headerLength + 4.
                    int headerLength = headerBuffer.getInt();
                    int offset = headerLength + 4;
                    // A file shorter than its declared header yields no weights.
                    if (available >= offset) {
                        JSONObject header = new JSONObject(new String(bytes, 4, headerLength, Encodings.DEFAULT));
                        JSONArray names = header.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int i = 0; i < length; i++) {
                            keys[i] = names.getString(i);
                        }
                        // Keys are sorted because tensor data is stored back to back in sorted key
                        // order. Reading in JSON order would assign the wrong bytes to each name.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, Tensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (String key : keys) {
                            // Null keys are skipped without advancing the offset.
                            if (key == null) {
                                continue;
                            }
                            JSONArray shapeArray = header.getJSONArray(key);
                            int[] shape = new int[shapeArray.length()];
                            // The element count is the product of the shape dimensions, at 4 bytes
                            // per float. A shape of [2, 3] gives 6 floats, or 24 bytes. An empty
                            // shape gives count 1.
                            int count = 1;
                            for (int j = 0; j < shape.length; j++) {
                                shape[j] = shapeArray.getInt(j);
                                count *= shape[j];
                            }
                            int byteCount = count * 4;
                            int end = offset + byteCount;
                            // If any tensor runs past the end of the file, the whole set is
                            // discarded, not just that tensor.
                            if (end > available) {
                                complete = false;
                                break;
                            }
                            ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                            dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                            Tensor tensor = new Tensor(shape);
                            dataBuffer.asFloatBuffer().get(tensor.data, 0, count);
                            parsed.put(key, tensor);
                            // The next tensor starts where this one ended.
                            offset = end;
                        }
                        if (complete) {
                            weights = parsed;
                        }
                    }
                }
            } catch (Exception e) {
                // An unreadable file leaves no weights.
            } catch (Throwable th) {
                // Non-Exception throwables are reported to CrashShield. They can then disable
                // later loads through isCrashing.
                CrashShield.handleThrowable(RuleLoader.class, th);
            }
        }
        HashMap<String, Tensor> renamed = null;
        if (weights != null) {
            renamed = new HashMap<>();
            Map aliases;
            if (!CrashShield.isCrashing(RuleSet.class)) {
                try {
                    aliases = RuleSet.keyMapping;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(RuleSet.class, th);
                    aliases = null;
                }
            } else {
                aliases = null;
            }
            // Keys found in the alias map are renamed. Others keep their names. An alias mapped to
            // null discards all weights.
            for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                if (aliases.containsKey(entry.getKey())) {
                    key = (String) aliases.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        RuleSet rules = null;
        // If the RuleSet constructor throws, no rules are scheduled.
        if (renamed != null) {
            try {
                rules = new RuleSet(renamed);
            } catch (Exception e) {
                rules = null;
            }
        }
        // Rules are scheduled only after a complete weight set was built. An empty list schedules
        // nothing.
        if (rules != null) {
            for (RuleEntry rule : (List<RuleEntry>) list) {
                String key = android.support.v4.media.d.n(new StringBuilder().append(rule.name).append('_'), rule.type, "_rule");
                androidx.privacysandbox.ads.adservices.java.internal.a_2 task = new androidx.privacysandbox.ads.adservices.java.internal.a_2(2, rule, rules);
                Scheduler.schedule(rule.category, key, task);
            }
        }
    }
}
