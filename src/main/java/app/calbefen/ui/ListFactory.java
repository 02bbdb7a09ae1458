/*
 * A computeIfAbsent mapping function that always returns a new empty ImageItem list. The kind
 * value only picks how the key is cast.
 */
package app.calbefen.ui;

import com.galnonex.brzyeec.act.dupimg.CalbeFenActivity;

import java.util.function.Function;

public final class ListFactory implements Function {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                // Kind 0 expects Long keys, such as ScanTask's size buckets, and other kinds
                // expect String keys. A key of the wrong type throws ClassCastException even
                // though it is unused.
                Long key = (Long) obj;
                return new java.util.ArrayList<ImageItem>();
            }
            case 1: {
                String key = (String) obj;
                return new java.util.ArrayList<ImageItem>();
            }
            default: {
                String key = (String) obj;
                return new java.util.ArrayList<ImageItem>();
            }
        }
    }
}
