/*
 * A Cordova plugin that handles only the "getCookieInfo" action. It reads the cookie string the
 * WebView's CookieManager holds for a URL, picks out one named cookie, and returns {name, value}
 * to the JavaScript success callback.
 */
package com.ca.spm.nsd.cookieinfo;

import android.webkit.CookieManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CookieInfo extends CordovaPlugin 
{
	public static final String TAG = "CookieInfo";

	/**
	 *  Overridden CordovaPlugin methods
	 * 
	 */
	
		@Override
		public void initialize(CordovaInterface cordova, CordovaWebView webView) 
		{
			super.initialize(cordova, webView);
		}

	

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException 
	{
		boolean ret = true;
		String cookieValue = "";
		JSONObject cookieObject;
	
		if (action.equals("getCookieInfo"))
		{
			cookieObject = new JSONObject();
			String url = args.getString(0);
			// When the name argument is absent, optString gives "", so only a cookie with an empty
			// name can match.
			String cookieName = args.optString(1);
			String allCookies = CookieManager.getInstance().getCookie(url);
			// Missing cookies or malformed entries leave the value empty
			try
			{
			    for ( String cookie : allCookies.split("; "))
			    {
			        // Limit 2 keeps later '=' in the value, so "b=x=y" gives value "x=y".
			        String[] nameValue = cookie.split("=", 2);
			        // When a name appears more than once, the last match wins.
			        if(nameValue[0].equals(cookieName ))
			        {
			        	cookieValue = nameValue[1];
			        }
			    }
			}
			catch( Exception e){}
			cookieObject.put("name", cookieName );
			cookieObject.put("value", cookieValue);
			callbackContext.success(cookieObject);
		}
		else
			ret = false;
		// A false result tells Cordova the action is not handled.
		return ret;
	}
}
