package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import databinding.LayoutPointsHistoryEmptyItemBinding
import databinding.LayoutPointsHistoryErrorItemBinding
import databinding.LayoutPointsHistoryItemBinding
import databinding.LayoutPointsHistoryPagesEndItemBinding
import databinding.LayoutPointsHistoryPaginationErrorItemBinding
import databinding.LayoutPointsHistoryPaginationProgressItemBinding
import viewmodel.PointHistoryData
import viewmodel.PointHistoryViewModel

/**
 * The points-history list: a row per record, then one row that tells where the loading stands (a
 * spinner while a further page loads, a retry row when one failed, the end of the history, or, with
 * no records, the empty row with its way to the shop or the error row).
 */
class PointHistoryAdapter(
    private val onShop: () -> Unit,
    private val onRetry: () -> Unit
) : RecyclerView.Adapter<PointHistoryAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var data = PointHistoryData(emptyList(), PointHistoryViewModel.STATUS_LOADING)

    fun setData(data: PointHistoryData) {
        this.data = data
        notifyDataSetChanged()
    }

    fun loadState(): PointHistoryData = data

    private fun footer(): Int? {
        val empty = data.records.isEmpty()
        return when (data.status) {
            PointHistoryViewModel.STATUS_LOADING -> if (empty) null else R.layout.layout_points_history_pagination_progress_item
            PointHistoryViewModel.STATUS_ERROR -> if (empty) R.layout.layout_points_history_error_item else R.layout.layout_points_history_pagination_error_item
            PointHistoryViewModel.STATUS_END -> if (empty) R.layout.layout_points_history_empty_item else R.layout.layout_points_history_pages_end_item
            else -> null
        }
    }

    override fun getItemCount() = data.records.size + if (footer() != null) 1 else 0

    override fun getItemViewType(position: Int) =
        if (position < data.records.size) R.layout.layout_points_history_item else footer() ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            R.layout.layout_points_history_empty_item -> LayoutPointsHistoryEmptyItemBinding.inflate(inflater, parent, false)
                .also { it.shopButton.setOnClickListener { onShop() } }
            R.layout.layout_points_history_error_item -> LayoutPointsHistoryErrorItemBinding.inflate(inflater, parent, false)
                .also { it.retryButton.setOnClickListener { onRetry() } }
            R.layout.layout_points_history_pagination_error_item -> LayoutPointsHistoryPaginationErrorItemBinding.inflate(inflater, parent, false)
                .also { it.retryButton.setOnClickListener { onRetry() } }
            R.layout.layout_points_history_pagination_progress_item -> LayoutPointsHistoryPaginationProgressItemBinding.inflate(inflater, parent, false)
            R.layout.layout_points_history_pages_end_item -> LayoutPointsHistoryPagesEndItemBinding.inflate(inflater, parent, false)
            else -> LayoutPointsHistoryItemBinding.inflate(inflater, parent, false)
        }
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding as? LayoutPointsHistoryItemBinding ?: return
        val record = data.records[position]
        binding.descriptionText.text = record.transactionDescription
        // The post time is an ISO date-time; its date part is what the row shows.
        binding.dateText.text = record.issuancePostDateTime?.substringBefore('T')
        val earned = record.pointsEarned ?: 0
        binding.pointsText.text = if (earned > 0) "+$earned" else earned.toString()
    }
}
