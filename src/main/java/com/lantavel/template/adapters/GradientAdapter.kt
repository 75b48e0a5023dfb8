/*
 * Shows one colour swatch for each entry of the given GradientData list. Each swatch is painted as
 * a rectangular two-colour GradientDrawable and set as the image's background. Taps report the
 * tile's current adapter position to the GradientClickInterface, which must be registered before
 * any tap.
 */
package com.lantavel.template.adapters

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lantavel.template.R
import com.lantavel.template.activities.CustomizeActivity
import com.lantavel.template.helpers.GradientData

class GradientAdapter(private val gradientList: List<GradientData>) :
    RecyclerView.Adapter<GradientAdapter.GradientViewHolder>() {

    private lateinit var gradientClickInterface: GradientClickInterface

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GradientViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: GradientViewHolder, position: Int) {
        // The list is fixed at construction and is not changed by this adapter, so positions stay
        // in step with getItemCount.
        val gradient = gradientList[holder.adapterPosition]
        holder.imageView?.setOnClickListener {
            gradientClickInterface.setGradient(holder.adapterPosition)

        }

        holder.bind(gradient)
    }

    override fun getItemCount(): Int {
        return gradientList.size
    }

    fun setGradientClickInterface(gradientClickInterface: GradientClickInterface) {
        this.gradientClickInterface = gradientClickInterface
    }

    class GradientViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.gradient_item,
                viewGroup,
                false
            )
        ) {
        var imageView: ImageView? = itemView.findViewById(R.id.gradientImage)

        fun bind(
            gradient: GradientData
        ) {

            // The direction is the first entry of CustomizeActivity.directionList, and the colours
            // run from startColor to endColor, so a red-then-blue entry fades from red into blue.
            val gd =
                GradientDrawable(CustomizeActivity.directionList[0], intArrayOf(gradient.startColor, gradient.endColor))
            gd.shape = GradientDrawable.RECTANGLE
            imageView?.background = gd

        }
    }

    interface GradientClickInterface {
        fun setGradient(gradientPos: Int)
    }
}
