package unnamed

/**
 * 弹屏时间选项：hour -1 为即时弹窗
 */
data class HourInfo(val hour: Int, val label: String)
