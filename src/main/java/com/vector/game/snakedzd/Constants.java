/*
 * Holds app-wide version, channel and ad settings as mutable statics. At startup initPaySDK
 * overwrites VERNAME, VERCODE, CHANNEL, EGAME and WOSHOP, so the defaults written here apply to
 * those fields only until it has run.
 */
package com.vector.game.snakedzd;

public class Constants {
	
	/**
	 * Kept if the package info lookup fails.
	 */
	public static String VERNAME = "1.0";
	public static String PAYTYPE = "1";
	public static String CHANNEL = "test";
	public static int VERCODE = 10;

	public static String PAYCHANNEL = "";
	/**
	 * Filled from manifest integers; a missing key gives 0.
	 */
	public static int WOSHOP = 0;
	public static int EGAME = 0;

	public static String AD_UU_ZN_APP_ID = "YOUR_AD_UU_ZN_APP_ID";
	public static String AD_UU_ZN_TOCKEN_ID = "YOUR_AD_UU_ZN_TOKEN_ID";

	public static String AD_UU_BZ_APP_ID = "YOUR_AD_UU_BZ_APP_ID";
	public static String AD_UU_BZ_TOKEN_ID = "YOUR_AD_UU_BZ_TOKEN_ID";

	public static String AD_UU_VIDEO_ID = "YOUR_AD_UU_VIDEO_ID";

	public static String AD_UU_SSP_ID = "YOUR_AD_UU_SSP_ID";

	public static String AD_UU_SP_ID = "YOUR_AD_UU_SP_ID";


}
