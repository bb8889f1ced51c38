/*
 * Ad, rating and analytics helpers for activities, with shared state kept in AdConfig.INSTANCE and
 * in two file-level native ad fields. fetchAdConfig copies the ad flags and the interstitial
 * interval from the Firebase Realtime Database root into AdConfig. The interstitial loaders put
 * loaded ads into AdConfig, and showMainInterstitial reads them back. The native loaders inflate a
 * binding, fill it from the NativeAd and swap it into a FrameLayout, destroying the ad they
 * replace. loadMainInterstitial must have filled AdConfig.INSTANCE.interstitialAd before
 * showMainInterstitial can show anything; after each dismissal it loads the next ad and restarts
 * the AppClass timer.
 */
@file:JvmName("AdHelper")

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

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * Reads the whole database root once, asynchronously, so code that reads AdConfig before
 * onDataChange runs still sees the earlier values.
 */
fun Activity.fetchAdConfig() {

    val database = FirebaseDatabase.getInstance()
    val rootRef = database.reference

    rootRef.addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onCancelled(databaseError: DatabaseError) {
            // On cancel nothing in AdConfig changes; the failure is only logged.
            Log.d("data", "onCancelled: $databaseError")
        }

        override fun onDataChange(snapshot: DataSnapshot) {


            // The comparison with true turns a missing or non-Boolean value into false, so ads
            // stay off unless showAds is stored as a real true.
            AdConfig.INSTANCE.isAdsEnabled = snapshot.child("showAds").getValue(Boolean::class.java) == true
            AdConfig.INSTANCE.isRemovedAdsEnabled =
                snapshot.child("showRemovedAds").getValue(Boolean::class.java) == true
            // interstitialCounter must exist and be a number, because the !! allows no null. The
            // Long is truncated to Int and becomes the minimum elapsed time that
            // showMainInterstitial checks.
            AdConfig.INSTANCE.timeoutMillis =
                snapshot.child("interstitialCounter").getValue(Long::class.java)!!.toInt()

            Log.d("data", "onDataChange: ${AdConfig.INSTANCE.isAdsEnabled} ${AdConfig.INSTANCE.timeoutMillis}")

        }

    })


}

/**
 * A success is stored in AdConfig.splashInterstitialAd and a failure sets it to null, so a
 * failed load also drops any earlier ad. onFailed always gets true.
 */
fun Activity.loadInterstitial(
    id: String, onLoaded: (InterstitialAd) -> Unit, onFailed: (Boolean) -> Unit
) {

    val adRequest = AdRequest.Builder().build()
    // Loading is asynchronous, so only one of the two callbacks runs, and it runs later on the
    // callback thread.
    InterstitialAd.load(
        this, id, adRequest,
        object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {

                AdConfig.INSTANCE.setSplashInterstitialAd(null)
                onFailed(true)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                AdConfig.INSTANCE.setSplashInterstitialAd(interstitialAd)
                onLoaded.invoke(interstitialAd)

            }

        })
}

/**
 * Each field holds the last native ad placed in a container. It is file-level, so it is shared
 * across activities and outlives any one screen until the next load replaces and destroys it.
 */
private var bannerNativeAd: NativeAd? = null
private var mediumNativeAd: NativeAd? = null

/**
 * A missing key reads as true, so a fresh install counts as first time until setFirstTime(false)
 * is called.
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
    // apply() writes to disk in the background, but the in-memory preferences change at once, so
    // isFirstTime sees the new value right away.
    editor.apply()
}

fun Activity.showAdmobNativeMedium(
    id: String, adContainer: FrameLayout,
    loaded: (NativeAd) -> Unit, failed: (Boolean) -> Unit
) {

    // The ad is drawn from the forNativeAd callback through onNativeMediumLoaded. The listener
    // below only reports the result, reading it from mediumNativeAd.
    val builder = AdLoader.Builder(this, id)
    builder.forNativeAd { adLoaded ->
        onNativeMediumLoaded(this, adContainer, adLoaded)
    }

    val videoOptions = VideoOptions.Builder().build()
    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
    builder.withNativeAdOptions(adOptions)

    val ad = builder.withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // failed always gets true, and the container's visibility is left as it was, unlike in
            // showNativeBanner.
            failed(true)
        }

        // loaded gets whatever mediumNativeAd holds when onAdLoaded() runs, not a value from this listener.
        // Nothing is passed while it is null.
        override fun onAdLoaded() {
            super.onAdLoaded()

            getMediumNativeAd()?.let {
                loaded.invoke(it)
            }
        }
    }).build()
    ad.loadAd(AdRequest.Builder().build())

}

/**
 * Uses the fixed R.string.NativeBanner unit and takes no callbacks; success and failure show up
 * only as the container's visibility.
 */
