/*
 * Shows one of four pick lists (subjects, graduations, years or countries) in a RecyclerView and
 * pushes the tapped row back into a SelectionFragment. selectionType chooses the list for both
 * getItemCount and onBindViewHolder. Binding copies the row's id and name into the holder, and the
 * holder's click listener reads them to set fields on selectionFragment, refresh it and close
 * yourDataFragment. The lists are kept by reference, so callers that change them must call
 * refresh.
 */
package com.obvelia.medical.obvelia.signUpUserCredentials.fragments.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.model.DataItem;
import com.obvelia.medical.obvelia.model.Graduation;
import com.obvelia.medical.obvelia.model.RegionItem;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.SelectYourDataFragment;
import com.obvelia.medical.obvelia.signUpUserCredentials.fragments.SelectionFragment;
import com.obvelia.microbiology.R;

import java.util.ArrayList;

public class SelectionAdapter  extends RecyclerView.Adapter<SelectionAdapter.ViewHolder2> {
    private Context context;
    ArrayList<RegionItem> years;
    public ArrayList<DataItem> subjects;
    public ArrayList<Graduation> graduations;
    /**
     * Codes are 1 subjects, 2 graduations, 3 years and 4 countries; any other value shows no rows.
     */
    int selectionType;
    /**
     * Either fragment may be null; each click branch checks before using it.
     */
    SelectionFragment selectionFragment;
    SelectYourDataFragment yourDataFragment;

