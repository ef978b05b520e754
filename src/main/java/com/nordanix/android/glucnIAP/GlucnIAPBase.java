/*
 * This is the base for carrier purchase implementations. Subclasses supply init, the single-id
 * purchase, and the success, failed, cancel and button callbacks. The other operations default to
 * doing nothing, music enabled and no SDK exit. ShowConfirm maps a product id to its display
 * message through two parallel arrays and routes the dialog buttons to BtnConfirm or BtnCancel.
 */
package com.nordanix.android.glucnIAP;

import android.app.AlertDialog;

import java.util.Arrays;

public abstract class GlucnIAPBase {
  protected abstract void BuySuccess(String strProduct);

  protected abstract void BuyFailed(String strProduct);

  protected abstract void BuyCancel(String strProduct);

  protected abstract void BtnConfirm();

  protected abstract void BtnCancel();

  public abstract void UnInit();

  public abstract void Init();

  public abstract void BuyProduct(String strProduct);
  public void BuyProduct(String strProduct, String hc, String sc){}
  public void BuyProduct(String strProduct,String price){}
  public void seachBuy(String args){}
  public void seachProduct(){};

  public void ExitGame(){};
  public void ViewMoreGame(){};
  public void CheckSDKBeginMusicSeting(){};
  public boolean IsMusicEnable(){return true;};
  public boolean NeedUseSDKExit(){return false;}

  /**
   * Asks the player to confirm a product of const_strProduct; any other id fails at once.
   */
  protected void ShowConfirm(String strProduct)
  {
    m_strProduct = strProduct;
    // The position in const_strProduct selects the message at the same position in
    // const_productName, so both arrays must keep the same length and order; for example, the
    // third id shows the third name.
    int index = Arrays.asList(const_strProduct).indexOf(strProduct);
    if (index < 0) {
      BuyFailed(strProduct);
      return;
    }
    new AlertDialog.Builder(GlucnIAP.mActivity).setMessage(const_productName[index])
        .setPositiveButton("确定", (dialog, which) -> BtnConfirm())
        .setNegativeButton("取消", (dialog, which) -> BtnCancel()).show();
  }

  protected final String[] const_strProduct = { "com.nordanix.ckzombies2.medium_glucredits_pack", "com.nordanix.ckzombies2.large_glucredits_pack", 
      "com.nordanix.ckzombies2.xl_glucredits_pack", "com.nordanix.ckzombies2.huge_glucredits_pack", 
      "com.nordanix.ckzombies2.giant_glucredits_pack", "com.nordanix.ckzombies2.medium_cash_stack", 
      "com.nordanix.ckzombies2.large_cash_stack", "com.nordanix.ckzombies2.xl_cash_stack", 
      "com.nordanix.ckzombies2.huge_cash_stack", "com.nordanix.ckzombies2.giant_cash_stack", 
      "com.nordanix.ckzombies2.glucnhard1" };

  protected final String[] const_productName = { "购买\"点数包1\"", "购买\"点数包2\"", "购买\"点数包3\"", 
      "购买\"点数包4\"", "购买\"点数包5\"", "购买\"银币包1\"", "购买\"银币包2\"", "购买\"银币包3\"", 
      "购买\"银币包4\"", "购买\"银币包5\"", "购买\"永久激活游戏\"" };

  /**
   * This field is static, so the last product given to ShowConfirm is shared by every instance and
   * stays until the next call.
   */
  public static String m_strProduct = null;
}
