/*
 * Lists keyboard themes as preview tiles built from the ThemeData items passed to setThemeList,
 * which replaces the list and redraws every tile. Each tile stacks three layers. The first is a
 * background: either a drawable named by resName and loaded with Glide for GIF or image themes, or
 * a top-to-bottom gradient of gradientOne and gradientTwo. The second is a buttons overlay
 * drawable chosen by btnResNumber, and the third is a KeyboardLetterView given the font colour.
 * Tapping a tile's root passes the ThemeData at the current position, along with that position, to
 * the ThemeClickInterface, which must be set first.
 */
package com.lantavel.template.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lantavel.template.R
import com.lantavel.template.customView.KeyboardLetterView
import com.lantavel.template.helpers.ThemeData

class ThemeAdapter(
    private val mContext: Context
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    /**
     * This is lateinit, so a tap before setThemeClickInterface throws.
     */
    private lateinit var themeClickInterface: ThemeClickInterface

    private var themeList: ArrayList<ThemeData> = ArrayList()


    /**
     * The adapter keeps its own copy of the caller's list, so later changes the caller makes show
     * here only after another setThemeList.
     */
    fun setThemeList(themes: ArrayList<ThemeData>) {
        // clear() empties the adapter's previous copy before it is replaced; the caller's lists
        // are left as they are.
        themeList.clear()
        themeList = ArrayList(themes)
        // The whole list may differ, so every tile is rebound rather than single items.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ThemeViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val themeData = themeList[holder.adapterPosition]
        holder.bind(mContext, themeData)
        holder.rootView?.setOnClickListener {
            // The item and its index are both looked up at tap time, so they stay paired with the
            // tile even after it moves.
            themeClickInterface.setKeyboardTheme(themeList[holder.adapterPosition], holder.adapterPosition)
        }
    }


    override fun getItemCount(): Int {
        return themeList.size
    }

    fun setThemeClickInterface(themeClickInterface: ThemeClickInterface) {
        this.themeClickInterface = themeClickInterface
    }

    class ThemeViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.theme_item, viewGroup, false
        )
    ) {
        var rootView: ConstraintLayout? = itemView.findViewById(R.id.rootView)
        private var selectBackgroundImage: ImageView? = itemView.findViewById(R.id.select_background_image)
        private var themeButtonsOverlay: ImageView? = itemView.findViewById(R.id.theme_buttons_overlay)
        private var fontColorOverlay: KeyboardLetterView? = itemView.findViewById(R.id.font_color_overlay)


        fun bind(
            context: Context,
            themeData: ThemeData
        ) {

            // Setting Background
            if (themeData.isGif || themeData.isBg) {
                selectBackgroundImage?.let {
                    // Either flag means resName is looked up as a drawable in the app's own
                    // package and loaded as the image content.
                    val resId = context.resources.getIdentifier(themeData.resName, "drawable", context.packageName)
                    Glide.with(context)
                        .load(resId)
                        .thumbnail(0.5f)
                        .into(it)
                }
            } else {
                // Otherwise the tile is a fixed top-to-bottom fade from gradientOne to
                // gradientTwo, set as the view background.
                val gd =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(themeData.gradientOne, themeData.gradientTwo)
                    )
                gd.shape = GradientDrawable.RECTANGLE
                selectBackgroundImage?.let {
                    // A recycled tile drops the image of an earlier image or GIF theme.
                    Glide.with(context).clear(it)
                    it.background = gd
                }
            }

            // Setting Overlay
            themeButtonsOverlay?.let {
                // The overlay drawable is named from btnResNumber; for example, 4 resolves
                // theme_overlay_4.
                val resId = context.resources.getIdentifier(
                    "theme_overlay_${themeData.btnResNumber}",
                    "drawable",
                    context.packageName
                )
                Glide.with(context)
                    .load(resId)
                    .thumbnail(0.5f)
                    .into(it)
            }

            // Setting font color
            fontColorOverlay?.let {
                it.setColor(themeData.fontColor)
            }
        }
    }

    interface ThemeClickInterface {
        fun setKeyboardTheme(themeData: ThemeData, themePos: Int)
    }
}
