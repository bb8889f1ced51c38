package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Uses the saved language, falling back to the device's current default language when none
         * was saved.
         */
        public final Context wrapContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(string, "getDefault().language");
            return this.setLocale(context, this.getPersistedLanguage(context, string));
        }

        public final void persistLanguage(Context context, String string) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Uses the same file and key as getPersistedLanguage, so both must change together.
            // apply writes asynchronously.
            SharedPreferences sharedPreferences = context.getSharedPreferences("LocalePref", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026f\", Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Storing null removes the key, so the next read falls back to the default.
            editor.putString("Locale.Helper.Selected.Language", string);
            editor.apply();
        }

        @TargetApi(value=24)
        private final Context createLocaleContext(Context context, String string) {
            // The stored string is taken as a language code.
            Locale locale = new Locale(string);
            // Also changes the process-wide default locale, so later Locale.getDefault calls,
            // including the fallback in wrapContext, return this language.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }

        public final String getPersistedLanguage(Context context, String defaultLanguage) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
            SharedPreferences sharedPreferences = context.getSharedPreferences("LocalePref", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026f\", Context.MODE_PRIVATE)");
            // Returns defaultLanguage only when no value is stored under the key.
            String string2 = sharedPreferences.getString("Locale.Helper.Selected.Language", defaultLanguage);
            return string2;
        }

        public final Context setLocale(Context context, String string) {
            Intrinsics.checkNotNullParameter(context, "context");
            return this.createLocaleContext(context, string);
        }

        /**
         * The marker argument is ignored; it only gives this constructor a distinct signature.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
