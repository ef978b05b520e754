// Stand-in for Unity's player (the engine is not rebuilt): logs what the game would be sent.
package com.unity3d.player;

public class UnityPlayer {
  public static void UnitySendMessage(String obj, String method, String msg)
  {
    // Unity delivers this to the named GameObject; here it is only logged.
    android.util.Log.i("Unity", obj + " " + method + " " + msg);
  }
}
