package com.ixsarex.freepaypalcash.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the host's part of starting the app (run it with the README's start command).
 * Robolectric builds the manifest's Application, then the launcher activity the manifest names;
 * after the splash's 3 s this prints the screen that opened and its visible text.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /**
     * This is marked as a test only so the Robolectric runner sets up the app, and it passes
     * whether or not a screen opens.
     */
    @Test
    fun start() {
        val app = Screens.app
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Screens.launch<Activity>(launcher)
        println("Started " + app.javaClass.name + ", launcher " + splash.javaClass.simpleName)
        Screens.passMillis(3000)
        val next = Screens.nextStarted() ?: return println("No screen opened")
        val screen = Screens.launch<Activity>(next)
        println("Opened " + screen.javaClass.simpleName + ": " + visibleText(screen.window.decorView))
    }

    /**
     * Walks the views depth first; hidden views add nothing, and an empty TextView falls back to
     * its hint.
     */
    private fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf((view.text.ifEmpty { view.hint ?: "" }).toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}
