/*
 * Two-outcome listener for ApiRequest: each request ends in one of these calls, onResponse with
 * the parsed object or onError.
 */
package com.obvelia.medical.obvelia.Helper;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the outcome of an ApiRequest on the main thread.
 */
public interface ResponseCallback {
    void onResponse(JSONObject response);

    void onError(String message, VolleyError error);
}
