package com.google.android.gms.common;

/** Stand-in for Play services' error: the services are missing. */
public class GooglePlayServicesNotAvailableException extends Exception {
}
