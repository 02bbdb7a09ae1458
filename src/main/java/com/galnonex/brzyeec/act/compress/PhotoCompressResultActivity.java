/*
 * Shows the result of compressing one image: onCreate reads a text extra named data and a path
 * extra named path, puts the text in the summary view and hands the path to a
 * MultiActionClickListener on the view button. The back icon gets a ViewClickListener with index
 * 1. openGallery starts the device's gallery app and turns any launch failure into a toast.
 */
package com.galnonex.brzyeec.act.compress;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.galnonex.brzyeec.act.view.LightSystemBars;
import com.galnonex.brzyeec.act.view.SystemBarsBehavior;

import app.events.ViewClickListener;
import app.ui.handlers.MultiActionClickListener;

import com.galnonex.brzyeec.R;
import com.galnonex.brzyeec.afirst.app.BrzApp;
import com.galnonex.brzyeec.act.view.EdgeToEdge;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

public class PhotoCompressResultActivity extends AppCompatActivity {
    
    /**
     * Passed as the first argument of the MultiActionClickListener built in initViews.
     */
    public static final int defaultCode = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_compress_result);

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


        Analytics.getInstance().getLogger().logEvent("ACT_PhotoCompressResult", "");
        
        // 获取结果路径
        String text = getIntent().getStringExtra("data");
        // Either extra may be missing and then comes back null; a null text leaves the summary
        // view empty.
        String path = getIntent().getStringExtra("path");

        initViews(text,path);

    }
    
    private void initViews(String text, String path) {

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.compress_result));

        findViewById(R.id.iv_black).setOnClickListener(new ViewClickListener(this, 1));

        TextView data = findViewById(R.id.tv_data);
        data.setText(text);

        TextView viewGoogleGallery = findViewById(R.id.tv_view);
        // The path is captured when the listener is built, so it stays fixed for the life of this
        // screen.
        viewGoogleGallery.setOnClickListener(new MultiActionClickListener(defaultCode,this,path));
    }

    public final void openGallery() {
        try{
            // ACTION_MAIN with CATEGORY_APP_GALLERY lets the system pick the installed gallery
            // app; with none, startActivity throws ActivityNotFoundException, which the catch
            // turns into the toast.
            Intent galleryIntent = new Intent(Intent.ACTION_MAIN);
            galleryIntent.addCategory(Intent.CATEGORY_APP_GALLERY);
            galleryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在新的Task中启动Activity
            safeStartActivity(this,galleryIntent);
        }catch (Exception e){
            Toast.makeText(this, "Unable to open album", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BrzApp.windowFocused = hasFocus;
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Returns quietly on a null intent; openGallery always builds one, so for that caller its
        // catch is what deals with a missing gallery app.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
