/*
 * Shows a list of questions whose answers expand when a row is tapped. onCreate wires the list to
 * an adapter, subscribes to the view model's faqs and only then calls loadFaqs. Each result hides
 * the progress bar, shows the list and swaps the new FAQ objects into the adapter's items. The
 * adapter keeps its expansion state in the showAnswer flag of those same FAQ objects, so that
 * state lasts only until the next result arrives. Every bind redraws a row entirely from that
 * flag.
 */
package com.zenneto.telemedsdk.faqs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenneto.telemedsdk.DrawableIds2
import com.zenneto.telemedsdk.FontIds
import com.zenneto.telemedsdk.databinding.LinearTwoTextBinding
import com.zenneto.telemedsdk.databinding.ListProgressBinding
import com.zenneto.telemedsdk.utils.TelemedActivity

class FAQsActivity : TelemedActivity() {

    companion object

    private lateinit var binding: ListProgressBinding
    val layoutManager by lazy { LinearLayoutManager(this) }
    private val adapter by lazy { FaqAdapter() }
    val viewModel: FaqsViewModel by lazy { ViewModelProvider(this)[FaqsViewModel::class.java] }

    override fun getContainerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter

        // The adapter list is replaced on each emission, so only the latest FAQs are shown.
        viewModel.faqs.observe(this) { faqs ->
            binding.progressBar.visibility = View.GONE
            binding.itemList.visibility = View.VISIBLE
            adapter.items.clear()
            adapter.items.addAll(faqs)
            // A full refresh rebinds every row, so each one redraws from its item's showAnswer
            // flag.
            adapter.notifyDataSetChanged()
        }
        // Loading starts only after the list, the adapter and the observer are all in place.
        viewModel.loadFaqs()
    }

    class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

        /**
         * The activity fills this list and the adapter changes flags inside it, so both work on
         * the same FAQ objects.
         */
        val items = mutableListOf<FAQ>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
            val binding = LinearTwoTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return FaqViewHolder(binding, parent.context)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
            // Only one answer is expanded at a time
            holder.bind(items[position]) { showAnswer ->
                items.forEach { it.showAnswer = false }
                // Example: tapping an open row passes false, so after the reset every row is
                // closed; tapping a closed row passes true, so only that row opens.
                items[position].showAnswer = showAnswer
                // A full refresh is used because the row that was open before may sit anywhere in
                // the list and must also be redrawn closed.
                notifyDataSetChanged()
            }
        }

        class FaqViewHolder(
            private val binding: LinearTwoTextBinding,
            private val context: Context
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Font, trailing icon and answer visibility all switch on showAnswer, so a rebind is
             * enough to show a change.
             */
            fun bind(question: FAQ, listener: (Boolean) -> Unit) = with(binding) {
                subtitleText.text = question.Question
                subtitleText.typeface = ResourcesCompat.getFont(
                    context,
                    if (question.showAnswer) FontIds.answerShownFont else FontIds.answerHiddenFont
                )
                // Only the right-hand drawable is set; 0 leaves the other sides without a
                // drawable.
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (question.showAnswer) DrawableIds2.answerShownIcon else DrawableIds2.answerHiddenIcon,
                    0
                )
                // GONE, rather than INVISIBLE, lets a closed row shrink to the question's height.
                titleText.visibility = if (!question.showAnswer) View.GONE else View.VISIBLE
                titleText.text = question.Answer

                root.setOnClickListener {
                    // The row reports only the opposite of its current flag; the adapter decides
                    // what happens to the other rows.
                    listener(question.showAnswer.not())
                }
            }
        }
    }
}
