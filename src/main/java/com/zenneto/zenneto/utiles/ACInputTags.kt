/*
 * Builds a multi-value input from one main text field plus a list of extra tag rows held by a
 * TagsAdapter. The value is a single string of non-blank entries joined by ";": the first goes
 * into the text field and the rest into the adapter. An add button appends empty tag rows up to
 * maxTags, counting the main field, and it turns grey and disabled at the limit. Readiness is
 * pushed to readyListener after text changes, value loads and tag additions. Styled attributes set
 * help-dialog text, limit, hint, required and editable flags at construction.
 */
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
import com.zenneto.telemedsdk.utils.Inputable
import com.zenneto.telemedsdk.utils.InputableProvider
import com.zenneto.telemedsdk.utils.ReadyNotifier

@SuppressLint("SetTextI18n")
class ACInputTags(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), ReadyNotifier, InputableProvider {

    private var inputable: Inputable? = null
    /**
     * Copies the current joined value into the attached Inputable before returning it, so callers
     * always read a fresh value.
     */
    override fun getIInputable(): Inputable? {
        getInputable()?.setInputableValue(getValue())
        return getInputable()
    }

    /**
     * Applies the Inputable's required, editable and placeholder settings before loading its
     * value, so the value is set on an already configured field.
     */
    fun setIInputable(value: Inputable) {
        setInputable(value)
        setRequired(value.isInputRequired())
        setEditable(value.isEditable())
        setHintKey(value.getRCPlaceholder())
        binding().textInput.setRequired(value.isInputRequired())
        binding().textInput.setEditable(value.isEditable())
        setValue(value.getInputableValue())
    }

    fun getInputable(): Inputable? {
        return inputable
    }

    fun setInputable(value: Inputable?) {
        inputable = value
    }

    override fun isReady(): Boolean{
        // Only the main text field is checked; tag rows in the adapter do not affect readiness.
        val valor = binding().textInput.value
        return valor.isNullOrBlank()
    }

    override fun setIsReadyListener(listener: (Boolean) -> Unit) {
        readyListener = listener
    }

    /**
     * Always true, which makes init always take the container-hint branch and skip
     * setHintResource.
     */
    override fun isInEditMode() = true
    private var readyListener: ((Boolean) -> Unit)? = null

    private var adapter: TagsAdapter
    // Para usar el binding en todo el control se recomienda utilizar binding()
    private var binding: ViewInputTagsBinding? = null
    /**
     * The binding is assigned on the first line of init, so every later call finds it set; calling
     * this before that assignment would throw.
     */
    private fun binding() : ViewInputTagsBinding {
        return binding!!
    }

    private var rcInputType = Inputable.InputType.AC_TEXT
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
        // maxTags 0 means no limit.
        infoBodyResId = styledAttributes?.getResourceId(Styleables.inputTagsAttrs_infoBody, 0) ?: 0
        infoTitlteResId = styledAttributes?.getResourceId(Styleables.inputTagsAttrs_infoTitle, 0) ?: 0
        infoPositiveResId = styledAttributes?.getResourceId(Styleables.inputTagsAttrs_infoPositive, 0) ?: 0

        maxTags = styledAttributes?.getInteger(Styleables.inputTagsAttrs_maxTags,0) ?: 0
        placeholderResId = styledAttributes?.getResourceId(Styleables.inputTagsAttrs_placeholder,0) ?: 0

        // The help button is shown only when an info body resource is given, falling back to a
        // default close-button label when none is set.
        if (infoBodyResId > 0) {
            if (infoPositiveResId == 0) {
                infoPositiveResId = R.string.AC_REINTEGRO_GASTO_AYUDA_BOTON_CERRAR
            }
            binding().helpButton.visibility = View.VISIBLE
            binding().helpButton.setOnClickListener {
                val infoDialog = DialogHelper.showMessageDialogFromResources(
                    context, infoTitlteResId,
                    infoBodyResId,
                    infoPositiveResId)
                infoDialog?.show()
            }
        } else {
            binding().helpButton.visibility = View.GONE
            // Without the help button the text field's end padding is halved, e.g. 32 becomes 16.
            binding().textInput.setPadding(
                binding().textInput.paddingStart,
                binding().textInput.paddingTop,
                binding().textInput.paddingEnd / 2,
                binding().textInput.paddingBottom
            )
        }

