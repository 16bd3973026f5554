/*
 * Builds the medal lists shown in the UI from focus-session records, medal rule entities and
 * records of medals the user has earned. Mileage medals combine three built-in hour targets with
 * the mileage rules in the rule list, and computeMedalMap adds up session time to set their
 * progress and first-reached time. Challenge and time-limited medals are found by matching rule
 * ids against the earned-medal records. Most builders write a new MedalData onto the rule entities
 * they are given rather than onto copies, so callers see those objects changed. Icons come from a
 * drawable id when one is set, otherwise from a cached file or the URL through Glide.
 */
package com.ixlalor.belnolia.utils

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.Challenge
import com.ixlalor.belnolia.beans.Conditions
import com.ixlalor.belnolia.beans.MedalData
import com.ixlalor.belnolia.beans.TimeLimitChallenge
import com.ixlalor.belnolia.beans.ZenChallengeMedal
import com.ixlalor.belnolia.beans.ZenModeModalStat
import com.ixlalor.belnolia.database.entity.MedalListEntity
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.net.entity.MedalItemDate
import java.io.File

object MedalUtil {
    private const val TAG = "MedalUtil"
    private const val MEDAL_DIR = "medal"
    /**
     * Rule type for time-limited medals; getTimeLimitMedals keeps only rules of this type.
     */
    const val MEDAL_TYPE_LIMIT = 3

    private const val MEDAL_TYPE_CHALLENGE = 1

    private const val MEDAL_TYPE_MILEAGE = 2

    private const val MEDAL_MILEAGE_HOUR_10 = 10
    private const val MEDAL_MILEAGE_HOUR_50 = 50
    private const val MEDAL_MILEAGE_HOUR_100 = 100

    /**
     * Ids of the three built-in mileage rules; getMedalDrawableId returns a bundled drawable only
     * for these ids and 0 for every other id.
     */
    const val MEDAL_MILEAGE_ID_1 = -1
    const val MEDAL_MILEAGE_ID_2 = -2
    const val MEDAL_MILEAGE_ID_3 = -3

    // 首次使用时创建勋章目录
    val medalDirPath: String by lazy {
        // The directory is created the first time this property is read; getMedalIconPath builds
        // the same path without reading it, so it does not create the directory.
        val path = BreathApplication.getInstance().filesDir.absolutePath + File.separator + MEDAL_DIR + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        path
    }

    /**
     * The order of this array sets the order of the items returned by getMedalItems.
     */
    private                     val medalItemList = arrayOf(
        "whitenoise_novice",
        "multiplezen",
        "zen21day",
        "zen14day",
        "zen7day",
        "medal_unknow"
    )


    @JvmStatic
    private fun createMileageRule(
        id: Int,
        name: String,
        rule: String,
        hours: Int
    ): MedalRuleEntity {
        // A built-in mileage rule has no icon URLs, and the hour target is its only non-zero
        // condition; the type marks it as a mileage rule like those read from the rule list.
        return  MedalRuleEntity(
            id,
            name,
            rule,
            null,
            null,
            Conditions(0, hours, 0, 0, 0L, 0L),
            MEDAL_TYPE_MILEAGE,
            0L,
            "",
            "",
            0,
            1
        )
    }

    @JvmStatic
    private fun createMedalData(
        drawableId: Int,
        iconUrl: String,
        medalProgress: Int,
        time: Long
    ):MedalData {
        // Fields not named here keep MedalData's defaults.
        return  MedalData(
            drawableId = drawableId,
            medalIconUrl = iconUrl,
            medalProgress = medalProgress,
            getTime = time,
        )
    }

