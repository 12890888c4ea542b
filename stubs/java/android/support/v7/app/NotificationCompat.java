// Stand-in for android.support.v7.app.NotificationCompat (removed from support library 27+):
// only the Builder(Context) over the v4 builder.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {

    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
