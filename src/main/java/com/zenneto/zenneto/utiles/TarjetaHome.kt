/*
 * Renders one home-section card, made of a title link and an image, from a TemplateSectionItems.
 * The host HomeSectionsView is passed into bind. A tap on either the image or the title calls its
 * showSection with the same item, so the card keeps no state beyond its view binding.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenneto.zenneto.api.model.TemplateSectionItems
import com.zenneto.zenneto.databinding.TarjetahomeViewBinding
import com.zenneto.zenneto.home.HomeSectionsView
import com.zenneto.telemedsdk.utils.loadImageSimple

class TarjetaHome : LinearLayout {
    private lateinit var binding: TarjetahomeViewBinding

    /**
     * Inflates the layout and attaches it to this view, so binding is ready before bind is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = TarjetahomeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun onTitleClicked(p: HomeSectionsView, items: TemplateSectionItems, v: View) {
        p.showSection(items)
    }

    private fun onPhotoClicked(p: HomeSectionsView, items: TemplateSectionItems, v: View) {
        p.showSection(items)
    }

    fun bind(item: TemplateSectionItems, controller: HomeSectionsView) {

        binding.tituloLink.text = item.title

        binding.cardView.visibility = View.VISIBLE
        binding.fotoImage.contentDescription = item.title

        binding.fotoImage.loadImageSimple(item.imageURL)

        invalidate()
        requestLayout()

        // The listeners are replaced on each bind, so a reused card opens only the item it was
        // last bound to.
        binding.fotoImage.setOnClickListener {
            onPhotoClicked(controller, item, it)
        }

        binding.tituloLink.setOnClickListener {
            onTitleClicked(controller, item, it)
        }
    }

}
