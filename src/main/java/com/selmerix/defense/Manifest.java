package com.selmerix.defense;

/** Manifest stand-in that only defines permission.C2D_MESSAGE.
 */
public final class Manifest
{
	public static final class permission
	{
		/**
		 * Fixed permission name; any change alters what Manifest.permission.C2D_MESSAGE yields
		 * everywhere.
		 */
		public static final String C2D_MESSAGE = "com.batch.android.sample.permission.C2D_MESSAGE";
	}
}
