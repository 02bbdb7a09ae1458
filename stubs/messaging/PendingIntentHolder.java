// Stand-in for GMS cloudmessaging's CloudMessage, made by ParcelableCreator; compile-only, no job reaches it.
package messaging;

import android.content.Intent;

public class PendingIntentHolder {
    public PendingIntentHolder(Intent intent) {
    }
}
