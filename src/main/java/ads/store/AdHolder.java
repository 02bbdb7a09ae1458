/*
 * AdHolder stores three untyped slots (source, value, attributes) and an int type, and each
 * constructor fills them for one role. Image reading, Glide transcoding, a user-state callback,
 * reflective method lookup and call, a gRPC-style status or address record, mask keyframe lists
 * and an ad-network choice each read the slots through casts. A method used on a holder built for
 * another role casts a slot to the wrong type. The type code is read only by toString, which
 * formats type 7.
 */
package ads.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.media.TaskRunnable;
import android.util.Log;

import com.bumptech.glide.MiscHelpers;
import com.galnonex.brzyeec.afirst.BreezyMainC;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.bumptech.glide.PrefsHelper;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.RewindableImageStream;

import ads.listener.AnimatableValueWrapper;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;

import app.task.TaskRunner;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import bitmap.BufferedImageStream;
import bitmap.ImageReader;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.ImageHeaderParserUtils;

import strings.ToStringHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Options;

import model.Mask;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import io.grpc.Attributes;
import io.grpc.Metadata;
import io.grpc.Status;

import stream.ImageStream;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import userstate.UserStateCallback;

public class AdHolder implements UserStateCallback, ImageReader, ResourceTranscoder {
    public static volatile AdHolder instance;
    public Object source;
    public Object value;
    public Object attributes;
    public int type;

    /**
     * Delegates with type 5, which the int constructor records without filling any slot.
     */
    public AdHolder() {
        this(5);
    }

    /**
     * Returns null for a null class, or when a public class has no matching public method. For a
     * non-public class it retries on the superclass, so a method declared on a private subclass of
     * a public class is found through the public ancestor.
     */
    public static Method findMethod(Class<?> c, String methodName, Class<?>[] inputTypes) {
        if (c == null) {
            return null;
        }

        try {
            int mods = c.getModifiers();
            if (Modifier.isPublic(mods)) {
                Method m = c.getMethod(methodName, inputTypes);
                mods = m.getModifiers();
                if (Modifier.isPublic(mods)) {
                    return m;
                }
                return null;
            }
        } catch (NoSuchMethodException ex) {
            return null;
        }

        // Non-public class: look the method up on the superclass
        return findMethod(c.getSuperclass(), methodName, inputTypes);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Needs value to be the RewindableImageStream set by the type-3 constructor; reset rewinds
        // the buffered stream so decoding starts from the first byte even after header parsing has
        // read ahead.
        BufferedImageStream bis = (BufferedImageStream) (((RewindableImageStream) this.value).bufferedStream);
        bis.reset();
        return BitmapFactory.decodeStream(bis, null, options);
    }


    @Override
    public final Resource transcode(Resource toConvert, Options options) {
        // Expects value to hold a BitmapPool and attributes and source to hold transcoders. A
        // BitmapDrawable is rewrapped as a pooled BitmapResource for the attributes transcoder, a
        // GifDrawable goes whole to the source transcoder, and any other drawable yields null.
        Drawable drawable = (Drawable) toConvert.get();
        Resource result;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap b = bitmapDrawable.getBitmap();
            Resource bitmapResource = BitmapResource.obtain(b, ((BitmapPool) this.value));
            ResourceTranscoder bts = (ResourceTranscoder) this.attributes;
            result = bts.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            ResourceTranscoder bts = (ResourceTranscoder) this.source;
            result = bts.transcode(toConvert, options);
        } else {
            result = null;
        }

