/*
 * Drives the app under Robolectric the way a user would. launch builds and resumes an activity
 * from an explicit intent. Taps go through click or clickRow, which then drain the main looper
 * with idle. follow opens whatever activity the last tap queued. The other helpers read dialogs,
 * toasts and saved preferences, or fake the device's state: no network, or an installed package.
 */
package com.ixsarex.freepaypalcash.app

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.ixsarex.freepaypalcash.app.Roy_AppActivity.OfferList_AppActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.PreferenceKeys
import unnamed.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Test helpers: the user's taps and what the screens show, on the app Robolectric started. */
object Screens {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * The activity class comes from the intent's component name, so the intent must be explicit.
     * setup() takes the activity through create, start, resume and visible before returning it.
     * The cast to T is unchecked, so a wrong T fails only where the caller uses the result.
     */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Takes the next intent from Robolectric's queue of started activities, so each call consumes
     * one. It returns null once the queue is empty.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Opens the screen that the last tap started. */
    fun <T : Activity> follow(): T = launch(nextStarted()!!)

    /**
     * Builds a fresh menu activity on every call, so nothing carries over from an earlier menu
     * screen.
     */
    fun menu(): OfferList_AppActivity = launch(Intent(app, OfferList_AppActivity::class.java))

    /** Taps row [row] of the main menu and opens the screen it starts. */
    fun <T : Activity> fromMenu(row: Int): T {
        clickRow(menu(), R.id.list_roy_offerlist, row)
        return follow()
    }

    /**
     * The row view comes from the adapter, not from the list's on-screen children, so a row
     * scrolled out of sight can still be tapped. The click passes id 0, and idle then runs
     * whatever the click posted.
     */
    fun clickRow(activity: Activity, listId: Int, position: Int) {
        val list = activity.findViewById<AdapterView<*>>(listId)
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        idle()
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /**
     * Runs the tasks already queued on the paused main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the main looper's clock and runs delayed tasks that fall due. For example, a task
     * posted with a 3000 ms delay runs after passMillis(3000).
     */
    fun passMillis(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    /**
     * Only a dialog that is still showing counts, so after dismissal this returns null even though
     * Robolectric still remembers the dialog.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogText(id: Int): String = dialog()!!.findViewById<TextView>(id).text.toString()

    fun clickInDialog(id: Int) = click(dialog()!!.findViewById<View>(id))

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun offline() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, any code that checks the active network sees the device as
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun install(packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = packageName })

    fun save(key: String, value: String) = PrefsHelper.saveString(app, key, value)

    fun saved(key: String): String? = PrefsHelper.getString(app, key, "")

    /**
     * A coin balance that was never saved reads as "0".
     */
    fun coins(): String = PrefsHelper.getString(app, PreferenceKeys.coinKey, "0")!!

    /** A claim or share time as the app stores it, [hours] ago. */
    fun hoursAgo(hours: Int): String =
        SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() - hours * 3_600_000L))
}
