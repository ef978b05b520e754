/*
 * A static facade picks one GlucnIAPBase implementation by carrier code and forwards every
 * purchase, exit and music query to it. Init must run before any forwarding method, because each
 * one dereferences the shared iap field.
 */
package com.nordanix.android.glucnIAP;

import android.app.Activity;

import com.nordanix.android.glucn.CM.GlucnIAP_CM;
import com.nordanix.android.glucn.CT.GlucnIAP_CT;
import com.nordanix.android.glucn._91.GlucnIAP_91;
import com.nordanix.android.glucn.usersim.UserSIM;

public class GlucnIAP {
  public static GlucnIAP instance = null;
  public static Activity mActivity = null;
  public static GlucnIAPBase iap = null;

  GlucnIAP()
  {
    instance = this;
  }

  public static boolean Init(Activity activity, String strSP)
  {
    if (instance == null)
      instance = new GlucnIAP();
    if (instance == null)
      return false;
    mActivity = activity;
    // A null strSP falls back to UserSIM.getSPType, which returns an empty string, so CreateIAP
    // then takes its default branch.
    String strType = strSP != null ? strSP : UserSIM.getSPType();
    CreateIAP(strType);
    return true;
  }

  public static void CreateIAP(String strType)
  {
    if (strType.equals("ct"))
      iap = new GlucnIAP_CT();
    else if (strType.equals("cm"))
      iap = new GlucnIAP_CM();
    else if (strType.equals("91"))
      iap = new GlucnIAP_91();
    else {
      // Any unrecognized code, including an empty one, selects the CT implementation; a null code
      // would throw at equals.
      iap = new GlucnIAP_CT();
    }

    iap.Init();
  }

  public static void put()
  {
  }
  
  public static void BuyProduct(String strProduct)
  {
	  iap.BuyProduct(strProduct);
  }
  
  public static void BuyProduct(String strProduct, String hc, String sc)
  {
	  iap.BuyProduct(strProduct,hc,sc);
  }
  
  public static void BuyProduct(String strProduct, String sc)
  {
	  iap.BuyProduct(strProduct,sc);
  }
  
  public static void seachBuy(String args)
  {
	  iap.seachBuy(args);
  }
  
  public static void seachProduct()
  {
	  iap.seachProduct();
  }
  
  public static void ExitGame() {
	  iap.ExitGame();
  }
  public static void CheckSDKBeginMusicSeting() {
	  iap.CheckSDKBeginMusicSeting();
  }
  public static boolean IsMusicEnable() {
	  return iap.IsMusicEnable();
  }
  public static boolean NeedUseSDKExit() {
	  return iap.NeedUseSDKExit();
  }
  /**
   * This forwards to the same ExitGame that ExitGame uses, not to a separate SDK exit method.
   */
  public static void SDKExitGame() {
	  iap.ExitGame();
  }
  public static void ViewMoreGame() {
	  iap.ViewMoreGame();
  }
}