        return result;
    }


    @Override
    public final void stopGrowingBuffers() {
        // Caps the stream's mark limit at its current buffer capacity, holding the stream's own
        // lock while it writes the field.
        BufferedImageStream stream = (BufferedImageStream) (((RewindableImageStream) this.value).bufferedStream);
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }


    @Override
    public final int getImageOrientation() throws IOException {
        // The stream is rewound first because an earlier read may have advanced it; the parsers in
        // source are then tried with the pool in attributes.
        List list = (List) this.source;
        BufferedImageStream stream = (BufferedImageStream) (((RewindableImageStream) this.value).bufferedStream);
        stream.reset();
        ArrayPool byteArrayPool = (ArrayPool) this.attributes;
        return ImageHeaderParserUtils.getOrientation(list, stream, byteArrayPool);
    }


    @Override
    public final void onUserState(int error, String errorMessage, String state, String messageToUser) {
        // Relies on the type-2 layout: source is the activity and attributes the IntervalPrefs.
        if ("TRUST_PENDING".equals(state)) {
            // Execute on main thread
            BreezyMainC activity = (BreezyMainC) source;
            activity.runOnUiThread(new TaskRunnable(2, activity, messageToUser));

            // Run the follow-up task after 5 seconds
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's looper, so this branch must run on a
            // thread that has one; the holder itself is passed to the delayed task.
            handler.postDelayed(new TaskRunner(this, 14), 5000); // 5000 milliseconds = 5 seconds
        } else {
            // Store the user state
            IntervalPrefs check = (IntervalPrefs) this.attributes;
            // Any state other than TRUST_PENDING, including null, is persisted here and mirrored
            // in BrzApp.trustMode; apply writes asynchronously.
            check.prefs.edit().putString("appuserstatekey", state).apply();
            BrzApp.trustMode = state;
            // Mark the user check as done
            SharedPreferences prefs = ((BreezyMainC) this.source)
                    .getSharedPreferences("USER_CHECK", Context.MODE_PRIVATE);

            // The separate USER_CHECK file records that a non-pending state has arrived.
            prefs.edit().putBoolean("st", true).apply();
        }
    }



    @Override
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        List list = (List) this.source;
        BufferedImageStream stream = (BufferedImageStream) (((RewindableImageStream) this.value).bufferedStream);
        // Rewinding matters for the same reason as in getImageOrientation: each parser must see
        // the header from the start.
        stream.reset();
        ArrayPool byteArrayPool = (ArrayPool) this.attributes;
        return ImageHeaderParserUtils.getType(list, stream, byteArrayPool);
    }


    /**
     * Reads the method name from attributes, parameter types from source and an optional required
     * return type from value. A null name gives null, and a null return type accepts any method.
     * For example CharSequence.class accepts a method returning String but rejects one returning
     * Object.
     */
    public final Method resolveMethod(Class<?> c) {
        String methodName = (String) this.attributes;
        if (methodName != null) {
            Class<?>[] parameterTypes = (Class<?>[]) this.source;
            Method m = findMethod(c, methodName, parameterTypes);
            if (m != null) {
                Class<?> expectedResultType = (Class<?>) this.value;
                if (expectedResultType == null
                        || expectedResultType.isAssignableFrom(m.getReturnType())) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * An unresolvable method becomes an AssertionError naming the method and target; an exception
     * thrown by the called method still arrives wrapped in InvocationTargetException. A null
     * target fails at getClass.
     */
    public final Object invokeMethod(Object target, Object... params) throws InvocationTargetException {
        Method m = resolveMethod(target.getClass());
        if (m == null) {
            throw new AssertionError(
                    "Method " + (String) this.attributes + " not supported for object " + target);
        }
        try {
            return m.invoke(target, params);
        } catch (IllegalAccessException ex) {
            // IllegalAccessException is not expected after findMethod's public checks, so it is
            // reported as an assertion with the original cause kept.
            AssertionError ae = new AssertionError("Unexpectedly could not call: " + m);
            ae.initCause(ex);
            throw ae;
        }
    }

    /**
     * Does nothing when no method resolves, and ignores IllegalAccessException.
     */
    public final void invokeQuietly(Object target, Object... params) {
        try {
            Method m = resolveMethod(target.getClass());
            if (m != null) {
                try {
                    m.invoke(target, params);
                } catch (IllegalAccessException ex) {

                }
            }
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getTargetException();
            // Unchecked exceptions from the called method are rethrown as they are; checked
            // exceptions and Errors are wrapped in AssertionError.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError ae = new AssertionError("Unexpected exception");
            ae.initCause(cause);
            throw ae;
        }
    }

    /**
     * Like invokeQuietly in how it unwraps, but a method that cannot be resolved still ends in
     * invokeMethod's AssertionError.
     */
    public final Object invokeUnwrapped(Object target, Object... params) {
        try {
            return invokeMethod(target, params);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            AssertionError ae = new AssertionError("Unexpected exception");
            ae.initCause(cause);
            throw ae;
        }
    }

    @Override
    public final void onError(String message) {
        Log.e("NetworkError", message);
    }

    @Override
    public final String toString() {
        // Only type 7 has a custom form. deepToString expands the nested options, so {{"k","v"}}
        // prints as [[k, v]].
        switch (type) {
            case 7:
                ToStringHelper toStringHelper = PrefsHelper.toStringHelper(this);
                toStringHelper.add((List<?>) (value), "addrs");
                toStringHelper.add((Attributes) attributes, "attrs");
                toStringHelper.add(Arrays.deepToString((Object[][]) source), "customOptions");
                return toStringHelper.toString();

            default:
                return super.toString();
        }

    }

    /**
     * Type 8 starts with an empty address list and Attributes.EMPTY; any other code only sets type
     * and leaves the slots null.
     */
    public AdHolder(int type) {
        switch (type) {
            case 8:
                this.type = 8;
                this.value = Collections.emptyList();
                this.attributes = Attributes.EMPTY;
                break;
            default:
                this.type = type;
                break;
        }
    }

    /**
     * The trailing int is ignored.
     */
    public AdHolder(Status status, Object obj, Metadata metadata, int i) {
        this(status, obj, metadata);
    }

    /**
     * Type 6 record: status is checked for null before it is stored; obj and metadata are stored
     * without checks.
     */
    public AdHolder(Status status, Object obj, Metadata metadata) {
        this.type = 6;
        MiscHelpers.checkNotNull(status, "status");
        this.attributes = status;
        this.value = obj;
        this.source = metadata;
    }

    /**
     * The trailing int is ignored.
     */
    public AdHolder(List list, Attributes attrs, Object[][] objArr, int i) {
        this(list, attrs, objArr);
    }

    /**
     * Type 7 record: the address list, attributes and custom options are each checked for null,
     * and toString formats all three.
     */
    public AdHolder(List list, Attributes attrs, Object[][] objArr) {
        this.type = 7;
        MiscHelpers.checkNotNull(list, "addresses are not set");
        this.value = (List) list;
        MiscHelpers.checkNotNull(attrs, "attrs");
        this.attributes = attrs;
        MiscHelpers.checkNotNull(objArr, "customOptions");
        this.source = objArr;
    }

    /**
     * Type 1: for each mask at index i, value[i] animates its shape keyframes and attributes[i]
     * holds its animatable value's keyframes, so both lists stay index-aligned with source. A null
     * list fails at size.
     */
    public AdHolder(List list) {
        this.type = 1;
        this.source = list;
        this.value = new ArrayList(list.size());
        this.attributes = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((List) this.value).add(new ShapeKeyframeAnimation((List) ((Mask) list.get(i)).shape.keyframes));
            AnimatableValueWrapper animatableValue = ((Mask) list.get(i)).animatableValue;
            ((List) this.attributes).add(animatableValue.createKeyframes());
        }
    }

    /**
     * The arguments fill value, attributes and source in that order, which differs from the order
     * the fields are declared in.
     */
    public AdHolder(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.value = obj;
        this.attributes = obj2;
        this.source = obj3;
    }

    public AdHolder(Context context) {
        this.type = 0;
        // Initialize with default/current ad type
        this.value = new Object();
        // This default is replaced just below.
        this.attributes = AdType.ADMOB; // Default to AdMob
        this.source = context.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE);

        // Load current ad type from preferences
        SharedPreferences prefs = (SharedPreferences) this.source;
        // A missing key falls back to ADMOB; a stored name that is not an AdType constant makes
        // valueOf throw IllegalArgumentException.
        this.attributes = AdType.valueOf(prefs.getString("currentAdType", AdType.ADMOB.name()));
    }

    /**
     * Type 3 layout that the image-reader methods cast to: the array pool and parser list are
     * required, and the stream is wrapped with the pool so it can be rewound.
     */
    public AdHolder(ArrayPool arrayPool, ImageStream imageStream, List list) {
        this.type = 3;
        if (arrayPool == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.attributes = arrayPool;
        if (list == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.source = list;
        this.value = new RewindableImageStream(imageStream, arrayPool);
    }

    /**
     * Type 2 layout read by onUserState; the request key goes into value.
     */
    public AdHolder(BreezyMainC activity, String requestKey, IntervalPrefs prefs) {
        this.type = 2;
        this.source = activity;
        this.value = requestKey;
        this.attributes = prefs;
    }
}
