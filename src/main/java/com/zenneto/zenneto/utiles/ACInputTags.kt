package com.zenneto.zenneto.utiles

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.zenneto.zenneto.R
import com.zenneto.zenneto.Styleables
import com.zenneto.zenneto.databinding.ViewInputTagsBinding
import com.zenneto.telemedsdk.ConfigCache
import com.zenneto.telemedsdk.utils.IInputable
import com.zenneto.telemedsdk.utils.IInputableProvider
import com.zenneto.telemedsdk.utils.IReadyNotifier

@SuppressLint("SetTextI18n")
class ACInputTags(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), IReadyNotifier, IInputableProvider {

    private var inputable: IInputable? = null
    override fun getIInputable(): IInputable? {
        // Copies the current joined value into the inputable before returning it.
        getInputable()?.setInputableValue(getValue())
        return getInputable()
    }

    override fun setIInputable(value: IInputable) {
        setInputable(value)
        setRequired(value.isInputRequired())
        setEditable(value.isEditable())
        setHintKey(value.getRCPlaceholder())
        binding().inputTag.setRequired(value.isInputRequired())
        binding().inputTag.setEditable(value.isEditable())
        setValue(value.getInputableValue())
    }

    override fun getInputable(): IInputable? {
        return inputable
    }

    override fun setInputable(value: IInputable?) {
        inputable = value
    }

    override fun isReady(): Boolean{
        val valor = binding().inputTag.getValue()
        // True while the main input is empty or blank; chips are not checked.
        return valor.isNullOrBlank()
    }

    override fun setIsReadyListener(listener: (Boolean) -> Unit) {
        readyListener = listener
    }

    /**
     * Always true, so init always sets tilTag's hint from hintResId and never calls
     * setHintResource.
     */
    override fun isInEditMode() = true
    private var readyListener: ((Boolean) -> Unit)? = null

    private var adapter: TagsAdapter
    // Para usar el binding en todo el control se recomienda utilizar binding()
    private var binding: ViewInputTagsBinding? = null
    private fun binding() : ViewInputTagsBinding {
        // Set at the start of init; any access before that throws.
        return binding!!
    }

    private var rcInputType = IInputable.RCInputType.AC_TEXT
    private var editable = true
    private var required = false
    private var hint = ""
    private var maxTags = 0 // 0 sin limite
    private var placeholderResId = 0

