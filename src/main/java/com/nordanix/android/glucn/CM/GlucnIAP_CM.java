/*
 * Billing for the "cm" carrier, reusing the CT confirm-then-pay flow. Both priced BuyProduct
 * overloads drop their amounts and go to the plain one. Purchase queries ask Billing.isBought and
 * report each result to the game as BuySuccess or BuyFailed. Exit, more games and the music flag
 * go to Billing. IsMusicEnable stays false until CheckSDKBeginMusicSeting has run.
 */
package com.nordanix.android.glucn.CM;

import billing.Billing;

import com.nordanix.android.glucn.CT.GlucnIAP_CT;
import com.nordanix.android.glucnIAP.GlucnIAP;

public class GlucnIAP_CM extends GlucnIAP_CT {
  private boolean m_bMusic = false;

  public GlucnIAP_CM()
  {
    m_strSP = "cm";
  }

  /**
   * The carrier bills by product; the amounts are the game's.
   */
  public void BuyProduct(String strProduct, String hc, String sc){BuyProduct(strProduct);}
  public void BuyProduct(String strProduct, String price){BuyProduct(strProduct);}

  public void seachBuy(String args)
  {
    if (Billing.isBought(m_strSP, args))
      BuySuccess(args);
    else
      BuyFailed(args);
  }

  public void seachProduct()
  {
    // Only bought products are reported; products not bought send nothing, unlike seachBuy.
    for (String strProduct : const_strProduct)
      if (Billing.isBought(m_strSP, strProduct))
        BuySuccess(strProduct);
  }

  public void ExitGame(){Billing.exit(GlucnIAP.mActivity, GlucnIAP.mActivity::finish);}
  public void ViewMoreGame(){Billing.moreGames(GlucnIAP.mActivity);}
  public void CheckSDKBeginMusicSeting(){m_bMusic = Billing.isMusicEnabled();}
  public boolean IsMusicEnable(){return m_bMusic;}
  public boolean NeedUseSDKExit(){return true;}
}
