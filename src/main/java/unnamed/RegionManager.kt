/*
 * Loads the province, city and district lists once and shows them in a three-level option picker.
 * showPicker needs the data first; if it is missing, showPicker starts getRegions and returns, so
 * the user has to open the picker again later. getRegions either copies a response cached in
 * UserManager or posts a request whose RegionsCallback stores the result. Either way, initJsonData
 * then runs on a one-off background thread to build the nested city and district lists. The flags
 * isGetting and isFormatting keep a fetch or a build from starting twice.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fendato.superengine.R
import com.fendato.superengine.entity.RegionsEntity
import com.fendato.superengine.ui.base.CommonViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.Executors

/**
 * provinceList, cityList and areaList are parallel: cityList[p] and areaList[p] belong to
 * provinceList[p], and areaList[p][c] to cityList[p][c]. They are filled and read under this
 * object's lock, so the picker never sees them half formatted.
 */
object RegionManager {
    /** 标记是否正在获取地区数据。 */
    private var isGetting = false
    /** 标记是否需要要显示获取失败的Toast。 */
    private var isNeedErrorToast = false
    /** 标记是否正在格式化数据。 */
    private var isFormatting = false
    /** 省(含市/区，未格式化) */
    var provinceList = ArrayList<RegionsEntity.ArylistBean>()
    /** 市(已格式化) */
    val cityList = ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean>>()
    /** 区(已格式化) */
    val areaList = ArrayList<ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>>>()
    /** 观察者集合(省/市/区) */
    private var observableRegionsList: ObservableList<RegionsEntity.ArylistBean> = ObservableArrayList()

    /**
     * 初始化省/市/区三级数据。
     */
    @Synchronized
    private fun initJsonData() {
        // 1.正在格式化时不重复初始化。
        if (isFormatting) {
            LogUtils.eTag("RegionUtils", "initJsonData() isFormatting is true")
            return
        }
        // 2.判断当前是否已经初始化过了，若有则跳过。
        if (provinceList.size > 0 && cityList.size > 0 && areaList.size > 0) {
            // The lists are already built, so a second run does nothing, such as a queued
            // background task that gets the lock after the first build finished.
            return
        }
        // 3.标记正在初始化
        isFormatting = true

        // 4.省份列表直接使用观察者集合。
        val regionsList = observableRegionsList as ArrayList<RegionsEntity.ArylistBean>
        // provinceList is now the very list that observableRegionsList holds, so a later clear and
        // addAll on that list also change provinceList.
        provinceList = regionsList
        // The city and district lists are rebuilt from scratch so that their indexes line up with
        // provinceList again.
        cityList.clear()
        areaList.clear()

        for (i in 0 until regionsList.size) {
            // 该省的城市列表
            val provinceCityList = ArrayList<RegionsEntity.ArylistBean.CityBean>()
            // 该省各城市的区列表
            val provinceAreaList = ArrayList<ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>>()
            // For example, a province with two cities, the first with districts A, B and C and the
            // second with none, gives cityList[p] = [city1, city2] and areaList[p] = [[A, B, C],
            // [blank]].
            for (c in 0 until regionsList[i].city.size) {
                provinceCityList.add(regionsList[i].city[c])
                val cityAreaList = ArrayList<RegionsEntity.ArylistBean.CityBean.DistrictBean>()
                // A null and an empty district list both take the else branch, so each city gets
                // at least one district entry.
                if (regionsList[i].city[c].district != null && regionsList[i].city[c].district.size != 0) {
                    cityAreaList.addAll(regionsList[i].city[c].district)
                } else {
                    // 没有区时放一个空的区，保证三级列表对齐
                    cityAreaList.add(RegionsEntity.ArylistBean.CityBean.DistrictBean())
                }
                provinceAreaList.add(cityAreaList)
            }
            cityList.add(provinceCityList)
            areaList.add(provinceAreaList)
        }

        // 5.标记初始化结束
        isFormatting = false
        LogUtils.eTag("RegionUtils", "initJsonData() end")
    }

    /**
     * 获取地区数据并初始化省/市/区数据。
     *
     * @param viewModel ViewModel。
     */
    @Synchronized
    fun getRegions(viewModel: CommonViewModel<out Any>) {
        // 1.是否正在获取，是则不再进行后续操作
        if (isGetting) return

        // 2.判断下当前是否已经初始化过了，若有则跳过
        if (provinceList.size > 0 && cityList.size > 0 && areaList.size > 0) {
            return
        }

        // 3.已经保存了对象，从该对象初始化即可，无需连接网络。否则，连接网络。
        if (UserManager.regions != null && UserManager.regions.arylist != null && UserManager.regions.arylist.size > 0) {
            // 用已有对象进行初始化
            observableRegionsList.clear()
            // Refills the shared list that initJsonData will adopt as provinceList.
            observableRegionsList.addAll(UserManager.regions.arylist)
            // Formats on a new single-thread executor so the caller is not held up; shutdown lets
            // the queued task finish and then ends the thread. isGetting is not set on this path,
            // so a repeat call can queue a second task, which waits for the lock and then returns
            // once it finds the lists built.
            Executors.newSingleThreadExecutor().apply { execute(InitJsonRunnable); shutdown() }
        } else {
            // 连接网络初始化
            isGetting = true
            val paramsMap = HashMap<String, String>()
            paramsMap["id"] = UserManager.getUserID().toString()
            // RegionsCallback handles the reply; isGetting stays true until onError or onComplete
            // clears it.
            ApiRequest.post("/system/getRegions", paramsMap, viewModel, RegionsEntity::class.java, RegionsCallback())
        }
    }

