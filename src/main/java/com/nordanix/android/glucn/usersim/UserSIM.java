/*
 * Supplies carrier and device identity: the carrier type is always an empty string, and the ID
 * comes from the telephony service reached through GoodsHelper's stored activity.
 */
package com.nordanix.android.glucn.usersim;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.nordanix.android.glucn.WebRequest.GoodsHelper;

public class UserSIM {
   public static String getSPType() {
    	return "";
    }
    public static String getID() {
    	TelephonyManager telephonyManager = (TelephonyManager)GoodsHelper.m_instance.m_activity.getSystemService(Context.TELEPHONY_SERVICE);
    	return telephonyManager.getDeviceId();
    }
}
