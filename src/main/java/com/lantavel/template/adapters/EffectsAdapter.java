/*
 * Lists GPUImage filters as preview thumbnails, each made by rendering the shared source bitmap
 * through one filter, and tracks one selected position that is marked with a check view. A tap on
 * an unselected item first tells the hosting CustomizeActivity to update its keyboard preview with
 * that index, then moves the selection, which rebinds only the old and new items. updateBmp swaps
 * the source bitmap, resets the selection to the first filter and rebinds every item, so all
 * thumbnails are rendered again.
 */
package com.lantavel.template.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.template.R;
import com.lantavel.template.activities.CustomizeActivity;
import com.lantavel.template.helpers.GlideApp;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class EffectsAdapter extends RecyclerView.Adapter<EffectsAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;

        public ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.effectIcon);
        }
    }

    private Context context;
    private ArrayList<GPUImageFilter> filters;
    /**
     * Source image that every filter preview is rendered from.
     */
    private Bitmap bmp;
    /**
     * Index of the checked filter; it starts at 0, so the first filter counts as selected until
     * another is tapped.
     */
    private int positionSelected;


    public EffectsAdapter(Context context , ArrayList<GPUImageFilter> effects , Bitmap bitmap) {
        this.context = context;
        bmp = bitmap;
        filters = effects;
        positionSelected = 0;
    }

    public void updateBmp(Bitmap bmp){
        this.bmp = bmp;
        this.positionSelected = 0;
        notifyDataSetChanged();
    }

    public void updatePosition(int position) {
        // Both the new and the previous items are rebound so the check mark moves; for example,
        // going from 0 to 3 redraws items 3 and 0.
        int lastSelected = positionSelected;
        positionSelected = position;
        notifyItemChanged(position);
        notifyItemChanged(lastSelected);
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.effect_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final int itemPosition = holder.getAdapterPosition();

        // A new GPUImage is built on every bind and renders the filtered bitmap right away, so
        // scrolling repeats the filter work for each item that comes into view.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bmp);
        gpuImage.setFilter(filters.get(position));




        Bitmap newBmp = gpuImage.getBitmapWithFilterApplied();
        // Glide loads the already filtered bitmap and first shows a thumbnail at 0.2 of full size.
        GlideApp.with(context)
                .load(newBmp)
                .thumbnail(0.2f)
                .into(holder.picture);

        // The cast in the listener requires the adapter's context to be a CustomizeActivity.
        holder.itemView.findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the item already selected does nothing, so the activity is not asked to
                // redraw an unchanged preview.
                if (positionSelected != itemPosition) {
                    ((CustomizeActivity) context).updateKeyboardPreview(itemPosition);
                    updatePosition(itemPosition);
                }
            }
        });

        ImageView checkVector = holder.itemView.findViewById(R.id.checkedView);

        // Visibility is set on every bind because a recycled view keeps whatever check state it
        // had before.
        if (itemPosition == positionSelected) {
            checkVector.setVisibility(View.VISIBLE);
        } else {
            checkVector.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

}
