/*
 * Shows customer rows in a RecyclerView with a check mark and three status icons, and reports taps
 * through the click callback. Tapping a row adds or removes its position in select and redraws
 * that row; every tap then passes the position and an action index to click. updateStatus applies
 * an update to every selected customer and redraws the whole list. select holds adapter positions,
 * not customer objects, and nothing here clears it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendato.superengine.R
import com.fendato.superengine.entity.CustomerManagerInfo

class CustomerManagerAdapter(context: Context, private val customers: List<CustomerManagerInfo>) :
    RecyclerView.Adapter<CustomerManagerAdapter.CustomerViewHolder>() {

    var click: ((position: Int, action: Int) -> Unit)? = null
    var select = mutableSetOf<Int>()//选中的item

    inner class CustomerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var root: View = view.findViewById(R.id.rootItemCustomerManager)
        var tvPhone: TextView = view.findViewById(R.id.tvPhone)
        var tvStoreName: TextView = view.findViewById(R.id.tvStoreName)
        var tvAddress: TextView = view.findViewById(R.id.tvAddress)
        var imgCheck: ImageView = view.findViewById(R.id.imgCheck)
        var imgCall: ImageView = view.findViewById(R.id.imgCall)
        var imgExport: ImageView = view.findViewById(R.id.imgExport)
        var imgContact: ImageView = view.findViewById(R.id.imgContact)

        init {
            // The list index becomes the action code: 0 for the row itself, which also toggles
            // selection, 1 for call, 2 for export and 3 for contact.
            arrayListOf(root, imgCall, imgExport, imgContact).forEachIndexed { index, v ->
                v.setOnClickListener {
                    // adapterPosition is NO_POSITION while the item is being removed or is not yet
                    // laid out, and such taps are ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        if (index == 0) {
                            if (select.contains(adapterPosition)) {
                                select.remove(adapterPosition)
                            } else {
                                select.add(adapterPosition)
                            }
                            notifyItemChanged(adapterPosition)
                        }
                        click?.invoke(adapterPosition, index)
                    }
                }
            }
        }
    }

    fun updateStatus(type: Int) {
        // The selection stays after the update, so a second call updates the same rows again.
        select.forEach {
            customers[it].update(type)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = customers.size

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = customers[position]
        holder.tvPhone.text = customer.telephone ?: ""
        holder.tvAddress.text = customer.storeAddress ?: ""
        holder.tvStoreName.text = customer.storeName ?: ""

        // A status of 2 picks the done icon; null or any other value shows the plain icon.
        holder.imgCall.setImageResource(
            if (customer.callStatus != null && customer.callStatus == 2) R.mipmap.icon_call_ok else R.mipmap.icon_call
        )
        holder.imgExport.setImageResource(
            if (customer.exportExcelStatus != null && customer.exportExcelStatus == 2) R.mipmap.icon_upload_ok else R.mipmap.icon_upload
        )
        holder.imgContact.setImageResource(
            if (customer.excelAddressListStatus != null && customer.excelAddressListStatus == 2) R.mipmap.icon_update_ok else R.mipmap.icon_update
        )
        holder.imgCheck.setImageResource(
            if (select.contains(position)) R.mipmap.icon_seleced else R.mipmap.icon_no_select
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        return CustomerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_customer_manager, parent, false)
        )
    }

}
