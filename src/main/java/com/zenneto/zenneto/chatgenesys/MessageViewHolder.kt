/*
 * Renders one chat message into a row that holds both an operator bubble and a client bubble,
 * showing one of them according to the message direction. Outbound messages go on the operator
 * side, with the app name as the fallback sender and any sent or uploaded attachment shown as an
 * image. Other messages go on the client side, with the passenger name from the adapter as the
 * fallback. The time is shown as the hour followed by a two-digit minute.
 */
package com.zenneto.zenneto.chatgenesys

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.zenneto.R
import com.zenneto.zenneto.databinding.ChatItemBinding
import com.zenneto.telemedsdk.utils.loadImageSimple
import com.genesys.cloud.messenger.transport.core.Message
import com.genesys.cloud.messenger.transport.core.Attachment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.GregorianCalendar

class MessageViewHolder(private val viewBinding: ChatItemBinding, private val context: Context) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(message: Message, clientName: String) {
        val calendar: Calendar = GregorianCalendar()
        // Only the minutes are padded. A local time of 9:05 gives "9:05", and 14:30 gives "14:30".
        val formatter: NumberFormat = DecimalFormat("00")
        var fechaMensaje = ""
        // Without a timestamp, the time label is set to an empty string.
        if (message.timeStamp != null) {
            calendar.timeInMillis = message.timeStamp!!
            fechaMensaje =
                "${calendar.get(Calendar.HOUR_OF_DAY)}:${formatter.format(calendar.get(Calendar.MINUTE))}"
        }
        // The day header is hidden on every bind.
        viewBinding.commentDay.visibility = View.GONE

        if (message.direction == Message.Direction.Outbound) {
            if (message.from.name == null) {
                viewBinding.nameOperator.text = context.getString(R.string.app_name)
            } else {
                viewBinding.nameOperator.text = message.from.name
            }
            viewBinding.dateOperator.text = fechaMensaje
            viewBinding.chatClient.visibility = View.GONE
            viewBinding.chatOperator.visibility = View.VISIBLE
            viewBinding.commentOperator.text = message.text
            // The image is hidden first so a recycled row does not keep an earlier message's
            // image. It becomes visible only if an attachment below has a download URL.
            viewBinding.imageOperator.visibility = View.GONE

            // Attachments that carry a downloadable image are shown in the operator bubble
            for (content in message.attachments.entries) {
                if (content.value.state is Attachment.State.Sent) {
                    val messageContent = content.value.state as Attachment.State.Sent
                    viewBinding.imageOperator.loadImageSimple(
                        messageContent.downloadUrl,
                        R.drawable.icons_create_error,
                        R.drawable.loading_animation
                    )
                    viewBinding.imageOperator.visibility = View.VISIBLE
                    Log.v("GENESYS", messageContent.downloadUrl)
                } else if (content.value.state is Attachment.State.Uploaded) {
                    val messageContent = content.value.state as Attachment.State.Uploaded
                    viewBinding.imageOperator.loadImageSimple(
                        messageContent.downloadUrl,
                        R.drawable.icons_create_error,
                        R.drawable.loading_animation
                    )
                    viewBinding.imageOperator.visibility = View.VISIBLE
                    Log.v("GENESYS", messageContent.downloadUrl)
                }
            }
            viewBinding.commentOperator.requestFocus()
        } else {
            if (message.from.name == null) {
                viewBinding.nameClient.text = clientName
            } else {
                viewBinding.nameClient.text = message.from.name
            }
            viewBinding.dateClient.text = fechaMensaje
            viewBinding.commentClient.text = message.text
            viewBinding.commentClient.requestFocus()

            // Both bubbles get their visibility set in each branch because rows are recycled
            // between directions.
            viewBinding.chatClient.visibility = View.VISIBLE
            viewBinding.chatOperator.visibility = View.GONE
        }
    }

}
