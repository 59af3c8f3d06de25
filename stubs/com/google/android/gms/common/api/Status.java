// Replaces the call status of the com.google.android.gms API client library, which is not served.
package com.google.android.gms.common.api;

import unnamed.Result;

/**
 * Stand-in for the outcome of a services call (com.google.android.gms.common.api, not served). The
 * code reads it under the service's short member names: e() success, f() code, c() message.
 */
public class Status implements Result {
    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean e() {
        return isSuccess();
    }

    public int f() {
        return code;
    }

    public String c() {
        return message;
    }
}
