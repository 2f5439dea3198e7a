/*
 * Lists downloaded videos grouped by topic, or shows an empty panel when there are none.
 * onCreateView flattens topicVideos, which must be assigned before the view is created, into one
 * list. It also builds lookup maps from each video id to its video and to its flat position, plus
 * a map from each topic's first position to the topic key. The list and positions go to
 * RecyclerViewAdapter together with data read from the hosting activity. Tapping the empty-state
 * text opens Topic_Data_Activity.
 */
package com.obvelia.medical.obvelia.downloadedVideos.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.model.VideoItem;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.microbiology.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadVideoFragment extends Fragment {

    @BindView(R.id.recycler)
    public RecyclerView recyclerViewMain;
    public RecyclerViewAdapter adapter;

    @BindView(R.id.one)
    public LinearLayout emptyPanel;


    /**
     * This map is rebuilt on each onCreateView and maps a video id to its VideoItem. If an id
     * repeats, the last item seen is kept.
     */
    public HashMap<String, VideoItem> videoMap;

    public LinkedHashMap<String,ArrayList<VideoItem>> topicVideos;

    public HashMap<String, Integer> videoPositions;

    @BindView(R.id.no_items_Cart_textView) public TextView no_items_Cart_textView;

    /**
     * Must be non-null before onCreateView whenever there is at least one video, because its
     * adapterData and adapterExtras are read when the adapter is built.
     */
    public Download_Video_Activity activity;



    Unbinder unbinder = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);

        ArrayList<VideoItem> values = new ArrayList<>();
        HashMap<Integer, String> positions = new HashMap();
        videoPositions = new HashMap<>();
        videoMap = new HashMap<>();
        // When topicVideos is null, neither panel's visibility is changed and adapter stays null.
        if (topicVideos != null) {
            int count = 0;
            for(Map.Entry<String,ArrayList<VideoItem>> entry : topicVideos.entrySet()){
                // count is the flat index of the topic's first video, so positions marks where
                // each topic starts. For example, topic A with two videos and topic B with one
                // give positions {0: A, 2: B} and videoPositions {a1: 0, a2: 1, b1: 2}. A topic
                // with no videos does not advance count, so the next topic's key overwrites its
                // entry.
                positions.put(count, entry.getKey());
                values.addAll(entry.getValue());
                for (int i = 0; i < entry.getValue().size(); i++) {
                    videoPositions.put(entry.getValue().get(i).getVideoId(), count);
                    videoMap.put(entry.getValue().get(i).getVideoId(), entry.getValue().get(i));
                    count++;
                }
            }


            if (values.size()>0)
            {
                emptyPanel.setVisibility(View.GONE);
                recyclerViewMain.setVisibility(View.VISIBLE);


                LinearLayoutManager manager = new LinearLayoutManager(requireContext());

                manager.setOrientation(LinearLayoutManager.VERTICAL);
                adapter = new RecyclerViewAdapter(requireActivity(), values, activity, positions,activity.adapterData,activity.adapterExtras);

                recyclerViewMain.setLayoutManager(manager);
                recyclerViewMain.setAdapter(adapter);
            }
            else{
                emptyPanel.setVisibility(View.VISIBLE);
                recyclerViewMain.setVisibility(View.GONE);
            }
        }
        no_items_Cart_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(requireActivity(),Topic_Data_Activity.class);
                // Puts the integer 1 under the key shown, and CLEAR_TOP reuses an existing
                // Topic_Data_Activity in the task instead of stacking a new one.
                intent.putExtra(k.c.b.a.a(7850980638769901924L),1);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
