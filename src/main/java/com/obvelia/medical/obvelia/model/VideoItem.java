/*
 * Immutable pair built from a downloads.json entry; videoId is the key into the activity's file
 * map that gives the row its size.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A downloaded video and the title its row shows.
 */
public class VideoItem {
    private final String videoId;
    private final String title;

    public VideoItem(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }

    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
}
