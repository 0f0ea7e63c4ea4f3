/*
 * Robolectric test that starts the CAMobile activity and checks how its web view was set up: the
 * localised start page, the client type and three settings.
 */
package com.ca.spm.nsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CAMobileTest {
    @Test
    public void startLoadsTheLocalisedPageWithItsClientAndSettings() {
        CAMobile activity = Robolectric.buildActivity(CAMobile.class).setup().get();
        // Looks up the activity's web view by view id 100.
        WebView webView = activity.findViewById(100);

        // The expected query is the default locale, an underscore, then the configuration's
        // country; for example, default locale en_US and country US give en_US_US.
        String country = activity.getResources().getConfiguration().locale.getCountry();
        assertEquals("file:///android_asset/www/appindex.html?" + Locale.getDefault() + "_" + country,
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof MyWebViewClient);

        WebSettings settings = webView.getSettings();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getDatabaseEnabled());
    }
}
