/*
 * Main screen that routes each tool button to its screen, opens the side drawer and looks up the
 * device's last known location. The locale is applied in attachBaseContext before any resource
 * loads, and the layout comes from ActivityMainBinding. The location lookup either runs at once or
 * waits for the permission answer, which calls it again when granted.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import app.ads.LocaleHelper
import app.ads.showMainInterstitial
import app.ads.showRateUsDialog
import app.databinding.ActivityMainBinding
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass.campass_MainActivity
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass
import com.google.android.gms.location.LocationServices

/**
 * The hub: one entry per tool, and a drawer with the language picker and the rate-us dialog.
 * The device position, once known, is kept in the companion for the dish pointer.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Process-wide values that stay at 0.0 until a location result with a value arrives, then keep
     * the last value for the life of the process.
     */
    companion object {
        var latitude = 0.0
        var longitude = 0.0
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var app: AppClass

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext is the point at which an activity's base context is set, so the
        // wrapped context is in place before onCreate loads any resource.
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        app = application as AppClass

        val content = binding.fragmentLayout
        content.satelliteButton.setOnClickListener { open(SatelliteActivity::class.java) }
        content.frequenciesButton.setOnClickListener { open(CountriesListActivity::class.java) }
        content.compassButton.setOnClickListener { open(campass_MainActivity::class.java) }
        content.accelerometerButton.setOnClickListener { open(AccelerometerActivity::class.java) }
        content.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }

        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.nav_language -> startActivity(Intent(this, ChangeLanguagesActivity::class.java))
                R.id.nav_rate_us -> showRateUsDialog()
            }
            // Returning true marks the tapped item as selected; the drawer is already closing
            // before either action runs.
            true
        }

        fetchLocation()
    }

    private fun open(screen: Class<out Activity>) {
        startActivity(Intent(this, screen))
        // The target screen is started first, and the interstitial is requested afterwards on
        // every tool button tap.
        showMainInterstitial(this, app)
    }

    private fun fetchLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Fine and coarse access are both requested under code 1. The method then stops, and
            // onRequestPermissionsResult calls it again if the answer allows.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
            return
        }
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener { task ->
            task.result?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, the fine-location grant, is checked. An empty array, which comes
        // back when the request is interrupted, leaves the location unfetched.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLocation()
        }
    }
}
