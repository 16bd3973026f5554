/*
 * Decides when a product may fetch remote config and how long to wait first, driven by a six-field
 * comma-separated string of minutes. initProductTimeParams loads the stored string and the last
 * check time from shared preferences and parses the string into an in-memory IntervalTimeParams.
 * updateIntervalTimeParamsWithSP and updateLastCheckUpdateTimeWithSP later replace these values in
 * memory and in storage. isAllowRequestWithLimit gates requests by a randomized minimum interval.
 * getDiscreteTime picks a jittered delay and keeps a per-product counter in shared preferences,
 * which is reset once it has passed 2.
 */
package com.heytap.nearx.tangramconfig.datasource

import android.text.TextUtils
import com.heytap.common.Logger
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.util.SPUtils

/**
 * @note 拆分算法
 */
class DiscreteTimeManager(cloudConfigCtrl: TangramConfigCtrl) {
    /**
     * Replaced as a whole by updateIntervalTimeParams and never edited field by field. Until init
     * runs, its values come from the IntervalTimeParams constructor.
     */
    private var intervalTimeParams: IntervalTimeParams

    /**
     * Epoch milliseconds of the last check, compared against System.currentTimeMillis(). A value
     * of 0 makes every elapsed-time test pass.
     */
    private var lastCheckUpdateTime: Long
    /**
     * Shared-preferences key that analyzeParams falls back to. It stays empty until
     * initProductTimeParams sets it.
     */
    private var intervalParamsKey:String
    private val logger: Logger = cloudConfigCtrl.logger
    private val cloudcltrl = cloudConfigCtrl

    init {
        intervalTimeParams = IntervalTimeParams()
        intervalParamsKey = ""
        lastCheckUpdateTime = 0
    }

    /**
     * The default string has six fields, matching discreteTimeParamsSize. Both blank forms parse
     * to a switch of 0 and all durations of 0.
     */
    companion object {
        private const val TAG_DELAY = "Delay"

        // 业务端设置的请求时间间隔参数（有随机性）
        private const val DEFAULT_INTERVAL_PARAMETER = "1,1440,2880,10080,3,10"

        // 对参数进行判空。避免未设置空
        private const val BLANK_INTERVAL_PARAMETER = "0,0,0,0,0,0"

        // 分隔参数的长度
        private const val discreteTimeParamsSize = 6

        // 默认无间隔参数
        private val BLANK_INTERVAL_PARAMETER_LIST =
            listOf<Long>(0.toLong(), 0.toLong(), 0.toLong(), 0.toLong(), 0.toLong(), 0.toLong())
    }


    /**
     * @note 分析参数 产生规则为 第一个参数为是否使用去中心化请求, 第二、三个为随机请求间隔的范围(分钟),
     * 第四个为最大时间间隔, 第五、六个为离散时间
     */
    private fun analyzeParams(params: String): List<Long> {
        try {
            var parameterString = params.split(",")
            // verifyParamsFormat only counts fields, so non-numeric fields pass here and fail in
            // toLong below.
            if (!verifyParamsFormat(params)) {
                //获取SP最新值
                val spRate = SPUtils.getSpString(intervalParamsKey)

                //校验赋值
                if (!TextUtils.isEmpty(spRate) && spRate != null && verifyParamsFormat(spRate)) {
                    parameterString = spRate.split(",")
                } else {
                    // The blank list has six zeros, while a parsed result has five entries.
                    // Callers read only indices 0 to 4, so both shapes work.
                    return BLANK_INTERVAL_PARAMETER_LIST
                }
            }
            var decentralizedSwitch = parameterString[0].toLong()
            // Picks a random interval between field 1 and field 2, converted from minutes to
            // milliseconds. With the default 1440 and 2880, the result lies in [86,400,000,
            // 172,800,000]. If field 1 exceeds field 2, the range is empty and random() throws,
            // which lands in the catch.
            val i = (parameterString[1].toLong() * 60 * 1000..parameterString[2].toLong() * 60 * 1000).random()
            // Field 3, the max interval, is converted from minutes to milliseconds. The default
            // 10080 gives 604,800,000 ms, and the two discrete times 3 and 10 give 180,000 and
            // 600,000 ms.
            val maxInterval = 1L * 60 * 1000 * parameterString[3].toLong()
            val discreteTime1 = 1L * 60 * 1000 * parameterString[4].toLong()
            val discreteTime2 = 1L * 60 * 1000 * parameterString[5].toLong()

            return listOf(decentralizedSwitch, i, maxInterval, discreteTime1, discreteTime2)

        } catch (e: Exception) {
            logger.b(
                msg = "analyzeParams 服务端设置未配置离散参数或格式不正确", tag = TAG_DELAY
            )
            logger.d(
                msg = "analyzeParams $e", tag = TAG_DELAY
            )
        }
        // Reached only after an exception, such as a NumberFormatException from a field with
        // spaces or letters.
        return BLANK_INTERVAL_PARAMETER_LIST
    }

