/*
 * Collects a phone number with a country code and asks a server to act on it. onCreateView binds
 * the views and prepares, but does not show, a bottom-anchored dialog with the otp_view layout.
 * The continue button runs submit, which rejects an empty number. When userId is set, submit
 * builds a string map from userId, the platform constant, email, registrationType, the picked
 * country code and the typed number, then sends it through ApiRequest. The dialog is shown only
 * when one field of the JSON reply equals an expected value, and request errors go to
 * ErrorHandler.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.ErrorHandler;
import com.obvelia.medical.obvelia.Helper.ApiRequest;
import com.obvelia.medical.obvelia.Helper.ResponseCallback;
import com.obvelia.medical.obvelia.constants.AppConstants;
import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import obfuscation.strings.runtime.StringDecoder;
import org.json.JSONObject;

public class SavePhoneFragment extends Fragment implements TextWatcher {
    Unbinder unbinder;
    ArrayList<EditText> editTexts;

    @BindView(R.id.ccp)
    CountryCodePicker code;

    @BindView(R.id.continue_btn)
    TextViewSemiBold continue_btn;

    @BindView(R.id.edit_text)
    EditText editText;

    /**
     * email, registrationType and userId are public and are read by submit, so the caller sets
     * them first; with userId null a tap sends nothing.
     */
    public String email;
    Dialog otpDialog;
    ProgressBar progressBar;
    public int registrationType;
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enter_phone_no, container, false);
        unbinder = ButterKnife.bind(this,view);
        // The dialog is built once per view creation and reused by the response callback in
        // submit.
        otpDialog = new Dialog(requireActivity());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied first, so only width, height, gravity and
        // animation change; the height of 800 is raw pixels.
        layoutParams.copyFrom(otpDialog.getWindow().getAttributes());
        otpDialog.setContentView(R.layout.otp_view);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = 800;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        otpDialog.getWindow().setAttributes(layoutParams);
        return view;
    }

    @OnClick(R.id.continue_btn)
    public void submit() {
        // Only emptiness is checked; any non-empty text, including spaces, is sent as typed.
        if(editText.getText().toString().length()==0)
        {
            new ErrorHandler().show(StringDecoder.Convert(7851168500639428964L), requireContext());
        }
        else {
            try {
                if (userId != null) {
                    ResponseCallback callback = new ResponseCallback() {
                        @Override
                        public void onResponse(JSONObject object) {
                            try {
                                // If the reply lacks the expected key, getString throws and the
                                // catch leaves the screen unchanged, with no dialog and no
                                // message.
                                if (object.getString(StringDecoder.Convert(7851174599492989284L)).equals(StringDecoder.Convert(7851174569428218212L))) {
                                    otpDialog.show();
                                }

                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(String message, VolleyError error) {
                            // The message text comes from ApiRequest's error path, and the edit
                            // text's context is used to show it.
                            new ErrorHandler().show(message, editText.getContext());
                        }
                    };
                    ApiRequest request = new ApiRequest(callback, requireContext());
                    HashMap<String, String> map = new HashMap<>();
                    map.put(StringDecoder.Convert(7851168384675311972L), userId);
                    map.put(StringDecoder.Convert(7851168358905508196L), AppConstants.platform);
                    map.put(StringDecoder.Convert(7851168324545769828L), StringDecoder.Convert(7851168285891064164L));
                    map.put(StringDecoder.Convert(7851168251531325796L), StringDecoder.Convert(7851168217171587428L));
                    map.put(StringDecoder.Convert(7851168204286685540L), email);
                    // registrationType is an int, so concatenating it with the following string
                    // turns it into text for the string-only map.
                    map.put(StringDecoder.Convert(7851168174221914468L), registrationType + StringDecoder.Convert(7851168139862176100L));
                    map.put(StringDecoder.Convert(7851168135567208804L), code.getSelectedCountryCode());
                    // The number is read again at send time, so it matches what the emptiness
                    // check above saw.
                    map.put(StringDecoder.Convert(7851168088322568548L), editText.getText().toString() + StringDecoder.Convert(7851168062552764772L));
                    request.send(StringDecoder.Convert(7851168058257797476L), StringDecoder.Convert(7851168019603091812L), map);
                }
            } catch (Exception e) { }
        }

    }

    /**
     * The three TextWatcher methods do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) { }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
