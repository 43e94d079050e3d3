package unnamed

import android.content.Context
import android.widget.Toast

/**
 * The app's toast, as ToastUtils calls it: shows the message as an Android toast, long when the
 * duration is above 1. styleThree is the one style the app uses.
 */
object AppToast {

    const val styleThree: Int = 3

    /**
     * style is ignored; a duration of 1 or less gives a short toast, and 2 or more gives a long
     * one.
     */
    fun makeText(context: Context, message: String, style: Int, duration: Int): Toast {
        return Toast.makeText(context, message, if (duration > 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }
}
