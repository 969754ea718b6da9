/*
 * Stand-in for the ad SDK's listener of ad events, which no registry serves; MyQWAdView only
 * passes it on.
 */
package com.qwapi.adclient.android.view;

public interface AdEventsListener {
}
