/*
 * Renders one reward cell per weekday, styling each cell by comparing its list position with
 * today's weekday index, with Monday at 0. A position in mData is treated as a day of the week, so
 * the list owner decides what lies at each index. The adapter keeps the caller's list rather than
 * a copy, so the owner updates that same list and then calls notifyDataSetChanged.
 */
package com.fendato.superengine.ui.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendato.superengine.R
import com.fendato.superengine.entity.SignInMoneyInfo
import java.lang.ref.WeakReference
import java.util.Calendar
import unnamed.setGone

class SignInAdapter(context: Context, private val mData: MutableList<SignInMoneyInfo>): RecyclerView.Adapter<SignInAdapter.ItemViewHolder>() {

    // 当天在一周中的下标（星期一为 0，星期日为 6）
    private val todayLazy = lazy {
        // 得到是星期几的标志(1 = 星期日，2 = 星期一)
        val weekId: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Example: DAY_OF_WEEK 4 (Wednesday) gives 2, and Sunday's 1 maps to 6, so the index runs
        // 0..6 from Monday.
        if (weekId == 1) 6 else weekId - 2
    }

    /**
     * Computed on first read and then fixed for this adapter's lifetime, even if the app stays
     * open past midnight.
     */
    val today: Int
        get() = todayLazy.value

    class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imgFrame = view.findViewById<ImageView>(R.id.imgFrame)
        val imgOther = view.findViewById<ImageView>(R.id.imgOther)
        val imgToday = view.findViewById<ImageView>(R.id.imgToday)
        val imgStatus = view.findViewById<ImageView>(R.id.imgStatus)
        val tvMoney = view.findViewById<TextView>(R.id.tvMoney)
        val tvDay = view.findViewById<TextView>(R.id.tvDay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sign_in, null, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = mData[position]
        holder.imgFrame.setImageResource(if (position == today) R.drawable.shape_fe6b4c_corner_8 else R.drawable.shape_ffd8d8d8_corner_8)
        // Each condition here is passed to setGone: imgOther's is false only for past days, and
        // imgToday's is false only for today once it is signed.
        holder.imgOther.setGone(position >= today)
        holder.imgToday.setGone(position != today || !item.isSignIn)
        // The condition is false for every past day, whatever its state, and for today once
        // signed; so future days and an unsigned today get true.
        holder.imgStatus.setGone(position > today || (position == today && !item.isSignIn))
        holder.imgStatus.setImageResource(if (item.isSignIn) R.drawable.icon_sign_in_card_finish else R.drawable.svg_ico_sign_in_card_check)
        // A null money prints as 0.01; a Float such as 1.5 prints as "1.5", with no fixed
        // decimals.
        holder.tvMoney.text = "${item.money ?: 0.01f}"
        holder.tvDay.text = item.day ?: ""
    }

    private val mContext = WeakReference<Context>(context)
}
