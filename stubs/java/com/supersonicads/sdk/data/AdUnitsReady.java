package com.supersonicads.sdk.data;

/** Stand-in for the Supersonic publisher SDK's ready ad units. */
public class AdUnitsReady {
}
