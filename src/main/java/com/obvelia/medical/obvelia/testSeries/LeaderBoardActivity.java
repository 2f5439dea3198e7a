/*
 * Inflates the leader_board layout and runs ButterKnife's bind on the activity, then gives
 * recyclerView a list layout; no adapter is attached here.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvelia.microbiology.R;

/**
 * The leaderboard list of a test series.
 */
public class LeaderBoardActivity extends Activity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_board);
        ButterKnife.bind(this);
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