    /**
     * @note  更新去中心化时间请求参数
     */
    private fun updateIntervalTimeParams(intervalParameter: String) {
        val intervalTimeParam = IntervalTimeParams()
        val parameter: List<Long>
        parameter = analyzeParams(intervalParameter)
        // Indices follow the order returned by analyzeParams: switch, random interval, max
        // interval, discrete time 1, discrete time 2.
        intervalTimeParam.decentralizedSwitch = parameter[0]
        intervalTimeParam.intervalRandom = parameter[1]
        intervalTimeParam.maxInterval = parameter[2]
        intervalTimeParam.discreteTime1 = parameter[3]
        intervalTimeParam.discreteTime2 = parameter[4]
        this.intervalTimeParams = intervalTimeParam
    }

    /**
     * @note 校验时间参数的准确性，包括格式和是否为空值
     * @input String 参数字符串
     * @output 是否正确
     */
    fun verifyParamsFormat(partingProductMinutes: String): Boolean {
        if (TextUtils.isEmpty(partingProductMinutes)) {
            return false
        } else {
            val minutes = partingProductMinutes.split(",")
            // "1,2,3" yields 3 fields and is rejected. "a,b,c,d,e,f" passes here.
            if (minutes.size != discreteTimeParamsSize) {
                logger.b(
                    msg = "$partingProductMinutes" + "服务端设置未配置离散参数或格式不正确",
                    tag = TAG_DELAY
                )
                return false
            }
        }
        return true
    }

    private fun updateLastCheckUpdateTime(lastCheckUpdateTime: Long) {
        this.lastCheckUpdateTime = lastCheckUpdateTime
    }

    /**
     * @note 将intervalTimeParams更新到sp
     */
    fun updateIntervalTimeParamsWithSP(intervalParamsKey: String, partingProductMinutes: String) {
        // Invalid input leaves both the in-memory params and the stored string unchanged.
        if (TextUtils.isEmpty(partingProductMinutes) || !this.verifyParamsFormat(partingProductMinutes)) {
            return
        }
        // Spaces are stripped before parsing and storing, because toLong would reject " 3".
        val minutes = partingProductMinutes.replace(" ", "")
        this.updateIntervalTimeParams(minutes)
        // This persists under the key passed in, not under the intervalParamsKey field used by the
        // analyzeParams fallback.
        SPUtils.updateSpString(intervalParamsKey, minutes)
    }

    /**
     * @note 将lastCheckUpdateTime更新到sp
     */
    fun updateLastCheckUpdateTimeWithSP(lastCheckUpdateTimeKey: String, lastCheckUpdateTime: Long) {
        this.updateLastCheckUpdateTime(lastCheckUpdateTime)
        SPUtils.updateSpLong(lastCheckUpdateTimeKey, lastCheckUpdateTime)
    }

    /**
     * @note 初始化参数
     */
    fun initProductTimeParams(enableDefault: Boolean,intervalParamsKey: String, lastCheckUpdateTimeKey: String, defaultIntervalParams: String = DEFAULT_INTERVAL_PARAMETER) {
        val partingProductMinutes = SPUtils.getSpString(intervalParamsKey)
        val lastCheckUpdateTime: Long = SPUtils.getSpLong(lastCheckUpdateTimeKey, 0)
        // Must be set here so the analyzeParams fallback reads the right stored string.
        this.intervalParamsKey = intervalParamsKey
        this.updateLastCheckUpdateTime(lastCheckUpdateTime)
        // An empty caller default falls back to DEFAULT_INTERVAL_PARAMETER.
        val defaultIntervalParams=if(!TextUtils.isEmpty(defaultIntervalParams))defaultIntervalParams.replace(" ", "") else DEFAULT_INTERVAL_PARAMETER
        // With enableDefault false, both branches use the blank params, so the switch is 0 and
        // isAllowRequestWithLimit always passes.
        if (TextUtils.isEmpty(partingProductMinutes)) {
            if(enableDefault) this.updateIntervalTimeParams(defaultIntervalParams)
            else{
                this.updateIntervalTimeParams(BLANK_INTERVAL_PARAMETER)
            }
        }else{
            if(enableDefault){
                logger.b(
                    msg = "intervalParameter is $partingProductMinutes",
                    tag = TAG_DELAY
                )
                partingProductMinutes?.replace(" ", "")?.let { this.updateIntervalTimeParams(it) }
            }else{
                this.updateIntervalTimeParams(BLANK_INTERVAL_PARAMETER)
            }
        }
        logger.b(
            msg = "intervalParameter is $intervalTimeParams",
            tag = TAG_DELAY
        )
    }

