/*
 * Shows a grid of background tiles whose count comes from the bg_number integer resource, and each
 * tile loads the drawable named bg_<position> through Glide. On every bind the holder reads its
 * lock flag from the LockStuff shared preferences. A locked tile is dimmed and shows the lock
 * badge and text. A tap goes to the registered BackgroundClickInterface: locked tiles call playRV
 * and unlocked ones call setBackground, both with the tile's current adapter position.
 * setBackgroundClickInterface must run before the first tap.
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

class BackgroundAdapter(
    private val mContext: Context
) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

    /**
     * This is lateinit, so a tap before setBackgroundClickInterface throws when the property is
     * read.
     */
    private lateinit var backgroundClickInterface: BackgroundClickInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BackgroundViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        // bind refreshes isLocked, so the listener below acts on the lock state read at bind time,
        // while the position is read again when the tap happens.
        holder.bind(holder.adapterPosition, mContext)
        holder.imageView?.setOnClickListener {
            if (holder.isLocked) {
                backgroundClickInterface.playRV(holder.adapterPosition)
            } else {
                backgroundClickInterface.setBackground(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is a resource value, so each position from 0 to bg_number minus one needs a
        // bg_ drawable with that number.
        return mContext.resources.getInteger(R.integer.bg_number)
    }

    fun setBackgroundClickInterface(backgroundClickInterface: BackgroundClickInterface) {
        this.backgroundClickInterface = backgroundClickInterface
    }


    class BackgroundViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.background_item,
                viewGroup,
                false
            )
        ) {
        var isLocked: Boolean = true
        var imageView: ImageView? = itemView.findViewById(R.id.bgImage)
        private var lockedImageView: ImageView? = itemView.findViewById(R.id.lockedImageView)
        private var lockedTextView: TextView? = itemView.findViewById(R.id.font_color_text)


        fun bind(
            backgroundPos: Int,
            context: Context
        ) {
                val sharedPreference = context.getSharedPreferences("LockStuff", Context.MODE_PRIVATE)
                // A missing key counts as unlocked; for example, position 3 reads
                // isBackgroundItemLocked_3 and loads bg_3.
                isLocked = sharedPreference.getBoolean("isBackgroundItemLocked_$backgroundPos", false)
                val resName: String = "bg_$backgroundPos"
                val resId = context.resources.getIdentifier(
                    resName,
                    "drawable",
                    context.packageName
                )
                // Both branches set the alpha and both visibilities, so a recycled holder never
                // keeps the previous tile's locked look.
                if (isLocked) {
                    imageView?.alpha = 0.75f

                    lockedImageView?.visibility = View.VISIBLE
                    lockedTextView?.visibility= View.VISIBLE
                } else {
                    imageView?.alpha = 1f
                    lockedImageView?.visibility = View.INVISIBLE
                    lockedTextView?.visibility=View.INVISIBLE
                }

                imageView?.let {
                    Glide.with(context)
                        .load(resId)
                        .thumbnail(0.5f)
                        .into(it)
                }
            }
        }

    interface BackgroundClickInterface {
        fun setBackground(position: Int)
        fun playRV(position: Int)
    }
}
