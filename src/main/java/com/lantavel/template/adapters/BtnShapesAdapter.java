/*
 * Shows a fixed number of button-shape tiles in a RecyclerView. Each tile draws a drawable found
 * by name and shows a lock badge when a shared preference marks that item locked. Item numbering
 * is one-based: adapter position 0 maps to the drawable "button1" and the preference key
 * "isLockedItem_1", and the same one-based number is passed to the hosting activity. Taps go to
 * the activity's itemLocked or itemClicked depending on the stored lock flag, so the constructor's
 * context must be a BtnShapePickerActivity.
 */
package com.lantavel.template.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.activities.BtnShapePickerActivity;

public class BtnShapesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item count returned by getItemCount; drawables button1 through buttonN are looked up for it.
     */
    private int numbers;
    private Context mContext;
    /**
     * Prefix joined with the one-based item number to find each tile's drawable by name.
     */
    private String buttonPrefix;


    public BtnShapesAdapter(Context context, int numbers) {
        this.mContext = context;
        this.numbers = numbers;
        buttonPrefix = "button";
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConstraintLayout itemLayout = (ConstraintLayout) inflater.inflate(R.layout.btn_shape_item, parent, false);
        return new ViewHolderItem(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;

        // Position used for naming and for callbacks; it is final so the click listeners below can
        // capture it.
        final int pos = viewHolderItem.getAdapterPosition();

        final ImageView btnImg = viewHolderItem.itemLayout.findViewById(R.id.btnShapeImg);
        ImageView lockImg = viewHolderItem.itemLayout.findViewById(R.id.lockImg);

        ConstraintLayout rootView = viewHolderItem.itemLayout.findViewById(R.id.rootView);

        // getIdentifier returns 0 when no drawable has that name; for example, pos 2 looks up
        // "button3".
        int btnImgID = mContext.getResources().getIdentifier(buttonPrefix + (pos + 1), "drawable", mContext.getPackageName());


        // Lock state is read again from the "LockStuff" preferences on every bind, so a stored
        // change shows once the item is rebound; a missing key counts as unlocked.
        SharedPreferences sharedPreferencesLock = mContext.getSharedPreferences("LockStuff", Context.MODE_PRIVATE);
        boolean isLocked = sharedPreferencesLock.getBoolean("isLockedItem_" + (pos + 1), false);

        // Setting the image can throw, for example on an unknown resource id or when a large
        // bitmap runs out of memory; the catch then leaves the tile blank and untappable instead
        // of crashing.
        try {
            btnImg.setImageResource(btnImgID);
            if (isLocked) {
                lockImg.setVisibility(View.VISIBLE);

                // Locked tiles report to itemLocked, not itemClicked, so the activity can handle
                // the lock instead of applying the shape.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BtnShapePickerActivity) mContext).itemLocked(pos+1);
                    }
                });
            } else {
                lockImg.setVisibility(View.INVISIBLE);

                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BtnShapePickerActivity) mContext).itemClicked(pos+1);
                    }
                });

            }
        } catch (Exception | OutOfMemoryError e) {
            btnImg.setImageDrawable(null);
            rootView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return numbers;
    }

    /**
     * Keeps the inflated item root so onBindViewHolder can look up its child views.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {

        ConstraintLayout itemLayout;

        public ViewHolderItem(@NonNull ConstraintLayout itemView) {
            super(itemView);
            itemLayout = itemView;
        }
    }
}