    /**
     * @note 判断是否允许请求
     * @output 允许 true 拒绝 false
     */
    fun isAllowRequestWithLimit(): Boolean {
        var allowedRequest = false
        // Example: a last check 1 day ago with a drawn interval of 1.5 days (129,600,000 ms) is
        // refused. A zero interval always allows the request.
        if (System.currentTimeMillis() - this.lastCheckUpdateTime >= this.intervalTimeParams.intervalRandom) {
            allowedRequest = true
        } else {
            logger.b(
                msg = "当前时间不满足请求必须间隔时间:" + "${this.intervalTimeParams.intervalRandom/1000/60}minutes",
                tag = TAG_DELAY
            )
        }
        return allowedRequest
    }

    fun enableRandomTimeRequest(): Boolean {
        // Only the exact value 1 enables random-time requests.
        return intervalTimeParams.decentralizedSwitch==1L
    }


    /**
     * @note 离散请求次数是否已超过2次
     */
    fun weatherAtDiscreteTime(): Boolean {
        // The counter is incremented by each jittered getDiscreteTime call. It exceeds 2 only
        // after three such calls.
        val resultCount: Long = SPUtils.getSpLong(cloudcltrl.productId + "-ABSOLUTETIME", 0)
        return if (resultCount > 2) {
            return true
        } else {
            false
        }
    }

    /**
     * @note 获取请求延迟时间
     */
    fun getDiscreteTime():Long {
        // Call sequence: calls 1 to 3 return random delays and raise the counter to 3. Call 4
        // returns 1 and resets the counter to 0.
        if(weatherAtDiscreteTime()){
            val intervalRandom = 1L
            logger.b(
                msg = "不再请求延迟时间: $intervalRandom seconds",
                tag = TAG_DELAY
            )
            clearDiscreteTimes()
            return intervalRandom
        }
        var intervalRandom=0L
        // With the defaults, a last check at least 7 days old (604,800,000 ms) draws from [0,
        // 180,000] ms. Otherwise the delay is drawn from [0, 600,000] ms.
        if(System.currentTimeMillis() - lastCheckUpdateTime >= intervalTimeParams.maxInterval){
            logger.b(
                msg = "离散时间1: ${(intervalTimeParams.discreteTime1 / 1000)}seconds",
                tag = TAG_DELAY
            )
            intervalRandom = (0..intervalTimeParams.discreteTime1).random()
        }else{
            logger.b(
                msg = "离散时间2: ${(intervalTimeParams.discreteTime2 / 1000)}seconds",
                tag = TAG_DELAY
            )
            intervalRandom = (0..intervalTimeParams.discreteTime2).random()
        }
        logger.b(
            msg = "请求延迟时间: ${(intervalRandom / 1000)}seconds",
            tag = TAG_DELAY
        )
        // Only jittered delays are counted. The early return above resets the counter instead.
        updateDiscreteTimes()
        return intervalRandom
    }

    fun clearDiscreteTimes(){
        val ABSOLUTETIMEKEY = cloudcltrl.productId + "-ABSOLUTETIME"
        SPUtils.updateSpLong(ABSOLUTETIMEKEY,0)
    }

    fun updateDiscreteTimes(){
        val ABSOLUTETIMEKEY = cloudcltrl.productId + "-ABSOLUTETIME"
        // Read and write are two separate preference calls, so the increment is not atomic.
        val resultCount = SPUtils.getSpLong(ABSOLUTETIMEKEY, 0)
        SPUtils.updateSpLong(ABSOLUTETIMEKEY,resultCount+1)
    }
}
