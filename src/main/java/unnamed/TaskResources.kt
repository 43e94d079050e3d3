/*
 * Supplies the icon and title lists for daily tasks, offers and share tasks, plus gift card
 * amounts and their point values. Each icon array lines up by index with its title array; for
 * example, index 3 pairs roy_rateus with "Rate Us".
 */
package unnamed

import com.ixsarex.freepaypalcash.app.R

object TaskResources {

    var dailyTaskIcons: IntArray = intArrayOf(R.drawable.roy_daily_checkin, R.drawable.roy_giftcard, R.drawable.roy_offerwall, R.drawable.roy_rateus,
            R.drawable.roy_invitefriends, R.drawable.roy_share)
    var dailyTaskTitles: Array<String> = arrayOf("Daily Check-in", "GiftCard", "Offerwall Task", "Rate Us",
            "Invite Friend", "Share Task")

    var offerIcons: IntArray = intArrayOf(R.drawable.roy_superoffer, R.drawable.roy_watchvideo, R.drawable.roy_extra_coins,
            R.drawable.roy_amazingoffer, R.drawable.roy_greatvideo)
    var offerTitles: Array<String> = arrayOf("Super Offer", "Watch Video", "Extra Coins", "Amazing Offer",
            "Great Video")

    var shareIcons: IntArray = intArrayOf(R.drawable.roy_facebook, R.drawable.roy_twitter, R.drawable.roy_googleplus,
            R.drawable.roy_instagram)
    var shareTitles: Array<String> = arrayOf("Facebook Share Task", "Twitter Share Task", "Google Plus Share Task",
            "Instagram Share Task")
    /**
     * The eight amounts pair by index with the eight point values below, so "$25" at index 1 goes
     * with "25000". An edit to one array needs the matching edit in the other.
     */
    var giftCardAmounts: Array<String> = arrayOf("$10", "$25", "$40", "$50", "$75", "$100", "$130", "$150")
    var giftCardPoints: Array<String> = arrayOf("15000", "25000", "40000", "50000", "60000", "80000", "110000", "130000")

}
