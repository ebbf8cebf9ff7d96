// Stand-in for Google Play Integrity (not served): makes the local IntegrityManager.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    public static IntegrityManager create(Context context) {
        return new IntegrityManager(context.getApplicationContext());
    }
}
