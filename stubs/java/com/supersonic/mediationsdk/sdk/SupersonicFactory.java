package com.supersonic.mediationsdk.sdk;

/** Stand-in for the Supersonic mediation SDK's factory: one agent per process. */
public class SupersonicFactory {
	private static final Supersonic agent = new Supersonic();
	
	public static Supersonic getInstance() { return agent; }
}
