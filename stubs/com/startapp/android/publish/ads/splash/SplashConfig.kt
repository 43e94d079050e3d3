// Stand-in for the StartApp SDK's splash settings, which is not served: the setters chain and
// change nothing, since no splash is shown.
package com.startapp.android.publish.ads.splash

class SplashConfig {

    enum class Theme { OCEAN }

    enum class Orientation { PORTRAIT }

    fun setTheme(theme: Theme): SplashConfig = this

    fun setAppName(appName: String): SplashConfig = this

    fun setLogo(logo: Int): SplashConfig = this

    fun setOrientation(orientation: Orientation): SplashConfig = this
}