fun showNativeBanner(context: Activity, adContainer: FrameLayout) {

    val builder = AdLoader.Builder(context, context.getString(R.string.NativeBanner))
    builder.forNativeAd { adLoaded ->
        onNativeBannerLoaded(context, adContainer, adLoaded)
    }

    val videoOptions = VideoOptions.Builder().build()
    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
    builder.withNativeAdOptions(adOptions)

    val ad = builder.withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            // GONE collapses the container, so a failed banner takes up no space in the layout.
            adContainer.visibility = View.GONE
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            adContainer.visibility = View.VISIBLE
        }
    }).build()
    ad.loadAd(AdRequest.Builder().build())

}

private fun onNativeMediumLoaded(
    activity: Activity, adContainer: FrameLayout, ad: NativeAd
) {
    // The new ad is not attached to an activity that is going away. It is destroyed, and
    // mediumNativeAd keeps the previous ad.
    if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
        ad.destroy()
        return
    }

    // Only dispose old ad before assigning new one
    mediumNativeAd?.destroy()

    mediumNativeAd = ad
    val binding = UnifiedNativeMediumBinding.inflate(activity.layoutInflater)
    bindMediumAdView(ad, binding)
    // Clearing the container first keeps exactly one ad view in it, even after repeated loads.
    adContainer.removeAllViews()
    adContainer.addView(binding.root)

}

private fun onNativeBannerLoaded(
    context: Activity, adContainer: FrameLayout, ad: NativeAd
) {

    // Same guard as the medium path: the ad is destroyed, and bannerNativeAd keeps the previous
    // ad.
    if (context.isDestroyed || context.isFinishing || context.isChangingConfigurations) {
        ad.destroy()
        return
    }

    // Only dispose old ad before assigning new one
    bannerNativeAd?.destroy()

    bannerNativeAd = ad
    val binding = UnifiedNativeBannerBinding.inflate(context.layoutInflater)
    bindBannerAdView(ad, binding)
    adContainer.removeAllViews()
    adContainer.addView(binding.root)

}

/**
 * Returns null until a medium ad has passed the activity check in onNativeMediumLoaded.
 */
fun getMediumNativeAd(): NativeAd? {
    return mediumNativeAd
}

fun getBannerNativeAd(): NativeAd? {
    return bannerNativeAd
}

fun Activity.showRateUsDialog() {
    val dialog = Dialog(this)

    // The title bar is removed and the window background made transparent, so only the
    // rate_us_dialog layout shows, at full width and wrapped height.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.rate_us_dialog)
    val window: Window? = dialog.window
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    var rateValue = 0f
    val notNowText: TextView =
        dialog.findViewById(R.id.nowNow)!!
    val ratingBar: EmoRatingBarView
    ratingBar = dialog.findViewById(R.id.rating_bar)!!

    // Only onAzimuthChanged is used, and it receives the rating; onReset and onElevationChanged do
    // nothing.
    ratingBar.setOnRatingSliderChangeListener(object : PointerCallback {
        override fun onAzimuthChanged(rating: Int) {
            rateValue = rating.toFloat()

            // A rating of 1 to 3 shows a thank-you toast and 4 or 5 opens the Play Store; both
            // then cancel the dialog. Any other value, such as 0, returns early and leaves the
            // dialog open. For example, rating 4 leads to openPlayStore() and then cancel().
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
    // Tapping the not-now text dismisses the dialog; the view passed along is not used.
    notNowText.setOnClickListener { view -> dismissDialog(dialog, view) }
    dialog.show()
}

private fun dismissDialog(dialog: Dialog, view: View) {
    dialog.dismiss()
}

/**
 * The headline, body, call-to-action and icon views are registered on the root ad view before its
 * content is set.
 */
private fun bindBannerAdView(nativeAd: NativeAd, binding: UnifiedNativeBannerBinding) {
    val unifiedNativeAdView = binding.root

    // Assign views
    unifiedNativeAdView.headlineView = binding.headline
    unifiedNativeAdView.bodyView = binding.body
    unifiedNativeAdView.callToActionView = binding.callToAction
    unifiedNativeAdView.iconView = binding.icon


    binding.headline.text = nativeAd.headline
    // A missing body or call to action is made INVISIBLE, which keeps its space in the layout,
    // while a missing icon is made GONE, which removes its space.
    if (nativeAd.body == null) {
        binding.body.visibility = View.INVISIBLE
    } else {
        binding.body.visibility = View.VISIBLE
        binding.body.text = nativeAd.body
    }
    if (nativeAd.callToAction == null) {
        binding.callToAction.visibility = View.INVISIBLE
    } else {
        binding.callToAction.visibility = View.VISIBLE
        binding.callToAction.text = nativeAd.callToAction
    }

    if (nativeAd.icon == null) {
        binding.icon.visibility = View.GONE
    } else {
        binding.icon.setImageDrawable(nativeAd.icon?.drawable)
        binding.icon.visibility = View.VISIBLE
    }

    // setNativeAd comes after every asset view is assigned and filled, so the ad view registers
    // the finished views for this ad.
    unifiedNativeAdView.setNativeAd(nativeAd)

    // If you want to control the video, access native ad's mediacontent.
    val mediaContent = nativeAd.mediaContent
    val vc = mediaContent?.videoController
    // Video callbacks are attached only when the media has video; onVideoEnd adds nothing beyond
    // the super call.
    if (vc != null && vc.hasVideoContent()) {
        vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                super.onVideoEnd()
            }
        })
    }

}

