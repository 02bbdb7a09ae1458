/*
 * Builds the JSON parameter string sent to the validate server, and lists and deletes large files
 * through MediaStore. Each scan helper passes its own collection URI, size threshold, optional
 * MIME filter and file type to scanMedia. scanMedia builds a selection whose placeholders line up
 * with its argument list, then appends one LargeFile per row, largest first, to the given
 * category. Each file's path is its content URI, which delete later uses to remove it.
 */
package app.largefile;

/** MediaStore helpers: the validate server's parameters, and the large-file scan and delete. */
public class MediaFiles {
    /** The validate server's request parameters, as JSON: app, version, device and install referrer. */
    public static String validateParams(android.content.Context context) {
        org.json.JSONObject params = new org.json.JSONObject();
        // Any failure is only logged, and the JSON returned keeps whatever keys were put before
        // it.
        try {
            params.put("pkg", context.getPackageName());
            // A null versionName removes the key from the JSON rather than storing null.
            params.put("ver", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            params.put("sdk", android.os.Build.VERSION.SDK_INT);
            params.put("model", android.os.Build.MODEL);
            params.put("lang", java.util.Locale.getDefault().toLanguageTag());
            // Empty when no referrer has been stored.
            params.put("referrer", context.getSharedPreferences("breezy_cleaner_prefs_list", android.content.Context.MODE_PRIVATE).getString("PLAY_REFERRER_VALUE", ""));
        } catch (Exception e) {
            android.util.Log.e("MediaFiles", "params: " + e);
        }
        return params.toString();
    }

    /** Large-file scan thresholds: pictures from 1 MB, every other kind from 10 MB. */
    public static final long MIN_IMAGE_BYTES = 1024L * 1024L;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes. Videos, audio and documents share this threshold.
     */
    public static final long MIN_FILE_BYTES = 10L * 1024L * 1024L;

    /** Images of at least MIN_IMAGE_BYTES, largest first. */
    public static void scanImages(android.content.ContentResolver resolver, com.galnonex.brzyeec.act.a.largef.bean.FileCategory category) {
        // With no extra filter the selection is only the size test, plus the hidden-file test when
        // that applies.
        scanMedia(resolver, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, MIN_IMAGE_BYTES,
                com.galnonex.brzyeec.act.a.largef.bean.FileType.IMAGE, category);
    }

    public static void scanVideos(android.content.ContentResolver resolver, com.galnonex.brzyeec.act.a.largef.bean.FileCategory category) {
        scanMedia(resolver, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, MIN_FILE_BYTES,
                com.galnonex.brzyeec.act.a.largef.bean.FileType.VIDEO, category);
    }

    public static void scanAudio(android.content.ContentResolver resolver, com.galnonex.brzyeec.act.a.largef.bean.FileCategory category) {
        scanMedia(resolver, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, MIN_FILE_BYTES,
                com.galnonex.brzyeec.act.a.largef.bean.FileType.AUDIO, category);
    }

    /** Documents: files whose MIME type is application/* or text/*. */
    public static void scanDocuments(android.content.ContentResolver resolver, com.galnonex.brzyeec.act.a.largef.bean.FileCategory category) {
        // The Files collection covers every kind of file, so only the MIME filter limits this scan
        // to documents.
        scanMedia(resolver, android.provider.MediaStore.Files.getContentUri("external"),
                "(mime_type LIKE ? OR mime_type LIKE ?)", new String[]{"application/%", "text/%"}, MIN_FILE_BYTES,
                com.galnonex.brzyeec.act.a.largef.bean.FileType.DOCUMENT, category);
    }

    /** Appends one LargeFile per row; its path is the row's content URI, which delete() removes. */
    public static void scanMedia(android.content.ContentResolver resolver, android.net.Uri uri, String extra, String[] extraArgs,
                                 long minSize, com.galnonex.brzyeec.act.a.largef.bean.FileType type,
                                 com.galnonex.brzyeec.act.a.largef.bean.FileCategory category) {
        // Arguments must follow the order of the ? marks. For documents this gives "_size >= ? AND
        // (mime_type LIKE ? OR mime_type LIKE ?)" with "10485760", "application/%" and "text/%".
        String selection = "_size >= ?" + (extra == null ? "" : " AND " + extra);
        java.util.List<String> args = new java.util.ArrayList<>();
        args.add(String.valueOf(minSize));
        if (extraArgs != null) {
            java.util.Collections.addAll(args, extraArgs);
        }
        // Hidden files (a name starting with ".") are listed only when the setting allows them.
        if (!com.galnonex.brzyeec.afirst.app.BrzApp.appContext.getSharedPreferences("breezy_cleaner_prefs_list", android.content.Context.MODE_PRIVATE).getBoolean("show_hidden_files", false)) {
            selection += " AND _display_name NOT LIKE ?";
            // The hidden-file test is appended last, so its argument goes last.
            args.add(".%");
        }
        String[] projection = {"_id", "_display_name", "_size", "date_modified"};
        // Try-with-resources closes the cursor on every exit and accepts a null cursor. A null
        // cursor means the loop below does not run.
        try (android.database.Cursor cursor = resolver.query(uri, projection, selection, args.toArray(new String[0]), "_size DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                com.galnonex.brzyeec.act.a.largef.bean.LargeFile file = new com.galnonex.brzyeec.act.a.largef.bean.LargeFile();
                file.id = cursor.getLong(0);
                file.name = cursor.getString(1);
                file.size = cursor.getLong(2);
                // date_modified is in seconds, so 1,000 becomes 1,000,000 ms.
                file.date = cursor.getLong(3) * 1000L;
                // The collection URI with the row id appended.
                file.path = android.content.ContentUris.withAppendedId(uri, file.id).toString();
                file.type = type;
                // Adds to the category without clearing it, so scanning twice into one category
                // repeats entries.
                category.files.add(file);
            }
        }
    }

    /** Deletes the file's MediaStore row, and with it the file. */
    public static boolean delete(android.content.ContentResolver resolver, com.galnonex.brzyeec.act.a.largef.bean.LargeFile file) {
        // True only when at least one row was deleted.
        return resolver.delete(android.net.Uri.parse(file.path), null, null) > 0;
    }
}
