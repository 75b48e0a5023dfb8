/*
 * Shows a list of language names with a flag image and a check mark, and lets the user toggle
 * languages on and off, up to four at once. Selection state lives in static fields of
 * LanguageSelectionActivity. These are the map checkedLanguagesArray, keyed by a two-letter code,
 * and the counter numberOfSelectedLanguages; each tap reads and updates both. The code is taken
 * from each display name, so every name must end with the code followed by one more character, and
 * the map must already hold an entry for each code.
 */
package com.lantavel.template.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.activities.LanguageSelectionActivity;

public class LanguageListRecyclerAdapter extends RecyclerView.Adapter<LanguageListRecyclerAdapter.ItemHolder> {

    private Context context;
    private String[] languageNames;
    /**
     * Scratch holder for the code of the item being bound or tapped; the "en" set in the
     * constructor is overwritten before any read.
     */
    private String lang;

    public LanguageListRecyclerAdapter(Context context , String[] languageNames) {
        this.context = context;
        this.languageNames = languageNames;
        this.lang = "en";
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.language_recycler_item, parent, false);
        return new ItemHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {


        final int itemPosition = holder.getAdapterPosition();

        holder.languageText.setText(languageNames[itemPosition]);
        // Flag drawables are matched by position, so the item at index 2 uses "lang_2", and the
        // drawable numbering must follow the order of languageNames.
        int resId = context.getResources().getIdentifier("lang_" + itemPosition, "drawable", context.getPackageName());

        holder.langImg.setBackgroundResource(resId);
        // Takes the two characters just before the last one; for a name like "English (en)" of
        // length 12, substring(9, 11) gives "en".
        lang = languageNames[itemPosition].substring(languageNames[itemPosition].length() - 3, languageNames[itemPosition].length() - 1);


        // The check mark is taken from the shared map on each bind, so it matches the current
        // selection whenever the item is rebound.
        if (LanguageSelectionActivity.checkedLanguagesArray.get(lang)){
            holder.checkImg.setVisibility(View.VISIBLE);
        }else {
            holder.checkImg.setVisibility(View.INVISIBLE);
        }



        // Only the text view takes the tap, not the whole row.
        holder.languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is worked out again on click because lang is shared by all items and
                // holds the code of whichever item was bound last.
                lang = languageNames[itemPosition].substring(languageNames[itemPosition].length() - 3, languageNames[itemPosition].length() - 1);
                if (LanguageSelectionActivity.checkedLanguagesArray.get(lang)){
                    LanguageSelectionActivity.checkedLanguagesArray.put(lang , false);
                    LanguageSelectionActivity.numberOfSelectedLanguages -- ;
                    // Rebinding this one item refreshes its check mark from the updated map.
                    notifyItemChanged(itemPosition);
                }else {
                    // Deselecting always succeeds and lowers the count; with 4 already chosen, a
                    // fifth tap only shows the toast and changes nothing.
                    if (LanguageSelectionActivity.numberOfSelectedLanguages < 4){
                        LanguageSelectionActivity.checkedLanguagesArray.put(lang , true);
                        LanguageSelectionActivity.numberOfSelectedLanguages ++ ;
                        notifyItemChanged(itemPosition);
                    }
                    else{
                        Toast.makeText(context , R.string.select_max_4_lang , Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return languageNames.length;
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView languageText;

        ImageView checkImg , langImg;
        
        public ItemHolder(View itemView) {
            super(itemView);
            languageText= itemView.findViewById(R.id.lang_text_item);

            checkImg = itemView.findViewById(R.id.checkImg);
            langImg = itemView.findViewById(R.id.langImg);
        }


    }
}