    @JvmStatic
    private fun updateMedalProgress(
        medalHours: Int,
        medalEntity: MedalRuleEntity,
        updateTime: Long,
        currentHour: Int,
        map: HashMap<Int, MedalRuleEntity>
    ) {
        // The first call for an id stores the entity with fresh MedalData; later calls only update
        // that stored data. If two rules share an id, the second one's hour target is checked
        // against the first one's data, and the second entity is never stored.
        var medalRuleEntity = map[medalEntity.id]
        if (medalRuleEntity != null) {
            val medalData = medalRuleEntity.medalData
            if (medalData != null) {
                medalData.medalProgress = currentHour
                // The getTime check keeps the first time the target was reached, so later sessions
                // only raise the progress. Example: with a 10-hour target and running totals of 9
                // then 11 hours, the time is set on the second call and is not changed after that.
                if ((currentHour >= medalHours) && (medalData.getTime == 0L)){
                    medalData.getTime = updateTime
                    // The drawable changes to the active one only for built-in ids; other ids stay
                    // at 0, so their icon is loaded from the URL.
                    medalData.drawableId = getMedalDrawableId(medalRuleEntity.id,true)
                    medalData.medalIconUrl = medalEntity.iconUrl
                }
            }
        } else {
            //第一次达成时间,对应时间会在ui展示
            val firstActiveTime = if (currentHour >= medalHours) updateTime else 0L
            val isActive = firstActiveTime != 0L
            // The rule entity passed in is itself changed and stored in the map.
            medalRuleEntity = medalEntity
            medalRuleEntity.medalData = createMedalData(
                getMedalDrawableId(medalRuleEntity.id,isActive),
                if(isActive) medalRuleEntity.iconUrl else medalRuleEntity.greyIconUrl,
                currentHour,
                firstActiveTime
            )
            map[medalRuleEntity.id] = medalRuleEntity
        }
    }

    @JvmStatic
    private  fun getMedalDrawableId(medalId:Int, isActive:Boolean):Int{
        return when(medalId) {
            MEDAL_MILEAGE_ID_1 -> {
               if (isActive) R.drawable.ic_medal_hour_10 else R.drawable.ic_medal_hour_10_grey
            }
            MEDAL_MILEAGE_ID_2 -> {
               if (isActive) R.drawable.ic_medal_hour_50 else R.drawable.ic_medal_hour_50_grey
             }
            MEDAL_MILEAGE_ID_3 -> {
               if (isActive) R.drawable.ic_medal_hour_100 else R.drawable.ic_medal_hour_100_grey
            }
            else -> 0
        }
    }

    @JvmStatic
    private fun createDefaultMileageRules():MutableList<MedalRuleEntity> {
        // New entities are built on each call, so data written by earlier calls does not carry
        // over to the built-in rules.
        val defMileageRules = ArrayList<MedalRuleEntity>()

        val context = BreathApplication.getInstance().resources

        val name_1 = context.getString(R.string.medal_mileage_default_one)
        val rule_1 = context.getString(R.string.medal_mileage_default_one_rule)
        defMileageRules.add(createMileageRule(MEDAL_MILEAGE_ID_1,name_1,rule_1,10))

        val name_2 = context.getString(R.string.medal_mileage_default_two)
        val rule_2 = context.getString(R.string.medal_mileage_default_two_rule)
        defMileageRules.add(createMileageRule(MEDAL_MILEAGE_ID_2,name_2,rule_2,50))

        val name_3 = context.getString(R.string.medal_mileage_default_three)
        val rule_3 = context.getString(R.string.medal_mileage_default_three_rule)
        defMileageRules.add(createMileageRule(MEDAL_MILEAGE_ID_3,name_3,rule_3,100))

        return defMileageRules
    }

