/*
 * Saves a chosen language code in the private "LocalePref" preferences and applies it to a
 * Context. wrapContext reads the saved code, falling back to the device's default language, and
 * setLocale turns it into a Locale. That Locale becomes the process default and goes into a
 * configuration context with a matching layout direction. persistLanguage must run before a later
 * wrapContext can pick up the new choice.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    /**
     * Shared holder for the helper methods; the Companion constructor is private, so this is its
     * only instance.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Example: with nothing saved and a device language of "fr", the returned context uses
         * French resources.
         */
        public final Context wrapContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
            return this.setLocale(context, this.getPersistedLanguage(context, language));
        }

        public final void persistLanguage(Context context, String language) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("LocalePref", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026f\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Locale.Helper.Selected.Language", language);
            // apply writes in the background, but a getPersistedLanguage call right after it still
            // reads the new value.
            editor.apply();
        }

        @TargetApi(value=24)
        private final Context createLocaleContext(Context context, String language) {
            Locale locale = new Locale(language);
            // Changes the default Locale for the whole process, not only for the returned context.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            configuration.setLocale(locale);
            // Also sets a right-to-left layout direction for languages that use it.
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }

        public final String getPersistedLanguage(Context context, String defaultLanguage) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
            SharedPreferences sharedPreferences = context.getSharedPreferences("LocalePref", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026f\", Context.MODE_PRIVATE)");
            // Falls back to defaultLanguage only when the key has never been written.
            return sharedPreferences.getString("Locale.Helper.Selected.Language", defaultLanguage);
        }

        public final Context setLocale(Context context, String language) {
            Intrinsics.checkNotNullParameter(context, "context");
            return this.createLocaleContext(context, language);
        }
    }
}
