package app.ads

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.EmoRatingBarView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase

import app.databinding.UnifiedNativeBannerBinding
import app.databinding.UnifiedNativeMediumBinding

import a5.a_2
import a5.b_2

import p4.c_2
import p4.e_2
import p4.f_2
import p4.l_2
import p4.m_2
import p4.x_2
import p4.y_2

fun Activity.fetchAdConfig() {

    val database = FirebaseDatabase.getInstance()
    val rootRef = database.reference

    rootRef.b(object : t8.h_2 {
        override fun a(databaseError: t8.a_2) {
            Log.d("data", "onCancelled: $databaseError")
        }

        override fun b(snapshot: DataSnapshot) {


            // Comparing to true turns a missing key or a null value into false.
            AdConfig.splashEnabled = snapshot.child("showAds").getValue(Boolean::class.java) == true
            AdConfig.rewardEnabled =
                snapshot.child("showRemovedAds").getValue(Boolean::class.java) == true
            // The Long is narrowed with toInt, so a value beyond Int range wraps.
            AdConfig.timeoutMillis =
                snapshot.child("interstitialCounter").getValue(Long::class.java)!!.toInt()

            Log.d("data", "onDataChange: ${AdConfig.splashEnabled} ${AdConfig.timeoutMillis}")

        }

    })


}

/**
 * A success is stored in AdConfig.bannerAd and a failure sets it to null, so a failed load also
 * drops any earlier ad. onFailed always gets true.
 */
fun Activity.loadInterstitial(
    id: String, onLoaded: (a_2) -> Unit, onFailed: (Boolean) -> Unit
) {

    val adRequest = f_2.a_2().c()
    a_2.b(
        this, id, adRequest,
        object : b_2() {
            override fun a(adError: m_2) {

                AdConfig.bannerAd = null
                onFailed(true)
            }

            override fun b(interstitialAd: a_2) {
                AdConfig.bannerAd = interstitialAd
                onLoaded.invoke(interstitialAd)

            }

        })
}

/**
 * File-level holders keep only the latest native ad of each kind, shared across activities.
 */
private var bannerNativeAd: NativeAd? = null
private var mediumNativeAd: NativeAd? = null

/**
 * Reads true until setFirstTime writes the key. apply() in setFirstTime writes asynchronously.
 */