    /**
     *算出勋证Map
     */
    @JvmStatic
    private  fun computeMedalMap(
        zenResultLists: List<ZenResultEntity>,
        medalRuleList: List<MedalRuleEntity>): Map<Int, MedalRuleEntity> {
        //小时
        var totalHour = 0
        // Maps rule id to a mileage entity whose medalData holds the whole hours reached and the
        // time the target was first reached.
        val map = HashMap<Int, MedalRuleEntity>()
        val mileageRuleList = createDefaultMileageRules()
        val selfMileageRule =  medalRuleList.filter {
            it.type == MEDAL_TYPE_MILEAGE
        }
        mileageRuleList.addAll(selfMileageRule)
        // With no sessions, every mileage rule that has conditions gets progress 0 and no earned
        // time; rules with null conditions never reach the map.
        if (zenResultLists.isEmpty()) {
            mileageRuleList.forEach {
                it.conditions?.let { conditions ->
                    updateMedalProgress(conditions.hours,it,0L,0,map)
                }
            }
        } else {
            //分钟
            var totalMinute = 0
            // Minutes are cut down to whole minutes for each session before summing, so a session
            // of 119,999 ms adds 1 minute. Each rule is updated after every session, so the order
            // of zenResultLists decides which session's end time is recorded. Example: sessions of
            // 300 then 400 minutes give totals of 5 then 11 hours, so the 10-hour medal gets the
            // second session's end time.
            zenResultLists.forEach { bean ->
                totalMinute += ((bean.endTime - bean.startTime) / 60000).toInt()
                totalHour = totalMinute / 60
                mileageRuleList.forEach {
                    it.conditions?.let { conditions ->
                        updateMedalProgress(conditions.hours,it,bean.endTime,totalHour,map)
                    }
                }
            }
        }
        // totalHour stays 0 when there are no sessions.
        LogUtils2.debug(TAG, "getTotalHour $totalHour")
        return map
    }

    @JvmStatic
    fun getMedalIconPath(iconUrl:String):String {
        val filePath = BreathApplication.getInstance().filesDir.absolutePath  + File.separator + MEDAL_DIR + File.separator
        // The cached file is named by the hex string that BreathModeUtil.md5Hex returns for the
        // URL. When that file does not exist, the URL itself is returned for Glide to load.
        val md5Name = BreathModeUtil.md5Hex(iconUrl)
        val f = File(filePath,md5Name)
        val icPath = if (f.exists()) f.absolutePath else iconUrl
        return icPath
    }

    /**
     * 获得专注中心已达成的勋章列表
     */
    @JvmStatic
    fun getAchievedMedals(
        list: List<ZenResultEntity>,
        medalRule: List<MedalRuleEntity>,
        medalList: List<MedalListEntity>
    ): List<MedalRuleEntity> {
        //算出勋证map
        val map = computeMedalMap(list,medalRule)
        //算出勋证列表值
        val medals = ArrayList<MedalRuleEntity>()
        //添加专注时长勋证
        for (medal in map) {
            // Mileage medals whose target has not been reached (getTime 0) are left out.
            val medalData = medal.value.medalData
            if ( medalData != null
                && medalData.getTime == 0L) {
                continue
            }
            medals.add(medal.value)
        }
        //添加自定义
        medalList.forEach {
            // Earned medals are matched to rules by id. A match gets new data with progress 0 and
            // the earned time, and ids with no rule are skipped.
            val arule = medalRule.firstOrNull { r->
                r.id == it.id
            }
            if (arule != null) {
                arule.medalData = createMedalData(
                    getMedalDrawableId(arule.id,true),
                    arule.iconUrl,
                    0,
                    it.time
                )
                medals.add(arule)
            }
        }
        if (medals.size > 1) {
            // Negating the times sorts newest first; an entity with no data counts as time 0 and
            // goes last.
            medals.sortWith(Comparator { a, b ->
                compareValues(-(a.medalData?.getTime?:0L), -(b.medalData?.getTime?:0L))
            })
        }
        return  medals
    }

