// Stand-in for AppLovin SDK (sdk.AppLovinSdkConfiguration): not served here.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
