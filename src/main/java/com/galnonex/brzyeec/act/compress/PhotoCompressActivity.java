/*
 * Lets the user pick a single image from the device, choose one of three output sizes and start
 * compression through click listeners. The picker is launched with request code 100 and its result
 * fills selectedUri and the preview; a granted result for permission request 101 opens that
 * picker. selectSize keeps selectedSize and the three size buttons' selection, text colour and
 * background in step, with middle chosen at start. Back is refused while the progress layout is
 * visible, and formatSize turns a byte count into a one-decimal MB or KB label.
 */
package com.galnonex.brzyeec.act.compress;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import app.ui.handlers.CompressActionClickListener;
import app.ui.handlers.CompressSizeClickListener;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

public class PhotoCompressActivity extends AppCompatActivity {
    
    public ImageView imageView;
    /**
     * The three size choices; selectSize styles one of them as chosen and the other two as not
     * chosen.
     */
    public TextView largeButton, middleButton, smallButton;
    public TextView compressButton;
    public TextView uploadHintView;
    public LinearLayout progressLayout;
    public ImageView gifView;
    public Uri selectedUri;
    /**
     * Matches the size applied by the selectSize call in onCreate; the strings compared there are
     * large, middle and small.
     */
    public String selectedSize = "middle";

    public boolean busy;
    /**
     * The two output strings start empty rather than null.
     */
    public String outputName = "";
    public String outputPath = "";
    public static final int defaultMode = 0;
    /**
     * Request code for the permission prompt handled in onRequestPermissionsResult; the image
     * picker uses the separate code 100, so the two kinds of result cannot be confused.
     */
    public static final int REQUEST_CODE = 101;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_compress);

        // 处理边缘到边缘显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            getTheme().applyStyle(R.style.AppTheme_EdgeToEdge, true);
            EdgeToEdge.drawBehindSystemBars(getWindow());

            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                SystemBarsBehavior.showTransientBarsBySwipe(windowInsetsController);
                getWindow().setStatusBarColor(getColor(android.R.color.transparent));
                getWindow().setNavigationBarColor(getColor(android.R.color.transparent));
                LightSystemBars.statusBars(windowInsetsController);
                LightSystemBars.navigationBars(windowInsetsController);
            }

            View contentView = findViewById(android.R.id.content);

            int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;
            int navBarResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navBarHeight = navBarResId > 0 ? getResources().getDimensionPixelSize(navBarResId) : 0;

            contentView.setPadding(0, statusBarHeight, 0, navBarHeight);
        }
        
        imageView = findViewById(R.id.iv_upload_icon);
        uploadHintView = findViewById(R.id.tv_click_upload);
        largeButton = findViewById(R.id.btn_large);
        middleButton = findViewById(R.id.btn_middle);
        smallButton = findViewById(R.id.btn_small);
        compressButton = findViewById(R.id.btn_compress);

        Analytics.getInstance().getLogger().logEvent("ACT_PhotoCompress", "");

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.image_compression));

        findViewById(R.id.iv_black).setOnClickListener(new CompressActionClickListener(this, 0));

        // Must follow the lookups of the three size buttons above, since selectSize touches all of
        // them; it does not use progressLayout or gifView, which are found after it.
        selectSize("middle");
        progressLayout = findViewById(R.id.ll_anim);
        gifView = findViewById(R.id.iv_gif);

        // Glide loads the raw compress GIF into gifView, and RESOURCE keeps the decoded result in
        // Glide's disk cache.
        Glide.with(this).asGif().load(R.raw.compress).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(gifView);

        uploadHintView.setOnClickListener(new CompressActionClickListener(this, 1));

        // Indexes 0, 1 and 2 bind the listeners to the large, middle and small buttons in that
        // order.
        largeButton.setOnClickListener(new CompressSizeClickListener(this,0));
        middleButton.setOnClickListener(new CompressSizeClickListener(this,1));
        smallButton.setOnClickListener(new CompressSizeClickListener(this,2));
        
        // 压缩按钮事件
        compressButton.setOnClickListener(new CompressActionClickListener(this, 2));
    }
    
    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK with an image MIME type asks for one image; the chosen content URI comes
        // back through onActivityResult under code 100.
        intent.setType("image/*");
        safeStartActivityForResult(this, intent, 100);
    }
    
    public final void selectSize(String size) {
        selectedSize = size;
        largeButton.setSelected("large".equals(size));
        middleButton.setSelected("middle".equals(size));
        smallButton.setSelected("small".equals(size));

        // The chosen button gets white text on the green background and the other two get grey
        // text on grey; a value other than large or middle takes the third branch, while
        // selectedSize keeps the value as passed.
        if ("large".equals(size)) {
            largeButton.setTextColor(getResources().getColor(R.color.white));
            middleButton.setTextColor(getResources().getColor(R.color.n_666666));
            smallButton.setTextColor(getResources().getColor(R.color.n_666666));
            largeButton.setBackground(getResources().getDrawable(R.drawable.size_green));
            middleButton.setBackground(getResources().getDrawable(R.drawable.size_gray));
            smallButton.setBackground(getResources().getDrawable(R.drawable.size_gray));
        } else if ("middle".equals(size)) {
            largeButton.setTextColor(getResources().getColor(R.color.n_666666));
            middleButton.setTextColor(getResources().getColor(R.color.white));
            smallButton.setTextColor(getResources().getColor(R.color.n_666666));
            largeButton.setBackground(getResources().getDrawable(R.drawable.size_gray));
            middleButton.setBackground(getResources().getDrawable(R.drawable.size_green));
            smallButton.setBackground(getResources().getDrawable(R.drawable.size_gray));
        } else {
            largeButton.setTextColor(getResources().getColor(R.color.n_666666));
            middleButton.setTextColor(getResources().getColor(R.color.n_666666));
            smallButton.setTextColor(getResources().getColor(R.color.white));
            largeButton.setBackground(getResources().getDrawable(R.drawable.size_gray));
            middleButton.setBackground(getResources().getDrawable(R.drawable.size_gray));
            smallButton.setBackground(getResources().getDrawable(R.drawable.size_green));
        }
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Other request codes, a cancelled pick or a missing result intent leave the previous
        // preview untouched, and so does a result without a URI.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            selectedUri = data.getData();
            if (selectedUri != null) {
                imageView.setImageURI(selectedUri);
                // Once an image is shown the hint switches to change-image text, and tapping it
                // still reaches the same listener.
                uploadHintView.setText(getString(R.string.click_to_change_image));
            }
        }
    }
    
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // REQUEST_CODE is the one answered here. An empty grantResults array, as from an
        // interrupted request, is treated as a denial.
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                Toast.makeText(this, getString(R.string.toast_permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    public static String formatSize(long sizeInBytes) {
        float sizeInMB = (float) sizeInBytes / (1024 * 1024);
        // Values of 1 MB (1048576 bytes) and up print in MB, so 1572864 bytes is 1.5 MB; smaller
        // ones print in KB, so 512000 bytes is 500.0 KB and 0 is 0.0 KB. String.format uses the
        // default locale, so the decimal separator can be a comma.
        if (sizeInMB >= 1) {
            return String.format("%.1f MB", sizeInMB);
        } else {
            float sizeInKB = (float) sizeInBytes / 1024;
            return String.format("%.1f KB", sizeInKB);
        }
    }
    
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }
    
    @Override
    public final void onBackPressed() {
        // The activity finishes only when progressLayout is not visible; otherwise the user gets
        // the wait toast and stays.
        if (progressLayout.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, getString(R.string.toast_optimizing_wait), Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is dropped after the log line; openImagePicker always passes a built
        // intent, so only other callers can reach this return.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
