/*
 * A list row for one Dependiente: a round photo or initials avatar, name, relationship label, an
 * optional service-status line and a more button that opens a delete menu. Callers must call
 * setEditable and setShowServiceStatus before setDataByCustomer, because setDataByCustomer reads
 * both flags once while binding. Changing either flag afterwards has no visible effect until the
 * row is bound again. Row taps and confirmed deletions go back to the caller through the two
 * listener lambdas, each with the bound Dependiente. showAddMemberState instead turns the row into
 * an add-member entry with no Dependiente behind it.
 */
package com.zenneto.zenneto.utiles

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.Styleables
import com.zenneto.zenneto.api.model.Dependiente
import com.zenneto.zenneto.databinding.ViewSelectPaxBinding
import com.zenneto.telemedsdk.utils.loadImageSimple
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ButtonStyler

class ACSelectPax(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Set only by setDataByCustomer. The tap and delete callbacks that read it are wired only
     * there, so neither can run before it is set.
     */
    private lateinit var dependent: Dependiente
    private lateinit var binding: ViewSelectPaxBinding
    /**
     * Both listeners are optional; with none set, taps and confirmed deletions do nothing.
     */
    private var onDeleteListener: ((Dependiente) -> Unit)? = null
    private var paxClickListener: ((Dependiente) -> Unit)? = null
    /**
     * Read by setDataByCustomer to decide whether the more button and its delete menu appear.
     */
    private var editable: Boolean = true
    /**
     * When false, setDataByCustomer only hides the service text and leaves the name and role
     * colors as they are.
     */
    private var showServiceStatus: Boolean = false

    init {
        binding = ViewSelectPaxBinding.inflate(LayoutInflater.from(context), this, true)

        // The theme can be null, so both the array and the flag read from it fall back to
        // defaults.
        val array = context.theme?.obtainStyledAttributes(
            attrs,
            Styleables.selectPaxAttrs,
            0, 0
        )

        // The editable flag defaults to true when no attributes are given.
        val editable = array?.getBoolean(Styleables.selectPaxAttrs_editable, true) ?: true

        setEditable(editable)
    }

    private fun notifyDeleteListener() {
        onDeleteListener?.invoke(dependent)
    }

    private fun notifyPaxClick() {
        paxClickListener?.invoke(dependent)
    }

    /**
     * Builds the placeholder avatar. The initials are drawn bold in Roboto, using the
     * initials-size dimension as the font size and the enabled edit-text color, then passed with
     * the light-blue color to buildRound.
     */
    private fun createInitialsDrawable(initials: String): Drawable {
        val logoSize = resources.getDimensionPixelSize(R.dimen.perfil_iniciales_size)

        val defaultColor = ContextCompat.getColor(context, R.color.ac_edittext_enabled)

        val font = Typeface.create("Roboto", Typeface.NORMAL)

        return ButtonStyler.createTextStep().toOptionsStep()
            .setTextColor(defaultColor)
            .setFont(font)
            .setFontSize(logoSize).bold()
            .toTextStep().buildRound(initials, ContextCompat.getColor(this.context, R.color.ac2021_ligth_blue))
    }

    /**
     * Only the first callback calls the delete listener; the second is empty, so that choice just
     * closes the dialog.
     */
    private fun showDeleteDialog() {
        DialogHelper.showTwoButtonDialogFromResources(
            context,
            R.string.AC_ALERT_ELIMINAR_COMPANERO_TITULO,
            R.string.AC_ALERT_ELIMINAR_COMPANERO,
            R.string.AC_ALERT_CONFIRMA_ELIMINAR,
            R.string.AC_ALERT_CANCELAR_ELIMINAR,
            {
                notifyDeleteListener()
            },
            {

            })?.show()
    }

    /**
     * Each call builds a new PopupMenu and replaces the anchor's click listener, so rebinding the
     * row leaves a single active menu on the button.
     */
    private fun showPopupMenu(anchorView: View) {
        // Create a PopupMenu anchored to the button.
        val popup = PopupMenu(context, anchorView)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_delete_pax, popup.menu)
        // Only menu_item_1 is handled, and it opens the confirmation dialog; any other item
        // returns false as unhandled.
        popup.setOnMenuItemClickListener { item: MenuItem ->
            val itemId = item.itemId
            if (itemId == R.id.menu_item_1) {
                showDeleteDialog()
                return@setOnMenuItemClickListener true
            }
            false
        }

        // Show the menu when the button is clicked.
        anchorView.setOnClickListener { popup.show() }
    }

    fun setOnPaxClickListener(listener: (Dependiente) -> Unit) {
        paxClickListener = listener
    }

    /**
     * Turns the row into an add-member entry. Editing is switched off, and the role and service
     * texts are removed. The more button is made INVISIBLE rather than GONE, so it still takes its
     * space in the layout.
     */
    fun showAddMemberState() {
        setEditable(false)
        binding.nameText.setTextRes(R.string.AC_AGREGAR_INTEGRANTE)
        binding.roleText.visibility = View.GONE

        binding.addMemberIcon.visibility = View.VISIBLE
        binding.moreButton.visibility = View.INVISIBLE
        binding.serviceText.visibility = View.GONE
    }

    fun setBackground(backgroundResId: Int) {
        binding.rootLayout.setBackgroundResource(backgroundResId)
    }

    /**
     * Binds one Dependiente. All visible parts and the tap targets are set up here, so a row
     * responds to taps only after this call.
     */
    fun setDataByCustomer(dependiente: Dependiente) {
        dependent = dependiente

        val initialsDrawable =
            createInitialsDrawable(dependent.customer.initials)

        binding.nameText.text = dependent.customer.fullName
        binding.roleText.text = dependent.customerRelationship.description

        // Each child area forwards to the same tap callback, so a tap is not swallowed by a child
        // that handles clicks itself.
        binding.root.setOnClickListener { notifyPaxClick() }
        binding.profileImage.setOnClickListener { notifyPaxClick() }
        binding.labelsLayout.setOnClickListener { notifyPaxClick() }
        binding.nameText.setOnClickListener { notifyPaxClick() }
        binding.roleText.setOnClickListener { notifyPaxClick() }

        val imageURL = dependent.customer.profilePictureUrl

        // With a URL, the loader shows the initials as a placeholder; without one, the initials
        // stay as the final image.
        if (imageURL != null) {
            binding.profileImage.loadImageSimple(
                imageURL,
                placeholderDrawable = initialsDrawable
            )
        } else {
            binding.profileImage.setImageDrawable(initialsDrawable)
        }


        // The button shows only for a positive relationship id on an editable row, and only then
        // is the delete menu attached. An id of -1 or 0, or a non-editable row, hides it. Example:
        // id 3 on an editable row shows it; id 0 hides it.
        if (dependent.customerRelationship.id == -1) {
            binding.moreButton.visibility = View.INVISIBLE
        } else {
            if (editable) {
                if (dependent.customerRelationship.id > 0) {
                    binding.moreButton.visibility = View.VISIBLE
                    showPopupMenu(binding.moreButton)
                } else {
                    binding.moreButton.visibility = View.INVISIBLE
                }
            } else {
                binding.moreButton.visibility = View.INVISIBLE
            }
        }

        // Active service: normal colors, the active label and icon, and no overlay. Inactive
        // service: name and role use the disabled color, and the photo gets the round disabled
        // foreground.
        if (!showServiceStatus) {
            binding.serviceText.visibility = View.GONE
        } else {
            binding.serviceText.visibility = View.VISIBLE
            if (dependent.hasActiveService) {
                binding.nameText.setTextColorRes(R.color.textcolor_item_menu)
                binding.roleText.setTextColorRes(R.color.textcolor_item_menu)

                binding.serviceText.setTextRes(R.string.AC_TUGRUPO_SERVICIO_ACTIVO)
                binding.serviceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_con_servicio,
                    0,
                    0,
                    0
                )
                binding.serviceText.setTextColorRes(R.color.textcolor_con_servicio)
                // Clearing the foreground removes any overlay that an earlier inactive binding
                // left on this view.
                binding.profileImage.foreground = null

            } else {
                binding.nameText.setTextColorRes(R.color.ac_edittext_disabled)
                binding.roleText.setTextColorRes(R.color.ac_edittext_disabled)

                binding.serviceText.setTextRes(R.string.AC_TUGRUPO_SERVICIO_INACTIVO)
                binding.serviceText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_sin_servicio,
                    0,
                    0,
                    0
                )
                binding.serviceText.setTextColorRes(R.color.textcolor_sin_servicio)
                binding.profileImage.foreground =
                    ContextCompat.getDrawable(context, R.drawable.foreground_disabled_round)
            }
        }
    }

    /**
     * Takes effect at the next setDataByCustomer call.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setOnDeleteListener(listener: (Dependiente) -> Unit) {
        onDeleteListener = listener
    }

    /**
     * Also read only at the next setDataByCustomer call.
     */
    fun setShowServiceStatus(showServiceStatus: Boolean) {
        this.showServiceStatus = showServiceStatus
    }
}
