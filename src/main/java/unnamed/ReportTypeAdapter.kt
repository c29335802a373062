/*
 * Shows report reasons as a single-choice list in which each row displays an item's name and shows
 * its check mark only when its position equals selected. Tapping a row stores that position and
 * redraws the whole list, which moves the mark. selected starts at -1, so no row is checked until
 * the first tap.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendReportInfo

/**
 * 举报类型单选列表；selected 为 -1 表示未选
 */
class ReportTypeAdapter(private val activity: Activity, private val items: List<FriendReportInfo>) :
    RecyclerView.Adapter<ReportTypeAdapter.ReportViewHolder>() {
    var selected = -1

    inner class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val imgCheck: ImageView = view.findViewById(R.id.imgCheck)

        init {
            view.setOnClickListener {
                // A holder with no position, such as one being removed, reports NO_POSITION; its
                // taps are ignored instead of clearing the choice.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    selected = adapterPosition
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.tvName.text = items[position].name
        holder.imgCheck.visibility = if (position == selected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        return ReportViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_data_filter, parent, false))
    }
}
