/*
 * Stand-in for the ad SDK's exception from building an ad view, which no registry serves.
 */
package com.qwapi.adclient.android.view;

public class QWAdViewException extends Exception {
}
