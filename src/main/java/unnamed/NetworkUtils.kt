package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Utility class to check network connectivity.
 *
 */
object NetworkUtils {

    /**
     * Checks if the network is available
     *
     * @param context Current android context
     * @return true if the network is available
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available. With no active network this
        // returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Shows a no internet toast if network is not available
     *
     * @param context Current android context
     */
    fun showNoInternetToast(context: Context) {
        ToastUtils.showLongToast(context,
                "Please Check Your Internet Connection")
    }
}
