/*
 * Handles the buttons of the photo compression screen. One button closes the screen, one makes
 * sure image read access is granted before opening the picker, and the rest scale the chosen
 * image, save it to the media store and record the result on the activity. Compression runs on a
 * new thread that writes busy, outputPath and outputName on the activity and then starts an
 * interstitial load on the UI thread. CompressResultRunnable reads those same fields. selectedUri
 * and selectedSize must be set on the activity before compression is clicked.
 */
package app.ui.handlers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.media.session.ScreenCallbacks;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.act.compress.PhotoCompressActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import ads.InterstitialManager;
import app.multiphoto.compress.MediaScanLogger;

/**
 * {@link android.view.View.OnClickListener} for the actions of
 * {@link PhotoCompressActivity}. The action is encoded as {@code action}:
 * 0 closes the screen, 1 requests the storage permission and opens the image
 * picker, any other value compresses the selected image.
 */
public final class CompressActionClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are special; every other value runs compression, whichever button carries it.
     */
    public final int action;
    public final PhotoCompressActivity activity;

    public CompressActionClickListener(PhotoCompressActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                PhotoCompressActivity compressActivity = activity;
                // Android 13+ (API 33): use the granular READ_MEDIA_IMAGES
                // permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(compressActivity,
                            Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(compressActivity,
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES}, PhotoCompressActivity.REQUEST_CODE);
                    } else {
                        compressActivity.openImagePicker();
                    }
                } else if (ContextCompat.checkSelfPermission(compressActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(compressActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Below API 33 the request is made when read or write is denied. Only with
                    // both granted does the picker open directly.
                    ActivityCompat.requestPermissions(compressActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PhotoCompressActivity.REQUEST_CODE);
                } else {
                    compressActivity.openImagePicker();
                }
                break;
            }
            default:
                // Without a chosen image nothing is started; the user is only told to pick one.
                if (activity.selectedUri == null) {
                    Toast.makeText(activity, activity.getString(R.string.toast_select_image), Toast.LENGTH_SHORT).show();
                } else {
                    // busy is cleared before work begins and set true only after the image is
                    // saved and measured, so a failed run leaves it false for the result toast.
                    activity.busy = false;
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    // Compression runs on a worker thread. The interstitial load starts when it
                    // is done, so the ad callback reads the finished result.
                    new Thread(() -> {
                        try {
                            PhotoCompressActivity compressActivity = activity;
                            // Reads the full-size image through the content resolver; an
                            // unreadable Uri raises IOException, which is caught below.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(compressActivity.getContentResolver(), compressActivity.selectedUri);
                            String sizeName = compressActivity.selectedSize;
                            // Scale: "large" to 3/4, "small" to 1/4, "middle" and anything else to 1/2.
                            int width;
                            int height;
                            // Each hash case is confirmed with equals, so a different string with
                            // the same hash still gets half size. selectedSize must not be null,
                            // because hashCode would throw and only IOException is caught. Example
                            // for 4000x3000: large gives 3000x2250, middle 2000x1500 and small
                            // 1000x750. Width is multiplied before it is divided, so an odd width
                            // of 1001 under large gives 3003/4 = 750.
                            switch(sizeName.hashCode()) {
                                case -1074341483:
                                    if (sizeName.equals("middle")) {
                                        width = bitmap.getWidth() / 2;
                                        height = bitmap.getHeight() / 2;
                                    } else {
                                        width = bitmap.getWidth() / 2;
                                        height = bitmap.getHeight() / 2;
                                    }
                                    break;
                                case 102742843:
                                    if (sizeName.equals("large")) {
                                        width = bitmap.getWidth() * 3 / 4;
                                        height = bitmap.getHeight() * 3 / 4;
                                    } else {
                                        width = bitmap.getWidth() / 2;
                                        height = bitmap.getHeight() / 2;
                                    }
                                    break;
                                case 109548807:
                                    if (sizeName.equals("small")) {
                                        width = bitmap.getWidth() / 4;
                                        height = bitmap.getHeight() / 4;
                                    } else {
                                        width = bitmap.getWidth() / 2;
                                        height = bitmap.getHeight() / 2;
                                    }
                                    break;
                                default:
                                    width = bitmap.getWidth() / 2;
                                    height = bitmap.getHeight() / 2;
                                    break;
                            }
                            // Passing true turns on filtering while scaling, which gives smoother
                            // pixels in the smaller image.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            PhotoCompressActivity compressActivity2 = activity;
                            // insertImage stores the scaled bitmap in the shared image collection
                            // and returns its content URL, or null when it cannot be stored; that
                            // string becomes outputPath.
                            String savedUrl = MediaStore.Images.Media.insertImage(compressActivity2.getContentResolver(), scaledBitmap, "compressed_image", "Compressed by Amazing Clean");
                            compressActivity2.outputPath = savedUrl;
                            ByteArrayOutputStream originalStream = new ByteArrayOutputStream();
                            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                            // Both bitmaps are re-encoded as JPEG at quality 100 only to count
                            // bytes, so the ratio compares these two encodings, not the size of
                            // the file that was picked.
                            bitmap.compress(compressFormat, 100, originalStream);
                            int originalLength = originalStream.toByteArray().length;
                            ByteArrayOutputStream scaledStream = new ByteArrayOutputStream();
                            scaledBitmap.compress(compressFormat, 100, scaledStream);
                            int scaledLength = scaledStream.toByteArray().length;
                            // outputName is the truncated percentage of scaled to original bytes,
                            // followed by both sizes. For example, 250000 of 1000000 bytes gives
                            // 25, then the two formatted sizes in parentheses.
                            activity.outputName = ((int) ((scaledLength / ((float) originalLength)) * 100.0f)) + " (" + PhotoCompressActivity.formatSize(originalLength) + " → " + PhotoCompressActivity.formatSize(scaledLength) + ")";
                            String savedPath = activity.outputPath;
                            // A null outputPath skips the media scan.
                            if (savedPath != null) {
                                Uri.parse(savedPath);
                                MediaScannerConnection.scanFile(activity, new String[]{activity.outputPath}, new String[]{"image/png"}, new MediaScanLogger(1));
                            }
                            // Recycling comes last because both bitmaps were needed for the size
                            // measurements above.
                            scaledBitmap.recycle();
                            bitmap.recycle();
                            activity.busy = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            activity.busy = false;
                            Log.e("PhotoCompress", "compressImage: " + e.getMessage());
                        }
                        // Posting through runOnUiThread keeps the ad load on the main thread, and
                        // ScreenCallbacks is handed the activity.
                        activity.runOnUiThread(() -> InterstitialManager.getInstance().loadInterstitial(activity, false, new ScreenCallbacks(activity, 7)));
                    }).start();
                }
                break;
        }
    }
}
