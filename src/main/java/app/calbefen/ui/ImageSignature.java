package app.calbefen.ui;

/**
 * A 32x32 colour thumbnail of an image (1024 ARGB pixels, row by row) with its average red, green
 * and blue.
 */
public final class ImageSignature {
    public final int[] pixels;
    public final int avgRed;
    public final int avgGreen;
    public final int avgBlue;

    public ImageSignature(int[] pixels, int avgRed, int avgGreen, int avgBlue) {
        this.pixels = pixels;
        this.avgRed = avgRed;
        this.avgGreen = avgGreen;
        this.avgBlue = avgBlue;
    }

    /**
     * The bucket in which findDuplicateGroups compares images: a 64-bit average hash. The 32x32
     * thumbnail is cut into 8x8 blocks of 4x4 pixels; bit i (block i, row by row, most
     * significant first) is 1 when that block's mean grey ((r+g+b)/3) is at least the mean grey of
     * the whole thumbnail. Returned as 16 lower-case hex digits. Equal signatures give equal keys;
     * a plain image of any colour gives ffffffffffffffff.
     */
    public String hashKey() {
        int[] blocks = new int[64];
        long total = 0;
        for (int p = 0; p < pixels.length && p < 1024; p++) {
            int c = pixels[p];
            int grey = (((c >> 16) & 0xff) + ((c >> 8) & 0xff) + (c & 0xff)) / 3;
            blocks[(p / 32 / 4) * 8 + (p % 32) / 4] += grey;
            total += grey;
        }
        long bits = 0;
        for (int b = 0; b < 64; b++) {
            // block mean >= image mean, i.e. blocks[b] / 16 >= total / 1024
            bits = (bits << 1) | ((long) blocks[b] * 64 >= total ? 1 : 0);
        }
        return String.format("%016x", bits);
    }
}
