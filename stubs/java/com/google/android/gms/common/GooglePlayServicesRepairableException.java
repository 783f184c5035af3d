package com.google.android.gms.common;

/** Stand-in for Play services' error: the services need an update. */
public class GooglePlayServicesRepairableException extends Exception {
}