/**
 * Same steps as bindBannerAdView plus a MediaView. It is public, so callers can bind a medium ad
 * themselves, for example one read from getMediumNativeAd.
 */
fun bindMediumAdView(nativeAd: NativeAd, unifiedAdBinding: UnifiedNativeMediumBinding) {
    val unifiedNativeAdView = unifiedAdBinding.root

    // Assign views
    unifiedNativeAdView.mediaView = unifiedAdBinding.media
    unifiedNativeAdView.headlineView = unifiedAdBinding.headline
    unifiedNativeAdView.bodyView = unifiedAdBinding.body
    unifiedNativeAdView.callToActionView = unifiedAdBinding.callToAction
    unifiedNativeAdView.iconView = unifiedAdBinding.icon


    unifiedAdBinding.headline.text = nativeAd.headline
    // Media content is set only when the ad has it; otherwise the media view is left empty.
    nativeAd.mediaContent?.let {
        unifiedAdBinding.media.setMediaContent(it)
    }
    if (nativeAd.body == null) {
        unifiedAdBinding.body.visibility = View.INVISIBLE
    } else {
        unifiedAdBinding.body.visibility = View.VISIBLE
        unifiedAdBinding.body.text = nativeAd.body
    }
    if (nativeAd.callToAction == null) {
        unifiedAdBinding.callToAction.visibility = View.INVISIBLE
    } else {
        unifiedAdBinding.callToAction.visibility = View.VISIBLE
        unifiedAdBinding.callToAction.text = nativeAd.callToAction
    }

    if (nativeAd.icon == null) {
        unifiedAdBinding.icon.visibility = View.GONE
    } else {
        unifiedAdBinding.icon.setImageDrawable(nativeAd.icon?.drawable)
        unifiedAdBinding.icon.visibility = View.VISIBLE
    }

    unifiedNativeAdView.setNativeAd(nativeAd)

    // If you want to control the video, access native ad's mediacontent.
    val mediaContent = nativeAd.mediaContent
    val vc = mediaContent?.videoController
    if (vc != null && vc.hasVideoContent()) {
        vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
            override fun onVideoEnd() {
                super.onVideoEnd()
            }
        })
    }

}

fun showMainInterstitial(context: Activity, appClass: AppClass) {
    // The ad is shown only when one is loaded and the elapsed time has reached timeoutMillis. For
    // example, with a timeout of 30000 and 12000 elapsed, nothing happens and the ad stays cached.
    if (AdConfig.INSTANCE.interstitialAd != null && appClass.getElapsedMillis() >= AdConfig.INSTANCE.timeoutMillis) {
        AdConfig.INSTANCE.interstitialAd?.show(context)
        AdConfig.INSTANCE.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            // On dismissal the used ad is cleared, so the null check in loadMainInterstitial lets
            // a new request through. The timer is then restarted for the next interval.
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                AdConfig.INSTANCE.interstitialAd = null
                AdConfig.INSTANCE.setShown(false)

                loadMainInterstitial(context)
                appClass.startTimer()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Both impression and show set the shown flag to true; only dismissal resets it.
                AdConfig.INSTANCE.setShown(true)

            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                AdConfig.INSTANCE.setShown(true)
            }
        })
    }
}

fun loadMainInterstitial(context: Activity) {
    // The guard checks only for an ad that is already loaded, so calls made before a pending load
    // finishes each send their own request.
    if (null == AdConfig.INSTANCE.interstitialAd) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.MainInterstitialHigh),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)

                    // The failure path stores null and calls setReloading(false); the success path
                    // stores the ad and calls setReloading(true).
                    AdConfig.INSTANCE.interstitialAd = null
                    AdConfig.INSTANCE.setReloading(false)
                }

                override fun onAdLoaded(interstitial: InterstitialAd) {
                    super.onAdLoaded(interstitial)

                    AdConfig.INSTANCE.interstitialAd = interstitial
                    AdConfig.INSTANCE.setReloading(true)
                }
            })
    }

}

fun logButtonClick(msg: String, context: Activity) {
    // Any exception from analytics is caught and ignored, so logging never interrupts the caller.
    // The event name and the parameter key are both OnButtonClick.
    try {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle()
        params.putString("OnButtonClick", msg)
        firebaseAnalytics.logEvent("OnButtonClick", params)
    } catch (e: Exception) {

    }
}

/**
 * Opens the app's Play Store listing as a web URL, so the system chooses whichever installed app
 * handles ACTION_VIEW for it.
 */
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
