package holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.QueueItemBaseBinding

/** A row of the queue sheet. */
class QueueItemViewHolder(val binding: QueueItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
