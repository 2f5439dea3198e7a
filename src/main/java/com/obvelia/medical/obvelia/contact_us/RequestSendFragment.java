/*
 * Shows a confirmation screen after a contact request. The layout is inflated, its four text views
 * are bound through ButterKnife and given a typeface loaded from app assets, and tapping the ok
 * view returns to MainActivity.
 */
package com.obvelia.medical.obvelia.contact_us;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.microbiology.R;

public class RequestSendFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.text1) TextView text1;
    @BindView(R.id.text2) TextView text2;
    @BindView(R.id.text3)TextView text3;
    @BindView(R.id.ok)TextView ok;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v= inflater.inflate(R.layout.request_send_layout,container,false);
        unbinder = ButterKnife.bind(this,v);
        // Any exception while loading or applying the typeface is caught and ignored, so the views
        // keep their default typeface and the screen still appears.
        try{
            Typeface tf = Typeface.createFromAsset(requireContext().getAssets(), k.c.b.a.a(7851029640051781988L));
            ok.setTypeface(tf);
            text1.setTypeface(tf);
            text2.setTypeface(tf);
            text3.setTypeface(tf);
        }catch (Exception e)
        {

        }

        return v;
    }
    @OnClick(R.id.ok)
    public void ok()
    {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front and
        // drops the activities above it. Finishing the host activity afterwards removes this
        // screen even when MainActivity was not below it.
        Intent intent=new Intent(requireContext(),MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        requireActivity().finish();
    }
}
