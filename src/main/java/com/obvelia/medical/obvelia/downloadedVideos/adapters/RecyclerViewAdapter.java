/*
 * Lays out a flat list of videos, one download_video_row each. positions marks the indexes that
 * start a topic. At those rows the header shows the name from topicNames; elsewhere it is hidden.
 * The size is read from the saved file on every bind, with files keyed by video id.
 */
package com.obvelia.medical.obvelia.downloadedVideos.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.model.VideoItem;
import com.obvelia.microbiology.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row a downloaded video: its title and file size, under its topic's name at the first video
 * of each topic (positions maps that index to the topic).
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.Holder> {
    private final Context context;
    private final ArrayList<VideoItem> values;
    private final HashMap<Integer, String> positions;
    private final HashMap<String, String> topicNames;
    private final HashMap<String, File> files;

    public RecyclerViewAdapter(Context context, ArrayList<VideoItem> values, Download_Video_Activity downloadActivity,
                               HashMap<Integer, String> positions, HashMap<String, String> topicNames, HashMap<String, File> files) {
        this.context = context;
        this.values = values;
        this.positions = positions;
        this.topicNames = topicNames;
        this.files = files;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = values.get(position);
        String topic = positions.get(position);
        // Visibility and text are set on every bind because rows are recycled; a reused header row
        // would otherwise keep its topic over a plain video.
        holder.topic.setVisibility(topic == null ? View.GONE : View.VISIBLE);
        // e.g. positions {0: "A", 2: "B"} with 4 videos puts header A on row 0 and B on row 2;
        // rows 1 and 3 have none.
        holder.topic.setText(topic == null ? null : topicNames.get(topic));
        holder.title.setText(video.getTitle());
        File file = files.get(video.getVideoId());
        // A video without a map entry shows no size; if the entry exists but the file is gone,
        // File.length gives 0 and a zero size shows.
        holder.size.setText(file == null ? null : Formatter.formatShortFileSize(context, file.length()));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView topic, title, size;

        Holder(View itemView) {
            super(itemView);
            topic = itemView.findViewById(R.id.text1);
            title = itemView.findViewById(R.id.text2);
            size = itemView.findViewById(R.id.text3);
        }
    }
}
