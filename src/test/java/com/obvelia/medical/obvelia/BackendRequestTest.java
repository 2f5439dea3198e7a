/*
 * Checks three things: that ApiRequest reaches the backend and returns its answer, that a refused
 * connection ends in onError, and how CourseParser files graduations under their groups. Both
 * request tests send the same form and wait until the shared callback fills one of the two
 * holders.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Helper.ApiRequest;
import com.obvelia.medical.obvelia.Helper.CourseParser;
import com.obvelia.medical.obvelia.Helper.ResponseCallback;
import com.obvelia.medical.obvelia.model.DataItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendRequestTest extends AppTestCase {
    /**
     * One-slot holders that the callback writes; each stays null until its outcome arrives, and
     * JUnit's fresh instance per test starts them empty.
     */
    private final JSONObject[] response = new JSONObject[1];
    private final VolleyError[] error = new VolleyError[1];
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onResponse(JSONObject answer) {
            response[0] = answer;
        }

        @Override
        public void onError(String message, VolleyError failure) {
            error[0] = failure;
        }
    };

    private void sendSelectionRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("7851177687574475108", "1");
        // Both request tests send this same form, so they differ only in whether the server is up.
        new ApiRequest(callback, app).send("7851177395516698980", "selection", params);
    }

    @Test
    public void requestReachesTheBackendAndComesBack() throws Exception {
        sendSelectionRequest();
        // Waiting on either holder lets the assertions report which outcome came, rather than
        // ending in a timeout.
        await(() -> response[0] != null || error[0] != null);
        assertNull(error[0]);
        // The answer is expected to hold a hidden value under one key and an array of three items
        // under another.
        assertEquals("7851178422013882724", response[0].getString("7851178452078653796"));
        assertEquals(3, response[0].getJSONArray("7851178400539046244").length());
    }

    @Test
    public void requestToAStoppedServerEndsInOnError() throws Exception {
        // The server is stopped before the send, so the connection is refused and only error[0]
        // may be filled.
        backend.stop();
        sendSelectionRequest();
        await(() -> response[0] != null || error[0] != null);
        assertNull(response[0]);
        assertNotNull(error[0]);
    }

    @Test
    public void groupsHoldTheirGraduationsInOrder() throws Exception {
        // Worked case: the groups are 7 then 3; graduations A and C carry group_id 3 and B carries
        // 9, which no group has. The result keeps 7 then 3 as map keys, leaves 7 empty and puts A
        // before C under 3, with B under neither.
        JSONArray groups = new JSONArray("[{\"id\":7,\"name\":\"Goa\"},{\"id\":3,\"name\":\"Kerala\"}]");
        JSONArray graduations = new JSONArray("[{\"id\":1,\"group_id\":3,\"name\":\"A\"},{\"id\":2,\"group_id\":9,\"name\":\"B\"},"
                + "{\"id\":4,\"group_id\":3,\"name\":\"C\"}]");
        LinkedHashMap<Integer, DataItem> map = new CourseParser().parseGroupMap(groups, graduations);
        assertEquals(new ArrayList<>(java.util.Arrays.asList(7, 3)), new ArrayList<>(map.keySet()));
        assertEquals(0, map.get(7).getGraduations().size());
        assertEquals("A", map.get(3).getGraduations().get(0).getName());
        assertEquals("C", map.get(3).getGraduations().get(1).getName());
    }
}
