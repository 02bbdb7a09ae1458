package android.support.v4.media;

/** A notification to cancel: the listener service ({@code f_3}) and the notification key ({@code d_3}). */
public final class h_2 {
    public final Object f_3;
    public final Object d_3;

    public h_2(Object service, Object key) {
        this.f_3 = service;
        this.d_3 = key;
    }
}
