/*
 * Holds a small colour thumbnail of an image together with its average channels, and turns the
 * thumbnail into a 16-digit hex average hash. Image signatures that compare equal produce the same
 * hash key.
 */
package app.calbefen.ui;

/**
 * A 32x32 colour thumbnail of an image (1024 ARGB pixels, row by row) with its average red, green
 * and blue.
 */
public final class ImageSignature {
    /**
     * Stored as given, not copied. hashKey reads at most the first 1024 entries, and a shorter
     * array leaves later blocks at zero.
     */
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
        for (int pixel = 0; pixel < pixels.length && pixel < 1024; pixel++) {
            int argb = pixels[pixel];
            // Alpha is ignored and the integer division drops the fraction. For example, red 255,
            // green 128 and blue 0 give 383/3 = 127.
            int grey = (((argb >> 16) & 0xff) + ((argb >> 8) & 0xff) + (argb & 0xff)) / 3;
            // The pixel's row is pixel/32 and its column pixel%32, each divided by 4 to find the
            // block. For example, pixel 100 lies in row 3, column 4, so it goes to block 0*8+1 =
            // 1.
            blocks[(pixel / 32 / 4) * 8 + (pixel % 32) / 4] += grey;
            total += grey;
        }
        long bits = 0;
        // Multiplying by 64 keeps the test in integers with no rounding. A block has 16 of the
        // 1024 pixels, so blocks/16 >= total/1024 is the same as blocks*64 >= total.
        for (int block = 0; block < 64; block++) {
            // block mean >= image mean, i.e. blocks[block] / 16 >= total / 1024
            bits = (bits << 1) | ((long) blocks[block] * 64 >= total ? 1 : 0);
        }
        // %016x pads to 16 digits, so bits of 1 give fifteen zeros and then a 1. A set top bit is
        // printed as unsigned hex.
        return String.format("%016x", bits);
    }
}
