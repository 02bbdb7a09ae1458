// Stand-in for the Facebook SDK's FacebookRequestError (shrunk name), made by a parcel creator fragment; compile-only, no job reaches it.
package com.facebook;

public class m_2 {
    public m_2(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
            String errorUserTitle, String errorUserMessage, Object requestResultBody, Object requestResult, boolean fromRequest) {
    }
}
