/*
 * Builds a fixed catalogue of orbital positions, keeps the ones at least five degrees above the
 * observer's horizon, and shows them in a searchable RecyclerView list. onCreate fills
 * satelliteList, then runs computeElevation and computeAzimuth on each entry; both read the
 * observer's coordinates from static fields of SatelliteActivity. Each passing entry is copied,
 * with its pointing angles, into visibleSatellites. A SatelliteAdapter shows visibleSatellites,
 * and every edit of the search box runs filterSatellites, which hands the adapter a new sublist
 * while visibleSatellites stays whole. Localized title and hint text come from LocaleHelper on
 * each resume, and AdHelper supplies a native banner, an interstitial on back, and the banner that
 * is destroyed on teardown.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;

import h2.SatelliteAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.databinding.ActivitySatelliteListBinding;

import l2.SatelliteInfo;
import l2.VisibleSatellite;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.LocaleHelper;

/**
 * SatelliteActivity.currentLatitude and currentLongitude must already hold the observer's position
 * when onCreate runs. Every elevation and azimuth here is computed once, during creation, and
 * later lifecycle calls such as onResume only relabel text without recomputing angles.
 */
public class SatelliteListActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate. onResume always runs after onCreate, so applyLocalizedStrings can use
     * it without a null check.
     */
    private ActivitySatelliteListBinding binding;
    /**
     * Created only after visibleSatellites is filled. filterSatellites calls updateList on it, so
     * the search listener must not fire before this field is set.
     */
    private SatelliteAdapter adapter;
    /**
     * Public and static, and replaced by a new ArrayList on every onCreate. Any other class
     * reading it sees the list from the most recently created instance of this activity, not an
     * accumulated one.
     */
    public static ArrayList<SatelliteInfo> satelliteList;
    /**
     * Also static and rebuilt on every onCreate. It holds the entries that passed the elevation
     * test, in catalogue order. Searching never adds to or removes from it, which is why clearing
     * the search box can restore every row.
     */
    public static ArrayList<VisibleSatellite> visibleSatellites;
    /**
     * Loop scratch value. After onCreate it holds the longitude of the last catalogue entry.
     * computeAzimuth and computeElevation each take a parameter with this same name, which hides
     * the field inside those methods.
     */
    public static double satelliteLongitude;
    /**
     * Copied from each entry during the filtering loop. Visibility depends only on longitude and
     * the observer's position, so this value has no effect on whether a row appears.
     */
    public double inclination;

    /**
     * Elevation in degrees of the entry the loop is handling, compared against the 5.0 threshold
     * in onCreate.
     */
    private double elevation;
    /**
     * Static compass bearing, stored as 360 minus computeAzimuth's result. After the loop it holds
     * the value for the last entry in satelliteList, whether or not that entry was visible.
     */
    public  static double azimuth;
    /**
     * Set by casting getApplication() in onCreate. It is passed to the adapter and to the
     * interstitial call. The cast throws ClassCastException if the application object is of any
     * other type.
     */
    AppClass appClass ;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate. Wrapping the base context here makes layout inflation and resource
        // lookups use the wrapped locale from the start, rather than only after the first resume.
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "en" is the fallback language. The null check still guards the call, because this code
        // cannot rule out a null return.
        String lang = LocaleHelper.companion.getPersistedLanguage(this, "en");
        if (lang != null) {
            // Reapplied on every resume, so coming back from a screen that changed the stored
            // language updates the title and the search hint without recreating the activity.
            applyLocalizedStrings(lang);
        }
    }


    /**
     * Asks LocaleHelper for a context set to languageCode, then reads two strings from that
     * context's Resources instead of the activity's own. The activity's own Resources may still
     * reflect the language it was created with. When setLocale returns null, the method returns
     * early and the existing texts stay as they are.
     */
    private void applyLocalizedStrings(String languageCode) {
        Context localizedContext = LocaleHelper.companion.setLocale(this, languageCode);
        if (localizedContext == null) {
            return;
        }
        Resources res = localizedContext.getResources();
        // R is written with its full package path because this file has no import for it.
        binding.title.setText(res.getString(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.string.choose_satellite));
        binding.etSearch.setHint(res.getString(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.string.search_here));
    }


    /**
     * Gives an angle in degrees that onCreate turns into a compass bearing by taking 360 minus it.
     * Example: observer at 40 N, 0 E and satellite at 20 E. The longitude difference is 0.34907
     * rad and tan is 0.36397. sin(40°) is 0.64279, so the ratio is 0.56624 and atan is 0.51522.
     * The result is 3.14159 + 0.51522 = 3.65681 rad, or 209.52°, and 360 − 209.52 gives a bearing
     * of 150.48°.
     */
    public  double computeAzimuth(double satelliteLongitude) {
        double lat = SatelliteActivity.currentLatitude;
        double sat = satelliteLongitude;
        double longitude = SatelliteActivity.currentLongitude;
        // Dividing by 57.29578, the number of degrees in one radian, converts to radians. The
        // difference is positive when the satellite lies east of the observer.
        double longitudeDiff = (sat - longitude) / 57.29578;
        double latitudeInRadians = lat / 57.29578;
        // At latitude exactly 0 the divisor is zero. For a nonzero difference the quotient becomes
        // ±Infinity and atan returns ±π/2, which gives 270° here and a bearing of 90° for a
        // satellite to the east. When both longitudes are equal as well, 0/0 yields NaN, and that
        // NaN carries through to the returned angle.
        double magneticAngle = -Math.atan(Math.tan(longitudeDiff) / Math.sin(latitudeInRadians));
        // atan returns values within ±π/2, so before the southern shift this lies between about
        // π/2 and 3π/2. 3.14159 is π cut to five decimals.
        double azimuth = 3.14159 - magneticAngle;
        // Southern example: latitude −30, satellite 20° east. The ratio is −0.72794 and atan is
        // −0.62930, so azimuth = 3.14159 − 0.62930 = 2.51229. Subtracting π gives −0.62930, and
        // adding 2π gives 5.65388 rad = 323.94°. onCreate turns that into a bearing of 36.06°.
        if (latitudeInRadians < 0) {
            azimuth = azimuth - Math.PI;
        }
        if (azimuth < 0) {
            // wrap negative angles into the 0..2*PI range
            azimuth = azimuth + Math.PI * 2;
        }
        // Converts to degrees only after wrapping, so negative results are handled in radians and
        // the output stays within 0 up to 360.
        azimuth = Math.toDegrees(azimuth);
        return azimuth;
    }

    /**
     * Elevation in degrees above the horizon, between −90 and 90. Example: observer at 40 N and a
     * 20° longitude difference. cos 20° × cos 40° = 0.93969 × 0.76604 = 0.71985, and subtracting
     * 0.1512 gives 0.56865. The denominator is sqrt(1 − 0.51818) = 0.69413. The ratio 0.81923
     * gives atan 0.68631 rad, which is 39.32°.
     */
    public  double computeElevation(double satelliteLongitude) {
        double lat = Math.toRadians(SatelliteActivity.currentLatitude); // Your latitude
        // Only cos(lonDiff) is used below, and cosine is even, so a satellite 20° east and one 20°
        // west of the observer get the same elevation.
        double lonDiff = Math.toRadians(satelliteLongitude) - Math.toRadians(SatelliteActivity.currentLongitude);

        // 0.1512f approximates the ratio of Earth's radius to the geostationary orbit radius
        double theta = Math.atan((Math.cos(lonDiff) * Math.cos(lat) - 0.1512f) / Math.sqrt(1 - (Math.pow(Math.cos(lonDiff), 2) * Math.pow(Math.cos(lat), 2))));
        // Negative when the numerator is negative, that is, when the satellite is below the
        // horizon. At the sub-satellite point (latitude 0, equal longitudes) the denominator is
        // zero, the quotient is +Infinity, and atan gives π/2, so the result is 90°.
        return Math.toDegrees(theta);
    }

    /**
     * Matches case-insensitively on any part of the name and keeps the original order. It always
     * scans the full visibleSatellites, not the last filtered result, so deleting characters
     * brings rows back. An empty query matches every entry, because contains("") is true. Both
     * sides lower-case with Locale.ROOT, so the device language does not change the letters.
     */
    public void filterSatellites(String query) {
        // A new list on every call, so visibleSatellites is never changed by searching.
        ArrayList<VisibleSatellite> filteredList = new ArrayList<>();
        for (VisibleSatellite sat : visibleSatellites) {
            // Example: typing "Badr" becomes "badr". It matches "BADR-5" (present twice), "BADR-6"
            // and the combined "ARABSAT 4B/5B/6B,BADR 5/6/7" row, provided each passed the
            // elevation test. They appear in catalogue order.
            if (sat.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                filteredList.add(sat);
            }
        }
        // The adapter receives the sublist. When nothing matches, it receives an empty list rather
        // than null.
        adapter.updateList(filteredList);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing when the
        // interstitial is requested with this activity and appClass.
        super.onBackPressed();
        AdHelper.showMainInterstitial(SatelliteListActivity.this, appClass);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is held by AdHelper, not by this activity, so it is fetched through the
        // getter. destroy is called only when a banner exists.
        if (AdHelper.getBannerNativeAd() != null) {
            AdHelper.getBannerNativeAd().destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any view access. Everything later
        // in onCreate, and applyLocalizedStrings in onResume, goes through it.
        binding = ActivitySatelliteListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This cast must precede the adapter and the ad calls that receive appClass.
        appClass = (AppClass) getApplication();

        // The native banner is gated by the general ads flag, not a banner-specific one. When the flag
        // is false, no banner is requested here.
        if (AdConfig.INSTANCE.isAdsEnabled()) {
            // The banner is placed into binding.adContainer. This happens before the catalogue is
            // built and does not depend on it.
            AdHelper.showNativeBanner(this, binding.adContainer);
        }


        // A new list on every creation, so entries from an earlier instance are not carried over
        // into this one.
        satelliteList = new ArrayList<SatelliteInfo>();

        // Filled only by the elevation loop below. It starts empty, so a catalogue with no visible
        // entries leaves the adapter with an empty list.
        visibleSatellites = new ArrayList<VisibleSatellite>();

        // The catalogue is typed in here and rebuilt on every onCreate. Insertion order decides
        // the on-screen order, because both the visibility filter and the search keep it. In every
        // shown entry, the number in the label text matches the third argument except for sign and
        // rounding; the first entry's label gives 179.57, while its third argument is 179.9921.
        satelliteList.add(new SatelliteInfo("INTELSAT 18",                 0.0069,   179.9921 ,"179.57 E"));
        satelliteList.add(new SatelliteInfo("INMARSAT 5-F3",               0.02 , 179.57,      "179.57 E"));
        satelliteList.add(new SatelliteInfo("ITALSAT 1",                14.26,178.67,       "178.67 E"));
        satelliteList.add(new SatelliteInfo("TJS-6",                    0.6444, 178.54,     "178.67 E"));
        satelliteList.add(new SatelliteInfo("TJS-5",                    0.0171, 178.48,     "178.67 E"));
        satelliteList.add(new SatelliteInfo("IUS R/B(2)",               9.8538 ,175.51,      "175.51 E"));
        satelliteList.add(new SatelliteInfo("BREEZE-M R/B",             8.9313  ,176.39,     "176.39 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",             3.9881 , 176.9,      "176.9 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 1",               11.1614 ,176.97,  "176.97 E"));
        satelliteList.add(new SatelliteInfo("TIANLIAN 1-04",            0.0588,  176.71,     "176.71 E"));
        satelliteList.add(new SatelliteInfo("NSS-11 (AAP-1)",           0.0135 , 175.95,     "175.95 E"));
        satelliteList.add(new SatelliteInfo("SATCOM K2",                10.784 ,  176.43,     "176.43 E"));
        satelliteList.add(new SatelliteInfo("WGS F7 (USA 263)",         0.0176 ,    175.02,   "175.02 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 174A",            0.0355 , 173.93,     "173.93 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",             5.2408 ,  170.27,     "170.27 E"));
        satelliteList.add(new SatelliteInfo("INSAT-2B",                 11.7837 , 172.35,     "172.35 E"));
        satelliteList.add(new SatelliteInfo("UFO 4 (USA 108)",          8.5957 ,  171.78,     "171.78 E"));
        satelliteList.add(new SatelliteInfo("INMARSAT 3-F3",            5.897  , 173.69,     "173.69 E"));
        // Written as the integer literal 172. Java widens it to 172.0 wherever a double parameter
        // takes it.
        satelliteList.add(new SatelliteInfo("EUTELSAT 172B",              0.0321 , 172,     "172 E"));
        satelliteList.add(new SatelliteInfo("UFO 8 (USA 138)",            8.5768 ,  171.51,     "171.51 E"));
        satelliteList.add(new SatelliteInfo("TIANLIAN 1-02",              1.8622 ,  171.03,     "171.03 E"));
        satelliteList.add(new SatelliteInfo("HORIZONS 3E",              0.0141 ,  168.99,     "168.99 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-RA (JCSAT-12)",              0.0407 ,168.86,   "168.86 E"));
        satelliteList.add(new SatelliteInfo("PALAPA B4",                10.9728 , 168.42,    "168.42 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 804 (IS-804)",       10.9185 , 166.88,    "166.88 E"));
        satelliteList.add(new SatelliteInfo("INSAT-2C",                 12.2634 , 167.22,    "167.22 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",             11.2209 , 165.63,    "165.63 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2B",               11.0832 , 166.77,    "166.77 E"));
        satelliteList.add(new SatelliteInfo("LUCH 5A",                  1.6632  , 166.85,    "166.85 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",             8.8977  , 164.29,    "164.29 E"));
        satelliteList.add(new SatelliteInfo("IABS R/B",                 11.5611 , 162.12,    "162.12 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 19 [PM]",           0.0179 , 165.97,    "165.97 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",             10.7582 , 163.44,    "163.44 E"));
        satelliteList.add(new SatelliteInfo("YAMAL 202",                0.884 ,163.42,       "163.42 E"));
        satelliteList.add(new SatelliteInfo("SUPERBIRD 8",              0.0342 ,161.98 ,   "161.98 E"));
        satelliteList.add(new SatelliteInfo("NATO 3A",                  0.9304 , 161.26 ,    "161.26 E"));
        satelliteList.add(new SatelliteInfo("OPTUS D1",                 0.0227 ,  160.01,  "160.01 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 6",                 0.9062 , 159.99, "159.99 E"));
        satelliteList.add(new SatelliteInfo("GALAXY 3",                 12.3493 ,  159.17, "159.17 E"));
        satelliteList.add(new SatelliteInfo("ABS-6",                    0.0077 , 158.99, "158.99 E"));
        satelliteList.add(new SatelliteInfo("TITAN 401 CENTAUR R/B",            13.1679 ,156.84,  "156.84 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",             1.386 , 155.6, "155.6 E"));
        satelliteList.add(new SatelliteInfo("TITAN 4B CENTAUR R/B",     10.9319 , 155.11, "155.11 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 1R",           2.103 ,157.06,  "157.06 E"));
        satelliteList.add(new SatelliteInfo("TELKOM 2",                       0.0263 , 156.98, "156.98 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 5R (ZX 5R)",            13.5269,  157.15, "157.15 E"));
        satelliteList.add(new SatelliteInfo("TITAN 4 CENTAUR R/B",            11.1646 , 160.07, "160.07 E"));
        satelliteList.add(new SatelliteInfo("OPTUS D3",            0.0009 , 155.98, "155.98 E"));
        satelliteList.add(new SatelliteInfo("OPTUS 10",            0.048 , 155.98, "155.98 E"));

        satelliteList.add(new SatelliteInfo("OPTUS C1",            1.0307 ,155.66, "155.66 E"));
        satelliteList.add(new SatelliteInfo("IABS R/B",             12.9432 , 151.76, "151.76 E"));
        satelliteList.add(new SatelliteInfo("TJS-1",             0.0293 , 155.09, "155.09 E"));
        satelliteList.add(new SatelliteInfo("PALAPA 2",             5.2543 , 154.68, "154.68 E"));
        satelliteList.add(new SatelliteInfo("GALS 2",             13.4679 , 154.86, "154.86 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-2B",             0.021 , 153.97, "153.97 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2B AKM",             13.2674 , 153.6, "153.6 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE R/B",            2.8452,  157.99, "157.99 E"));
        satelliteList.add(new SatelliteInfo("OPTUS D2",            0.0219 , 151.96, "151.96 E"));
        satelliteList.add(new SatelliteInfo("USA 169 (MILSTAR-2 4)",            9.1173 , 151.85, "151.85 E"));
        satelliteList.add(new SatelliteInfo("BRISAT",               0.039 , 150.48, "150.48 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         9.4735 , 148.43, "148.43 E"));
        satelliteList.add(new SatelliteInfo("VINASAT-1",         0.0134 , 131.9287, "131.92 E"));
        satelliteList.add(new SatelliteInfo("VINASAT-2",         0.0122 , 131.8225, "131.82 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         10.1916 , 133.1669, "133.16 E"));
        satelliteList.add(new SatelliteInfo("HISPASAT 1B",         0.9674 , 131.0571, "131.05 E"));
        // A large second argument does not keep an entry out. Only the longitude read back through
        // getLongitude and the observer's position decide the elevation test.
        satelliteList.add(new SatelliteInfo("BEIDOU-3 IGSO-1",         41.0653 , 106.6017, "106.6 E"));
        satelliteList.add(new SatelliteInfo("METEOSAT-1",         9.5171 , 130.2341, "130.23 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 6C (ZX 6C)",         0.0031 , 130.0024, "130.00 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 2D (ZX 2D)",         0.0258 , 130.0258, "130.02 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 1A (ZX 1A)",         0.0249 , 129.8075, "129.80 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE DEB",         0.7598 , 122.377, "122.37 E"));
        satelliteList.add(new SatelliteInfo("HELLAS-SAT 1(DFS 3)",         0.0625 , 130.6801, "130.68 E"));
        satelliteList.add(new SatelliteInfo("IRNSS-1G",         0.043 , 129.4134, "129.41 E"));
        satelliteList.add(new SatelliteInfo("TURKSAT 1C",         3.5069 , 128.9743, "128.97 E"));
        satelliteList.add(new SatelliteInfo("BRASILSAT 1",         5.3049 , 129.5839, "129.58 E"));
        satelliteList.add(new SatelliteInfo("LAOSAT 1",         0.0048 , 128.4943, "128.49 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE DEB",         3.2066 , 124.8164, "124.81 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 27",         6.9419 , 128.1302, "128.13 E"));
        satelliteList.add(new SatelliteInfo("GEO-KOMPSAT-2A",         0.0245 , 128.2418, "128.24 E"));
        satelliteList.add(new SatelliteInfo("GEO-KOMPSAT-2B",         0.0122 , 128.251, "128.25 E"));
        satelliteList.add(new SatelliteInfo("COMS 1",         0.0306 , 128.177, "128.17 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2526",         0.0296 , 128.066, "128.06 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-3A",         0.0213 , 127.992, "127.99 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-16",         0.0439 , 127.928, "127.92 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         7.3538 , 127.1782, "127.17 E"));
        satelliteList.add(new SatelliteInfo("QZS-3 (MICHIBIKI-3)",         0.0054 , 127.038, "127.03 E"));
        satelliteList.add(new SatelliteInfo("ZHONGXING-20A",         1.4796 , 126.4226, "126.42 E"));
        satelliteList.add(new SatelliteInfo("USA 254",         0.0398 , 128.659, "128.65 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 6A (ZX 6A)",         0.0365 , 125.0124, "125.01 E"));
        satelliteList.add(new SatelliteInfo("PAKSAT 1 (ANATOLIA 1)",         4.7853 , 125.7088, "125.70 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 16",         7.4105 , 126.4175, "126.41 E"));
        satelliteList.add(new SatelliteInfo("TIANTONG-1 2",         5.0618 , 125.047, "125.04 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 1-8",         5.5414 , 125.1184, "125.11 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-13",         0.0032 , 124.002, "124.00 E"));
        satelliteList.add(new SatelliteInfo("THAICOM 2",         4.89 , 123.1094, "123.10 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 9",         0.0074 , 122.1044, "122.10 E"));
        satelliteList.add(new SatelliteInfo("IUS R/B(2)",         3.8508 , 118.73, "118.73 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         5.453 , 123.079, "123.07 E"));
        satelliteList.add(new SatelliteInfo("OPS 3165 (DSP 5)",         7.0402 , 119.666, "119.66 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 6",         0.0194 , 119.88, "119.88 E"));
        satelliteList.add(new SatelliteInfo("MORELOS 1",         3.4797 , 121.567, "121.56 E"));
        satelliteList.add(new SatelliteInfo("THAICOM 4",         0.0181 , 119.479, "119.47 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE DEB",         2.428 , 109.076, "109.07 E"));
        satelliteList.add(new SatelliteInfo("BANGABANDHUSAT-1",         0.0103 , 119.079, "119.07 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         8.83 , 117.198, "117.19 E"));
        satelliteList.add(new SatelliteInfo("TELKOM 3S",         0.0187 , 117.979, "117.97 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         6.113 , 118.096, "118.09 E"));
        satelliteList.add(new SatelliteInfo("GAOFEN 13",         1.623 , 117.86, "117.86 E"));
        satelliteList.add(new SatelliteInfo("SHIJIAN-17 (SJ-17)",         0.895 , 117.461, "117.46 E"));
        satelliteList.add(new SatelliteInfo("HYLAS 1",         0.784 , 117.17, "117.17 E"));
        satelliteList.add(new SatelliteInfo("NAHUEL I2 (ANIK C2)",         4.488 , 121.83, "121.83 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 23",         5.106 , 117.647, "117.64 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 116",         0.0026 , 116.191, "116.19 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 6",         0.0134 , 115.9913, "115.99 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 7",         0.014 , 115.89, "115.89 E"));
        satelliteList.add(new SatelliteInfo("MORELOS 2",         1.2144 , 116.695, "116.69 E"));
        satelliteList.add(new SatelliteInfo("ZHONGXING-6B",         0.0003 , 115.45, "115.45 E"));
        satelliteList.add(new SatelliteInfo("INSAT-3B",         5.5468 , 115.7569, "115.75 E"));
        satelliteList.add(new SatelliteInfo("EKRAN 2 DEB",         8.2151 , 115.094, "115.09 E"));
        // Names are not unique. GALS 2, JCSAT-2B and FENGYUN 2B AKM were already added above, and
        // every entry that passes the elevation test becomes its own row, so a search can show
        // several rows with one name.
        satelliteList.add(new SatelliteInfo("GALS 2",         13.4679 , 154.86, "154.86 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-2B",         0.02 , 153.97, "153.97 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2B AKM",         13.26 , 153.6, "153.6 E"));
        // This repeats the previous line exactly, so when it is visible it yields two identical
        // rows.
        satelliteList.add(new SatelliteInfo("FENGYUN 2B AKM",         13.26 , 153.6, "153.6 E"));

        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE R/B",         9.47,  157.99, "157.99 E"));
        satelliteList.add(new SatelliteInfo("BRISAT",               0.039 , 150.48, "150.48 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         9.11 , 148.43, "148.43 E"));
        satelliteList.add(new SatelliteInfo("EKRAN 21",         12.99 , 151.33, "151.33 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-18 (KACIFIC 1)",         0.024 , 149.98, "149.98 E"));
        satelliteList.add(new SatelliteInfo("WGS F8 (USA 272)",         0.02 , 149.8, "149.8 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS 1",         13.76 , 150.27, "150.27 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-1",         14.42 , 150.46, "150.46 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 17",         7.95 , 149.02, "149.02 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 3S",         5.43 , 147.39, "147.39 E"));
        satelliteList.add(new SatelliteInfo("TELSTAR 302",         14.0 , 147.73, "147.73 E"));
        satelliteList.add(new SatelliteInfo("NUSANTARA SATU",         0.01 , 145.97, "145.97 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         12.33 , 144.83, "144.83 E"));
        satelliteList.add(new SatelliteInfo("AFRICASAT-2 (MEASAT-2)",         8.84 , 146.35, "146.35 E"));
        satelliteList.add(new SatelliteInfo("SKY MUSTER 2 (NBN1B)",         0.02 , 144.77, "144.77 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU-2 G8)",         0.146 , 144.57, "144.57 E"));
        satelliteList.add(new SatelliteInfo("SUPERBIRD-C2",         0.03 , 143.92, "143.92 E"));
        satelliteList.add(new SatelliteInfo("INMARSAT 4-F1",         3.24 , 143.14, "143.14 E"));
        satelliteList.add(new SatelliteInfo("GOES 7",         13.06 , 143.14, "143.14 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         2.66 , 142.3, "142.3 E"));
        satelliteList.add(new SatelliteInfo("APSTAR 9",         0.029 , 142.0, "142.0 E"));
        satelliteList.add(new SatelliteInfo("HIMAWARI-9",         0.023 , 140.77, "140.77 E"));
        satelliteList.add(new SatelliteInfo("HIMAWARI-8",         0.06 , 140.65, "140.65 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 3",         1.54 , 140.4, "140.4 E"));
        satelliteList.add(new SatelliteInfo("SKY MUSTER 1 (NBN1A)",         0.02 , 140.22, "140.22 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 707 (IS-707)",         4.17 , 142.31, "142.31 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS-AM5",         0.0 , 140.02, "140.02 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU-3 G1",         0.93 , 139.96, "139.96 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS-AT2",         0.0 , 139.84, "139.84 E"));
        satelliteList.add(new SatelliteInfo("IUS R/B(2)",         14.22 , 138.94, "138.94 E"));
        satelliteList.add(new SatelliteInfo("SBIRS GEO-3 (USA 282)",         2.31 , 138.9, "138.9 E"));
        satelliteList.add(new SatelliteInfo("TELSTAR 18V (APSTAR 5C)",         0.04 , 137.98, "137.98 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2C AKM",         9.99 , 134.34, "134.34 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-17",         5.81 , 135.97, "135.97 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         14.66 , 135.93, "135.93 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-4A",         2.56 , 135.93, "135.93 E"));
        satelliteList.add(new SatelliteInfo("USA 283",         0.01 , 134.1, "134.1 E"));
        satelliteList.add(new SatelliteInfo("APSTAR 6D",         0.02 , 133.97, "133.97 E"));
        satelliteList.add(new SatelliteInfo("APSTAR 6C",         0.02 , 133.98, "133.98 E"));
        satelliteList.add(new SatelliteInfo("USA 153",         6.54 , 134.29, "134.29 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         11.98 , 133.16, "133.16 E"));
        satelliteList.add(new SatelliteInfo("NEWSAT-1 (PALAPA B2R)",         13.89 , 134.43, "134.43 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-5A",         0.03 , 132.04, "132.04 E"));
        satelliteList.add(new SatelliteInfo("WGS F4 (USA 233)",         0.0083 , 88.389, "88.3 E"));
        satelliteList.add(new SatelliteInfo("STTW-1",         0.24 , 88.257, "88.2 E"));
        satelliteList.add(new SatelliteInfo("SUPERBIRD-A2",         9.008 , 89.103, "89.10 E"));
        satelliteList.add(new SatelliteInfo("ST-2",         0.0075 , 88.005, "88.05 E"));
        satelliteList.add(new SatelliteInfo("GARUDA 1",         4.633 , 88.665, "88.6 E"));
        satelliteList.add(new SatelliteInfo("USA 176 (DSP 22)",         8.145 , 87.537, "87.53 E"));
        satelliteList.add(new SatelliteInfo("TJS-3",         0.0518 , 87.702, "87.7 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 12 (ZX 12)",         0.0079 , 87.4895, "87.48 E"));
        satelliteList.add(new SatelliteInfo("SHIJIAN-20 (SJ-20)",         0.667 , 87.544, "87.54 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU-3 IGSO-3",                 43.947,  102.2013, "102.20 E"));
        satelliteList.add(new SatelliteInfo("RADUGA-1 2",         3.7673 , 85.6182, "85.61 E"));
        satelliteList.add(new SatelliteInfo("OPS 8790",         2.264 , 86.208, "86.2 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         6.7032 , 86.948, "86.94 E"));
        satelliteList.add(new SatelliteInfo("KAZSAT-2",         0.034 , 86.516, "86.51 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         5.422 , 86.823, "86.82 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2E",         4.9 , 86.151, "86.1 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2D DEB",         7.898 , 86.54, "86.54 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 2",         5.415 , 85.843, "85.8 E"));
        satelliteList.add(new SatelliteInfo("INSAT-4B",         0.958 , 85.444, "85.4 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         2.18 , 84.81, "84.8 E"));
        satelliteList.add(new SatelliteInfo("TDRS 7",         6.21 , 85.014, "85.01 E"));
        satelliteList.add(new SatelliteInfo("SYRACUSE 3A",         0.025 , 47.0, "47.0 E"));
        // Western positions are negative numbers paired with a "W" label, as here with −0.42 and
        // "0.42 W". computeElevation and computeAzimuth take the signed value directly.
        satelliteList.add(new SatelliteInfo("METEOSAT -11 MSG -4",      0.19 , -0.42, "0.42 W"));
        satelliteList.add(new SatelliteInfo("BULGARIASAT-1",         0.009 , 1.87, "1.87 E"));
        satelliteList.add(new SatelliteInfo("RASCOM-QAF 1R",         0.0004 , 2.85, "2.85 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 3B",         0.05 , 3.08, "3.08 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 9B",         0.06 , 9.008, "9.0 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT HOT BIRD 13B",         0.06 , 12.95, "12.95 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT HOT BIRD 13C",         0.02 , 12.92, "12.92 E"));


        satelliteList.add(new SatelliteInfo("ASTRA 2B",         4.3 , 19.66, "19.66 E"));
        satelliteList.add(new SatelliteInfo("ASTRA 4A (SIRIUS 4)",         0.009 , 4.83, "4.83 E"));
        satelliteList.add(new SatelliteInfo("SES-5",         0.0001 , 5.01, "5.01 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 7B",         0.01 , 7.03, "7.03 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 7C",         0.01 , 6.97, "6.97 E"));
        // −7.06 with the label "7.06 W" follows the same sign rule: west is negative.
        satelliteList.add(new SatelliteInfo("NILESAT 201",         0.034 , -7.06, "7.06 W"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 7A,9B EUTELSAT KA-SAT 9A",         0.89 , 139.23, "139.23 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 10A",         0.01 , 10.02, "10.02 E"));
        satelliteList.add(new SatelliteInfo("COMSATBW-2",         0.01 , 13.18, "13.18 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 16A",         0.003 , 16.03, "16.03 E"));
        satelliteList.add(new SatelliteInfo("AMOS-17",         0.011 , 17.0, "17.0 E"));
        satelliteList.add(new SatelliteInfo("ARABSAT-5C",         0.002 , 20.03, "20.03 E"));
        satelliteList.add(new SatelliteInfo("TIANLIAN 1-03",         0.9 , 20.47, "20.47 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 21B",         0.039 , 21.57, "21.57 E"));
        satelliteList.add(new SatelliteInfo("ASTRA 3B",         0.021 , 23.48, "23.48 E"));
        satelliteList.add(new SatelliteInfo("ALPHASAT",         2.53 , 24.81, "24.81 E"));
        satelliteList.add(new SatelliteInfo("SKYNET 5B",         0.467 , 25.03, "25.03 E"));

        // One entry can carry several names in one string. Because search matches substrings,
        // queries such as "arabsat" or "badr" each find this single row.
        satelliteList.add(new SatelliteInfo("ARABSAT 4B/5B/6B,BADR 5/6/7",         0.04 , 25.96, "25.96 E"));
        satelliteList.add(new SatelliteInfo("ASTRA 2E, ASATRA 2F, ASTRA 2G",         0.05 , 28.5, "28.50 E"));

        satelliteList.add(new SatelliteInfo("XTAR-EUR",         0.028 , 28.96, "28.96 E"));
        satelliteList.add(new SatelliteInfo("ARABSAT 5A/6A",         0.04 , 30.46, "30.46 E"));
        satelliteList.add(new SatelliteInfo("HYLAS 2",         0.026 , 31.0, "31.0 E"));
        satelliteList.add(new SatelliteInfo("ASTRA 5B",         0.076 , 31.49, "31.49 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT NEWDAWN",         0.037 , 32.8, "32.8 E"));
        satelliteList.add(new SatelliteInfo("RADUGA-1M 3",         0.46 , 35.04, "35.04 E"));
        satelliteList.add(new SatelliteInfo("TIBA-1",         0.045 , 35.48, "35.48 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS-AMU-1",         0.04 , 35.82, "35.82 E"));

        satelliteList.add(new SatelliteInfo("PAKSAT-1R",         0.01 , 37.91, "37.91 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 4",         0.03 , 38.14, "38.14 E"));

        satelliteList.add(new SatelliteInfo("EXPRESS-AM7",         0.052 , 40.02, "40.02 E"));
        // The trailing space is part of the stored name. contains() treats it as an ordinary
        // character, so the query "3a " matches this row and not the TURKSAT 3A entry added
        // further down, whose name has no trailing space.
        satelliteList.add(new SatelliteInfo("TURKSAT 3A ",         0.012 , 42.0, "42.0 E"));
        satelliteList.add(new SatelliteInfo("NIGCOMSAT 1R",         0.013 , 42.49, "42.49 E"));
        satelliteList.add(new SatelliteInfo("THURAYA-2",         6.16 , 44.0, "44.0 E"));
        satelliteList.add(new SatelliteInfo("AZERSPACE 2",         0.019 , 45.0, "45.0 E"));
        satelliteList.add(new SatelliteInfo("AZERSPACE 1/ AFRICA SAT 1a",        0.035 , 46.0, "46.0 E"));
        satelliteList.add(new SatelliteInfo("YAHSAT 1B",         0.028 , 47.6, "47.6 E"));
        satelliteList.add(new SatelliteInfo("GSAT-19 ,19",        0.003 , 47.85, "47.85 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 48D",        0.175 , 12.5, "12.50 E"));
        satelliteList.add(new SatelliteInfo("YAMAL 601",         0.02 , 49.01, "49.01 E"));
        satelliteList.add(new SatelliteInfo("OPTUS D2",         0.04 , 152.00, "152.0 E"));



        // INTELSAT 18 appears again, with values that differ from the earlier entry. Each entry is
        // tested and shown independently, so both rows can appear together.
        satelliteList.add(new SatelliteInfo("INTELSAT 18",         0.01, 179.98, "179.98 E"));
        satelliteList.add(new SatelliteInfo("INMARSAT 5-F3",         0.05, 179.6, "179.6 E"));

        satelliteList.add(new SatelliteInfo("NSS-11 (AAP-1)",         0.014, 176.0, "176.0 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 172B",         0.02, 172.0, "172.0 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 36B",        0.028, 35.9, "35.9 E"));
        satelliteList.add(new SatelliteInfo("HORIZONS 3E",         0.005, 169.00, "169 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 19",         0.02, 166.00, "166 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 804 (IS-804)",         7.45, 167.5, "167.5 E"));
        satelliteList.add(new SatelliteInfo("YAMAL 202",         0.63, 163.5, "163.5 E"));

        satelliteList.add(new SatelliteInfo("SUPERBIRD 8",         0.014, 162.01, "162.01 E"));


        satelliteList.add(new SatelliteInfo("TELKOM 2",         0.02, 157.0, "157.0 E"));
        satelliteList.add(new SatelliteInfo("OPTUS 10",         0.04, 156.0, "156 E"));
        satelliteList.add(new SatelliteInfo("TJS-1",         0.08, 155.0, "155 E"));
        satelliteList.add(new SatelliteInfo("OPTUS D2",         0.04, 152.0, "152.0 E"));
        satelliteList.add(new SatelliteInfo("BRISAT",         0.03, 150.5, "150 E"));
        satelliteList.add(new SatelliteInfo("NUSANTARA SATU",         0.03, 146.9, "146.9 E"));
        satelliteList.add(new SatelliteInfo("SKY MUSTER 2",         0.01, 144.8, "144.8 E"));
        satelliteList.add(new SatelliteInfo("SUPERBIRD-C2",         0.03, 144.0, "144 E"));
        satelliteList.add(new SatelliteInfo("INMARSAT 4-F1",         0.05, 143.5, "143.5 E"));
        satelliteList.add(new SatelliteInfo("HIMAWARI-9",         0.03, 140.8, "140 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS-AT2",         0.009, 139.8, "139.8 E"));
        satelliteList.add(new SatelliteInfo("TELSTAR 18V (APSTAR 5C)",         0.03, 138.0, "138 E"));
        satelliteList.add(new SatelliteInfo("TELSTAR 18",         0.03, 138.0, "138 E"));
        // Example of a western entry. An observer at 40 N, 0 E gets an elevation of about 11.84°,
        // because the numerator is 0.19658 and the denominator is 0.93757, so the entry passes the
        // test. computeAzimuth returns about 108.13°, giving a stored bearing of 251.87°, toward
        // west-southwest.
        satelliteList.add(new SatelliteInfo("TELSTAR 14R",         0.003, -63.0, "63.0 W"));

        satelliteList.add(new SatelliteInfo("JCSAT-5A/VINASAT-1",         0.025, 132.0, "132.0 E"));
        satelliteList.add(new SatelliteInfo("VINASAT-2",         0.003, 131.8, "131.8 E"));

        satelliteList.add(new SatelliteInfo("CHINASAT 2D (ZX 2D)/ 6C (ZX 6C)",         0.008, 130.0, "130 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 1A (ZX 1A)",         0.028, 129.83, "129.83 E"));
        satelliteList.add(new SatelliteInfo("LAOSAT 1",         0.026, 128.5, "128.5 E"));
        satelliteList.add(new SatelliteInfo("GEO-KOMPSAT-2A",         0.02, 128.3, "128.3 E"));
        satelliteList.add(new SatelliteInfo("COMS 1",         0.02, 128.2, "128.2 E"));
        satelliteList.add(new SatelliteInfo("QZS-3 (MICHIBIKI-3)",         0.04, 127.0, "127 E"));
        satelliteList.add(new SatelliteInfo("ZHONGXING-20A",         1.36, 126.5, "126.5 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 6A (ZX 6A)",         0.012, 125.0, "125.0 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-13",         0.018, 124.0, "124 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 9",         0.021, 122.1, "122.1 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 6",         0.05, 120.0, "120.0 E"));
        satelliteList.add(new SatelliteInfo("THAICOM 4",         0.02, 119.5, "119.5 E"));
        satelliteList.add(new SatelliteInfo("BANGABANDHUSAT-1",         0.0007, 119.1, "119.1 E"));
        satelliteList.add(new SatelliteInfo("TELKOM 3S",         0.02, 118.0, "118 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 6",        0.02, 116.0, "116.0 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 7",        0.02, 115.9, "115 E"));
        satelliteList.add(new SatelliteInfo("SHIJIAN-17 (SJ-17)",         0.87, 117.3, "117.3 E"));
        satelliteList.add(new SatelliteInfo("SHIJIAN-20 (SJ-20)",         0.75, 87.48, "87.48 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 5A",         0.03, 113.1, "113.1 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 5(MUGUNGWHA 5)",         0.016, 113.2, "113 E"));
        satelliteList.add(new SatelliteInfo("PALAPA D",        0.82, 113, "113.0 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 16(SJ-13)",        0.05, 110.5, "110.5 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-15",        0.008, 110.1, "110 E"));
        satelliteList.add(new SatelliteInfo("BSAT-3A/-3C",       0.011, 110.0, "110 E"));

        satelliteList.add(new SatelliteInfo("TJS-2",        0.04, 96.5, "96.5 E"));
        satelliteList.add(new SatelliteInfo("GAOFEN 4",       0.02, 105.6, "105 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 7",       0.02, 105.47, "105.47 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 4A",       0.22, 104.6, "104.6 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 2C(ZX 2C)",       0.0003, 103.5, "103.5 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 5",       0.02, 100.5, "100.5 E"));
        satelliteList.add(new SatelliteInfo("ASTRA 2A",       0.88, 28.02, "28.02 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2G",       0.82, 99.5, "99.5 E"));
        satelliteList.add(new SatelliteInfo("THURAYA-3",       0.74, 98.5, "98.5 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 2A(ZX 2A)",       0.017, 98.2, "98.2 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 11(ZX 11)",       0.002, 98.0, "98.0 E"));
        satelliteList.add(new SatelliteInfo("GSAT-9",       0.009, 97.4, "97.4 E"));
        satelliteList.add(new SatelliteInfo("SKYNET 5A",       1.23, 95.1, "95.1 E"));
        satelliteList.add(new SatelliteInfo("GSAT-15/-17",       0.04, 93.5, "93.5 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 9 (ZX 9)",       0.009, 92.5, "92.5 E"));
        satelliteList.add(new SatelliteInfo("YAMAL 401",       0.002, 90.0, "90.0 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 12(ZX 12)",       0.01, 87.5, "87.5 E"));
        satelliteList.add(new SatelliteInfo("KAZSAT-2",       0.03, 86.5, "86.5 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 17",       22.44, 109.45, "109.45 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       4.179, 85.774, "85.7 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT 15",       0.005, 85.122, "85.12 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       8.998, 84.02, "84.03 E"));
        satelliteList.add(new SatelliteInfo("RADUGA-1M 2",       0.0674, 85.021, "85.02 E"));
        satelliteList.add(new SatelliteInfo("HORIZONS 2",       0.018, 84.882, "84.8 E"));
        satelliteList.add(new SatelliteInfo("OV2-5",       1.55, 81.576, "81.5 E"));
        satelliteList.add(new SatelliteInfo("ANIK A3 (TELESAT 3)",       3.255, 85.765, "85.7 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 16",       1.632, 83.955, "83.9 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 775",       4.906, 84.53, "84.53 E"));
        satelliteList.add(new SatelliteInfo("TJS-4",       0.061, 83.463, "83.4 E"));
        satelliteList.add(new SatelliteInfo("IRNSS-1C",       0.025, 83.122, "83.12 E"));
        satelliteList.add(new SatelliteInfo("CMS-01",       0.006, 82.95, "82.95 E"));
        satelliteList.add(new SatelliteInfo("GSAT-10",       0.055, 83.0, "83.0 E"));
        satelliteList.add(new SatelliteInfo("GSAT-30",       0.023, 83.021, "83.02 E"));
        satelliteList.add(new SatelliteInfo("EKRAN 9",       3.31, 82.52, "82.5 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 10",       38.01, 87.62, "87.62 E"));
        satelliteList.add(new SatelliteInfo("GOES 2 AKM",       4.93, 84.41, "84.41 E"));
        satelliteList.add(new SatelliteInfo("GSAT-6",       0.0085, 82.54, "82.54 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 2",       4.58, 82.643, "82.64 E"));
        satelliteList.add(new SatelliteInfo("INSAT-3D",       0.0054, 82.06, "82.06 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 12",       2.14, 82.076, "82.07 E"));
        satelliteList.add(new SatelliteInfo("TIANTONG-1 3",       2.11, 81.403, "81.40 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 1C (ZX 1C)",       2.002, 81.412, "81.4 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 20",       45.17, 92.81, "92.8 E"));
        satelliteList.add(new SatelliteInfo("ANIK D1 (TELESAT 6)",       3.886, 80.97, "80.9 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2371",       9.935, 79.87, "79.8 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2513",       0.0162, 80.25, "80.2 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2345",       9.452, 76.083, "76.08 E"));
        satelliteList.add(new SatelliteInfo("ESIAFI 1 (COMSTAR 4)",       0.973, 80.197, "80.19 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU-3 G2",       0.117, 80.07, "80.07 E"));
        satelliteList.add(new SatelliteInfo("OBJECT B",       0.0074, 79.96, "79.9 E"));
        satelliteList.add(new SatelliteInfo("TIANLIAN 1-01",       4.625, 80.1, "80.1 E"));
        satelliteList.add(new SatelliteInfo("TIANLIAN 2-01",       1.006, 79.759, "79.7 E"));
        satelliteList.add(new SatelliteInfo("EKRAN 20",       7.1115, 78.673, "78.6 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 4",       1.775, 79.61, "79.61 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2085",       5.18, 79.04, "79.04 E"));
        satelliteList.add(new SatelliteInfo("BELINTERSAT-1",       0.0379, 51.51, "51.51 E"));
        satelliteList.add(new SatelliteInfo("NSS-5",       4.6517, 50.4, "50.4 E"));
        satelliteList.add(new SatelliteInfo("TURKSAT 4B",       0.0013, 49.97, "49.97 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       3.1512, 49.17, "49.17 E"));
        satelliteList.add(new SatelliteInfo("INMARSAT 3-F1",       4.7268, 49.76, "49.76 E"));
        satelliteList.add(new SatelliteInfo("YAMAL 601",       0.0122, 48.98, "48.98 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 80A",       3.6369, 48.27, "48.27 E"));
        satelliteList.add(new SatelliteInfo("GSAT-31",       0.0126, 47.81, "47.81 E"));
        satelliteList.add(new SatelliteInfo("USA 270",       0.0871, 79.25, "79.25 E"));
        satelliteList.add(new SatelliteInfo("GSAT-19",       0.0158, 47.83, "47.83 E"));
        satelliteList.add(new SatelliteInfo("GSAT-12",       0.2463, 48.51, "48.51 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS 2",       0.9871, 46.64, "46.64 E"));
        satelliteList.add(new SatelliteInfo("SYRACUSE 3A",       0.0063, 46.96, "46.96 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2A DEB",       0.2275, 46.31, "46.31 E"));
        satelliteList.add(new SatelliteInfo("ANIK A2 (TELESAT 2)",       9.5971, 48.81, "48.81 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE R/B",       5.8322, 48.97, "48.97 E"));
        satelliteList.add(new SatelliteInfo("AZERSPACE 1",       0.014, 46.01, "46.01 E"));
        satelliteList.add(new SatelliteInfo("AZERSPACE 2",       0.007, 45.1, "45.1 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2520",       0.0284, 44.99, "44.99 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       1.2669, 45.1, "45.1 E"));
        satelliteList.add(new SatelliteInfo("THURAYA-2",       2.4671, 43.93, "43.93 E"));
        satelliteList.add(new SatelliteInfo("BREEZE-M R/B",       2.4191, 37.01, "37.01 E"));
        satelliteList.add(new SatelliteInfo("TITAN 34D TRANSTAGE R/B",       8.2369, 39.89, "39.89 E"));
        satelliteList.add(new SatelliteInfo("WESTAR 1",       9.0575, 44.91, "44.91 E"));
        satelliteList.add(new SatelliteInfo("METEOSAT-7 AKM",       1.3639, 39.33, "39.33 E"));
        satelliteList.add(new SatelliteInfo("TURKSAT 4A",       0.0576, 41.95, "41.95 E"));
        satelliteList.add(new SatelliteInfo("TURKSAT 3A",       0.0494, 42.0, "42.0 E"));
        satelliteList.add(new SatelliteInfo("TITAN 34D TRANSTAGE R/B",       5.84, 38.54, "38.54 E"));
        satelliteList.add(new SatelliteInfo("METEOSAT-8 (MSG1)",       5.1178, 41.51, "41.51 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS-AM7",       0.003, 39.98, "39.98 E"));
        satelliteList.add(new SatelliteInfo("HELLAS-SAT 4 & SGS-1",       0.0626, 39.0, "39.0 E"));
        satelliteList.add(new SatelliteInfo("HELLAS-SAT 3",       0.0103, 38.99, "38.99 E"));
        // For an observer at 0° longitude, the difference is −169.17°. cos is about −0.982, which
        // makes the numerator in computeElevation negative and the elevation negative, so this
        // entry is dropped. Such large differences are always removed by the elevation test before
        // their azimuth is shown.
        satelliteList.add(new SatelliteInfo("ASIASAT 3",       4.313, -169.17, "169.17 W"));
        satelliteList.add(new SatelliteInfo("ASIASAT 4",       0.0008, 38.14, "38.14 E"));
        satelliteList.add(new SatelliteInfo("PAKSAT-1R",       0.0232, 37.91, "37.91 E"));
        satelliteList.add(new SatelliteInfo("ATHENA-FIDUS",       0.0025, 37.77, "37.77 E"));
        satelliteList.add(new SatelliteInfo("ABS-7",       1.6277, 36.63, "36.63 E"));
        satelliteList.add(new SatelliteInfo("VENESAT-1",       0.8499, 37.14, "37.14 E"));
        satelliteList.add(new SatelliteInfo("EXPRESS-AMU1",       0.0077, 36.05, "36.05 E"));
        satelliteList.add(new SatelliteInfo("ABS-1A",       5.9057, 38.01, "38.01 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE DEB",       2.8255, 77.75, "77.75 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       4.3394, 33.8, "33.8 E"));
        satelliteList.add(new SatelliteInfo("RADUGA-1M 3",       1.0976, 35.05, "35.05 E"));
        satelliteList.add(new SatelliteInfo("SPACENET 4 (ASC 2)",       5.3782, 37.49, "37.49 E"));
        satelliteList.add(new SatelliteInfo("TITAN 3C TRANSTAGE DEB",       2.6894, 33.07, "33.07 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       5.9753, 35.14, "35.14 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 3",       7.813, 34.29, "34.29 E"));
        satelliteList.add(new SatelliteInfo("SKYNET 4C",       0.8614, 33.77, "33.77 E"));
        satelliteList.add(new SatelliteInfo("GALS 1",       2.3045, 33.48, "33.48 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 32",       2.4963, 33.28, "33.28 E"));
        satelliteList.add(new SatelliteInfo("NAHUEL I1 (ANIK C1)",       2.0109, 33.9, "33.9 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 28",       0.9227, 34.12, "34.12 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 18",       2.6636, 34.09, "34.09 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 33E",       0.0057, 33.08, "33.08 E"));
        satelliteList.add(new SatelliteInfo("GALAXY 25",       2.5671, 32.94, "32.94 E"));
        satelliteList.add(new SatelliteInfo("INTELSAT NEW DAWN [PM]",       0.015, 32.79, "32.79 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 26",       0.1432, 38.49, "38.49 E"));
        satelliteList.add(new SatelliteInfo("IRNSS-1F",       0.5951, 32.34, "32.34 E"));
        satelliteList.add(new SatelliteInfo("EKRAN 2 DEB",       5.43, 115.09, "115.09 E"));
        satelliteList.add(new SatelliteInfo("ZHONGXING-6B",       0.03, 115.45, "115.45 E"));
        satelliteList.add(new SatelliteInfo("IUS R/B(2)",       18.07, 114.29, "114.29 E"));
        satelliteList.add(new SatelliteInfo("MORELOS 2",       13.72, 116.69, "116.69 E"));
        satelliteList.add(new SatelliteInfo("INSAT-3B",       2.45, 115.75, "115.75 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 5",       53.81, 126.64, "126.64 E"));
        satelliteList.add(new SatelliteInfo("IRNSS-1E",       6.64, 111.65, "111.65 E"));
        satelliteList.add(new SatelliteInfo("IRNSS-1D",       7.07, 111.75, "111.75 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 5A",       0.04, 133.14, "133.14 E"));
        satelliteList.add(new SatelliteInfo("KOREASAT 5 (MUGUNGWHA 5)",       0.02, 133.04, "133.04 E"));
        satelliteList.add(new SatelliteInfo("PALAPA D",       0.23, 112.92, "112.92 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",       14.7, 114.84, "114.84 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 9",       8.92, 111.56, "111.56 E"));
        satelliteList.add(new SatelliteInfo("RADUGA-1 4",       13.11, 112.5, "112.5 E"));
        satelliteList.add(new SatelliteInfo("FENGYUN 2F",       0.24, 111.8, "111.8 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 19",       14.09, 111.01, "111.01 E"));
        satelliteList.add(new SatelliteInfo("AEHF-3 (USA 246)",       0.36, 111.09, "111.09 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU-3 G3",       1.63, 110.38, "110.38 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 10 (ZX 10)",       0.03, 110.51, "110.51 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU-2 G7",       0.29, 110.36, "110.36 E"));
        satelliteList.add(new SatelliteInfo("CHINASAT 16 (SJ-13)",       0.01, 110.41, "110.41 E"));
        satelliteList.add(new SatelliteInfo("JCSAT-15",       0.03, 110.04, "110.04 E"));
        satelliteList.add(new SatelliteInfo("BSAT-3B",       0.03, 109.81, "109.81 E"));
        satelliteList.add(new SatelliteInfo("BSAT-3C (JCSAT-110R)",       0.01, 109.95, "109.95 E"));
        satelliteList.add(new SatelliteInfo("BSAT-4A",       0.02, 109.84, "109.84 E"));
        satelliteList.add(new SatelliteInfo("BSAT-3A",       0.03, 109.83, "109.83 E"));
        satelliteList.add(new SatelliteInfo("BSAT-4B",       0.06, 109.84, "109.84 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 18",       13.36, 114.16, "114.16 E"));
        satelliteList.add(new SatelliteInfo("GORIZONT 3",       8.45, 108.26, "108.26 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 10",       38.57, 87.62, "87.62 E"));

        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         14.09 , 109.22, "109.22 E"));
        satelliteList.add(new SatelliteInfo("SES-9",         0.0 , 108.3, "108.3 E"));
        satelliteList.add(new SatelliteInfo("SES-7 (PROTOSTAR 2)",         0.03 , 108.21, "108.21 E"));
        satelliteList.add(new SatelliteInfo("TELKOM 4 (MERAH PUTIH)",         0.03 , 107.97, "107.97 E"));
        satelliteList.add(new SatelliteInfo("KIKU-2 (ETS-II)",         7.73 , 108.05, "108.05 E"));
        satelliteList.add(new SatelliteInfo("TJS-2",         0.02 , 107.51, "107.51 E"));
        satelliteList.add(new SatelliteInfo("SL-12 R/B(2)",         13.13 , 107.37, "107.37 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 8",         23.14 , 120.85, "120.85 E"));

        satelliteList.add(new SatelliteInfo("RADUGA 6",         8.4 , 106.46, "106.46 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 20",         31.27 , 87.24, "87.24 E"));
        satelliteList.add(new SatelliteInfo("YAMAL 101",         12.16 , 107.28, "107.28 E"));

        satelliteList.add(new SatelliteInfo("USA 271",         0.3 , 98.66, "98.66 E"));

        satelliteList.add(new SatelliteInfo("GAOFEN 4",         0.04 , 105.67, "105.67 E"));
        satelliteList.add(new SatelliteInfo("RADUGA 4",         7.35 , 104.65, "104.65 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 637",         3.53 , 103.26, "103.26 E"));
        satelliteList.add(new SatelliteInfo("ASIASAT 7",         0.03 , 105.47, "105.47 E"));
        satelliteList.add(new SatelliteInfo("ASIASTAR",       0.35 , 104.87, "104.87 E"));

        satelliteList.add(new SatelliteInfo("ARABSAT-6A",           0.075 , 30.51, "30.51 E"));


        satelliteList.add(new SatelliteInfo("GAOFEN 4",       0.04, 105.67, "105.67 E"));
        // A small western position. For an observer near the prime meridian, cos(lonDiff) is close
        // to 1, so elevation depends mostly on latitude.
        satelliteList.add(new SatelliteInfo("FREGAT R/B",       2.82, -2.22, "2.22 W"));
        satelliteList.add(new SatelliteInfo("BADR-5",       0.008, 25.94, "25.94 E"));
        satelliteList.add(new SatelliteInfo("BADR-6",       0.016, 25.94, "25.94 E"));
        satelliteList.add(new SatelliteInfo("BADR-5",       0.077, 26.0, "26.0 E"));
        satelliteList.add(new SatelliteInfo("BEIDOU 11",       0.276, 58.7, "58.70 E"));

        satelliteList.add(new SatelliteInfo("COMSATBW-1",       0.016, 63.0, "63.0 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT 70B",       0.022, 70.44, "70.44 E"));
        satelliteList.add(new SatelliteInfo("ABS-2A (MONGOLSAT-1)",       0.02, 74.74, "74.74 E"));
        satelliteList.add(new SatelliteInfo("ABS-2",       0.0003, 74.94, "74.94 E"));

        satelliteList.add(new SatelliteInfo("EUTELSAT 8 WEST B",       0.017, 8.06, "8.06 E"));
        satelliteList.add(new SatelliteInfo("SYRACUSE 3B",       0.029, 5.27, "5.27 E"));

        satelliteList.add(new SatelliteInfo("ABS-3A",       0.031, 2.96, "2.96 E"));
        satelliteList.add(new SatelliteInfo("ECHOSTAR 21",       3.99, 10.16, "10.16 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT HOT BIRD 13B",       0.06, 12.95, "12.95 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT HOT BIRD 13E",       0.063, 12.95, "12.95 E"));
        satelliteList.add(new SatelliteInfo("EUTELSAT HOT BIRD 13C",       0.023, 12.92, "12.92 E"));
        satelliteList.add(new SatelliteInfo("ASTRA 2C",       0.023, 3.56, "3.56 E"));
        satelliteList.add(new SatelliteInfo("COSMOS 2520",       0.02, 45.01, "45.01 E"));
        // Last catalogue entry. Every entry above is added before any elevation is computed, so
        // the loop below sees the complete list.
        satelliteList.add(new SatelliteInfo("TURKMENALEM52E/MONACOSAT",       0.026, 52.0, "52.0 E"));

        // keep only satellites that are at least 5 degrees above the horizon
        for(int i=0; i<satelliteList.size(); i++) {
            // Stored in the static field, so after the loop that field holds the last entry's
            // longitude.
            satelliteLongitude = satelliteList.get(i).getLongitude();
            inclination = satelliteList.get(i).getInclination();
            // Uses only longitude and the observer's position; inclination and name play no part
            // in the test.
            elevation = computeElevation(satelliteLongitude);
            // Turns the angle from computeAzimuth into the stored bearing. In the northern
            // example, 209.52° becomes 150.48°, toward south-southeast. In the southern example,
            // 323.94° becomes 36.06°, toward north-northeast. The static field is set for every
            // entry, visible or not.
            azimuth = 360 - computeAzimuth(satelliteLongitude);
            // Inclusive: an elevation of exactly 5.0 passes. A NaN elevation fails this
            // comparison, so such an entry is left out.
            if(elevation >= 5.0) {
                // Copies the name, position label, the freshly computed elevation and bearing,
                // inclination and longitude, in that argument order. The VisibleSatellite keeps
                // its own numbers, so later changes to the loop's fields do not reach it.
                visibleSatellites.add(new VisibleSatellite(satelliteList.get(i).getName(),
                        satelliteList.get(i).getPositionLabel(),
                        elevation,azimuth,satelliteList.get(i).getInclination(),satelliteList.get(i).getLongitude()));
            }
        }

        // The adapter first gets the visibleSatellites instance itself. Later searches replace
        // what it shows through updateList.
        adapter = new SatelliteAdapter(this, visibleSatellites, appClass);
        // A LinearLayoutManager with default settings lays the rows out one under another in
        // catalogue order.
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.listRecycler.setAdapter(adapter);

        // Registered last, because afterTextChanged calls filterSatellites, which needs the
        // adapter to exist.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, whether a character is added, deleted or pasted. Each
                // query is matched against the full visibleSatellites list, so removing characters
                // brings earlier rows back.
                filterSatellites(s.toString());
            }
        });
    }
}