    /**
     * 挑战勋证(已达成或者显示正在挑战一下勋证)
     */
    @JvmStatic
    fun buildChallengeMedalList(medalRuleList: List<MedalRuleEntity>,
                                medalList: List<MedalListEntity>,
                                challenge: Challenge?):List<MedalRuleEntity> {
        val achievedMedals = ArrayList<MedalRuleEntity>()
        // Challenge rules are sorted by their day target, smallest first, and both passes below
        // follow that order.
        val challengeMedalList  = medalRuleList.filter {
             it.type == MEDAL_TYPE_CHALLENGE
        }.toMutableList()
        if (challengeMedalList.size > 1) {
            challengeMedalList.sortWith(Comparator { a, b ->
                compareValues(a.conditions?.days ?: 0, b.conditions?.days ?: 0)
            })
        }
        //添加已达成
        challengeMedalList.forEach { medal ->
            medalList.firstOrNull {
                medal.id == it.id
            }?.let {
                // Earned challenge medals show full progress (their day target) and drawable 0, so
                // loadMedalIcon loads their colour icon from the URL.
                medal.iconUrl.let { iconUrl ->
                    medal.medalData = createMedalData(
                        0,
                        iconUrl,
                        medal.conditions?.days ?: 0,
                        it.time
                    )
                    achievedMedals.add(medal)
                }
            }
        }

        //添加正在挑战的
        challengeMedalList.forEach { medal ->
            val isExit = achievedMedals.firstOrNull {
                ((medal.id%100) == (it.id % 100))
            }
            // A rule is skipped when a rule already added has the same id modulo 100 (for example,
            // ids 107 and 207 both give 7). Because the list grows in this loop, only the first
            // unearned rule of each such group with style type 1 is added, which is the one with
            // the fewest days.
            if (isExit == null
                && medal.medalStyle?.type == 1) {
                //正在挑战中
                val days = challenge?.challengeDays?: 0 //已完成的天数
                medal.medalData = createMedalData(
                    0,
                    medal.greyIconUrl,
                    days,
                    0
                )
                achievedMedals.add(medal)
            }
        }
        return  achievedMedals
    }


    /**
     * 正在挑战勋证
     */
    @JvmStatic
    fun getChallengeMedal(challenge: Challenge,
                          challengeList: List<MedalRuleEntity>) : ZenChallengeMedal? {
        val chMedlis  = ArrayList<MedalRuleEntity>()
        challengeList
            .filter {
                (it.type == MEDAL_TYPE_CHALLENGE) &&(it.medalStyle?.type == 1)}
            .forEach {  chMedlis.add(it)}
        // sortedWith returns a new list sorted by day target. The first rule whose target is above
        // the days already completed is returned. Example: targets 7, 14 and 21 with 9 days done
        // give the 14-day rule with progress 9 of 14. When the days done meet every target, the
        // result is null.
        chMedlis.sortedWith { a, b -> compareValues(a.conditions?.days ?: 0, b.conditions?.days ?: 0) }
            .forEach {
                val days = it.conditions?.days?:0
                if (days > challenge.challengeDays) {
                    return ZenChallengeMedal().apply {
                        maxProgress = days
                        iconUrl = it.greyIconUrl
                        progress = challenge.challengeDays
                        target = challenge.challengeTarget
                    }
                }
            }
        return null
    }

    /**
     * 限时勋证
     */
    @JvmStatic
    fun getTimeLimitMedals(
        medalRuleList: List<MedalRuleEntity>,
        medalList: List<MedalListEntity>,
        timeLimitChallenge: TimeLimitChallenge?
    ): List<MedalRuleEntity> {
        val result  = ArrayList<MedalRuleEntity>()
        val medalRulelist = medalRuleList.filter {
            (it.type == MEDAL_TYPE_LIMIT)
        }
        if (medalRulelist.isNotEmpty()) {
            medalRulelist.forEach {
                var isAceive = false
                // Earned rules show their limitTimes value as progress and the time the medal was
                // earned.
                medalList.firstOrNull {uuu-> uuu.id == it.id }?.let { userMedal ->
                    //我已达成
                    isAceive = true
                    it.medalData = createMedalData(
                        0,
                        it.iconUrl,
                        it.conditions?.limitTimes?:0,
                        userMedal.time
                    )
                } ?: run {
                    //未达成：任务激活 并且要小于活动结束时间
                    if ((it.status == 0) && (it.conditions?.endTime?:0L) > System.currentTimeMillis()) {
                        isAceive = true
                        it.medalData = createMedalData(
                            0,
                            it.greyIconUrl?:it.iconUrl,
                            getCurrentTimeLimitProgress(it,timeLimitChallenge),
                            0
                        )
                    }
                }

                if (isAceive) {
                    result.add(it)
                }
            }
        }
        //按sortNumber排序
        result.sortWith { a, b -> compareValues(a.sortNumber, b.sortNumber) }
        //添加一个更多期待

        val  mutabellist = result.toMutableList()
        // A placeholder entity with id 0, the resource text and type 0 is added at the end, but
        // only when at least one time-limited medal is listed.
        if (mutabellist.isNotEmpty()) {
             val string =  BreathApplication.getInstance().resources.getString(R.string.medal_expect_more)
            mutabellist.add(MedalRuleEntity(
                0,
                string,
                "",
                null,
                "",
                null,
                0,
                0L,
                "",
                "",
                0,
                0
            ))
        }
        return mutabellist
    }

