/*
 * Base carrier backend that sends each purchase outcome, with its product id, to the Unity object
 * "GluIap" as BuySuccess, BuyFailed or BuyCancel. BuyProduct only shows the confirmation.
 * BtnConfirm charges m_strProduct through Billing.pay under m_strSP, and BtnCancel reports a
 * cancel. Init registers the same sp with Billing.
 */
package com.nordanix.android.glucn.CT;

import billing.Billing;

import com.nordanix.android.glucnIAP.GlucnIAP;
import com.nordanix.android.glucnIAP.GlucnIAPBase;
import com.unity3d.player.UnityPlayer;

/**
 * The CT carrier's backend; the other carriers extend it with their own sp.
 */
public class GlucnIAP_CT extends GlucnIAPBase {
  /**
   * Subclasses overwrite this in their constructors, so Init and pay use their carrier's sp.
   */
  protected String m_strSP = "ct";

  protected void BuySuccess(String strProduct){UnityPlayer.UnitySendMessage("GluIap", "BuySuccess", strProduct);}

  protected void BuyFailed(String strProduct){UnityPlayer.UnitySendMessage("GluIap", "BuyFailed", strProduct);}

  protected void BuyCancel(String strProduct){UnityPlayer.UnitySendMessage("GluIap", "BuyCancel", strProduct);}

  protected void BtnConfirm()
  {
    if (Billing.pay(GlucnIAP.mActivity, m_strSP, m_strProduct))
      BuySuccess(m_strProduct);
    else
      BuyFailed(m_strProduct);
  }

  protected void BtnCancel(){BuyCancel(m_strProduct);}

  public void UnInit(){}

  public void Init(){Billing.init(GlucnIAP.mActivity, m_strSP);}

  public void BuyProduct(String strProduct){ShowConfirm(strProduct);}
}
