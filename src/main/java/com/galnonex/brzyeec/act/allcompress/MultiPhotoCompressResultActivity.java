/*
 * Shows the outcome of a batch image compression: onCreate reads a compressed count and a total
 * count from the launching intent, sets the title and two click listeners in initViews, then
 * writes both counts into the summary text. On API 32 and above the window is drawn edge to edge
 * with transparent, light system bars. Window focus is copied into the shared static
 * BrzApp.windowFocused.
 */
package com.galnonex.brzyeec.act.allcompress;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import app.multiphoto.compress.MultiCompressClickListener;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.act.view.EdgeToEdge;

import analytics.Analytics;

public class MultiPhotoCompressResultActivity extends AppCompatActivity {
    
    public TextView tvCompressInfo;
    /**
     * Fallback for both count extras when the intent lacks them, so a launch without extras reads
     * as 0 of 0.
     */
    public static final int DEFAULT_COUNT = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_multi_compress_result);
        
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
            
            // Pads the content root by the system status and navigation bar heights so the layout,
            // drawn behind the bars, is not covered; getIdentifier returns 0 when a dimen is
            // missing, which leaves that side unpadded.
            View contentView = findViewById(android.R.id.content);
            int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;
            int navBarResId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navBarHeight = navBarResId > 0 ? getResources().getDimensionPixelSize(navBarResId) : 0;
            contentView.setPadding(0, statusBarHeight, 0, navBarHeight);
        }
        
        Analytics.getInstance().getLogger().logEvent("ACT_MultiPhotoCompressResult", "");
        
        // With compressed_count 3 and total_count 5 the summary pattern is filled with 3 and then
        // 5, in that order; the two ints are not checked against each other.
        int compressedCount = getIntent().getIntExtra("compressed_count", DEFAULT_COUNT);
        int totalCount = getIntent().getIntExtra("total_count", DEFAULT_COUNT);
        
        // Must run before the summary text is set below, because initViews is what assigns
        // tvCompressInfo and it is null until then.
        initViews();
        
        // 设置压缩成功信息
        tvCompressInfo.setText(String.format(getString(R.string.successfully_compressed_0_0_images), compressedCount, totalCount));
    }

    
    private void initViews() {
        // The back icon and the gallery text each get a MultiCompressClickListener bound to this
        // activity, with indexes 0 and 1 respectively.
        ImageView ivBack = findViewById(R.id.iv_black);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvViewGallery = findViewById(R.id.tv_view_gallery);
        tvCompressInfo = findViewById(R.id.tv_compress_info);
        
        tvTitle.setText(getString(R.string.compress_result));
        
        // 设置点击事件
        ivBack.setOnClickListener(new MultiCompressClickListener(this, 0));
        tvViewGallery.setOnClickListener(new MultiCompressClickListener(this, 1));
    }
    
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A static field shared with the other activities that write it the same way, so it holds
        // only the latest focus change from whichever activity reported last.
        BrzApp.windowFocused = hasFocus;
    }
}