    init {
        binding = ViewInputTagsBinding.inflate(LayoutInflater.from(context), this, true)

        val styledAttributes: TypedArray? =
            context?.theme?.obtainStyledAttributes(attrs, Styleables.inputTagsAttrs, 0, 0)

        var infoTitlteResId = 0
        var infoBodyResId = 0
        var infoPositiveResId = 0
        var hintResId = 0
        // Indexes are positions in Styleables.inputTagsAttrs; maxTags 0 means no limit.
        infoBodyResId = styledAttributes?.getResourceId(1, 0) ?: 0
        infoTitlteResId = styledAttributes?.getResourceId(2, 0) ?: 0
        infoPositiveResId = styledAttributes?.getResourceId(0, 0) ?: 0

        maxTags = styledAttributes?.getInteger(5,0) ?: 0
        placeholderResId = styledAttributes?.getResourceId(6,0) ?: 0

        if (infoBodyResId > 0) {
            if (infoPositiveResId == 0) {
                infoPositiveResId = R.string.AC_REINTEGRO_GASTO_AYUDA_BOTON_CERRAR
            }
            binding().btnInfo.visibility = View.VISIBLE
            binding().btnInfo.setOnClickListener {
                val infoDialog = DialogHelper.showMessageDialogFromResources(
                    context, infoTitlteResId,
                    infoBodyResId,
                    infoPositiveResId)
                infoDialog?.show()
            }
        } else {
            binding().btnInfo.visibility = View.GONE
            // Without the info button the end padding is halved.
            binding().inputTag.setPadding(
                binding().inputTag.paddingStart,
                binding().inputTag.paddingTop,
                binding().inputTag.paddingEnd / 2,
                binding().inputTag.paddingBottom
            )
        }

        this@ACInputTags.hint = ConfigCache.getString2(context!!, context.resources.getResourceEntryName(R.string.AC_ADJUNTO_X_ARCHIVOS_ADJUNTOS))

        hintResId = styledAttributes?.getResourceId(11, 0) ?: 0

        setRequired(styledAttributes?.getBoolean(4, false) ?: false)
        setEditable(styledAttributes?.getBoolean(3, true) ?: true)

        binding().inputTag.setOnEditorActionListener { textView, i, keyEvent ->
            // Capture the "Done" action and hide the keyboard
            if (i == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true // Consume the event
            } else {
                false // Allow default behavior for other actions
            }
        }

        // Init Adapter
        adapter = TagsAdapter(ArrayList(), isEditable()) {
            if (isEditable()) {
                binding().btnAdd.isEnabled = true
                binding().txtMaxReached.visibility = GONE
                binding().btnAdd.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                binding().btnAdd.setTextAppearance(R.style.botonBlancoTextoRojo)
            }
        }
        // Starts disabled and grey until the main input has text.
        binding().btnAdd.isEnabled = false
        binding().btnAdd.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
        binding().btnAdd.setTextAppearance(R.style.botonBlancoTextoGris)

        binding().rvTags.adapter = adapter
        // Fin Adapter

        class NuevoTextWatcher : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // isValid() returns the required flag, so this passes !required || mainInputEmpty.
                readyListener?.invoke(!isValid() || !isReady())

                // Validar qué pasa con el boton [+] cuando se cumpla con las condiciones de maxTags
                if (isReady()) {
                    binding().btnAdd.isEnabled = false
                    binding().btnAdd.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                    binding().btnAdd.setTextAppearance(R.style.botonBlancoTextoGris)
                } else if (maxTags == 0 || adapter.itemCount + 2 < maxTags) {
                    binding().btnAdd.isEnabled = true
                    binding().btnAdd.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                    binding().btnAdd.setTextAppearance(R.style.botonBlancoTextoRojo)
                }

                binding().inputTag.clearErrorState()
                if (hasFocus()) {
                    binding().inputTag.updateClearIcon()
                }
            }
        }

        binding().inputTag.addTextChangedListener(NuevoTextWatcher())

        if (this.isInEditMode)
        {
            binding().tilTag.setHint(hintResId)
            binding().inputTag.setHint("")
        } else {
            setHintResource(hintResId)
        }
    }

    override fun getValue() : String {
        var value = binding().inputTag.getValue() ?: ""

        for (chip in adapter.getItems()) {
            if (chip.isNotBlank()) {
                // Joins the main input and non-blank chips with ';'. Example: main "a", chips "b",
                // "", "c" gives "a;b;c"; an empty main input starts with the first chip, no
                // leading ';'.
                value = if (value.isNotEmpty()) "$value;$chip" else chip
            }
        }

        return value
    }

    override fun getRCInputType(): IInputable.RCInputType {
        return rcInputType
    }

    override fun setRCInputType(value: IInputable.RCInputType) {
        rcInputType = value
    }

    override fun setValue(v: String?) {
        if (!v.isNullOrBlank()) {
            val tagsList = ArrayList<String>()

            // Reverse of getValue: "a;;b" puts "a" in the main input and "b" as a chip.
            v.split(";")
                .forEach { chip ->
                    if (chip.isNotBlank()) {
                        tagsList.add(chip)
                    }
                }

            if (tagsList.size > 0) {
                if (tagsList.size == 1) {
                    binding().inputTag.setText(tagsList[0])
                } else {
                    binding().inputTag.setText(tagsList[0])
                    tagsList.removeAt(0)
                    adapter.addItems(tagsList)
                }
            }
        }

        readyListener?.invoke(!isValid() || !isReady())
    }

    fun setValue(chips: ArrayList<String>) {
        if (chips.size > 0) {
            if (chips.size == 1) {
                binding().inputTag.setText(chips[0])
            } else {
                binding().inputTag.setText(chips[0])
                // Removes the first element from the caller's list, so that list is modified.
                chips.removeAt(0)
                adapter.addItems(chips)
            }
        }

        readyListener?.invoke(!isValid() || !isReady())
    }

    override fun setEditable(c: Boolean) {
        editable = c
        binding().inputTag.setEditable(editable)
        if (editable) {
            binding().btnAdd.visibility = View.VISIBLE
            binding().btnAdd.setOnClickListener {
                addEmptyTag()
            }
        } else {
            binding().btnAdd.setOnClickListener(null)
            binding().btnAdd.visibility = View.GONE
            binding().btnAdd.isEnabled = false
            binding().txtMaxReached.visibility = View.GONE
        }
    }
    override fun isEditable() = editable

    override fun setRequired(b: Boolean) {
        required = b
        binding().inputTag.setRequired(required)
    }

    override fun isValid(): Boolean {
        return required
    }

    override fun setEnabled(c: Boolean) {
        super.setEnabled(c)
        // Overrides the add button's state regardless of input or limit.
        binding().btnAdd.isEnabled = c
    }

    private fun addEmptyTag() {
        // Nothing is added while the main input is empty.
        if (!binding().inputTag.isReady()) {
            var vacio = 0
            for (item in adapter.getItems()) {
                if (item.isNullOrBlank()) {
                    vacio++
                }
            }

            // A chip is added only when no blank one exists, so at most one empty chip waits to be
            // filled.
            if (vacio == 0) {
                // Se valida que la cantidad de etiquetas no haya llegado al maximo permitido
                if (maxTags == 0) {
                    adapter.addItems(arrayListOf(""))
                } else {
                    // The "+2" counts the main input and the chip being added. Example maxTags 4:
                    // itemCount 0 or 1 adds freely, 2 adds the last chip and disables the button
                    // with the max notice, higher adds nothing.
                    if (adapter.itemCount + 2 < maxTags) {
                        adapter.addItems(arrayListOf(""))
                    } else if (maxTags > 0 && (adapter.itemCount + 2) == maxTags) {
                        adapter.addItems(arrayListOf(""))
                        binding().btnAdd.isEnabled = false
                        binding().txtMaxReached.visibility = VISIBLE
                        binding().btnAdd.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                        binding().btnAdd.setTextAppearance(R.style.botonBlancoTextoGris)
                    }
                }

                readyListener?.invoke(!isValid() || !isReady())
            }
        }
    }

    fun setHintResource(resId: Int) {
        if (resId != 0) {
            val resourceName = context.resources.getResourceEntryName(resId)

            setHintKey(resourceName)
        }
    }

    private fun setHintKey(resourceName: String?) {
        if (!resourceName.isNullOrEmpty()) {
            // ConfigCache is keyed by the resource entry name; the inner hint is blanked so only
            // the layout hint shows.
            binding().tilTag.hint = ConfigCache.getString2(context, resourceName)
            binding().inputTag.hint = ""
        }
    }

    private fun hideKeyboard() {
        try {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ex: Exception) {
            Log.d("EditTextRC", "hideKeyboard")
        }
    }
}
