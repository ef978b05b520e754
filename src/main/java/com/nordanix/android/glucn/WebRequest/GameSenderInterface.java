/*
 * Callback that receives the fetched goods, one per array entry.
 */
package com.nordanix.android.glucn.WebRequest;

public interface GameSenderInterface {
  void sendGoods(String[] goods);
}
