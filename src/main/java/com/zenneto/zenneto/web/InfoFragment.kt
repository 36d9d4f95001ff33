package com.zenneto.zenneto.web

import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.IntermedioBinding
import com.zenneto.zenneto.utiles.BaseACFragment

class InfoFragment : BaseACFragment() {

    companion object {
        /**
         * Crea una nueva instancia del fragmento.
         *
         * @param showBack Boolean para saber si mostrar un botón para volver atrás al fraqgmento anterior.
         * @param imageRes ID de la imagen a mostrar.
         * @param titleRes ID del titulo del fragmento.
         * @param descriptionRes ID de la descripción del fragmento.
         * @param urlWeb URL a abrir en el botón de continuación.
         * @param resTituloUrl Titulo a pasar a la actividad web junto con la URL.
         * @return Objeto del fragmento.
         */
        fun newInstance(showBack: Boolean, imageRes: Int, titleRes: Int, descriptionRes: Int, urlWeb: Uri,resTituloUrl:String): InfoFragment {
            val args = Bundle()
            args.putBoolean("MOSTRAR_VOLVER", showBack)
            // Always false. No getter in this class reads "LAYOUT_LOOP".
            args.putBoolean("LAYOUT_LOOP", false)
            args.putInt("RES_IMAGEN_TITULO", imageRes)
            args.putInt("RES_TITULO", titleRes)
            args.putInt("RES_DESCRIPCION", descriptionRes)
            // The Uri is stored as a string, and openExternalUrl passes that string to openUrlIntent.
            args.putString("URL_EXTERNA", urlWeb.toString())
            // Line breaks become spaces, so "Mi\nPlan" is passed as "Mi Plan".
            args.putString("RES_TITULO_URL", resTituloUrl.replace("\n", " "))

            val fragment = InfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: IntermedioBinding? = null
    /**
     * Valid only between onCreateView and view teardown. Outside that window the !! throws.
     */
    private val binding: IntermedioBinding get() = _binding!!

    private val showBack: Boolean by lazy {
        // When there are no arguments, each property below falls back to false, 0 or null.
        if (arguments != null) requireArguments().getBoolean("MOSTRAR_VOLVER") else false
    }

    private val imageRes: Int by lazy {
        if (arguments != null) requireArguments().getInt("RES_IMAGEN_TITULO") else 0
    }

    private val title: String? by lazy {
        // getString is given the stored resource ID. A missing key reads as 0, which is not a
        // valid resource.
        if (arguments != null) getString(requireArguments().getInt("RES_TITULO")) else null
    }

    private val description: String? by lazy {
        if (arguments != null) getString(requireArguments().getInt("RES_DESCRIPCION")) else null
    }

    private val packageId: String? by lazy {
        // newInstance never stores "PACKAGE_ID", so this is null for instances created through it.
        if (arguments != null) requireArguments().getString("PACKAGE_ID") else null
    }

    private val externalUrl: String? by lazy {
        if (arguments != null) requireArguments().getString("URL_EXTERNA") else null
    }

    private val titleUrl: String? by lazy {
        if (arguments != null) requireArguments().getString("RES_TITULO_URL") else null
    }

    /**
     * Método ejecutado para crear el view del fragmento.
     *
     * @param inflater Objeto instanciador del View a partir del layout XML.
     * @param container Contenedor padre.
     * @param savedInstanceState Estado guardado anteriormente del fragmento.
     * @return Juego de vistas del fragmento.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = IntermedioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Método llamado justo después de la creación del view en el ciclo de vida del fragmento.
     *
     * @param view View creado.
     * @param savedInstanceState Estado guardado anteriormente del fragmento.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setBackVisible(showBack)

        binding.titleImage.setImageResource(imageRes)
        // Only the single-line logo is tinted colorPrimary. Every other image gets a transparent
        // filter.
        val colorRes = if (R.drawable.logo_1linea == imageRes) R.color.colorPrimary else android.R.color.transparent
        binding.titleImage.setColorFilter(ContextCompat.getColor(requireContext(), colorRes))

        @Suppress("DEPRECATION")
        binding.title.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
        binding.description.text = description

        // An external URL takes priority over a package. If neither is set, both buttons keep
        // their layout visibility.
        if (externalUrl != null) {
            binding.continueButton.visibility = View.VISIBLE
            binding.storeButton.visibility = View.GONE
            binding.continueButton.setOnClickListener { openExternalUrl(it) }
        } else if (packageId != null) {
            val pkg = packageId!!
            // If the package is installed, the store button opens it directly. Otherwise the
            // continue button sends the user to its store page.
            if (!requireBaseActivity().isPackageMissing(pkg)) {
                binding.continueButton.visibility = View.GONE
                binding.storeButton.visibility = View.VISIBLE
                binding.storeButton.setOnClickListener { openInstalledPackage(pkg, it) }
            } else {
                binding.continueButton.visibility = View.VISIBLE
                binding.storeButton.visibility = View.GONE
                binding.continueButton.setOnClickListener { openPackageStore(pkg, it) }
            }
        }
    }

    private fun openExternalUrl(v: View) {
        // Safe to assert non-null, because this listener is only attached when externalUrl is not
        // null.
        requireBaseActivity().openUrlIntent(externalUrl!!, titleUrl, false)
    }

    private fun openPackageStore(pkg: String, v: View) {
        requireBaseActivity().openStorePage(pkg)
    }

    private fun openInstalledPackage(pkg: String, v: View) {
        requireBaseActivity().openPackageApp(pkg)
    }

    /**
     * Obtiene el nombre de la pantalla del fragmento.
     *
     * @return Nombre de la pantalla del fragmento.
     */
    override fun getScreenName(): String? {
        // The resolved title doubles as the analytics screen name and may be null.
        return title
    }
}
