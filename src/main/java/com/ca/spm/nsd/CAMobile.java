/*
 * Starts the Cordova app. It creates the web view, installs a custom web client, and on Lollipop
 * and later sets mixed-content blocking, third-party cookies and DOM/database storage. It then
 * loads the bundled start page with a locale tag in its query string.
 */
package com.ca.spm.nsd;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import java.util.Locale;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebViewClient;

public class CAMobile extends CordovaActivity 
{
	private static final String TAG = "CAMobile";
	public static int count = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // init() must run before appView is used below.
        super.init();
        //Set the web client
        CordovaWebViewClient webViewClient = new MyWebViewClient(this);
        webViewClient.setWebView(appView);
        appView.setWebViewClient(webViewClient);
        //for devices Lollipop and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        	WebSettings webSettings = appView.getSettings();
        	// An HTTPS page will not load HTTP subresources.
        	webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        	CookieManager cookieManager = CookieManager.getInstance();
        	// This applies only to appView.
        	cookieManager.setAcceptThirdPartyCookies(appView,true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
        }
        String country = getResources().getConfiguration().locale.getCountry();
        Locale locale = Locale.getDefault();
        // With default locale en_US and configuration country US, the page opens as
        // appindex.html?en_US_US.
        super.loadUrl("file:///android_asset/www/appindex.html?" + locale.toString() + "_" + country, 10000);	
    }
    @Override
    protected void onResume() {
    	super.onResume();
    }
    @Override
    protected void onPause() 
    {
    	super.onPause();
    }
}
