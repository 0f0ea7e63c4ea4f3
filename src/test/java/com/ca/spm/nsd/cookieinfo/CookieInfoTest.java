/*
 * Tests the CookieInfo plugin of a started CAMobile activity. Two cookies are stored for one URL
 * before each test. Each execute call uses a callback that stores the plugin result in a shared
 * field, which the helper checks for OK and parses as JSON.
 */
package com.ca.spm.nsd.cookieinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.ca.spm.nsd.CAMobile;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookieInfoTest {
    private static final String URL = "https://desk.example.com/";

    private CordovaWebView webView;
    private CordovaPlugin plugin;
    private PluginResult result;

    @Before
    public void startAppAndSetCookies() {
        webView = Robolectric.buildActivity(CAMobile.class).setup().get().findViewById(100);
        plugin = webView.pluginManager.getPlugin("CookieInfo");
        CookieManager.getInstance().setCookie(URL, "JSESSIONID=abc123");
        // The value holds further equals signs, and a test below expects it back whole, so only
        // the first '=' may split name from value.
        CookieManager.getInstance().setCookie(URL, "token=a=b==");
    }

    private JSONObject getCookieInfo(String url, String name) throws Exception {
        // Asserts the action is accepted, then reads result, assuming the callback was invoked
        // before execute returned.
        assertTrue(plugin.execute("getCookieInfo", new JSONArray().put(url).put(name), callback()));
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        return new JSONObject(result.getMessage());
    }

    private CallbackContext callback() {
        // Overriding sendPluginResult keeps the result from reaching the page and puts it where
        // getCookieInfo reads it.
        return new CallbackContext("CookieInfo1", webView) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result = pluginResult;
            }
        };
    }

    @Test
    public void answersTheCookieWhoseNameMatches() throws Exception {
        JSONObject cookie = getCookieInfo(URL, "JSESSIONID");
        assertEquals("JSESSIONID", cookie.getString("name"));
        assertEquals("abc123", cookie.getString("value"));
        assertEquals("a=b==", getCookieInfo(URL, "token").getString("value"));
    }

    @Test
    public void answersAnEmptyValueForAMissingNameOrACookielessUrl() throws Exception {
        // A missing name, or a URL with no cookies, still yields OK with an empty value rather
        // than an error.
        assertEquals("", getCookieInfo(URL, "missing").getString("value"));
        JSONObject cookie = getCookieInfo("https://other.example.org/", "token");
        assertEquals("token", cookie.getString("name"));
        assertEquals("", cookie.getString("value"));
    }

    @Test
    public void refusesAnotherAction() throws Exception {
        // Any action other than getCookieInfo should make execute return false.
        assertFalse(plugin.execute("setCookieInfo", new JSONArray().put(URL).put("token"), callback()));
    }
}
