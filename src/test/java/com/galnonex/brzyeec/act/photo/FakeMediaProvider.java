/*
 * Media provider for tests, registered under the "media" authority over real files in a temporary
 * folder, with all state held in static fields that the tests read and change directly. Tests call
 * reset first, then create pictures with jpeg and list them with add; the app under test reads
 * them through query and openFile. Writes from the app go through insert and openFile, deletes
 * remove both the row and the file, and the bulk request sent through call is only recorded in
 * deleteRequests. Ids in the foreign set make delete throw a RecoverableSecurityException until a
 * test clears the set.
 */
package com.galnonex.brzyeec.act.photo;

import android.Manifest;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/** A media provider over real files: rows are {_id, _data, _size, date_modified}. */
public class FakeMediaProvider extends ContentProvider {
    /**
     * Each row is {Long id, String path, Long size in bytes, Long date_modified}; query and path
     * rely on these index positions.
     */
    static final List<Object[]> rows = new ArrayList<>();
    /**
     * Filled only by call, with every URI from the request's ClipData.
     */
    static final List<Uri> deleteRequests = new ArrayList<>();
    /** Rows of other apps: deleting one asks the user first, until the test lets it through. */
    static final java.util.Set<Long> foreign = new java.util.HashSet<>();
    /** The thread of the last insert. */
    static Thread insertThread;
    /**
     * Folder for the pictures from jpeg and for files created through insert; it is set by reset.
     */
    static File dir;
    /**
     * reset never resets this, so ids keep rising from one test to the next; tests use the id that
     * add returns instead of assuming a value.
     */
    static long nextId = 1;

    /** Empties the provider over the folder, registers it for "media" and grants reading images. */
    static void reset(File folder) {
        rows.clear(); deleteRequests.clear(); foreign.clear(); dir = folder;
        // Grants image-reading permission so the app's permission checks pass before it queries.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // Native graphics set up their JNI constants on first use, and Glide threads that get there
        // together race and abort the JVM ("Class not found: java/nio/FloatBuffer"): use them here first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    static long add(File file) {
        long id = nextId++;
        // The file length is captured now, so a file that is written later keeps a recorded size
        // of 0. date_modified is 1000 − id, so ids 1, 2 and 3 get 999, 998 and 997, and a
        // newest-first sort lists rows in the order they were added.
        rows.add(new Object[]{id, file.getPath(), file.length(), 1000L - id});
        return id;
    }

    /** A 200x200 JPEG: a dark/light split (or its mirror) with fixed noise, zero-padded to padTo bytes. */
    static File jpeg(String name, boolean mirror, int dotColor, long padTo) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the noise identical in every call, so two pictures differ only in
        // mirror, dotColor and padding.
        java.util.Random noise = new java.util.Random(7);
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++) {
                // nextInt(40) − 20 lies in −20..19, so dark pixels range over 40..79 and light
                // pixels over 170..209. The dark half is on the left unless mirror is set.
                int v = ((x < 100) != mirror ? 60 : 190) + noise.nextInt(40) - 20;
                bitmap.setPixel(x, y, 0xff000000 | v << 16 | v << 8 | v);
            }
        // Only the 4×4 top-left corner carries dotColor, which lets two files differ slightly
        // while staying near-identical.
        for (int y = 0; y < 4; y++) for (int x = 0; x < 4; x++) bitmap.setPixel(x, y, dotColor);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        // setLength only grows the file, filling it with zero bytes to exactly padTo. A padTo of
        // 0, or one below the JPEG's own size, leaves the file as written.
        if (file.length() < padTo) try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) { raf.setLength(padTo); }
        return file;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] proj, String sel, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(proj);
        for (Object[] row : rows) {
            // Only the start of the selection is looked at. "_data…" keeps the one row whose path
            // equals args[0], "_size…" keeps rows whose size is at least args[0], and any other
            // selection returns every row.
            if (sel != null && sel.startsWith("_data") && !row[1].equals(args[0])) continue;
            if (sel != null && sel.startsWith("_size") && (Long) row[2] < Long.parseLong(args[0])) continue;
            Object[] out = new Object[proj.length];
            for (int i = 0; i < proj.length; i++) {
                // Any projected column other than _id, _data or _size is answered with the
                // date_modified value.
                int k = proj[i].equals("_id") ? 0 : proj[i].equals("_data") ? 1 : proj[i].equals("_size") ? 2 : 3;
                out[i] = row[k];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Kept so a test can check that the save ran away from the main thread.
        insertThread = Thread.currentThread();
        // The new row points at a file named by _display_name that does not exist yet; its bytes
        // arrive later through openFile.
        return ContentUris.withAppendedId(uri, add(new File(dir, values.getAsString("_display_name"))));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return ParcelFileDescriptor.open(new File(path(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    static String path(Uri uri) {
        long id = ContentUris.parseId(uri);
        // Linear search by id; an unknown id gives null.
        for (Object[] row : rows) if ((Long) row[0] == id) return (String) row[1];
        return null;
    }

    /**
     * Reports one changed row but changes nothing.
     */
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deleting a foreign id throws, and the exception's action wraps an intent with action
        // "ask"; tests see that intent started as the user prompt. Once foreign is cleared, the
        // same delete succeeds.
        if (foreign.contains(ContentUris.parseId(uri))) {
            PendingIntent ask = PendingIntent.getActivity(getContext(), 0, new Intent("ask"), PendingIntent.FLAG_IMMUTABLE);
            throw new android.app.RecoverableSecurityException(new SecurityException("not the owner"), "Allow?",
                    new android.app.RemoteAction(android.graphics.drawable.Icon.createWithResource("android", android.R.drawable.ic_delete), "Allow", "Allow", ask));
        }
        String filePath = path(uri);
        // The row is removed even when the file delete then fails; 1 is returned only when the
        // path was known and the file was actually deleted.
        rows.removeIf(row -> row[1].equals(filePath));
        return filePath != null && new File(filePath).delete() ? 1 : 0;
    }

    @Override public String getType(Uri uri) { return "image/jpeg"; }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Records every URI in the request's "clip_data" ClipData and returns, under "result", a
        // PendingIntent whose intent action is the method name.
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; i < clip.getItemCount(); i++) deleteRequests.add(clip.getItemAt(i).getUri());
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }
}
