package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressButtonsBaseBinding

/** The paging footer's row: its retry button runs [retry]. */
class LoadStateViewHolder(@JvmField val binding: ProgressButtonsBaseBinding, retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Set once per holder, so a row that is bound again keeps the same retry.
        binding.btnRetry.setOnClickListener { retry() }
    }
}
