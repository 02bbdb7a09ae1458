// Stand-in for AppLovin MAX SDK (mediation.MaxError): not served here.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
