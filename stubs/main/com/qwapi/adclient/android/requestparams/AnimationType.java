/*
 * Stand-in for the ad SDK's AnimationType request parameter, which no registry serves; MyQWAdView only
 * passes it on.
 */
package com.qwapi.adclient.android.requestparams;

public enum AnimationType {
}
