package androidx.constraintlayout.motion.widget;

import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

import largefile.FileViewHolder;
import largefile.ImageFileViewHolder;

/**
 * Posted after a row click flips a file's selection: copies the flag onto the row's check box.
 * Mode 19 serves a file row, mode 20 an image tile.
 */
public final class a_2 implements Runnable {
    public final int mode;
    public final Object holder;
    public final LargeFile file;

    public a_2(int mode, Object holder, LargeFile file) {
        this.mode = mode;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 19:
                ((FileViewHolder) this.holder).selectBox.setChecked(this.file.isSelected);
                return;
            default:
                ((ImageFileViewHolder) this.holder).selectBox.setChecked(this.file.isSelected);
                return;
        }
    }
}
