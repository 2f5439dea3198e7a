/*
 * Shows a bottom-anchored dialog of items to pick from, with an optional search box. Before the
 * view is created, the caller fills regionItems, mappedItems or itemList, or sets mode to 1.
 * onCreateView sets the header, search box and selectionMode from whichever source is non-empty.
 * setUpRecyclerViews then builds a SelectionAdapter for every non-null source, so the last one
 * wins. For mapped items and graduations it also builds displayNames, name and id strings that
 * textChanged searches to rebuild a filtered list.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.model.DataItem;
import com.obvelia.medical.obvelia.model.Graduation;
import com.obvelia.medical.obvelia.model.RegionItem;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.adapters.SelectionAdapter;
import com.obvelia.medical.obvelia.util.TextViewSemiBold;
import com.obvelia.microbiology.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import obfuscation.strings.runtime.StringDecoder;

public class SelectYourDataFragment extends DialogFragment {

    @BindView(R.id.headertextid2)
    TextViewSemiBold head;
    @BindView(R.id.editTextS)
    EditText editText;
    public ArrayList<Graduation> itemList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    Unbinder unbinder;
    public ArrayList<RegionItem> regionItems;
    /**
     * Only the values are used, in the map's iteration order, both for the list and for the search
     * strings.
     */
    public LinkedHashMap<Integer, DataItem> mappedItems;
    public SelectionFragment selectionFragment;
    /**
     * Set in onCreateView: 3 for regions, 1 for mapped data items, 2 for graduations. Later checks
     * override earlier ones, so with several sources filled the last wins; textChanged filters
     * only in modes 1 and 2.
     */
    int selectionMode;
    /**
     * When 1, the dialog shows a fixed two-entry list, overriding the header and hiding the search
     * box.
     */
    public int mode;
    /**
     * Search strings of the form name, separator, id; rebuilt by setUpRecyclerViews for each list
     * source.
     */
    ArrayList<String> displayNames;
    SelectionAdapter adapter;
    /**
     * The unfiltered data items, given back to the adapter when the search text is cleared.
     */
    ArrayList<DataItem> allItems;
    /**
     * Chooses between the two header and hint pairs used for mappedItems; 1 selects the first
     * pair.
     */
    public int dataType;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_your_data_fragment, container, false);
        unbinder = ButterKnife.bind(this,view);
        Typeface typeface = Typeface.createFromAsset(requireActivity().getAssets(), StringDecoder.Convert(7851167830624530788L));
        editText.setTypeface(typeface);
        // A non-empty region list has no search, so the box is hidden.
        if(regionItems!=null && regionItems.size()>0)
        {
            head.setText(StringDecoder.Convert(7851167740430217572L));
            selectionMode = 3;
            editText.setVisibility(View.GONE);
        }

        // Checked after regions, so a non-empty mappedItems overrides the header and shows the
        // search box again.
        if(mappedItems!=null && mappedItems.size()>0){
            if(dataType==1){
                head.setText(StringDecoder.Convert(7851167688890610020L));
                editText.setHint(Html.fromHtml(StringDecoder.Convert(7851167633056035172L)));
            }
            else {
                head.setText(StringDecoder.Convert(7851167495617081700L));
                editText.setHint(Html.fromHtml(StringDecoder.Convert(7851167431192572260L)));
            }
            editText.setVisibility(View.VISIBLE);
            selectionMode = 1;
        }

        // This branch does not touch editText visibility, so the box keeps whatever state the
        // earlier branches left.
        if(itemList!=null && itemList.size()>0){
            selectionMode = 2;
            head.setText(StringDecoder.Convert(7851167285163684196L));
            editText.setHint(Html.fromHtml(StringDecoder.Convert(7851167220739174756L)));
        }

        // Checked last, so its header and hidden search box override every branch above.
        if(mode==1){
            head.setText(StringDecoder.Convert(7851167074710286692L));
            editText.setVisibility(View.GONE);
        }

        setUpRecyclerViews();
        return view;
    }

    public void setUpRecyclerViews(){
        // These checks test only for null, not size, so an empty but non-null source still
        // replaces the adapter, and each later branch replaces the adapter set by an earlier one.
        if(regionItems!=null){
            adapter = new SelectionAdapter(requireActivity(),regionItems,null,null,selectionMode,selectionFragment,this,null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if(mappedItems!=null){
        allItems = new ArrayList<>();
        displayNames = new ArrayList<>();
            // Each entry is stored as name + separator + id so the search can rebuild the item
            for(Map.Entry<Integer,DataItem> data: mappedItems.entrySet()){
                // allItems and displayNames are filled in the same order, the map's iteration
                // order.
                allItems.add(data.getValue());
                displayNames.add(data.getValue().getName() + StringDecoder.Convert(7851167070415319396L) + data.getValue().getId());
            }
            // textChanged later swaps adapter.subjects between filtered lists and allItems.
            adapter = new SelectionAdapter(requireActivity(),null,allItems,null,selectionMode,selectionFragment,this,null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        if(itemList!=null){
            displayNames = new ArrayList<>();
            for(int i=0;i<itemList.size();i++){
                // Same name, separator, id form as for data items, so textChanged can split each
                // match back into name and id.
                displayNames.add(itemList.get(i).getName()+StringDecoder.Convert(7851167048940482916L) + itemList.get(i).getId());
            }
            adapter = new   SelectionAdapter(requireActivity(),null,null,itemList,selectionMode,selectionFragment,this,null);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        // mode 1 overwrites displayNames with two fixed entries and passes them with the literal
        // mode 4, leaving selectionMode as onCreateView set it.
        if(mode==1){
            displayNames = new ArrayList<>();
            displayNames.add(StringDecoder.Convert(7851167027465646436L));
            displayNames.add(StringDecoder.Convert(7851166967336104292L));
            adapter = new SelectionAdapter(requireActivity(),null,null,null,4,selectionFragment,this,displayNames);
            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }


    /**
     * Returns early when getDialog() gives null. Otherwise the window becomes full width, 900 pixels tall
     * and anchored to the bottom. The attributes are then re-read, so the dim flag and the 0.6 dim
     * are added on top of that sizing.
     */
    @Override
    public void onStart(){
        super.onStart();
        if(getDialog()==null){
            return;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height =  900;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().setAttributes(layoutParams);
        WindowManager.LayoutParams layoutParam = getDialog().getWindow().getAttributes();
        layoutParam.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParam.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(layoutParam);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.grey);
    }



    @OnClick(R.id.toolbar_back)
    public void onBackPressed(){
        // Tapping the toolbar back view dismisses this dialog.
        getDialog().dismiss();
    }

    @OnTextChanged(R.id.editTextS)
    public void textChanged(){
        // The whole search text is the pattern. Searches start at three characters and clearing
        // the box restores the full list; lengths 1 and 2 leave the current list as is.
        String pattern = editText.getText().toString();
        if(selectionMode==1){
            if(pattern.length()>2){
                ArrayList<DataItem> filteredList = new ArrayList<>();
                // Pattern.quote makes the typed text match literally, and CASE_INSENSITIVE ignores
                // case. Because the id is part of each string, typing 123 also matches an item
                // whose id is 1234.
                Pattern pat = Pattern.compile(Pattern.quote(pattern),Pattern.CASE_INSENSITIVE);
                for(String item: displayNames){
                    Matcher matcher = pat.matcher(item);
                    if(matcher.find()){
                        // Splitting on the same separator gives the name at index 0 and the id at
                        // index 1. split reads the separator as a regular expression, and names
                        // must not contain it or the parts shift.
                        String main[] = item.split(StringDecoder.Convert(7851166902911594852L));
                        // The new item carries only the name and id taken from the string.
                        DataItem dataItem = new DataItem();
                        dataItem.setName(main[0]);
                        dataItem.setId(Integer.parseInt(main[1]));
                        filteredList.add(dataItem);
                    }
                }
                // The filtered list replaces the adapter's list before refresh is called; no
                // matches gives an empty list.
                if(adapter!=null){
                    adapter.subjects = filteredList;
                    adapter.refresh();
                }
            }
            // Empty text puts back the full allItems list.
            if(pattern.length()==0){
                adapter.subjects = allItems;
                adapter.refresh();
            }
        }

        // Graduation search works the same way over the strings built from itemList, and clearing
        // the box restores itemList.
        if(selectionMode==2){
            if(pattern.length()>2){
                ArrayList<Graduation> filteredList = new ArrayList<>();
                Pattern pat = Pattern.compile(Pattern.quote(pattern),Pattern.CASE_INSENSITIVE);
                for(String item: displayNames){
                    Matcher matcher = pat.matcher(item);
                    if(matcher.find()){
                        String[] main = item.split(StringDecoder.Convert(7851166881436758372L));
                        Graduation graduation = new Graduation();
                        graduation.setName(main[0]);
                        graduation.setId(Integer.parseInt(main[1]));
                        filteredList.add(graduation);
                    }
                }
                if(adapter!=null){
                    adapter.graduations = filteredList;
                    adapter.refresh();
                }
            }
            if(pattern.length()==0){
                adapter.graduations = itemList;
                adapter.refresh();
            }
        }
    }
}
