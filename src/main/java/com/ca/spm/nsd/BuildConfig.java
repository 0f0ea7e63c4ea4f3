package com.ca.spm.nsd;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
