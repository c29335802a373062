/*
 * Shows a full-screen picker for a reminder hour today or tomorrow and reports the pick through
 * block. Two day tabs refill the shared items list that HourFilterAdapter renders. A tap on a row
 * stores the day type and hour in mDay and mHour, calls block and dismisses. show() relabels the
 * tabs and rebuilds the list from the current clock. getPopUpTimeStr and isCurrentPopupAble read
 * the stored choice afterwards.
 */
package com.fendato.superengine.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendato.superengine.R
import unnamed.DialogPopupTimeBinding
import unnamed.HourFilterAdapter
import unnamed.HourInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PopupTimeDialog(private val mContext: Context, private val block: (Int, Int) -> Unit) : Dialog(mContext) {
    private val weekdayFormat = SimpleDateFormat("EE", Locale.CHINA)

    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private var adapter: HourFilterAdapter? = null
    /**
     * Day type of the last pick. 0 is today; any other value is added as that many days by
     * getPopUpTimeStr.
     */
    var mDay = 0
    /**
     * -1 means no hour or the immediate row; getPopUpTimeStr then returns an empty string.
     */
    var mHour = -1

    private val binding: DialogPopupTimeBinding by lazy {
        DataBindingUtil.inflate<DialogPopupTimeBinding>(LayoutInflater.from(mContext), R.layout.dialog_popup_time, null, false)
    }

    private val items: ArrayList<HourInfo> = arrayListOf()
    init {
        // 去除对话框默认背景
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Cancel reports -1, -1 to block, while a tap on the root layout dismisses without calling
        // block at all.
        binding.btnCancel.setOnClickListener {
            dismiss()
            block(-1, -1)
        }
        val colorSelected = ContextCompat.getColor(context, R.color.colorAccent)
        val colorNormal = ContextCompat.getColor(context, R.color.colorBgNormal)
        val tvToday = binding.tvToday
        val tvTomorrow = binding.tvTomorrow
        tvToday.setOnClickListener {
            it.setBackgroundColor(colorSelected)
            tvTomorrow.setBackgroundColor(colorNormal)
            setTodayData()
            adapter?.notifyDataSetChanged()
        }
        tvTomorrow.setOnClickListener {
            it.setBackgroundColor(colorSelected)
            tvToday.setBackgroundColor(colorNormal)
            setTomorrowData()
            adapter?.notifyDataSetChanged()
        }
        adapter = HourFilterAdapter(context, items)
        binding.rvTime.layoutManager = LinearLayoutManager(context)
        binding.rvTime.adapter = adapter
        adapter?.onClick = { type, hour ->
            mDay = type
            mHour = hour
            block(type, hour)
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.rootDialogPopupTime).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvBg).setOnClickListener(NoOpClick)

        // Before 6:00 the today list has no immediate row, so the default hour becomes 6, the
        // first row. At 05:40, getPopUpTimeStr gives today at 06:00.
        if (Calendar.getInstance()[Calendar.HOUR_OF_DAY]<6){
            mHour=6
        }
    }

    // 消费点击，避免触发根布局的关闭
    object NoOpClick : View.OnClickListener {
        override fun onClick(view: View) {

        }

    }

    override fun show() {
        val calendar = Calendar.getInstance()
        binding.tvToday.text = "今天("+weekdayFormat.format(calendar.time)+")"
        calendar.add(Calendar.DATE, 1)
        binding.tvTomorrow.text = "明天("+weekdayFormat.format(calendar.time)+")"

        // performClick runs the tab listener, which recolours the tabs and refills items for the
        // stored day before the selection is pushed to the adapter.
        if (mDay==0){
            binding.tvToday.performClick()
        }else{
            binding.tvTomorrow.performClick()
        }

        for (it in items) {
            it.hour
        }
        adapter?.selectedType = mDay
        adapter?.selectedHour = mHour
        adapter?.notifyDataSetChanged()
        super.show()
    }

    private fun setTodayData() {
        adapter?.type = 0
        items.clear()
        val data = Calendar.getInstance()
        // Before 6:00 the list runs from 06:00 to 23:00 with no immediate row. From 23:00 on,
        // startHour becomes 24, the range is empty and only the immediate row remains.
        var startHour = 6
        val currentHour = data.get(Calendar.HOUR_OF_DAY)
        // 大于等于6:00时显示及时
        if (currentHour >= startHour) {
            items.add(HourInfo(-1,"即时弹窗"))
            // From 6:00 on, the list starts after the current hour. At 14:30 it holds the
            // immediate option (hour -1), then 15 through 23.
            startHour = currentHour + 1
        }
        // The last slot is 23:00; midnight lies in the 00:00 ~ 06:00 quiet hours.
        for (hour in startHour..23) {
            // Pads single digits, so hour 6 is shown as 06:00.
            val formattedHour = if (hour < 10) "0$hour" else hour.toString()
            items.add(HourInfo(hour,"$formattedHour:00"))
        }
    }

    private fun setTomorrowData() {
        adapter?.type = 1
        items.clear()
        // Tomorrow offers every hour from 06:00 to 23:00, with no immediate row.
        for (hour in 6..23) {
            val formattedHour = if (hour < 10) "0$hour" else hour.toString()
            items.add(HourInfo(hour,"$formattedHour:00"))
        }
    }

    fun getPopUpTimeStr(): String {


        //时间格式YYYY-MM-DD HH:MM
        val calendar = Calendar.getInstance()
        var result = ""
        // Hour -1 returns an empty string. Otherwise the date moves by mDay days and the time is
        // set to the whole hour; mDay 1 and mHour 9 give tomorrow's date followed by 09:00.
        if (mHour != -1) {
            if (mDay != 0) {
                calendar.add(Calendar.DATE, mDay)
            }
            calendar.set(Calendar.HOUR_OF_DAY, mHour)
            calendar.set(Calendar.MINUTE, 0)

            result = dateTimeFormat.format(calendar.time)

        }
        return result
    }

    /**
     * With no hour chosen this is true from 6:00, when the list offers the immediate option.
     */
    fun isCurrentPopupAble(): Boolean {
        return if (mHour != -1) {
            true
        } else {
            Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 6
        }
    }
}
