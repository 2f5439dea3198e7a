/*
 * Reads downloads.json once in onCreate and hands the result to a DownloadVideoFragment shown in
 * R.id.frame. savedVideos also fills the two public maps, which the fragment can reach through the
 * activity it is given. A missing index gives an empty list. A read or parse failure is logged and
 * keeps whatever entries were read before it.
 */
package com.obvelia.medical.obvelia;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obvelia.medical.obvelia.downloadedVideos.adapters.DownloadVideoFragment;
import com.obvelia.medical.obvelia.model.VideoItem;
import com.obvelia.medical.obvelia.util.AppLogger;
import com.obvelia.microbiology.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Lists the videos saved in the app's files folder. Each saved video has an entry in
 * downloads.json there: topic, topicName, videoId, title and its file's path under that folder.
 */
public class Download_Video_Activity extends FragmentActivity {
    /** Topic name by topic key. */
    public HashMap<String, String> adapterData = new HashMap<>();
    /** Saved file by video id. */
    public HashMap<String, File> adapterExtras = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        DownloadVideoFragment fragment = new DownloadVideoFragment();
        // Both fields are set before the commit; the call to savedVideos also fills adapterData
        // and adapterExtras at this point.
        fragment.activity = this;
        fragment.topicVideos = savedVideos();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    private LinkedHashMap<String, ArrayList<VideoItem>> savedVideos() {
        // Keeps topics in the order they first appear; e.g. entries for topics A, B, A give keys A
        // then B, and A's list holds both of its videos.
        LinkedHashMap<String, ArrayList<VideoItem>> topicVideos = new LinkedHashMap<>();
        File index = new File(getFilesDir(), "downloads.json");
        if (!index.exists()) {
            return topicVideos;
        }
        try {
            JSONArray entries = new JSONArray(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                String topic = entry.getString("topic");
                String videoId = entry.getString("videoId");
                // A later entry of the same topic overwrites its name. A repeated videoId keeps
                // the last file but still adds another VideoItem.
                adapterData.put(topic, entry.getString("topicName"));
                // The stored path is resolved against the files folder, not used as an absolute
                // path.
                adapterExtras.put(videoId, new File(getFilesDir(), entry.getString("file")));
                topicVideos.computeIfAbsent(topic, key -> new ArrayList<>()).add(new VideoItem(videoId, entry.getString("title")));
            }
        } catch (IOException | JSONException e) {
            AppLogger.log("Download_Video_Activity", e.getMessage());
        }
        return topicVideos;
    }
}