fun Activity.isFirstTime(): Boolean {
    val sharedPreferences =
        getSharedPreferences("UserEntryPref", Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean("isFirstTime", true)
}

fun Activity.setFirstTime(flag: Boolean) {
    val sharedPreferences =
        getSharedPreferences("UserEntryPref", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("isFirstTime", flag)
    editor.apply()
}

fun Activity.showAdmobNativeMedium(
    id: String, adContainer: FrameLayout,
    loaded: (NativeAd) -> Unit, failed: (Boolean) -> Unit
) {

    val builder = e_2.a_2(this, id)
    builder.c { adLoaded ->
        onNativeMediumLoaded(this, adContainer, adLoaded)
    }

    val ott = y_2.a_2().a()
    val opt = e5.b_2.a_2().h(ott).a()
    builder.f(opt)

    val ad = builder.e(object : c_2() {
        override fun e(loadAdError: m_2) {
            failed(true)
        }

        // loaded gets whatever mediumNativeAd holds when i() runs, not a value from this listener.
        // Nothing is passed while it is null.
        override fun i() {
            super.i()

            getMediumNativeAd()?.let {
                loaded.invoke(it)
            }
        }
    }).a()
    ad.a(f_2.a_2().c())

}

fun showNativeBanner(context: Activity, adContainer: FrameLayout) {

    val builder = e_2.a_2(context, context.getString(R.string.NativeBanner))
    builder.c { adLoaded ->
        onNativeBannerLoaded(context, adContainer, adLoaded)
    }

    val ott = y_2.a_2().a()
    val opt = e5.b_2.a_2().h(ott).a()
    builder.f(opt)

    val ad = builder.e(object : c_2() {
        override fun e(loadAdError: m_2) {
            super.e(loadAdError)
            adContainer.visibility = View.GONE
        }

        override fun i() {
            super.i()
            adContainer.visibility = View.VISIBLE
        }
    }).a()
    ad.a(f_2.a_2().c())

}

private fun onNativeMediumLoaded(
    activity: Activity, adContainer: FrameLayout, ad: NativeAd
) {
    // When the activity is going away, the new ad is neither stored nor shown, so the held ad
    // stays as it was.
    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
        ad.a()
        return
    }

    // Only dispose old ad before assigning new one
    mediumNativeAd?.a()

    mediumNativeAd = ad
    val binding = UnifiedNativeMediumBinding.inflate(activity.layoutInflater)
    bindMediumAdView(ad, binding)
    // The container is cleared first so it only ever holds the newest ad view.
    adContainer.removeAllViews()
    adContainer.addView(binding.root)

}

private fun onNativeBannerLoaded(
    context: Activity, adContainer: FrameLayout, ad: NativeAd
) {

    if (context.isDestroyed || context.isFinishing || context.isChangingConfigurations) {
        ad.a()
        return
    }

    // Only dispose old ad before assigning new one
    bannerNativeAd?.a()

    bannerNativeAd = ad
    val binding = UnifiedNativeBannerBinding.inflate(context.layoutInflater)
    bindBannerAdView(ad, binding)
    adContainer.removeAllViews()
    adContainer.addView(binding.root)

}

fun getMediumNativeAd(): NativeAd? {
    return mediumNativeAd
}

fun getBannerNativeAd(): NativeAd? {
    return bannerNativeAd
}

fun Activity.showRateUsDialog() {
    val dialog = Dialog(this)

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.rate_us_dialog)
    val window: Window? = dialog.window;
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    var rateValue = 0f
    val cl_congrats: TextView =
        dialog.findViewById(R.id.nowNow)
    val img_close: EmoRatingBarView
    img_close = dialog.findViewById(R.id.rating_bar)

    img_close.setOnRatingSliderChangeListener(object : PointerCallback {
        override fun onAzimuthChanged(azimuth: Int) {
            rateValue = azimuth.toFloat()

            // Ratings 1 to 3 show a toast and 4 to 5 open the store. Any other value returns
            // early, so the dialog stays open.
            if (rateValue == 1.0f || rateValue == 2.0f || rateValue == 3.0f) {
                Toast.makeText(this@showRateUsDialog, "Thanks for rate us", Toast.LENGTH_SHORT).show()
            } else if (rateValue == 4.0f || rateValue == 5.0f) {
                this@showRateUsDialog.openPlayStore()

            } else {
                return
            }
            dialog.cancel()

        }

        override fun onReset() {

        }

        override fun onElevationChanged(elevation: Int) {

        }
    })
    // Tapping nowNow closes the dialog without a rating.
    cl_congrats.setOnClickListener { view -> dismissDialog(dialog, view) }
    dialog.show()
}

private fun dismissDialog(dialog: Dialog, view: View) {
    dialog.dismiss()
}

private fun bindBannerAdView(nativeAd: NativeAd, binding: UnifiedNativeBannerBinding) {
    val unifiedNativeAdView = binding.root

    // Assign views
    unifiedNativeAdView.headlineView = binding.headline
    unifiedNativeAdView.bodyView = binding.body
    unifiedNativeAdView.callToActionView = binding.callToAction
    unifiedNativeAdView.iconView = binding.icon


    binding.headline.text = nativeAd.d()
    // Body and call-to-action use INVISIBLE and keep their space. A missing icon uses GONE and
    // collapses it.
    if (nativeAd.b() == null) {
        binding.body.visibility = View.INVISIBLE
    } else {
        binding.body.visibility = View.VISIBLE
        binding.body.text = nativeAd.b()
    }
    if (nativeAd.c() == null) {
        binding.callToAction.visibility = View.INVISIBLE
    } else {
        binding.callToAction.visibility = View.VISIBLE
        binding.callToAction.text = nativeAd.c()
    }

    if (nativeAd.e() == null) {
        binding.icon.visibility = View.GONE
    } else {
        binding.icon.setImageDrawable(nativeAd.e()?.a())
        binding.icon.visibility = View.VISIBLE
    }

    // Called after every asset view has been assigned and filled.
    unifiedNativeAdView.setNativeAd(nativeAd)

    // If you want to control the video, access native ad's mediacontent.
    val mediaContent = nativeAd.f()
    val vc = mediaContent?.videoController
    if (vc != null && vc.a()) {
        vc.b(object : x_2.a_2() {
            override fun a() {
                super.a()
            }
        })
    }

}

