/*
 * Stand-in for the ad SDK's DisplayMode request parameter, which no registry serves; MyQWAdView only
 * passes it on.
 */
package com.qwapi.adclient.android.requestparams;

public enum DisplayMode {
}
