package com.cylaria.zombiefodder;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
