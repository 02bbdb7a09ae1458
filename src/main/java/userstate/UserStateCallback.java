/*
 * A two-way result for a validate request: onUserState carries the answer's fields and onError a
 * failure message.
 */
package userstate;

/** Answer of the validate server: the user's trust state, or a network error. */
public interface UserStateCallback {
    void onUserState(int error, String errorMessage, String state, String messageToUser);

    void onError(String message);
}
