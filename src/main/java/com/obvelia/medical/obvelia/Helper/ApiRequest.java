/*
 * Each send builds a Volley StringRequest, tags it and adds it to AppInstance's queue, so the
 * context's application must be AppInstance. Volley delivers both outcomes on the main thread. A
 * body that isn't a JSON object reaches onError as a ParseError. Network and HTTP errors pass
 * through with their message.
 */
package com.obvelia.medical.obvelia.Helper;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.AppInstance;
import com.obvelia.microbiology.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * POSTs form parameters to the backend (the backend_url setting plus the endpoint) and hands the
 * answer, parsed as a JSON object, to the callback.
 */
public class ApiRequest {
    private final ResponseCallback callback;
    private final Context context;

    public ApiRequest(ResponseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public void send(String endpoint, String tag, final Map<String, String> params) {
        // The endpoint is appended as it stands, so it must carry any separator that backend_url
        // lacks.
        StringRequest request = new StringRequest(Request.Method.POST, context.getString(R.string.backend_url) + endpoint,
                body -> {
                    try {
                        callback.onResponse(new JSONObject(body));
                    } catch (JSONException e) {
                        callback.onError(e.getMessage(), new ParseError(e));
                    }
                },
                error -> callback.onError(String.valueOf(error.getMessage()), error)) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body; the caller's own map is returned,
                // not a copy.
                return params;
            }
        };
        // The tag lets callers cancel the request through the queue's cancelAll.
        request.setTag(tag);
        ((AppInstance) context.getApplicationContext()).getRequestQueue().add(request);
    }
}
