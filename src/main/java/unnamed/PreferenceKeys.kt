/*
 * Names the preference keys and starting coin counts for login, bonus, flip, offer, video, coin
 * and share state. The share keys come in value and time pairs, such as fbKey with fbTimeKey.
 */
package unnamed

object PreferenceKeys {
    /**
     * Most entries are var, so they can be reassigned at runtime; a value saved under the old key
     * name is then no longer found under the new one.
     */
    var loginValueKey: String = "Nova_Login_Value"
    var loginEmailKey: String = "Nova_Login_Email_Address"

    var dailyBonusTimeKey: String = "Nova_Daily_Bonus_Time_Value"
    var dailyBonusKey: String = "Nova_Daily_Bonus_Value"
    var flipKey: String = "Nova_Flip_Value"
    var extraWinTimerKey: String = "Nova_Extra_Win_Timer_Value"
    var extraWinTimeKey: String = "Nova_Extra_Win_Time"
    /**
     * defaultCoinAmount and coinAmount both start at 100.
     */
    var defaultCoinAmount: Int = 100
    val offerKey: String = "Nova_Offer_Value"
    val videoKey: String = "Nova_Video_Value"

    var coinKey: String = "Nova_Coin"
    var coinAmount: Int = 100
    //Share
    var fbKey: String = "Nova_FB_Value"
    var fbTimeKey: String = "Nova_FB_Time_Value"
    var twKey: String = "Nova_TW_Value"
    var twTimeKey: String = "Nova_TW_Time_Value"
    var gpKey: String = "Nova_GP_Value"
    var gpTimeKey: String = "Nova_GP_Time_Value"
    var igKey: String = "Nova_IG_Value"
    var igTimeKey: String = "Nova_IG_Time_Value"

    //Share Info
    var shareInfoKey: String = "Nova_Share_Info_Value"
}
