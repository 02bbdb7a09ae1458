// Stand-in for MPAndroidChart's IDataSet (shrunk name j3.b_2); MPAndroidChart is not served.
package j3;

public interface b_2 {
}
