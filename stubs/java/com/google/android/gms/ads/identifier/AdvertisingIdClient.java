package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

/** Stand-in for Play services' advertising-ID client: this device's id is made on the first ask and kept. */
public class AdvertisingIdClient {
	private static Info info;
	
	public static synchronized Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		if (info == null) info = new Info(UUID.randomUUID().toString());
		return info;
	}
	
	public static class Info {
		private final String id;
		
		Info(String id) { this.id = id; }
		public String getId() { return id; }
	}
}