    @JvmStatic
    private  fun getCurrentTimeLimitProgress(
        medal: MedalRuleEntity,
        timeLimitHist: TimeLimitChallenge?,
    ):Int {

        var progress = 0
        // The first non-zero condition decides which counter to read, in this order: minutes,
        // hours, current == 1, then days. Example: minutes 0 and hours 5 read
        // timeLimitChallengeHours. A null challenge or null conditions give 0.
        timeLimitHist?.let{
            medal.conditions?.let { condiets ->
                progress = when {
                    condiets.minutes != 0 -> {
                        //限时活动分钟数
                        it.timeLimitChallengeMinutes
                    }
                    condiets.hours != 0 -> {
                        //限时活动小时数
                        it.timeLimitChallengeHours
                    }
                    condiets.current == 1 -> {
                        //过去几天内连续几天完成限时
                        it.timeLimitChallengeContinuousDays
                    }
                    else -> {
                        //过去几天内完成限时数量
                        it.timeLimitChallengeDays
                    }
                }
            }
        }
        return progress
    }

    /**
     * 获得gridView Medal 列表
     */
    @JvmStatic
    fun getMedalsSortedByHours(
        zenResultList: List<ZenResultEntity>,
        medalRuleList: List<MedalRuleEntity>
    ): List<MedalRuleEntity> {
        //算出勋证map
        val map = computeMedalMap(zenResultList,medalRuleList)
        //算出勋证列表值
        val medals = ArrayList<MedalRuleEntity>()
        // Unlike getAchievedMedals, this keeps every mileage medal, earned or not, sorted by hour
        // target from smallest up.
        for (medal in map) {
            medals.add(medal.value)
        }
        if (medals.size > 1) {
            //按小时排序
            medals.sortWith(compareBy {
                it.conditions?.hours ?: 0
            })
        }
        return medals
    }

    @JvmStatic
    fun loadMedalIcon(
        medalData: MedalData,
        iv: ImageView,
        activity: Activity? = null
    ) {
       //塞默认图片
        if (medalData.drawableId != 0) {
            // Only the built-in mileage medals get a non-zero drawableId, so they skip Glide.
            iv.setImageResource(medalData.drawableId)
            return
        }
        runCatching {
            if ((activity != null && activity.isDestroyed) || iv.context == null) {
                LogUtils2.error(TAG,"loadMedalIcon ImageView context is null")
                // runCatching takes an inline lambda, so this return leaves loadMedalIcon; any
                // exception from building the path or from Glide is logged and not thrown.
                return
            }
            val icPath = getMedalIconPath(medalData.medalIconUrl)
            Glide.with(iv).load(icPath).into((iv))
        }.onFailure {
            LogUtils2.error(TAG,"loadMedalIcon ${it.message}")
        }
    }


