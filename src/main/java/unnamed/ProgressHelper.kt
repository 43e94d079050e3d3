package unnamed

import android.app.ProgressDialog
import android.content.Context

/**
 * Shows and hides a progress dialog.
 *
 */
object ProgressHelper {

    private var progressDialog: ProgressDialog? = null

    fun showProgress(context: Context, msg: String) {
        // A dialog still showing is closed first, so hideProgress always reaches the one on screen.
        hideProgress()
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage(msg)
        // The dialog is not cancelable, so only hideProgress closes it.
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
    }

    fun hideProgress() {
        if (null != progressDialog && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        progressDialog = null
    }

}
