/*
 * Drives the launcher activity through InCommand against the billing and Unity stubs. Each message
 * the game would receive is read back from the "Unity" log tag, and dialogs are answered through
 * Robolectric shadows. Billing.paid switches the stub's pay and isBought between failing and
 * succeeding.
 */
package com.nordanix.plugins.AUnityInstaller;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import billing.Billing;
import com.nordanix.android.glucn.CT.GlucnIAP_CT;
import com.nordanix.android.glucn._91.GlucnIAP_91;
import com.nordanix.android.glucnIAP.GlucnIAP;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityLauncherActivityTest {
  /**
   * A product id that gets a confirmation dialog; it is the purchase target in most tests.
   */
  static final String P = "com.nordanix.ckzombies2.medium_cash_stack";
  UnityLauncherActivity activity;

  @Before
  public void setUp()
  {
    // The flag is static, so a value set by an earlier test could otherwise remain.
    Billing.paid = false;
    activity = Robolectric.buildActivity(UnityLauncherActivity.class).setup().get();
  }

  static List<ShadowLog.LogItem> Sent()
  {
    // In the stub, every UnitySendMessage call logs under this tag as "object method parameter",
    // oldest first.
    return ShadowLog.getLogsForTag("Unity");
  }

  /**
   * Runs the queued main-looper tasks first, so posted answers are logged, then returns the newest
   * message, or null when none was sent.
   */
  static String Idle()
  {
    shadowOf(Looper.getMainLooper()).idle();
    return Sent().isEmpty() ? null : Sent().get(Sent().size() - 1).msg;
  }

  static String Send(String command, String parm)
  {
    UnityLauncherActivity.InCommand(command, parm);
    return Idle();
  }

  static String Press(int button)
  {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    return Idle();
  }

  @Test
  public void WaitBuyCompleteAnswers()
  {
    // The parameter is empty, hence the trailing space after the method name.
    assertEquals("GluIap WaitBuyComplete ", Send("WaitBuyComplete", ""));
  }

  @Test
  public void BuyProductAsksFirst()
  {
    assertEquals("GluIap BuyFailed nothing", Send("BuyProduct", "nothing"));
    // An unknown product fails at once, without showing any dialog.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    Send("BuyProduct", P);
    assertEquals("购买\"银币包1\"", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    assertEquals("GluIap BuyCancel " + P, Press(BUTTON_NEGATIVE));
    Send("BuyProduct", P);
    // With paid false, the stub's pay fails, so confirming reports BuyFailed.
    assertEquals("GluIap BuyFailed " + P, Press(BUTTON_POSITIVE));
  }

  @Test
  public void PaidDynamicAndBuycallSucceed()
  {
    Billing.paid = true;
    // The amounts do not skip the step: success is reported only after the dialog is confirmed.
    UnityLauncherActivity.BuyDynamicProduct(P, "1", "2");
    Idle();
    assertEquals("GluIap BuySuccess " + P, Press(BUTTON_POSITIVE));
    Send("buycall", "com.nordanix.ckzombies2.glucnhard1");
    assertEquals("GluIap BuySuccess com.nordanix.ckzombies2.glucnhard1", Press(BUTTON_POSITIVE));
  }

  @Test
  public void SearchesReportPurchases()
  {
    assertEquals("GluIap BuyFailed " + P, Send("seachBuy", P));
    Billing.paid = true;
    assertEquals("GluIap BuySuccess com.nordanix.ckzombies2.glucnhard1", Send("seachProduct", ""));
    // The total counts every message logged in this test, including one BuySuccess per catalogue
    // product from seachProduct, since the stub reports everything bought once paid is true.
    assertEquals(12, Sent().size());
  }

  @Test
  public void ExitGameFinishes()
  {
    Send("ExitGame", "");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void InitPicksTheCarrier()
  {
    // The carrier set up at launch needs the SDK exit and reports music on. Init with "91" then
    // picks GlucnIAP_91, and Init with null falls back to GlucnIAP_CT, whose NeedUseSDKExit is
    // false.
    assertTrue(GlucnIAP.NeedUseSDKExit());
    GlucnIAP.CheckSDKBeginMusicSeting();
    assertTrue(GlucnIAP.IsMusicEnable());
    GlucnIAP.Init(activity, "91");
    assertEquals(GlucnIAP_91.class, GlucnIAP.iap.getClass());
    GlucnIAP.Init(activity, null);
    assertEquals(GlucnIAP_CT.class, GlucnIAP.iap.getClass());
    assertFalse(GlucnIAP.NeedUseSDKExit());
    // After the switch, the CT confirmation flow still answers the game.
    Send("BuyProduct", P);
    assertEquals("GluIap BuyCancel " + P, Press(BUTTON_NEGATIVE));
  }

  @Test
  public void StartSendGoodsDeliversEachGood() throws Exception
  {
    // Port 0 lets the system choose a free port. The handler echoes the request path, a blank line
    // and G2, so the first good shows the URL that was requested.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = (exchange.getRequestURI().getPath() + "\n\nG2\n").getBytes();
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo
        .metaData.putString("GOODS_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/goods/");
    // As the first assertion shows, this id ends the request path: /goods/42.
    shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("42");
    Send("StartSendGoods", "");
    // Goods arrive from a worker thread, so this polls at most 100 times 50 ms, 5 s in all, for
    // both messages.
    for (int i = 0; i < 100 && Sent().size() < 2; i++)
      Thread.sleep(50);
    server.stop(0);
    // Each good goes to $Singleton as its own GoodsComplete message, and the blank line is never
    // sent.
    assertEquals("$Singleton GoodsComplete /goods/42", Sent().get(0).msg);
    assertEquals("$Singleton GoodsComplete G2", Sent().get(1).msg);
    assertEquals(2, Sent().size());
  }
}