    /**
     * 显示地区选择器。
     *
     * @param context 上下文。
     * @param level 显示省市区的层级。
     * @param viewModel ViewModel。
     * @param options1 之前已选择的省的索引。
     * @param options2 之前已选择的市的索引。
     * @param options3 之前选择的区的索引。
     * @param block 用户选择结束后的回调。参数1，省的索引。参数2，市的索引。参数3，区的索引。参数4，省市区的名称文本。参数5，区域code。
     */
    @Synchronized
    fun showPicker(context: Context, level: Int, viewModel: CommonViewModel<out Any>, options1: Int, options2: Int, options3: Int = 0, block: (Int, Int, Int, String, String) -> Unit) {
        // 1.判断城市数据是否加载完毕
        if (provinceList.size == 0 || cityList.size == 0 || areaList.size == 0) {
            // 弹出正在获取数据的提示，标记需要获取失败的提示，然后获取省市区
            ToastUtils.showShort("正在获取数据...")
            // Lets RegionsCallback.onError show a failure toast, since the user is now waiting for
            // this data.
            isNeedErrorToast = true
            getRegions(viewModel)
            // The picker is not shown on this call; showPicker has to be called again once the
            // lists are built.
            return
        }

        // 2.创建地址选择器
        val regionPicker = OptionsPickerBuilder(context, PickerSelectListener(block))
            .setSubmitColor(ContextCompat.getColor(context, R.color.mainColor))
            .setCancelColor(ContextCompat.getColor(context, R.color.mainColor))
            .setTitleColor(ContextCompat.getColor(context, R.color.main_color_black))
            .setTextColorCenter(ContextCompat.getColor(context, R.color.mainColor))
            .setSelectOptions(options1, options2, options3)
            .build<Any>()
            .apply {
                // Level 1 shows provinces only, level 2 adds cities and level 3 adds districts.
                // toList() hands the picker copies taken now, while PickerSelectListener later
                // reads the live lists by index.
                setPicker(provinceList.toList(), if(level > 1) cityList.toList() else null, if(level > 2) areaList.toList() else null)
                setTitleText("地区选择")
            }
        // 3.弹出选择框
        regionPicker.show()
    }

    /**
     * 选择器的选择监听器。
     *
     * @param block 选择结束后的回调。参数1，省的索引。参数2，市的索引。参数3，区的索引。参数4，省市区的名称文本。参数5，区域code。
     */
    class PickerSelectListener(val block: (Int, Int, Int, String, String) -> Unit) : OnOptionsSelectListener {
        /**
         * 选择结束后的回调。
         */
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
            // 拼接省市区文本
            val text = "${provinceList[options1].pickerViewText} ${cityList[options1][options2].pickerViewText} ${areaList[options1][options2][options3].pickerViewText}"
            // 获取code(选择区，需要保存区域code；没有区的城市为空)
            val code = areaList[options1][options2][options3].code ?: ""
            // 回调选中的索引、文本、区域code
            block.invoke(options1, options2, options3, text, code)
        }
    }

    //==============================================================================================
    // 初始化地区数据的Runnable和回调。
    //==============================================================================================
    /**
     * 初始化地区数据。
     */
    object InitJsonRunnable : Runnable {
        override fun run() {
            // Runs initJsonData off the caller's thread; initJsonData takes the RegionManager lock
            // itself.
            initJsonData()
        }
    }

    /**
     * 获取地区数据的回调。
     */
    class RegionsCallback : Observer<RegionsEntity> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(response: RegionsEntity) {
            // 1.取出数据并保留对象。
            synchronized(RegionManager) {
                // Uses the same lock as the @Synchronized methods, so the list is not changed
                // while initJsonData or showPicker is using it.
                observableRegionsList.clear()
                observableRegionsList.addAll(response.arylist)
            }
            // Cached so that getRegions can build the lists from it without a request.
            UserManager.regions = response // 保存地区对象
            // 2.进行数据初始化。
            Executors.newSingleThreadExecutor().apply { execute(RegionsInitRunnable); shutdown() }
        }
        /**
         * Clearing isGetting lets the next getRegions call try the request again.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            // 1.取消正在获取标记
            isGetting = false
            // 2.若需要提示，提示获取失败及原因。
            if(isNeedErrorToast) ToastUtils.showShort("获取地区失败：${e.message ?: "未知原因"}")
        }
        /**
         * Clears isGetting once the stream ends; the build started in onNext may still be running
         * on its own thread.
         */
        override fun onComplete() {
            // 1.取消正在获取标记
            isGetting = false
        }

        /**
         * Does the same as InitJsonRunnable: it calls initJsonData, which takes the RegionManager
         * lock.
         */
        object RegionsInitRunnable : Runnable {
            override fun run() {
                initJsonData()
            }
        }
    }
}
