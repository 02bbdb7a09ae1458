// Stand-in for the Facebook SDK's FacebookRequestError, made by ParcelableCreator; compile-only, no job reaches it.
package com.facebook;

public class FacebookRequestError {
    public FacebookRequestError(int requestStatusCode, int errorCode, int subErrorCode, String errorType, String errorMessage,
            String errorUserTitle, String errorUserMessage, Object requestResultBody, Object requestResult, boolean fromRequest) {
    }
}
