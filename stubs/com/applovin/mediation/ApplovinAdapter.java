// Stand-in for the AppLovin mediation adapter class (used only as a class literal): not served here.
package com.applovin.mediation;

public class ApplovinAdapter {
}
