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
import helpers.fetchAdConfig
import helpers.isFirstTime
import helpers.loadInterstitial
import helpers.loadMainInterstitial
import app.databinding.ActivitySplashBinding
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import a5.a_2
import p4.l_2

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var app: AppClass? = null
    /**
     * A first run goes to the language picker, flagged so it cannot back out and continues to
     * MainActivity. finish() keeps splash off the back stack.
     */
    private fun openNextScreen() {
        val intent =
            if (isFirstTime(this)) Intent(this, ChangeLanguagesActivity::class.java).apply {
                putExtra("isFromSplash", true)
            } else Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Having a cellular, Wi-Fi or ethernet transport counts as online; reachability is not probed.
     * Other transports, and no active network, give false.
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
        // The AdConfig flags are read only after the 3 s delay below, not at this point.
        fetchAdConfig(this)
        if (!hasInternet()) {
            Handler(Looper.getMainLooper()).postDelayed({
                openNextScreen()
            }, 2000)
        } else {
            // lifecycleScope cancels the delay if the activity is destroyed, so no navigation
            // follows. The offline Handler branch has no such tie.
            lifecycleScope.launch {
                delay(3000)
                if (AdConfig.isSplashEnabled) {
                    // Both the load and the error callbacks end in openNextScreen, so this branch
                    // always leaves splash once the request completes.
                    loadInterstitial(
                        this@SplashActivity,
                        getString(R.string.SplashInterstitialHigh),
                        adListener = {
                            AdConfig.bannerAd = it
                            showAd(it)
                            it.c(object : l_2() {
                                // b() clears the stored ad and resets shown; d() and e() only set
                                // shown to true.
                                override fun b() {
                                    super.b()
                                    AdConfig.bannerAd = null
                                    AdConfig.shown = false
                                }

                                override fun d() {
                                    super.d()
                                    AdConfig.shown = true
                                }

                                override fun e() {
                                    super.e()
                                    AdConfig.shown = true
                                }
                            })
                        }, error = {
                            AdConfig.bannerAd = null
                            openNextScreen()
                        })

                    // This load is started right after the splash request and is not awaited.
                    if (AdConfig.isRewardEnabled)
                        loadMainInterstitial(this@SplashActivity)
                } else {
                    openNextScreen()
                }

            }
        }

        // The timer starts on both network branches, before the delayed navigation runs.
        app = application as AppClass
        app?.startTimer()
    }


    /**
     * The next screen is started and splash finished before e(this) is called.
     */
    private fun showAd(it: a_2) {
        openNextScreen()
        it.e(this)
    }

    /**
     * Back is ignored, so splash leaves only through openNextScreen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase is assumed non-null; null throws NullPointerException here.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase!!))
    }

    override fun onResume() {
        super.onResume()
        // If nothing is persisted, "en" is used.
        LocaleHelper.getPersistedLanguage(this, "en")?.let { updateSplashText(it) }
    }

    private fun updateSplashText(
        language: String?
    ) {
        val context: Context? = LocaleHelper.createLocaleContext(this, language)
        context?.let {
            val resources = it.resources
            binding.appTitle.text = resources.getString(R.string.splash_text)
        }
    }

}
