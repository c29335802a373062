/*
 * Lists hour options, checking the one that matches the current selection and coloring its label.
 * A tap passes this list's type and the item's hour to onClick without changing selectedType or
 * selectedHour. The checked row moves only after the caller sets those fields and redraws the
 * list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendato.superengine.R

class HourFilterAdapter(
    context: Context?,
    private val items: List<HourInfo>
) : RecyclerView.Adapter<HourFilterAdapter.FilterViewHolder>() {

    /**
     * Both colors are read once at construction, and a null context throws here.
     */
    private val colorSelected = ContextCompat.getColor(context!!, R.color.main_color)
    private val colorNormal = ContextCompat.getColor(context!!, R.color.black_text)

    // Group of entries this list shows; an item is checked only when it equals selectedType
    var type = 0

    /**
     * -1 leaves nothing checked unless an item has hour -1.
     */
    var selectedHour = -1
    var selectedType = 0
    var onClick: ((type: Int, hour: Int) -> Unit)? = null

    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tvName)
        var imgCheck: ImageView = view.findViewById(R.id.imgCheck)

        init {
            view.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick?.invoke(type, items[position].hour)
                }
            }
        }
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.label
        // With type 1, selectedType 1 and selectedHour 3, only the item with hour 3 is checked; if
        // selectedType were 0, no row here would be checked.
        val isSelected = selectedType == type && selectedHour == item.hour
        holder.imgCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.tvName.setTextColor(if (isSelected) colorSelected else colorNormal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_data_filter, parent, false)
        )
    }


}
