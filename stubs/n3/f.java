// Stand-in for MPAndroidChart's Transformer (shrunk name n3.f); holds nothing here.
package n3;

public class f {
}
