/*
 * Shows the user's notifications in a RecyclerView inside a pull-to-refresh container, loaded
 * through MyACApiClient.getNotifications when the view is created and again on each swipe.
 * onViewCreated sets up the adapter with a click listener that routes each notification by its
 * type string to a web page, another activity or a Wi-Fi call check. loadNotifications then fills
 * the adapter, shows the empty view when there is nothing to show, and opens a session-expired
 * dialog on a 401. Each row is drawn by NotificacionViewHolder, which renders title and message
 * with Compose, shows an unread dot and asks the server to mark the notification read after the
 * click is routed. The adapter must be given a Context through setContext before any row is bound,
 * and the pending request is kept in call so onDestroyView can cancel it.
 */
package com.zenneto.zenneto.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.api.MyACApiClient
import com.zenneto.zenneto.api.model.ACNotificacion
import com.zenneto.zenneto.api.model.Pasajero
import com.zenneto.zenneto.data.MyUtils
import com.zenneto.zenneto.databinding.HomeNotificacionesFragmentBinding
import com.zenneto.zenneto.databinding.ItemMisnotificacionesBinding
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo
import com.zenneto.zenneto.miassistcard.AtvMiZenneTo.MiZennetoOpcion
import com.zenneto.zenneto.miassistcard.history.AtvHistory
import com.zenneto.zenneto.miassistcard.history.AtvHistory.HistoryDestination
import com.zenneto.zenneto.reimbursement.update.AtvReintegroModificar
import com.zenneto.zenneto.utiles.BaseACActivity.SlideDirection.ENTRAR_DERECHA
import com.zenneto.zenneto.utiles.BaseACFragment
import com.zenneto.zenneto.utiles.cancelIfActive
import com.zenneto.zenneto.utiles.ConfigStore
import com.zenneto.zenneto.utiles.DialogHelper
import com.zenneto.zenneto.utiles.ui.Styles
import com.zenneto.zenneto.web.AtvWebview
import com.zenneto.telemedsdk.ConfigCache
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call

/**
 * The view binding is set in onCreateView, and every later access goes through requireBinding, so
 * nothing here may touch views before that.
 */
open class NotificacionesFragment : BaseACFragment() {
    private var binding: HomeNotificacionesFragmentBinding? = null

    /**
     * Non-null access to binding; throws if read before onCreateView has inflated it.
     */
    private val requireBinding get() = binding!!

    /**
     * Whether the toolbar back button is shown. It is false when the fragment has no arguments or
     * the flag was never stored, so a fragment built without newInstance hides the button. It is
     * computed once, on first access.
     */
    private val mostrarVolver: Boolean by lazy {
        arguments != null && requireArguments()
            .containsKey("ARG_MOSTRARVOLVER") && requireArguments()
            .getBoolean("ARG_MOSTRARVOLVER")
    }

    //region COMPANION OBJECT
    companion object Factory {
        /**
         * Stores the back-button flag under "ARG_MOSTRARVOLVER", the same key mostrarVolver reads;
         * the two strings must stay identical or the flag is silently read as false.
         */
        fun newInstance(mostrarVolver: Boolean): NotificacionesFragment {
            val args = Bundle()
            args.putBoolean("ARG_MOSTRARVOLVER", mostrarVolver)

            val mostrarNotificacionesFragment = NotificacionesFragment()
            mostrarNotificacionesFragment.setArguments(args)

            return mostrarNotificacionesFragment
        }
    }
    //endregion

    private var call: Call<*>? = null

    /**
     * Reports the same screen-name string the home screen uses.
     */
    override fun getScreenName(): String = getString(R.string.screenNameHome)

