// Stand-in for Google Play Integrity (not served): issues a local token carrying the package and nonce, without a Play verdict.
package com.google.android.play.core.integrity;

import android.content.Context;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;

public class IntegrityManager {
    private final Context context;

    IntegrityManager(Context context) {
        this.context = context;
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        if (request.nonce() == null || request.nonce().length() < 16)
            return Tasks.forException(new IllegalArgumentException("nonce too short"));
        String payload = "{\"packageName\":\"" + context.getPackageName() + "\",\"nonce\":\"" + request.nonce() + "\",\"timestampMillis\":" + System.currentTimeMillis() + "}";
        // The token is plain Base64 JSON, unlike Play Integrity's encrypted, signed verdict from
        // Google servers.
        String token = Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
        return Tasks.forResult(new IntegrityTokenResponse(token));
    }
}
