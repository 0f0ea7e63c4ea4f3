/*
 * A Cordova web view client that adds nothing; its constructor only forwards the Cordova interface
 * to the parent.
 */
package com.ca.spm.nsd;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebViewClient;

public class MyWebViewClient extends CordovaWebViewClient 
{
    public MyWebViewClient(CordovaInterface cordova) 
    {
        super(cordova);
    }
}