    /**
     * Turns the swipe spinner on and starts the request; the callback turns it off, replaces the
     * adapter's whole list and redraws it. The returned Call is kept so onDestroyView can cancel
     * it. When context is null no request is made, call becomes null and the spinner is left
     * running.
     */
    private fun loadNotifications() {
        requireBinding.misnotificacionesSwipeContainer.setRefreshing(true)

        call = context?.let {
            MyACApiClient.getNotifications(
                it
            ) { listaNotificaciones, errorCode ->
                requireBinding.misnotificacionesSwipeContainer.setRefreshing(false)

                // The empty-state view is visible only for an empty list, and the empty list is
                // still handed to the adapter so rows from the previous load disappear.
                requireBinding.misnotificacionesEmpty.setVisibility(if (listaNotificaciones.isEmpty()) View.VISIBLE else View.GONE)

                (requireBinding.misnotificacionesRecyclerview.getAdapter() as NotificacionesAdapter).setItems(
                    listaNotificaciones
                )
                (requireBinding.misnotificacionesRecyclerview.getAdapter() as NotificacionesAdapter).notifyDataSetChanged()

                // An errorCode of 401 (HTTP Unauthorized) is handled as an expired session: the
                // dialog's button logs the user out and opens the pre-app flow. Both that action
                // and show() are skipped when the activity is gone or finishing, and a null dialog
                // is never shown.
                if (errorCode == 401) {
                    val sessionExpirada = DialogHelper.showSingleButtonDialogFromResources(activity, R.string.AC_SESSION_EXPIRADA_MODAL_TITLE, R.string.AC_SESSION_EXPIRADA_MODAL_TEXT, R.string.AC_SESSION_EXPIRADA_MODAL_BUTTON, false) {
                        if (activity != null && !requireActivity().isFinishing()) requireBaseActivity().logoutAndOpenPreApp()
                    }
                    if (sessionExpirada != null && activity != null && !requireActivity().isFinishing()) sessionExpirada.show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment manager adds the returned root
        // itself.
        binding = HomeNotificacionesFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Cancels an in-flight notifications request when the view goes away; call is still null
        // if loadNotifications never started one.
        if (call != null) call!!.cancelIfActive()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hours a WIFICALL notification stays usable: 24 unless ConfigStore holds
        // "LIFE_TIME_PUSH_WIFICALL". It is read once here and captured by the click listener
        // below, so a changed value only applies when the view is created again.
        var lifeTimeWifi = 24 // por defecto

        val lifeTimeWifiAux = ConfigStore
            .getInteger(getContext(), "LIFE_TIME_PUSH_WIFICALL")
        if (lifeTimeWifiAux != null) {
            lifeTimeWifi = lifeTimeWifiAux
        }

        // Back button visibility follows the flag passed to newInstance.
        requireBinding.toolbartransparente.setBackVisible(mostrarVolver)


        requireBinding.misnotificacionesSwipeContainer.setColorSchemeResources(R.color.ac_primary)
        // Plain vertical list; the adapter is created right after and starts with no items.
        requireBinding.misnotificacionesRecyclerview.setLayoutManager(LinearLayoutManager(getContext()))
        // Routes a tapped notification by its exact type string. Types with no branch here, and a
        // LANDING whose urlDestino is null or empty, do nothing; the row click still runs the
        // mark-as-read request in the view holder.
        requireBinding.misnotificacionesRecyclerview.setAdapter(
            NotificacionesAdapter(
                listener = { notificacion ->

                    val linkDestino = notificacion.urlDestino

                    if (notificacion.type == "LANDING" && linkDestino != null && linkDestino.isNotEmpty()) {
                        // LANDING opens its URL with the notification title through the base
                        // activity.
                        requireBaseActivity().openUrlIntent(
                            linkDestino,
                            notificacion.title,
                            false
                        )
                    } else if (notificacion.type == "CLOSETORENEW") {
                        // CLOSETORENEW opens AtvMiZenneTo on its RENOVACION_AUTOMATICA option,
                        // then applies the ENTRAR_DERECHA transition, as the other
                        // activity-opening branches do.
                        startActivity(
                            AtvMiZenneTo.newIntent(
                                requireContext(),
                                MiZennetoOpcion.RENOVACION_AUTOMATICA
                            )
                        )
                        requireBaseActivity().applyTransition(ENTRAR_DERECHA)
                    } else if (notificacion.type == "CASEDETAIL") {
                        // CASEDETAIL opens the history screen on MISASISTENCIAS for this case; a
                        // null caseID is passed as "".
                        startActivity(
                            AtvHistory.buildIntentWithCase(
                                requireContext(),
                                HistoryDestination.MISASISTENCIAS,
                                notificacion.caseID ?: ""
                            )
                        )
                        requireBaseActivity().applyTransition(ENTRAR_DERECHA)
                    } else if (notificacion.type == "RB-MISSINGDOCS") {
                        // caseID is parsed as a Long, and null or non-numeric text becomes 0L,
                        // e.g. "12" gives 12 and "12a" gives 0. This branch and RB-PAYMENT differ
                        // only in the last createIntent argument, 7 here and 8 there.
                        val notiID = notificacion.caseID?.toLongOrNull() ?: 0L
                        startActivity(
                            AtvReintegroModificar.createIntent(
                                requireContext(),
                                notiID,
                                7
                            )
                        )
                        requireBaseActivity().applyTransition(ENTRAR_DERECHA)
                    } else if (notificacion.type == "RB-PAYMENT") {
                        val notiID = notificacion.caseID?.toLongOrNull() ?: 0L
                        startActivity(
                            AtvReintegroModificar.createIntent(
                                requireContext(),
                                notiID,
                                8
                            )
                        )
                        requireBaseActivity().applyTransition(ENTRAR_DERECHA)
                    } else if (notificacion.type == "NEWS") {
                        // NEWS passes urlDestino as it is, with a title read from ConfigCache
                        // rather than the notification.
                        val linkNovedade = notificacion.urlDestino

                        val titulo = ConfigCache.getStringById(requireContext(), R.string.AC_NOVEDADES_TITULO)
                        val intent = AtvWebview.newNewsIntent(requireContext(), linkNovedade, titulo)
                        startActivity(intent)
                        requireBaseActivity().applyTransition(ENTRAR_DERECHA)
                    } else if (notificacion.type == "WIFICALL") {
                        // Creation time of the push: the parsed sendDate, or the current time when
                        // parsing returns null. It is then moved forward by the default time
                        // zone's raw offset, which leaves daylight saving out.
                        val timeCreatedPush = GregorianCalendar()
                        val calFecha: Date? =
                            MyUtils.formatYYYYMMDDHHMMdatetoCalendarTime(notificacion.sendDate)
                        timeCreatedPush.setTime(calFecha ?: timeCreatedPush.getTime())
                        timeCreatedPush.add(
                            Calendar.MILLISECOND,
                            TimeZone.getDefault().rawOffset
                        )


                        // The cutoff is now minus lifeTimeWifi hours, and the push is usable only
                        // when its shifted time is later. With 24 hours, a push whose shifted time
                        // is 5 hours ago starts the check, one from 30 hours ago shows the expired
                        // toast. An unparseable sendDate counts as now and passes for any positive
                        // lifetime.
                        val timeNow = GregorianCalendar()
                        timeNow.add(Calendar.HOUR_OF_DAY, -lifeTimeWifi)

                        if (timeNow.getTimeInMillis() < timeCreatedPush.getTimeInMillis()) {
                            // A loading overlay covers the list while checkWifiCall runs for the
                            // current Pasajero; its callback hides the overlay whether or not the
                            // check succeeded.
                            requireBinding.notificacionesLoadingLayout.setVisibility(View.VISIBLE)
                            requireBinding.notificacionesLoading.setVisibility(View.VISIBLE)

                            requireBaseActivity().checkWifiCall(
                                Pasajero.usuarioActual(
                                    requireContext()
                                )
                            ) { success ->
                                requireBinding.notificacionesLoadingLayout.setVisibility(View.GONE)
                                requireBinding.notificacionesLoading.setVisibility(View.GONE)
                            }
                            // The transition is applied at once, without waiting for the Wi-Fi
                            // call check to finish.
                            requireBaseActivity().applyTransition(ENTRAR_DERECHA)

                        } else {
                            Toast.makeText(
                                context,
                                ConfigCache
                                    .getStringById(
                                        requireContext(),
                                        R.string.AC_NOTIFICACIONES_WIFICALL_EXPIRADA
                                    ),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            )
        )

        (requireBinding.misnotificacionesRecyclerview.getAdapter() as NotificacionesAdapter).setContext(
            requireContext()
        )

        // The adapter already has its Context here, which onBindViewHolder needs; this first load
        // runs once, and each swipe runs it again.
        loadNotifications()

        requireBinding.misnotificacionesSwipeContainer.setOnRefreshListener { loadNotifications() }
    }


    /**
     * The list is replaced wholesale by setItems and the caller must notify the change itself. The
     * listener runs on every row click, and setContext must be called before the first bind.
     */
    class NotificacionesAdapter(
        private var items: List<ACNotificacion> = listOf<ACNotificacion>(),
        private val listener: (ACNotificacion) -> Unit
    ) :
        RecyclerView.Adapter<NotificacionesAdapter.NotificacionViewHolder>() {
        /**
         * Null until setContext is called; onBindViewHolder throws if a row is bound before that.
         */
        private var context: Context? = null

        /**
         * Swaps only the reference and sends no change notification; loadNotifications calls
         * notifyDataSetChanged right after.
         */
        fun setItems(items: List<ACNotificacion>) {
            this.items = items
        }

        fun setContext(ctx: Context?) {
            this.context = ctx
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NotificacionViewHolder {
            // Inflated with the parent so its layout params apply, but not attached; RecyclerView
            // adds the row itself.
            val noticia = ItemMisnotificacionesBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false
            )
            return NotificacionViewHolder(noticia)
        }

        override fun onBindViewHolder(holder: NotificacionViewHolder, position: Int) {
            // context!! makes binding fail fast when setContext was skipped.
            holder.bind(context!!, items.get(position), position, listener)
        }


        /**
         * Declared inner so the click callback can call notifyItemChanged on the owning adapter.
         */
        inner class NotificacionViewHolder(private val itemBinding: ItemMisnotificacionesBinding) :
            RecyclerView.ViewHolder(itemBinding.getRoot()) {
            /**
             * Holders are recycled, so every bind sets the Compose content, the unread dot, the
             * date, the click listener and the type icon again, instead of trusting what a
             * previous row left behind.
             */
            fun bind(
                ctx: Context,
                unaNotificacion: ACNotificacion,
                position: Int,
                listener: (ACNotificacion) -> Unit

            ) {
                // The composition survives the row being detached when it scrolls off, and is
                // disposed only when the lifecycle of the view tree is destroyed.
                itemBinding.titleView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                itemBinding.titleView.setContent {
                    MaterialTheme {
                        renderText(unaNotificacion)
                    }
                }

                // The red dot shows only while the notification is unread according to
                // isReading().
                if (unaNotificacion.isReading()) {
                    itemBinding.redDotImage.setVisibility(View.GONE)
                } else {
                    itemBinding.redDotImage.setVisibility(View.VISIBLE)
                }

                // Relative time since sendDate, worked out by MyUtils; a null sendDate is passed
                // as "".
                itemBinding.dateText.setText(
                    MyUtils.calculateTimePassed(
                        ctx,
                        unaNotificacion.sendDate ?: ""
                    )
                )

                // The listener runs first, so navigation does not wait for the read request.
                itemBinding.getRoot().setOnClickListener {
                    listener(unaNotificacion)

                    if (!unaNotificacion.isReading()) {
                        // Marca la notificación como leída y la respuesta del servidor podamos "pintarla" como leída rápidamente
                        MyACApiClient
                            .markNotificationRead(
                                ctx,
                                unaNotificacion.notificationLogId
                            ) { success ->
                                if (success) {
                                    // Actualiza visualmente el item como leído
                                    unaNotificacion.readingDate =
                                        SimpleDateFormat(
                                            "yyyy-MM-dd\'T\'HH:mm",
                                            Locale.US
                                        )
                                            .format(
                                                Calendar.getInstance().getTime()
                                            )

                                    // position is the one captured at bind time; notifyItemChanged
                                    // binds that row again, so the dot and text are redrawn from
                                    // the updated readingDate.
                                    notifyItemChanged(position)
                                }
                            }
                    }
                }


                // Icon and caption are set last, after the listener is attached.
                bindTypeIcon(unaNotificacion, ctx)
            }

            /**
             * linkText is hidden first because a recycled row may still show the caption of a
             * different type. Only RB-PAYMENT, RB-MISSINGDOCS, CASEDETAIL and NEWS show it again,
             * with text read from ConfigCache.getString2 under a key per type. LANDING and NEWS
             * share the generic icon, and TELEMEDALERT and TELEMEDVCALL share the telemedvcall
             * icon.
             */
            private fun bindTypeIcon(
                unaNotificacion: ACNotificacion,
                context: Context
            ) {
                itemBinding.linkText.setVisibility(View.GONE)
                when (unaNotificacion.type) {
                    "RB-PAYMENT" -> {
                        // The RB-PAYMENT caption is read under the
                        // AC_NOTIFICACIONES_MENSAJE_MISSINGBANK key.
                        itemBinding.image.setImageResource(R.drawable.datos_bancarios_icon)
                        itemBinding.linkText.setVisibility(View.VISIBLE)

                        val info: String
                        info = ConfigCache
                            .getString2(context, "AC_NOTIFICACIONES_MENSAJE_MISSINGBANK")

                        itemBinding.linkText.setText(info)
                    }

                    "RB-MISSINGDOCS" -> {
                        itemBinding.image.setImageResource(R.drawable.missingdocs_icon)
                        itemBinding.linkText.setVisibility(View.VISIBLE)
                        val info: String
                        info = ConfigCache
                            .getString2(context, "AC_NOTIFICACIONES_MENSAJE_MISSINGDOCS")

                        itemBinding.linkText.setText(info)
                    }
                    "LANDING" -> {
                        itemBinding.image.setImageResource(R.drawable.icon_notification_generic)
                    }
                    "CASEDETAIL" -> {
                        itemBinding.image.setImageResource(R.drawable.casedetail_icon)
                        itemBinding.linkText.setVisibility(View.VISIBLE)
                        val info: String
                        info = ConfigCache
                            .getString2(context, "AC_NOTIFICACIONES_MENSAJE_CASEDETAIL")

                        itemBinding.linkText.setText(info)
                    }
                    "WIFICALL" -> {
                        itemBinding.image.setImageResource(R.drawable.icon_notification_call_wifi)
                    }
                    "NEWS" -> {
                        itemBinding.image.setImageResource(R.drawable.icon_notification_generic)
                        itemBinding.linkText.setVisibility(View.VISIBLE)
                        val info: String
                        info = ConfigCache
                            .getString2(context, "AC_NOTIFICACIONES_MENSAJE_NEWS")

                        itemBinding.linkText.setText(info)
                    }
                    "TELEMEDALERT" -> {
                        itemBinding.image.setImageResource(R.drawable.telemedvcall)
                    }
                    "TELEMEDVCALL" -> {
                        itemBinding.image.setImageResource(R.drawable.telemedvcall)
                    }
                }
            }

            /**
             * Draws a bold title and a normal-weight message as one annotated text, and may
             * shorten the message behind a toggle link. show lives in remember, so the collapsed
             * or expanded choice is kept across recompositions of this row's content.
             */
            @Composable
            fun renderText(unaNotificacion: ACNotificacion) {
                val titulo = unaNotificacion.title
                // The separator space is always counted, so TOTAL_CHARS equals title length plus
                // one plus message length, treating a null title or message as empty.
                val TOTAL_NOTIF = (titulo ?: "") + " " + (unaNotificacion.message ?: "")
                val tituloLen = (unaNotificacion.title?.length ?: 0) + 1 // para contar el + " "
                val TOTAL_CHARS =
                    TOTAL_NOTIF.length


                var show by remember { mutableStateOf(true) }

                // Los tipos con acción propia muestran el texto completo; el resto puede expandirse
                val isTextoExpandible =
                    (unaNotificacion.type != "LANDING"
                        && unaNotificacion.type != "CLOSETORENEW"
                        && unaNotificacion.type != "CASEDETAIL"
                        && unaNotificacion.type != "RB-MISSINGDOCS"
                        && unaNotificacion.type != "RB-PAYMENT"
                        && unaNotificacion.type != "NEWS"
                        && unaNotificacion.type != "WIFICALL"
                        )



                var cadenaResumida = ""

                // The excerpt is cut so title, space and excerpt together make 107 characters.
                // Example: a 20-character title and a 150-character message give tituloLen 21 and
                // TOTAL_CHARS 171, so the excerpt holds the first 86 message characters. When
                // title plus space is 107 or longer, the excerpt stays "" and the collapsed text
                // is the title alone; at 107 or fewer the excerpt is the whole message.
                if (TOTAL_CHARS > 107) {
                    if (tituloLen < 107)
                        cadenaResumida =
                            unaNotificacion.message?.substring(0, 107 - tituloLen) ?: ""
                } else
                    cadenaResumida = unaNotificacion.message ?: ""

                val annotatedText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = Styles.fontDimensionResource(
                                R.dimen.texto_normal
                            ),
                            fontFamily = Styles.montserratFamily,
                            color = colorResource(
                                R.color.ac2021_black
                            )
                        )
                    ) {

                        // The title is always drawn in full with its own style, and only the
                        // message part is shortened. A notification without title shows none.
                        append(if (titulo != null) "$titulo " else "")
                    }

                    // Only expandable types longer than 107 characters get the excerpt and the
                    // toggle link; every other case draws the full message, so a long message of a
                    // non-expandable type is never shortened.
                    if (isTextoExpandible && TOTAL_CHARS > 107) {

                        // Show cadenaResumida only if show is true, otherwise show message
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Normal,
                                fontSize = Styles.fontDimensionResource(
                                    R.dimen.texto_normal
                                ),
                                fontFamily = Styles.montserratFamily,
                                color = colorResource(
                                    R.color.ac2021_black
                                )
                            )
                        ) {
                            // show starts as true, so a long message is first drawn collapsed.
                            if (show) {
                                append(cadenaResumida)
                            } else {
                                append(unaNotificacion.message ?: "")
                            }
                        }

                        // Show or Hide clickable text
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Normal,
                                fontSize = Styles.fontDimensionResource(
                                    R.dimen.texto_normal
                                ),
                                fontFamily = Styles.montserratFamily,
                                color = colorResource(
                                    R.color.ac2021_blue
                                )
                            )
                        ) {
                            // The toggle link is blue and follows the message after a space; its
                            // label names the state it switches to.
                            if (show) {
                                append(" ${stringResource(R.string.AC_NOTIFICACIONES_MENSAJE_LEERMAS)}")
                            } else {
                                append(" ${
                                    stringResource(
                                        R.string.AC_NOTIFICACIONES_MENSAJE_MOSTRARMENOS
                                    )
                                }")
                            }
                        }
                    } else {
                        withStyle(
                            SpanStyle(
                                fontWeight = FontWeight.Normal,
                                fontSize = Styles.fontDimensionResource(
                                    R.dimen.texto_normal
                                ),
                                fontFamily = Styles.montserratFamily,
                                color = colorResource(
                                    R.color.ac2021_black
                                )
                            )
                        ) {

                            append(unaNotificacion.message ?: "")
                        }
                    }
                }

                // Expandable types sit in a full-width, unpadded Button with a transparent
                // background, so a tap on the text flips show; the flip is ignored at 107
                // characters or fewer, where nothing is hidden.
                if (isTextoExpandible) {
                    Button(
                        onClick = {
                            if (TOTAL_CHARS > 107)
                                show = !show
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .shadow(0.dp)
                            .alpha(1f)
                            .background(
                                colorResource(
                                    R.color.Transparent
                                )
                            ),
                        shape = RoundedCornerShape(0.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(
                                R.color.Transparent
                            )
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = annotatedText,
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                textAlign =
                                TextAlign.Start,
                                lineHeight = 1.3.em
                            )
                        )
                    }
                } else {
                    // Other types render the same text with no click handling of their own.
                    Text(
                        text = annotatedText,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            textAlign =
                            TextAlign.Start,

                            lineHeight = 1.3.em
                        )
                    )
                }
            }


        }


    }

}
