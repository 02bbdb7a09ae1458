package app.ui.handlers;

import android.view.View;

import com.galnonex.brzyeec.act.compress.PhotoCompressActivity;

/**
 * {@link android.view.View.OnClickListener} that selects the compression size
 * on {@link PhotoCompressActivity}: {@code sizeIndex} 0 selects "large",
 * 1 selects "middle" and any other value selects "small".
 */
public final class CompressSizeClickListener implements View.OnClickListener {

    public final int sizeIndex;
    public final PhotoCompressActivity activity;

    public CompressSizeClickListener(PhotoCompressActivity activity, int sizeIndex) {
        this.activity = activity;
        this.sizeIndex = sizeIndex;
    }

    @Override
    public void onClick(View v) {
        // Indices other than 0 and 1 fall through to "small". These strings must match the ones
        // CompressActionClickListener compares when scaling, or the image falls back to half size.
        switch (sizeIndex) {
            case 0: {
                activity.selectSize("large");
                break;
            }
            case 1: {
                activity.selectSize("middle");
                break;
            }
            default: {
                activity.selectSize("small");
                break;
            }
        }
    }
}