    ArrayList<String> countries;
    public SelectionAdapter(Context context,ArrayList<RegionItem> years,ArrayList<DataItem> subjects,ArrayList<Graduation> graduations, int selectionType, SelectionFragment selectionFragment, SelectYourDataFragment yourDataFragment,ArrayList<String> countries) {
        this.context=context;
        this.years= years;
        this.subjects=subjects;
        this.graduations=graduations;
        this.selectionType=selectionType;
        this.selectionFragment = selectionFragment;
        this.yourDataFragment = yourDataFragment;
        this.countries= countries;
    }


    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_data_adapter, parent, false);
        return new ViewHolder2(view);
    }

    /**
     * Fills the holder for the current selectionType; only one of the ifs can match. Subjects
     * store the name in itemSubtitle rather than itemName, because the type 1 click branch reads
     * itemSubtitle. Countries have no id, so itemId keeps whatever a recycled holder last held;
     * the type 4 click branch does not read it.
     */
    @Override
    public void onBindViewHolder(ViewHolder2 holder, int position) {

        // 3: year
        if(selectionType == 3) {
            holder.mainText.setText(years.get(position).getName());
            holder.itemId = years.get(position).getId();
            holder.itemName  =years.get(position).getName();
        }

        // 1: subjects
        if(selectionType == 1) {
            holder.mainText.setText(subjects.get(position).getName());
            holder.itemId = subjects.get(position).getId();
            holder.itemSubtitle = subjects.get(position).getName();
        }
        // 2: graduation
        if(selectionType == 2) {
            holder.mainText.setText(graduations.get(position).getName());
            holder.itemId = graduations.get(position).getId();
            holder.itemName  =graduations.get(position).getName();
        }
        // 4: country
        if(selectionType == 4) {
            holder.mainText.setText(countries.get(position));
            holder.itemName  =countries.get(position);
        }


    }

    /**
     * Must match the list onBindViewHolder reads, or get(position) goes out of range; for example,
     * with selectionType 2 and 5 graduations, positions 0 to 4 are bound.
     */
    @Override
    public int getItemCount() {

        if(selectionType == 3)
            return  years.size();

        else if (selectionType== 1)
            return subjects.size();
        else if (selectionType == 2)
            return graduations.size();
        else if(selectionType == 4)
            return countries.size();
        else

        return 0;
    }

    /**
     * Redraws the rows after the search replaced the list.
     */
    public void refresh() {
        // Rebinds every visible row, since the adapter is not told which items changed.
        notifyDataSetChanged();
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.text1)
        TextView mainText;

        @BindView(butterknife.R.id.text2)
        TextView textView;


        @BindView(R.id.linear)
        LinearLayout linearLayout;

        /**
         * Row data copied in onBindViewHolder and read by the click listener, so a click sees the
         * row last bound to this holder.
         */
        int itemId;

        String itemName;
        String itemSubtitle;

        public ViewHolder2(final View itemView) {
            super(itemView);
            // Must run before the font and listener code below, which use mainText and
            // linearLayout.
            ButterKnife.bind(this, itemView);

            // If the font asset fails to load, the row keeps its default typeface and is still
            // clickable.
            try
            {

                Typeface tf   = Typeface.createFromAsset(itemView.getContext().getAssets(),k.c.b.a.a(7851169789129617764L));
                mainText.setTypeface(tf);
            }

            catch (Exception e)
            {

            }
                // The listener reads selectionType from the adapter at click time, not at
                // creation, so it follows the adapter's current type. Each branch copies this
                // row's values into selectionFragment, records the step in selectionStep,
                // refreshes that fragment, then closes yourDataFragment if present.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        /**
                         * For subjects
                         */
                        if(getOuterAdapter().selectionType==1)
                        {
                            if(selectionFragment!=null)
                            {
                                selectionFragment.stateId=itemId;
                                selectionFragment.defaultStream=itemSubtitle;
                                selectionFragment.selectionStep = getOuterAdapter().selectionType;
                                selectionFragment.updateViewState();
                            }

                            if(yourDataFragment!=null)
                                yourDataFragment.onBackPressed();
                        }

                        /**
                         * For the graduation
                         */
                        if(getOuterAdapter().selectionType==2)
                        {
                            if(selectionFragment!=null)
                            {
                                selectionFragment.graduationId=itemId;
                                selectionFragment.defaultSource = itemName;
                                selectionFragment.selectionStep = getOuterAdapter().selectionType;
                                if (selectionFragment.selectGraduation!=null)
                                    selectionFragment.selectGraduation.setText(itemName);
                                selectionFragment.updateViewState();
                            }

                            if(yourDataFragment!=null)
                                yourDataFragment.onBackPressed();
                        }

                        /**
                         * For the year
                         */
                        if(getOuterAdapter().selectionType==3)
                        {
                            if(selectionFragment!=null)
                            {
                                selectionFragment.yearId=itemId;
                                if (selectionFragment.selectYear!=null)
                                selectionFragment.selectYear.setText(itemName);
                                selectionFragment.selectionStep = getOuterAdapter().selectionType;
                                selectionFragment.updateViewState();
                            }

                            if(yourDataFragment!=null)
                                yourDataFragment.onBackPressed();
                        }


                        /**
                         * For the country
                         */
                        if(getOuterAdapter().selectionType==4)
                        {

                           if(selectionFragment!=null)
                            {


                               // A country name containing the marker string sets userType 1 and
                               // any other sets 0; both paths reset selectionStep to 1 and reload
                               // through loadSelectionData instead of updateViewState.
                               if(itemName.contains(k.c.b.a.a(7851172022512611684L))){
                                   selectionFragment.userType = 1;
                                   selectionFragment.selectionStep = 1;
                                   selectionFragment.pg_from_india.setText(k.c.b.a.a(7851172001037775204L));
                                   selectionFragment.loadSelectionData();
                               }
                               else {
                                   selectionFragment.userType = 0;
                                   selectionFragment.selectionStep = 1;
                                   selectionFragment.pg_from_india.setText(k.c.b.a.a(7851171940908233060L));
                                   selectionFragment.loadSelectionData();
                               }

                               // Unlike the other branches, the back step here runs only when
                               // selectionFragment is non-null, since it sits inside that check.
                               if (yourDataFragment!=null)
                                {
                                    yourDataFragment.onBackPressed();
                                }
                            }
                        }





                    }
                });



        }

        /**
         * Gives the listener a named path to the enclosing adapter, whose selectionType it reads
         * on each click.
         */
        final SelectionAdapter getOuterAdapter() {
            return SelectionAdapter.this;
        }


    }
}
