package com.selsaza.gp;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
