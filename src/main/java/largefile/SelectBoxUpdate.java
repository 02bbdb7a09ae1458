/*
 * Sets a row's check box from the file's isSelected flag.
 */
package largefile;

import com.galnonex.brzyeec.act.a.largef.bean.LargeFile;

/**
 * Posted after a row click flips a file's selection: copies the flag onto the row's check box.
 * Mode 19 serves a file row, mode 20 an image tile.
 */
public final class SelectBoxUpdate implements Runnable {
    public final int mode;
    public final Object holder;
    public final LargeFile file;

    public SelectBoxUpdate(int mode, Object holder, LargeFile file) {
        this.mode = mode;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void run() {
        // Any mode other than 19 takes the image-tile cast, so holder must match the mode or the
        // cast throws ClassCastException.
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