        this@ACInputTags.hint = ConfigCache.getString2(context!!, context.resources.getResourceEntryName(R.string.AC_ADJUNTO_X_ARCHIVOS_ADJUNTOS))

        hintResId = styledAttributes?.getResourceId(Styleables.inputTagsAttrs_hint, 0) ?: 0

        setRequired(styledAttributes?.getBoolean(Styleables.inputTagsAttrs_required, false) ?: false)
        setEditable(styledAttributes?.getBoolean(Styleables.inputTagsAttrs_editable, true) ?: true)

        binding().textInput.setOnEditorActionListener { textView, i, keyEvent ->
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
                binding().addButton.isEnabled = true
                binding().maxFilesText.visibility = GONE
                binding().addButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                binding().addButton.setTextAppearance(R.style.botonBlancoTextoRojo)
            }
        }
        // The add button starts disabled and grey until the text watcher sees non-blank text.
        binding().addButton.isEnabled = false
        binding().addButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
        binding().addButton.setTextAppearance(R.style.botonBlancoTextoGris)

        binding().tagsRecyclerView.adapter = adapter
        // Fin Adapter

        class NuevoTextWatcher : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Sends false only when required and the main text is blank; e.g. required true
                // with text "" gives !true || !true = false.
                readyListener?.invoke(!isValid() || !isReady())

                // Validar qué pasa con el boton [+] cuando se cumpla con las condiciones de maxTags
                if (isReady()) {
                    binding().addButton.isEnabled = false
                    binding().addButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                    binding().addButton.setTextAppearance(R.style.botonBlancoTextoGris)
                } else if (maxTags == 0 || adapter.itemCount + 2 <= maxTags) {
                    binding().addButton.isEnabled = true
                    binding().addButton.setBackgroundResource(R.drawable.boton_redondeado_rojo_fondo_blanco)
                    binding().addButton.setTextAppearance(R.style.botonBlancoTextoRojo)
                }

                binding().textInput.clearErrorState()
                if (hasFocus()) {
                    binding().textInput.updateClearIcon()
                }
            }
        }

        binding().textInput.addTextChangedListener(NuevoTextWatcher())

        // Since isInEditMode is overridden to true, this branch always runs in init.
        if (this.isInEditMode)
        {
            binding().textContainer.setHint(hintResId)
            binding().textInput.setHint("")
        } else {
            setHintResource(hintResId)
        }
    }

    fun getValue() : String {
        // Joins the main text and each non-blank tag with ";": text "a" and tags ["b", "", "c"]
        // give "a;b;c", and an empty main text yields "b;c".
        var value = binding().textInput.value ?: ""

        for (chip in adapter.getItems()) {
            if (chip.isNotBlank()) {
                value = if (value.isNotEmpty()) "$value;$chip" else chip
            }
        }

        return value
    }

    fun getRCInputType(): Inputable.InputType {
        return rcInputType
    }

    fun setRCInputType(value: Inputable.InputType) {
        rcInputType = value
    }

    /**
     * Blank segments are dropped, so "a;;b" puts "a" in the text field and ["b"] in the adapter;
     * the adapter's addItems is called without clearing existing rows first.
     */
    fun setValue(v: String?) {
        if (!v.isNullOrBlank()) {
            val tagsList = ArrayList<String>()

            v.split(";")
                .forEach { chip ->
                    if (chip.isNotBlank()) {
                        tagsList.add(chip)
                    }
                }

            if (tagsList.size > 0) {
                if (tagsList.size == 1) {
                    binding().textInput.setText(tagsList[0])
                } else {
                    binding().textInput.setText(tagsList[0])
                    tagsList.removeAt(0)
                    adapter.addItems(tagsList)
                }
            }
        }

        readyListener?.invoke(!isValid() || !isReady())
    }

    /**
     * Removes the first element from the caller's own list before handing the remainder to the
     * adapter, so the passed list is changed.
     */
    fun setValue(chips: ArrayList<String>) {
        if (chips.size > 0) {
            if (chips.size == 1) {
                binding().textInput.setText(chips[0])
            } else {
                binding().textInput.setText(chips[0])
                chips.removeAt(0)
                adapter.addItems(chips)
            }
        }

        readyListener?.invoke(!isValid() || !isReady())
    }

    /**
     * Making the control read-only also hides the limit text and drops the add button's click
     * handler.
     */
    fun setEditable(c: Boolean) {
        editable = c
        binding().textInput.setEditable(editable)
        if (editable) {
            binding().addButton.visibility = View.VISIBLE
            binding().addButton.setOnClickListener {
                addEmptyTag()
            }
        } else {
            binding().addButton.setOnClickListener(null)
            binding().addButton.visibility = View.GONE
            binding().addButton.isEnabled = false
            binding().maxFilesText.visibility = View.GONE
        }
    }
    fun isEditable() = editable

    fun setRequired(b: Boolean) {
        required = b
        binding().textInput.setRequired(required)
    }

    override fun isValid(): Boolean {
        // Returns the required flag; combined with isReady() it forms the value sent to
        // readyListener.
        return required
    }

    override fun setEnabled(c: Boolean) {
        super.setEnabled(c)
        // Sets the add button's enabled state directly from the argument, independent of editable
        // or the tag limit.
        binding().addButton.isEnabled = c
    }

    private fun addEmptyTag() {
        // A tag is added only when the main field's isReady() is false and no adapter row is
        // blank, so at most one empty row exists at a time.
        if (!binding().textInput.isReady()) {
            var vacio = 0
            for (item in adapter.getItems()) {
                if (item.isNullOrBlank()) {
                    vacio++
                }
            }

            if (vacio == 0) {
                // Se valida que la cantidad de etiquetas no haya llegado al maximo permitido
                if (maxTags == 0) {
                    adapter.addItems(arrayListOf(""))
                } else {
                    // The main field counts as one entry: with maxTags 3, zero rows gives 2 < 3
                    // and adds freely, one row gives 3 == 3 and adds the last row while disabling
                    // the button and showing the limit text.
                    if (adapter.itemCount + 2 < maxTags) {
                        adapter.addItems(arrayListOf(""))
                    } else if (maxTags > 0 && (adapter.itemCount + 2) == maxTags) {
                        adapter.addItems(arrayListOf(""))
                        binding().addButton.isEnabled = false
                        binding().maxFilesText.visibility = VISIBLE
                        binding().addButton.setBackgroundResource(R.drawable.boton_redondeado_gris_fondo_blanco)
                        binding().addButton.setTextAppearance(R.style.botonBlancoTextoGris)
                    }
                }

                // Readiness is reported even when the limit was already reached and nothing was
                // added.
                readyListener?.invoke(!isValid() || !isReady())
            }
        }
    }

    fun setHintResource(resId: Int) {
        // A zero id is skipped because getResourceEntryName cannot resolve it.
        if (resId != 0) {
            val resourceName = context.resources.getResourceEntryName(resId)

            setHintKey(resourceName)
        }
    }

    private fun setHintKey(resourceName: String?) {
        if (!resourceName.isNullOrEmpty()) {
            // The hint text is fetched from ConfigCache by resource entry name and shown on the
            // container, while the inner field's own hint is cleared.
            binding().textContainer.hint = ConfigCache.getString2(context, resourceName)
            binding().textInput.hint = ""
        }
    }

    private fun hideKeyboard() {
        try {
            // Any failure while getting the input method service or hiding the keyboard is caught
            // and logged at debug level only.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (ex: Exception) {
            Log.d("EditTextRC", "hideKeyboard")
        }
    }
}
