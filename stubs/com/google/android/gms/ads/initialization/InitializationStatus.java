// Stand-in for Google Mobile Ads SDK (initialization.InitializationStatus): not served here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
