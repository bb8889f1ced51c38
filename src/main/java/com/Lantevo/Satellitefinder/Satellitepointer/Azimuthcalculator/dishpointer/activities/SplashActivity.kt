/*
 * Launch screen that fetches the ad configuration, checks connectivity and then opens the next
 * screen. With no network, it waits two seconds and moves on. When a network is found, a coroutine
 * waits three seconds and, if ads are enabled, loads the splash interstitial. When that ad loads,
 * it is stored, the next screen is opened and the ad is shown; when it fails, the screen moves on
 * without it. openNextScreen sends the user to ChangeLanguagesActivity (flagged as coming from
 * splash) while isFirstTime() is true, and to MainActivity otherwise.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdConfig
import app.ads.LocaleHelper
import app.ads.fetchAdConfig
import app.ads.isFirstTime
import app.ads.loadInterstitial
import app.ads.loadMainInterstitial
import app.databinding.ActivitySplashBinding
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var app: AppClass? = null
    /**
     * The isFromSplash extra makes ChangeLanguagesActivity block back and continue to
     * MainActivity. finish() removes the splash screen from the back stack.
     */
    private fun openNextScreen() {
        val intent =
            if (isFirstTime()) Intent(this, ChangeLanguagesActivity::class.java).apply {
                putExtra("isFromSplash", true)
            } else Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Reads the capabilities of the active network. The result is true for cellular, Wi-Fi or
     * Ethernet transport, and the first match logs its name. Any other transport, or null
     * capabilities when there is no active network, gives false.
     */
    private fun hasInternet(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)

        return if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Log.i(
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_CELLULAR"
                    )
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Log.i(
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_WIFI"
                    )
                    true
                }

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Log.i(
                        "Internet",
                        "NetworkCapabilities.TRANSPORT_ETHERNET"
                    )
                    true
                }

                else -> {
                    false
                }
            }
        } else false
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is called before the connectivity check, whatever the outcome.
        fetchAdConfig()
        if (!hasInternet()) {
            // Offline path: a fixed 2000 ms delay on the main looper, with no ad attempt.
            Handler(Looper.getMainLooper()).postDelayed({
                openNextScreen()
            }, 2000)
        } else {
            // lifecycleScope cancels this coroutine if the activity is destroyed during the 3000
            // ms delay, so nothing is opened after that.
            lifecycleScope.launch {
                delay(3000)
                if (AdConfig.INSTANCE.isAdsEnabled) {
                    // On load, the ad is stored in AdConfig, handed to showAd, and given a
                    // full-screen callback. On failure, the stored ad is cleared and the next
                    // screen opens without an ad.
                    loadInterstitial(
                        getString(R.string.SplashInterstitialHigh),
                        onLoaded = {
                            AdConfig.INSTANCE.setSplashInterstitialAd(it)
                            showAd(it)
                            it.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                // Dismissal clears the stored ad and resets shown; impression and
                                // showing only set shown to true.
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    AdConfig.INSTANCE.setSplashInterstitialAd(null)
                                    AdConfig.INSTANCE.setShown(false)
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    AdConfig.INSTANCE.setShown(true)
                                }

                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    AdConfig.INSTANCE.setShown(true)
                                }
                            })
                        }, onFailed = {
                            AdConfig.INSTANCE.setSplashInterstitialAd(null)
                            openNextScreen()
                        })

                    // Called as soon as loadInterstitial returns, and only when
                    // isRemovedAdsEnabled is set.
                    if (AdConfig.INSTANCE.isRemovedAdsEnabled)
                        loadMainInterstitial(this@SplashActivity)
                } else {
                    // With ads disabled, navigation happens right after the delay.
                    openNextScreen()
                }

            }
        }

        // The timer starts on every onCreate, in both connectivity paths, after the delayed work
        // has been scheduled.
        app = application as AppClass
        app?.startTimer()
    }


    /**
     * The next screen is started and splash finished before show(this) is called.
     */
    private fun showAd(ad: InterstitialAd) {
        openNextScreen()
        ad.show(this)
    }

    /**
     * Back is ignored completely, so the splash screen can only be left through openNextScreen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase is asserted non-null; a null value would throw a NullPointerException here.
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase!!))
    }

    override fun onResume() {
        super.onResume()
        // The splash text is reloaded from the saved language each time the screen resumes, with
        // "en" as the default.
        LocaleHelper.companion.getPersistedLanguage(this, "en")?.let { updateSplashText(it) }
    }

    /**
     * Works the same way as updateTitle in ChangeLanguagesActivity: the text comes from the
     * resources of the context returned by setLocale, and a null context leaves it unchanged.
     */
    private fun updateSplashText(
        language: String?
    ) {
        val context: Context? = LocaleHelper.companion.setLocale(this, language)
        context?.let {
            val resources = it.resources
            binding.appTitle.text = resources.getString(R.string.splash_text)
        }
    }

}
