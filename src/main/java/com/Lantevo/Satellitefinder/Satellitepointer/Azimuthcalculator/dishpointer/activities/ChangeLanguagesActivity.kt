/*
 * Shows a list of fourteen language names and saves the one the user taps as the app's language. A
 * tap maps the row position to a locale code, saves it through LocaleHelper, and closes the screen
 * 200 ms later. When the screen was opened from the splash screen, it starts MainActivity before
 * closing and ignores the back button. Each time the screen resumes, its title is reloaded from
 * the saved language.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdConfig
import app.ads.LocaleHelper
import app.ads.isFirstTime
import app.ads.setFirstTime
import app.ads.showNativeBanner
import adapters.LanguageAdapter
import app.databinding.ActivityChangeLanguagesBinding
import models.LanguageItem
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass

class ChangeLanguagesActivity : AppCompatActivity(), LanguageAdapter.OnLanguageClickListener {

    private lateinit var binding: ActivityChangeLanguagesBinding
    private var languageAdapter: LanguageAdapter? = null
    private lateinit var appClass: AppClass
    private var fromSplash = false
    private val languages = ArrayList<LanguageItem>()
    /**
     * Holds the code chosen last; a position outside 0..13 leaves it as it was.
     */
    private var selectedLanguage: String = ""

    /**
     * Gets a context from setLocale for the given code and reads the languages string from that
     * context's resources; if setLocale returns null, the title keeps its old text.
     */
    private fun updateTitle(language: String) {
        val context = LocaleHelper.companion.setLocale(this, language)
        context?.let {
            val resources = it.resources
            binding.title.text = resources.getString(R.string.languages)
        }
    }

    /**
     * The base context goes through LocaleHelper.wrapContext before it is attached; a null base is
     * passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { LocaleHelper.companion.wrapContext(it) })
    }


    /**
     * Positions follow the order in which onCreate adds rows, so tapping row 7 ("Filipino") gives
     * "fil". Both lists must keep the same order and length.
     */
    override fun onItemClick(view: View, position: Int) {
        when (position) {
            0 -> selectedLanguage = "en"
            1 -> selectedLanguage = "bn"
            2 -> selectedLanguage = "af"
            3 -> selectedLanguage = "it"
            4 -> selectedLanguage = "hi"
            5 -> selectedLanguage = "tr"
            6 -> selectedLanguage = "th"
            7 -> selectedLanguage = "fil"
            8 -> selectedLanguage = "pt"
            9 -> selectedLanguage = "fa"
            10 -> selectedLanguage = "es"
            11 -> selectedLanguage = "fr"
            12 -> selectedLanguage = "ar"
            13 -> selectedLanguage = "ru"
            else -> {
            }
        }

        // Persist selected language
        LocaleHelper.companion.persistLanguage(this, selectedLanguage)

        // Close activity after language applied
        Handler(Looper.getMainLooper()).postDelayed({
            // This runs on the main thread after the delay. The splash screen has already finished
            // itself, so when started from it the main screen has to be opened here, or nothing
            // would be left open.
            if (fromSplash) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
            finish()
        }, 200)

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When opened from the splash screen, back does nothing, so the user has to pick a
        // language to move on.
        if (!fromSplash) {
            super.onBackPressed() // Allow normal back navigation if not from splash
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLanguagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SplashActivity sets this extra; it is false when the screen is opened from anywhere
        // else.
        fromSplash = intent.getBooleanExtra("isFromSplash", false)

        appClass = application as AppClass
        // setFirstTime(false) runs whenever ads are enabled and this is the first time, even if
        // the banner then isn't shown. It also changes where SplashActivity sends the user on
        // later launches.
        if (AdConfig.INSTANCE.isAdsEnabled && isFirstTime()) {
            setFirstTime(false)
            if (AdConfig.INSTANCE.isRemovedAdsEnabled)
                showNativeBanner(this, binding.adContainer)
        }

        // Row order here must match the position-to-code mapping in onItemClick.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        languages.add(LanguageItem("English"))
        languages.add(LanguageItem("Bengali"))
        languages.add(LanguageItem("Afrikaans"))
        languages.add(LanguageItem("Italian"))
        languages.add(LanguageItem("Hindi"))
        languages.add(LanguageItem("Turkish"))
        languages.add(LanguageItem("Thailand"))
        languages.add(LanguageItem("Filipino"))
        languages.add(LanguageItem("Portuguese"))
        languages.add(LanguageItem("Persian"))
        languages.add(LanguageItem("Spanish"))
        languages.add(LanguageItem("French"))
        languages.add(LanguageItem("Arabic"))
        languages.add(LanguageItem("Russian"))
        languageAdapter = LanguageAdapter(this, languages)
        binding.recyclerView.adapter = languageAdapter
        languageAdapter?.setOnLanguageClickListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // "en" is the default when nothing has been saved yet.
        LocaleHelper.companion.getPersistedLanguage(this, "en")?.let { updateTitle(it) }
    }
}
