/*
 * Packs many unrelated roles into one class: protobuf field writing onto a CodedOutputStream, a
 * synchronized map of per-key app-event session states, view-tree walking and view bounds as JSON,
 * a Glide stream-to-file encoder and loader factory, reflective type-variable resolution, channel
 * port selection, equality testing and header-list formatting. The constructor used sets kind and
 * the untyped target, and most methods cast target to the type they need, so a method only works
 * on an instance built for it; otherwise the cast throws ClassCastException. Several methods also
 * branch on kind to pick between behaviours.
 */
package app.loader;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bumptech.glide.MiscHelpers;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.internal.ads.NameHelpers;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Schema;
import com.google.protobuf.ProtoInternal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Predicate;
import functions.ResultListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import io.grpc.Metadata;

import com.google.common.collect.ImmutableMap;

import channel.PortProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiDispatcher implements com.bumptech.glide.load.Encoder,
        LoaderFactory,
        manager.FragmentTreeNode,
        AdViewParentApi,
        mapping.Mapper,
        processor.ViewProcessor,
        PortProvider,
        ResultListener,
        Predicate {

    // Selects which of the merged behaviours this instance provides.
    public int kind;
    /**
     * Never reassigned after construction; what it holds depends on the constructor, for example a
     * HashMap for kind 5, an int[2] for kind 20, a String[] of alternating header names and values
     * for kind 24, or the CodedOutputStream for kind 17.
     */
    public final Object target;

    /**
     * Stores both values unchecked; target may be null and kind may be any int, and the switching
     * methods take their default branch for kinds they do not name.
     */
    public MultiDispatcher(Object target, int arg) {
        this.kind = arg;
        this.target = target;
    }

    /**
     * Maps the channel's negotiation type through its ordinal: ordinal 0 gives port 443, ordinal 1
     * gives port 80, and any other ordinal throws an AssertionError naming the type followed by "
     * not handled".
     */
    @Override
    public final int getPort() {
        int negotiationType = ((transport.ChannelSettings) target).negotiationType;
        int portIndex = enums.EnumSupport.ordinal(negotiationType);
        if (portIndex == 0) {
            return 443;
        }
        if (portIndex == 1) {
            return 80;
        }
        throw new AssertionError(NameHelpers.negotiationTypeName(negotiationType).concat(" not handled"));
    }

    /**
     * Kind 27 sorts the given list in place with the target comparator and returns that same list;
     * kind 25 joins a two-element array into an InstallationIdResult; every other kind hands the
     * input, wrapped as a one-element array, to the zipper of the ZipSource target.
     */
    @Override
    public final Object apply(Object mapInput) {
        switch (kind) {
            case 27:
                List list = (List) mapInput;
                Collections.sort(list, (Comparator) target);
                return list;
            case 25:
                Object[] items = (Object[]) mapInput;
                int length = items.length;
                // Any other length is rejected before casting, so a three-element array fails with
                // "Array of size 2 expected but got 3"; the elements must be a String then an
                // InstallationTokenResult or the casts throw.
                if (length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + items.length);
                }
                Object firstItem = items[0];
                Object secondItem = items[1];
                return InstallationIdResult.create((String) firstItem, (InstallationTokenResult) secondItem);
            default:
                Object zipResult = ((ResultListener) ((operators.ZipSource) target).zipper).apply(new Object[]{mapInput});
                // A null from the zipper becomes a NullPointerException carrying this message
                // instead of being returned.
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(zipResult, "The zipper returned a null value");
                return zipResult;
        }
    }

    /**
     * Kind 19 ignores the view and returns zero bounds plus a noOutputDevice flag; every other
     * kind returns the view's screen position and size, or all zeros for a null view.
     */
    public final JSONObject getViewBoundsJson(View view) {
        JSONObject activityTriggersJson;
        switch (this.kind) {
            default:
                if (view == null) {
                    activityTriggersJson = viewstate.StateJson.create(0, 0, 0, 0);
                    break;
                } else {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // The int[] target is a shared location buffer (the kind 20 constructor makes
                    // an int[2]); each call overwrites it, and the coordinates are read back from
                    // it right after.
                    view.getLocationOnScreen((int[]) target);
                    int x = ((int[]) target)[0];
                    int y = ((int[]) target)[1];
                    activityTriggersJson = viewstate.StateJson.create(x, y, width, height);
                    break;
                }
            case 19:
                JSONObject jsonObjectA = viewstate.StateJson.create(0, 0, 0, 0);
                UiModeManager uiModeManager = com.facebook.appevents.UiModeHolder.uiModeManager;
                boolean hasNoOutput = true;
                int currentModeType;
                int outputStatus;
                // Only a UI mode type of 4 (Configuration.UI_MODE_TYPE_TELEVISION) reads the
                // status from Utility.h; a missing UiModeManager or any other mode uses status 2.
                if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
                    outputStatus = com.facebook.internal.Utility.h;
                } else {
                    outputStatus = 2;
                }
                // The status's ordinal is looked up in deviceStatus; a mapped value of 1 keeps
                // noOutputDevice true, and any other value sets it false.
                switch (viewstate.SwitchMaps.deviceStatus[enums.EnumSupport.ordinal(outputStatus)]) {
                    case 1:
                        break;
                    default:
                        hasNoOutput = false;
                        break;
                }
                // If the put fails the error is only logged, and the object is still returned with
                // its zero bounds.
                try {
                    jsonObjectA.put("noOutputDevice", hasNoOutput);
                } catch (JSONException putError) {
                    MiscHelpers.logError("Error with setting output device status", putError);
                }
                return jsonObjectA;
        }
        return activityTriggersJson;
    }

    /**
     * The default branch visits the direct children of a ViewGroup and does nothing for any other
     * view; kind 19 ignores the view argument and visits root views of registered ad sessions.
     * Every visit goes through visitor cast to ViewTreeWalker, so visitor must be one.
     */
    public final void traverseViews(View view, JSONObject jSONObject, processor.ChildVisitor visitor, boolean sortByZ, boolean visitFlag) {
        switch (this.kind) {
            default:
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childPos = 0;
                    // With sortByZ set, children are visited in ascending Z order, and children that
                    // share a Z keep their index order. Float keys compare with Float.equals, so
                    // 0.0 and -0.0 form separate groups, with -0.0 sorted first.
                    if (sortByZ) {
                        HashMap map = new HashMap();
                        for (int childIndex = 0; childIndex < viewGroup.getChildCount(); childIndex++) {
                            View childAt = viewGroup.getChildAt(childIndex);
                            Float fValueOf = Float.valueOf(childAt.getZ());
                            ArrayList arrayList = (ArrayList) map.get(fValueOf);
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                                map.put(fValueOf, arrayList);
                            }
                            arrayList.add(childAt);
                        }
                        ArrayList arrayList2 = new ArrayList(map.keySet());
                        // Sorting uses Float.compareTo, so a NaN Z sorts after every number, and
                        // all NaN children share one group because Float.equals treats NaN as
                        // equal to itself.
                        Collections.sort(arrayList2);
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            Iterator it2 = ((ArrayList) map.get((Float) it.next())).iterator();
                            while (it2.hasNext()) {
                                ((walking.ViewTreeWalker) visitor).visitView((View) it2.next(), this, jSONObject, visitFlag);
                            }
                        }
                        return;
                    }
                    // Without sortByZ, children are visited in index order.
                    while (childPos < viewGroup.getChildCount()) {
                        View childAt2 = viewGroup.getChildAt(childPos);
                        ((walking.ViewTreeWalker) visitor).visitView(childAt2, this, jSONObject, visitFlag);
                        childPos++;
                    }
                }
                return;
            case 19:
                ArrayList arrayList3 = new ArrayList();
                // With no registry instance the list stays empty and nothing is visited.
                session.SessionRegistry registry = session.SessionRegistry.instance;
                if (registry != null) {
                    Collection sessions = Collections.unmodifiableCollection(registry.sessions);
                    // Root views are deduplicated by identity, not by equals; the capacity of
                    // twice the session count plus 3 only sizes the table.
                    IdentityHashMap identityHashMap = new IdentityHashMap((sessions.size() * 2) + 3);
                    Iterator it3 = sessions.iterator();
                    nextSession:
                    while (it3.hasNext()) {
                        // A reference that yields null skips the session, as do views not attached
                        // to a window or not shown.
                        View view2 = (View) ((adsession.AdSession) it3.next()).viewReference.get();
                        if (view2 != null && view2.isAttachedToWindow() && view2.isShown()) {
                            // Views inside a fully transparent ancestor are skipped.
                            View view3 = view2;
                            while (view3 != null) {
                                if (view3.getAlpha() == 0.0F) {
                                    continue nextSession;
                                }
                                ViewParent parentView = view3.getParent();
                                view3 = parentView instanceof View ? (View) parentView : null;
                            }
                            View rootView = view2.getRootView();
                            if (rootView != null && !identityHashMap.containsKey(rootView)) {
                                identityHashMap.put(rootView, rootView);
                                float fValue = rootView.getZ();
                                // Insertion sort by Z: step back past every root with a larger Z,
                                // so roots with equal Z keep the order they were first seen;
                                // inserting Z 1 into roots with Z 0 and 2 stops at index 1, giving
                                // 0, 1, 2.
                                int size = arrayList3.size();
                                while (size > 0 && ((View) arrayList3.get(size - 1)).getZ() > fValue) {
                                    size--;
                                }
                                arrayList3.add(size, rootView);
                            }
                        }
                    }
                }
                Iterator it4 = arrayList3.iterator();
                while (it4.hasNext()) {
                    View view4 = (View) it4.next();
                    // Unlike the default branch, which passes this dispatcher, root views are
                    // visited with the target as the processor.
                    processor.ViewProcessor viewProcessor = (processor.ViewProcessor) this.target;
                    ((walking.ViewTreeWalker) visitor).visitView(view4, viewProcessor, jSONObject, visitFlag);
                }
                return;
        }
    }

    /**
     * Copies the InputStream to the file through a pooled 64 KiB buffer and returns true only when
     * end of stream is reached and the file closes without error; an IOException is logged when
     * debug logging is on for the StreamEncoder tag and yields false. The input stream is left
     * open.
     */
    @Override
    public final boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        InputStream stream = (InputStream) data;
        byte[] buffer = (byte[]) ((com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) target).get(65536, byte[].class);
        boolean success = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int bytesRead = stream.read(buffer);
                if (bytesRead != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                } else {
                    // Closing inside the try lets a failed close count as failure; the second
                    // close in finally then has no effect, since closing a closed FileOutputStream
                    // does nothing.
                    fileOutputStream.close();
                    success = true;
                    break;
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Runs on every path, including a failed open: the file stream is closed if it was
            // created, close errors are ignored, and the buffer is returned to the pool.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused2) {
                }
            }
            ((com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) target).put(buffer);
        }
        return success;
    }

    /**
     * Merges each key's event list into its session state, creating states as needed; a key whose
     * state cannot be created has its events dropped. Events flagged by CrashShieldHandler, or
     * whose map read throws, add nothing. getOrCreateSessionState locks the same monitor, which
     * the holding thread may take again.
     */
    public final synchronized void addEvents(com.facebook.appevents.PersistedEvents events) {
        boolean crashing = CrashShieldHandler.isObjectCrashing(events);
        Set entries = java.util.Collections.emptySet();
        if (!crashing) {
            try {
                entries = events.b.entrySet();
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, events);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            com.facebook.appevents.SessionEventsState orCreateSessionState = getOrCreateSessionState((com.facebook.appevents.AccessTokenAppIdPair) entry.getKey());
            if (orCreateSessionState != null) {
                Iterator it = ((List) entry.getValue()).iterator();
                while (it.hasNext()) {
                    orCreateSessionState.a((com.facebook.appevents.AppEvent) it.next());
                }
            }
        }
    }

    /**
     * Looks up without creating, so it returns null for a key never added.
     */
    public final synchronized com.facebook.appevents.SessionEventsState getSessionState(com.facebook.appevents.AccessTokenAppIdPair accessTokenAppIdPair) {
        return (com.facebook.appevents.SessionEventsState) ((HashMap) target).get(accessTokenAppIdPair);
    }

    /**
     * This method locks this dispatcher and then each state in turn; other code that takes both
     * locks should keep the same order. A state flagged by CrashShieldHandler adds zero.
     */
    public final synchronized int getTotalEventCount() {
        int result = 0;
        for (com.facebook.appevents.SessionEventsState state : (Collection<com.facebook.appevents.SessionEventsState>) ((HashMap) target).values()) {
            int size = 0;
            synchronized (state) {
                if (!CrashShieldHandler.isObjectCrashing(state)) {
                    try {
                        size = state.c.size();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, state);
                    }
                }
            }
            result += size;
        }
        return result;
    }

    /**
     * Returns the existing state, or builds one only when attribution identifiers are available
     * for the SDK context; when they are not, it returns null and leaves the map unchanged.
     */
    public final synchronized com.facebook.appevents.SessionEventsState getOrCreateSessionState(com.facebook.appevents.AccessTokenAppIdPair accessTokenAppIdPair) {
        com.facebook.appevents.SessionEventsState state;
        state = (com.facebook.appevents.SessionEventsState) ((HashMap) target).get(accessTokenAppIdPair);
        if (state == null) {
            Context contextA = com.facebook.FacebookSdk.a();
            com.facebook.internal.AttributionIdentifiers identifiers = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(contextA);
            if (identifiers != null) {
                state = new com.facebook.appevents.SessionEventsState(identifiers, com.facebook.appevents.AnonymousDeviceId.get(contextA));
            }
        }
        // An existing state is put back under the same key, which leaves the map as it was.
        if (state == null) {
            return null;
        }
        ((HashMap) target).put(accessTokenAppIdPair, state);
        return state;
    }

    /**
     * Returns the HashMap's own key view, not a copy: states added later appear in it, and
     * removing a key through it removes that state from the map.
     */
    public final synchronized Set getStateKeys() {
        Set stateKeys = ((HashMap) this.target).keySet();
        return stateKeys;
    }

    /**
     * Starts resolution with a new GuardedLookup built from the variable and this dispatcher.
     */
    public final Type resolveTypeVariable(TypeVariable typeVariable) {
        return resolveTypeVariableWithContext(typeVariable, new reflect.GuardedLookup(typeVariable, this));
    }

    /**
     * Each call builds a new DataUriLoader over the ScreenCallbacks target, which the default
     * branch of the int constructor creates with 0.
     */
    @Override
    public final com.bumptech.glide.load.model.ModelLoader createLoader(MultiLoaderFactory multiLoaderFactory) {
        return new datauri.DataUriLoader((android.support.v4.media.session.ScreenCallbacks) target);
    }

    /**
     * A variable mapped in the ImmutableMap target resolves to its mapped type with substitution
     * applied. An unmapped one returns itself when it has no bounds; otherwise its bounds are
     * substituted and a new variable with them is built, unless NATIVE_ONLY is set and
     * substitution changed nothing, in which case the original is returned. The kind 16
     * constructor's empty map leaves every variable unmapped.
     */
    public Type resolveTypeVariableWithContext(TypeVariable typeVariable, reflect.GuardedLookup guardedLookup) {
        Type actualTypeArgumentFor = (Type) ((ImmutableMap) target).get(new reflect.VariableKey(typeVariable));
        if (actualTypeArgumentFor == null) {
            Type[] bounds = typeVariable.getBounds();
            if (bounds.length == 0) {
                return typeVariable;
            }
            Type[] resolvedBounds = new reflect.TypeSubstitutor(guardedLookup).substituteAll(bounds);
            if (!reflect.VariableEquality.NATIVE_ONLY || !Arrays.equals(bounds, resolvedBounds)) {
                return reflect.TypeFactory.newTypeVariable(typeVariable.getGenericDeclaration(), typeVariable.getName(), resolvedBounds);
            }
            return typeVariable;
        }
        return new reflect.TypeSubstitutor(guardedLookup).substitute(actualTypeArgumentFor);
    }

    /**
     * Each protobuf writer passes the field number and value straight to the target, which must be
     * a CodedOutputStream.
     */
    public final void writeBool(int fieldNumber, boolean fieldValue) throws IOException {
        ((CodedOutputStream) target).writeBool(fieldNumber, fieldValue);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) target).writeBytes(fieldNumber, value);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) target, configuration);
    }

    /**
     * Takes the value before the field number, the reverse of most writers here; the raw IEEE bits
     * go through y0, the call writeFixed64 uses, so a double is written as a fixed 64-bit field
     * with NaN payload bits kept.
     */
    public final void writeDouble(double d, int fieldNumber) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        output.y0(fieldNumber, Double.doubleToRawLongBits(d));
    }

    /**
     * Uses A0, the same call writeInt32 makes.
     */
    public final void writeEnumValue(int fieldNumber, int fieldValue) throws IOException {
        ((CodedOutputStream) target).A0(fieldNumber, fieldValue);
    }

    public final void writeFixed32(int fieldNumber, int fieldValue) throws IOException {
        ((CodedOutputStream) target).w0(fieldNumber, fieldValue);
    }

    public final void writeFixed64(int fieldNumber, long fieldValue) throws IOException {
        ((CodedOutputStream) target).y0(fieldNumber, fieldValue);
    }

    /**
     * Also takes the value first; the raw float bits go through w0, as writeFixed32 does, so a
     * float is written as a fixed 32-bit field.
     */
    public final void writeFloat(float fieldValue, int fieldNumber) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        output.w0(fieldNumber, Float.floatToRawIntBits(fieldValue));
    }

    public final void writeGroup(int fieldNumber, Schema schema, Object messageObject) throws IOException {
        CodedOutputStream output = (CodedOutputStream) target;
        MessageLite message = (MessageLite) messageObject;
        // Wire types 3 and 4 mark the start and end of a group.
        output.G0(fieldNumber, 3);
        // The group body goes to output.c, which the CodedOutputStream constructor of this class
        // points at the new dispatcher, so nested fields come back through these write methods.
        schema.writeTo(message, output.c);
        output.G0(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int fieldValue) throws IOException {
        ((CodedOutputStream) target).A0(fieldNumber, fieldValue);
    }

    /**
     * Builds the path "/" plus the full method name; with a body, it switches the sink to GET and
     * appends the body as standard base64 after "?", so bytes 1, 2, 3 give "?AQID". The stream is
     * marked ready while holding the state lock.
     */
    public final void sendRequestBody(Metadata headers, byte[] requestBody) {
        trace.PerfTrace.startTask();
        try {
            String requestPath = "/" + ((transport.StreamSink) target).method.fullMethodName;
            if (requestBody != null) {
                ((transport.StreamSink) target).useGet = true;
                requestPath = requestPath + "?" + com.google.common.io.BaseEncoding.base64().encode(requestBody);
            }
            synchronized (((transport.StreamSink) target).state.lock) {
                transport.StreamState.streamReady(((transport.StreamSink) target).state, headers, requestPath);
            }
        } catch (Throwable e) {
            // The closing trace step runs on failure too; if it throws, that error is attached to
            // the original as suppressed and the original is rethrown.
            try {
                trace.PerfTrace.impl.getClass();
            } catch (Throwable traceError) {
                e.addSuppressed(traceError);
            }
            throw e;
        }
        trace.PerfTrace.impl.getClass();
    }

    /**
     * Uses J0, as writeUInt64 and writeUInt64Field do.
     */
    public final void writeInt64(int fieldNumber, long fieldValue) throws IOException {
        ((CodedOutputStream) target).J0(fieldNumber, fieldValue);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object messageObject) throws IOException {
        ((CodedOutputStream) target).C0(fieldNumber, (MessageLite) messageObject, schema);
    }

    /**
     * ZigZag encoding maps signed to unsigned so small magnitudes stay small: 0 to 0, -1 to 1, 1
     * to 2, -2 to 3; the result is written with H0, as writeUInt32 does.
     */
    public final void writeSInt32(int fieldNumber, int fieldValue) throws IOException {
        ((CodedOutputStream) target).H0(fieldNumber, (fieldValue >> 31) ^ (fieldValue << 1));
    }

    /**
     * The same ZigZag mapping on 64 bits, shifting by 63, written with J0.
     */
    public final void writeSInt64(int fieldNumber, long fieldValue) throws IOException {
        ((CodedOutputStream) target).J0(fieldNumber, (fieldValue >> 63) ^ (fieldValue << 1));
    }

    public final void writeUInt32(int fieldNumber, int fieldValue) throws IOException {
        ((CodedOutputStream) target).H0(fieldNumber, fieldValue);
    }

    public final void writeUInt64(int fieldNumber, long fieldValue) throws IOException {
        ((CodedOutputStream) target).J0(fieldNumber, fieldValue);
    }

    /**
     * Null-aware equality with target: a null candidate matches only a null target, and otherwise
     * candidate.equals(target) decides.
     */
    @Override
    public final boolean test(Object candidate) {
        Object targetValue = this.target;
        return candidate == targetValue || (candidate != null && candidate.equals(targetValue));
    }

    /**
     * Kinds 2 and 3 append the wrapped fragment, kind 24 lists the header pairs one per line, and
     * any other kind uses Object.toString.
     */
    @Override
    public final String toString() {
        int currentKind = this.kind;
        if (currentKind == 2) {
            return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.RequestManagerFragment) this.target) + "}";
        }
        if (currentKind == 3) {
            return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.SupportRequestManagerFragment) this.target) + "}";
        }
        if (currentKind == 24) {
            StringBuilder sb = new StringBuilder();
            int size;
            if (currentKind != 18) {
                // The String[] holds alternating names and values, so size counts pairs; an odd
                // trailing name is left out.
                size = ((String[]) this.target).length / 2;
            } else {
                size = ((ByteString) this.target).size();
            }
            // Each pair is printed as name, colon and space, value, then a newline, so a target of
            // a, 1, b, 2 gives "a: 1" and "b: 2" on separate lines.
            for (int pairIndex = 0; pairIndex < size; pairIndex++) {
                int nameIndex = pairIndex * 2;
                String headerName = null;
                if (nameIndex >= 0 && nameIndex < ((String[]) this.target).length) {
                    headerName = ((String[]) this.target)[nameIndex];
                }
                sb.append(headerName);
                sb.append(": ");
                int valueIndex = nameIndex + 1;
                sb.append((valueIndex < 0 || valueIndex >= ((String[]) this.target).length) ? null : ((String[]) this.target)[valueIndex]);
                sb.append("\n");
            }
            return sb.toString();
        }
        return super.toString();
    }

    /**
     * Writes through w0, the same call writeFixed32 uses, not the A0 call of writeInt32.
     */
    public final void writeInt32Field(int fieldNumber, int fieldValue) throws IOException {
        ((CodedOutputStream) target).w0(fieldNumber, fieldValue);
    }

    /**
     * Same J0 call as writeUInt64.
     */
    public final void writeUInt64Field(int fieldNumber, long fieldValue) throws IOException {
        ((CodedOutputStream) target).J0(fieldNumber, fieldValue);
    }

    public MultiDispatcher(http.HeaderListBuilder builder, int variant) {
        this(builder);
    }

    /**
     * Copies the builder's names and values into a new array at construction, so later changes to
     * the builder's list do not show here.
     */
    public MultiDispatcher(http.HeaderListBuilder builder) {
        this.kind = 24;
        List namesAndValues = builder.namesAndValues;
        target = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    /**
     * Rejects a null stream with NullPointerException("output"), then sets the stream's c field to
     * this dispatcher, which writeGroup relies on when it writes group bodies to output.c.
     */
    public MultiDispatcher(CodedOutputStream output) {
        kind = 17;
        Charset charset = ProtoInternal.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        output.c = this;
    }

    /**
     * kind picks the target: 5 gives a HashMap, 6 a ConcurrentHashMap, 7 to 9 null, 16
     * an empty ImmutableMap, 20 a two-entry int[], and any other kind a ScreenCallbacks built with 0.
     */
    public MultiDispatcher(int kind) {
        this.kind = kind;
        if (kind != 16) {
            if (kind != 20) {
                switch (kind) {
                    case 5:
                        // The HashMap the session-state methods read and fill.
                        target = new HashMap<>();
                        return;
                    case 6:
                        target = new ConcurrentHashMap<>();
                        return;
                    case 7:
                        target = null;
                        return;
                    case 8:
                        target = null;
                        return;
                    case 9:
                        target = null;
                        return;
                    default:
                        target = new android.support.v4.media.session.ScreenCallbacks(0);
                        return;
                }
            }
            // The two-slot location buffer getViewBoundsJson writes screen coordinates into.
            target = new int[2];
            return;
        }
        // An empty map, so resolveTypeVariableWithContext finds no mapping for any variable.
        target = ImmutableMap.of();
    }

    public MultiDispatcher(Field field, int variant) {
        this(field);
    }

    /**
     * Makes the field accessible once at construction, so later reflective reads and writes skip
     * Java access checks; setAccessible throws if the platform refuses.
     */
    public MultiDispatcher(Field field) {
        kind = 15;
        target = field;
        field.setAccessible(true);
    }

    /**
     * Kind 22, with the settings as the target getPort reads.
     */
    public MultiDispatcher(transport.ChannelSettings settings) {
        this(settings, 22);
    }

    public MultiDispatcher(MaterialButtonToggleGroup group) {
        this(group, 11);
    }
}