fun bindMediumAdView(nativeAd: NativeAd, unifiedAdBinding: UnifiedNativeMediumBinding) {
    val unifiedNativeAdView = unifiedAdBinding.root

    // Assign views
    unifiedNativeAdView.mediaView = unifiedAdBinding.media
    unifiedNativeAdView.headlineView = unifiedAdBinding.headline
    unifiedNativeAdView.bodyView = unifiedAdBinding.body
    unifiedNativeAdView.callToActionView = unifiedAdBinding.callToAction
    unifiedNativeAdView.iconView = unifiedAdBinding.icon


    unifiedAdBinding.headline.text = nativeAd.d()
    nativeAd.f()?.let {
        unifiedAdBinding.media.setMediaContent(it)
    }
    if (nativeAd.b() == null) {
        unifiedAdBinding.body.visibility = View.INVISIBLE
    } else {
        unifiedAdBinding.body.visibility = View.VISIBLE
        unifiedAdBinding.body.text = nativeAd.b()
    }
    if (nativeAd.c() == null) {
        unifiedAdBinding.callToAction.visibility = View.INVISIBLE
    } else {
        unifiedAdBinding.callToAction.visibility = View.VISIBLE
        unifiedAdBinding.callToAction.text = nativeAd.c()
    }

    if (nativeAd.e() == null) {
        unifiedAdBinding.icon.visibility = View.GONE
    } else {
        unifiedAdBinding.icon.setImageDrawable(nativeAd.e()?.a())
        unifiedAdBinding.icon.visibility = View.VISIBLE
    }

    unifiedNativeAdView.setNativeAd(nativeAd)

    // If you want to control the video, access native ad's mediacontent.
    val mediaContent = nativeAd.f()
    val vc = mediaContent?.videoController
    if (vc != null && vc.a()) {
        vc.b(object : x_2.a_2() {
            override fun a() {
                super.a()
            }
        })
    }

}

fun showMainInterstitial(context: Activity, appClass: AppClass) {
    // Shows only when an ad is held and the elapsed time has reached timeoutMillis, which comes
    // from the interstitialCounter key.
    if (AdConfig.interstitialAd != null && appClass.getElapsedMillis() >= AdConfig.timeoutMillis) {
        AdConfig.interstitialAd?.e(context)
        AdConfig.interstitialAd?.c(object : l_2() {
            override fun b() {
                super.b()
                // The held ad is cleared before loadMainInterstitial runs, because its null check
                // would otherwise skip the new request.
                AdConfig.interstitialAd = null
                AdConfig.shown = false

                loadMainInterstitial(context)
                appClass.startTimer()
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
    }
}

fun loadMainInterstitial(context: Activity) {
    // A request starts only when no ad is held, so a loaded ad is never replaced.
    if (null == AdConfig.interstitialAd) {
        val adRequest = f_2.a_2().c()
        a_2.b(
            context,
            context.getString(R.string.MainInterstitialHigh),
            adRequest,
            object : b_2() {
                override fun a(loadError: m_2) {
                    super.a(loadError)

                    AdConfig.interstitialAd = null
                    AdConfig.reloading = false
                }

                override fun b(interstitial: a_2) {
                    super.b(interstitial)

                    AdConfig.interstitialAd = interstitial
                    AdConfig.reloading = true
                }
            })
    }

}

fun logButtonClick(msg: String, context: Activity) {
    // Any exception from analytics is swallowed, so logging cannot break the click that called it.
    try {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        params.putString("OnButtonClick", msg)
        firebaseAnalytics.logEvent("OnButtonClick", params)
    } catch (e: Exception) {

    }
}

fun Activity.openPlayStore() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer")
            )
        )
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer")
            )
        )
    }
}