    //以下主要用于我的成就
    private fun createMedalItem(medalType: String): MedalItemDate {

        // Any type string not listed here gives the placeholder item.
        return when (medalType) {
            "multiplezen" -> {
                MedalItemDate("multiplezen",
                    R.drawable.small_medal_zen_together_activated,
                    R.drawable.small_medal_zen_together_inactivated,
                    R.string.medal_zen_together_title)
            }
            "zen21day" -> {
                MedalItemDate("zen21day",
                    R.drawable.small_medal_21days_activated,
                    R.drawable.small_medal_21days_inactivated,
                    R.string.medals_21days_title)
            }
            "zen14day" -> {
                MedalItemDate("zen14day",
                    R.drawable.small_medal_14days_activated,
                    R.drawable.small_medal_14days_inactivated,
                    R.string.medals_14days_title)
            }
            "zen7day" -> {
                return MedalItemDate("zen7day",
                    R.drawable.small_medal_7days_activated,
                    R.drawable.small_medal_7days_inactivated,
                    R.string.medals_7days_title)
            }
            "whitenoise_novice" -> {
                return MedalItemDate(
                    "whitenoise_novice",
                    R.drawable.small_medal_tide_activated,
                    R.drawable.small_medal_tide_inactivated,
                    R.string.medal_voice_of_tide_title
                )
            }
            else -> {
                MedalItemDate("medal_unknow",
                    R.drawable.small_medal_unknow,
                    R.drawable.small_medal_unknow,
                    R.string.medals_page_comming_soon)
            }
        }
    }

     fun getMedalItems(userStatus: ZenModeModalStat): List<MedalItemDate> {
         val medalItems = mutableListOf<MedalItemDate>()
         val has21daysMedal = MedalUtils.hasZenModeMedal(userStatus, "zen21day")
         // For the 21-day medal, a count of 1 is shown as 1.5 and a count of 20 as 19.5. The value
         // is 0 when the medal is already held or zen mode is not supported.
         val spaceTime = if(!has21daysMedal && CheckSupportUtil.checkSupportZenMode(BreathApplication.getContext())){
             when (userStatus.days21) {
                 1 -> 1.5f
                 20 -> 19.5f
                 else -> userStatus.days21 * 1f
             }
         }else 0f

        medalItemList.forEach { medalType->
             var medalItem = createMedalItem(medalType)
            when (medalItem.medalType) {
                "zen7day" -> {
                    // Progress can reach 100 from the day count alone: 7 days give 7/7*100 = 100,
                    // so the item is listed even when hasZenModeMedal is false.
                    medalItem.medalProgress=
                        if (MedalUtils.hasZenModeMedal(userStatus,"zen7day")){100}else {(userStatus.days *1.0f / 7 *100).toInt()}
                }
                "zen14day" -> {
                    medalItem.medalProgress=
                        if (MedalUtils.hasZenModeMedal(userStatus,"zen14day")){100}else {(userStatus.days *1.0f / 14 *100).toInt()}
                }
                "zen21day" -> {
                    // Example: days21 = 20 gives 19.5 / 21 * 100 = 92.86, which toInt cuts to 92,
                    // so the item is not listed.
                    medalItem.medalProgress=
                        if (has21daysMedal){100}else {(spaceTime  / 21 *100).toInt()}
                }
                "multiplezen" -> {
                    medalItem.medalProgress=
                        if (MedalUtils.hasZenModeMedal(userStatus,"multiplezen")){100}else {0}
                }
                "whitenoise_novice" -> {
                    // When the ultimate medal is held, it replaces the novice item, with its own
                    // type, title and drawables.
                    if (MedalUtils.hasZenModeMedal(userStatus,"whitenoise_ultimate")){
                        medalItem.medalText =R.string.medal_tide_talent_title
                        medalItem.medalType = "whitenoise_ultimate"
                        medalItem.activatedDrawable = R.drawable.small_medal_tide_talent_activated
                        medalItem.inactivatedDrawable = R.drawable.small_medal_tide_talent_activated
                        medalItem.medalProgress = 100

                    }else {
                        medalItem.medalProgress=
                            if (MedalUtils.hasZenModeMedal(userStatus,"whitenoise_novice")){100}else {0}
                    }
                }
                else -> {}
            }

            LogUtils2.debug("MedalListUtil","makeUpdateData: ${medalItem.medalType}, ${medalItem.medalProgress}")
            // Only items at 100 or more are returned, so progress below that appears only in the
            // log; the gain time is looked up by the final type, which may have been replaced
            // above.
            if(!TextUtils.isEmpty(medalItem.medalType) && medalItem.medalProgress>=100){
                medalItem.at = MedalUtils.getZenModeMedalGainTime(userStatus,medalItem.medalType)
                medalItems.add(medalItem)
            }
        }
        return  medalItems
    }

}
