/*
 * Lists the GIF choices in Constants.GIF_RES, one tile per entry, and loads each entry with Glide.
 * Binding reads the tile's lock flag from the LockStuff preferences under
 * isGifItemLocked_<position> and treats a missing key as unlocked. Locked tiles are shown at half
 * opacity with the lock badge visible. Taps go to the GifClickInterface set beforehand: playRV for
 * locked tiles and setGif for unlocked ones, using the adapter position at tap time.
 */
package com.lantavel.template.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lantavel.template.R
import com.lantavel.template.helpers.Constants

class GifAdapter(private val mContext: Context) : RecyclerView.Adapter<GifAdapter.GifViewHolder>() {

    /**
     * This must be set through setGifClickInterface before any tile is tapped, because reading it
     * earlier throws.
     */
    private lateinit var gifClickInterface: GifClickInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GifViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        holder.bind(holder.adapterPosition, mContext)
        holder.imageView?.setOnClickListener {
            // isLocked is the value the last bind read, not a fresh preference lookup.
            if (holder.isLocked) gifClickInterface.playRV(holder.adapterPosition)
            else gifClickInterface.setGif(holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        // The count follows GIF_RES, so the GIF_RES[gifPos] index in bind stays within range for
        // every position this adapter reports.
        return Constants.GIF_RES.size
    }

    fun setGifClickInterface(gifClickInterface: GifClickInterface) {
        this.gifClickInterface = gifClickInterface
    }

    class GifViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.gif_item, viewGroup, false
        )
    ) {
        var isLocked: Boolean = true
        var imageView: ImageView? = itemView.findViewById(R.id.gifImage)
        private var lockedImageView: ImageView? = itemView.findViewById(R.id.lockedImageView)
        private var lockedTextView: TextView? = itemView.findViewById(R.id.font_color_text)


        fun bind(
            gifPos: Int,
            context: Context
        ) {
            val sharedPreference = context.getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
            isLocked = sharedPreference.getBoolean("isGifItemLocked_$gifPos", false)

            // Each branch sets the alpha and both visibilities, so a reused holder shows only this
            // tile's state.
            if (isLocked) {
                imageView?.alpha = 0.5f
                lockedImageView?.visibility = View.VISIBLE
                lockedTextView?.visibility = View.VISIBLE
            } else {
                imageView?.alpha = 1f
                lockedImageView?.visibility = View.INVISIBLE
                lockedTextView?.visibility = View.INVISIBLE
            }

            imageView?.let {
                Glide.with(context)
                    .load(Constants.GIF_RES[gifPos])
                    .into(it)
            }
        }
    }

    interface GifClickInterface {
        fun setGif(position: Int)
        fun playRV(position: Int)
    }
}
