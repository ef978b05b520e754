/*
 * Downloads the goods held for this device and hands them to the sender given to Init. The URL is
 * the GOODS_URL meta-data with the device id appended. Init must run before Start, because Start
 * reads the static instance; each Init replaces it. Any failure is only printed, and the sender is
 * then never called.
 */
package com.nordanix.android.glucn.WebRequest;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.nordanix.android.glucn.usersim.UserSIM;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class GoodsHelper {
  public static GoodsHelper m_instance = null;
  public Activity m_activity = null;
  private GameSenderInterface m_sender = null;

  public static void Init(Activity activity, GameSenderInterface sender)
  {
    m_instance = new GoodsHelper();
    m_instance.m_activity = activity;
    m_instance.m_sender = sender;
  }

  /**
   * Fetches the goods held for this device on a new thread, as Android refuses network on the UI
   * thread, and sends them all in one call.
   */
  public static void Start()
  {
    // Before Init, m_instance is null and building this method reference throws
    // NullPointerException.
    new Thread(m_instance::SendGoods).start();
  }

  private void SendGoods()
  {
    try {
      // Without app meta-data, metaData is null, and the exception ends in the catch below.
      String strUrl = m_activity.getPackageManager().getApplicationInfo(m_activity.getPackageName(),
          PackageManager.GET_META_DATA).metaData.getString("GOODS_URL");
      try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(strUrl + UserSIM.getID()).openStream(), "UTF-8"))) {
        // sendGoods runs on this worker thread. A body "/goods/42\n\nG2\n" gives ["/goods/42",
        // "G2"], with the blank line dropped.
        m_sender.sendGoods(in.lines().filter(line -> !line.isBlank()).toArray(String[]::new));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
