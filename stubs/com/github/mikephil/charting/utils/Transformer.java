// Stand-in for MPAndroidChart's Transformer (MPAndroidChart is not served); holds nothing here.
package com.github.mikephil.charting.utils;

public class Transformer {
}
