package unnamed

import android.content.Context

/**
 * Utility class to deal with toast information.
 *
 */
object ToastUtils {

    /**
     * Shows a short toast
     *
     * @param context Current android context
     * @param s Message to be displayed in toast
     */
    fun showShortToast(context: Context, s: String) {
        // The last argument is 1 here and 3 in showLongToast. Both calls use styleThree.
        AppToast.makeText(context, s,
                AppToast.styleThree, 1)
                .show()
    }

    /**
     * Shows a long toast
     *
     * @param context Current android context
     * @param s Message to be displayed in toast
     */
    fun showLongToast(context: Context, s: String) {
        AppToast.makeText(context, s,
                AppToast.styleThree, 3)
                .show()
    }
}
