package com.jalletia.drareza.utils;

import android.os.Build;

public final class Util {
    /** Which paths the device-trust calls take: a condo unit, a commercial tenant, or a condo unit with the condo id. */
    public enum DRAREZA_TYPE { CONDO, COMMERCIAL, CONDO_WITH_ID }

    private Util() {
    }

    /** The phone's maker and model, e.g. "Google Pixel 7" (the model alone when it already names the maker). */
    public static String getDeviceName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(maker.toLowerCase())) {
            return model;
        }
        return maker.isEmpty() ? model : Character.toUpperCase(maker.charAt(0)) + maker.substring(1) + " " + model;
    }
}
