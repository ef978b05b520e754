// Stand-in for Unity's player activity (the engine is not rebuilt): a plain Activity.
package com.unity3d.player;

/**
 * Unity's version starts the player and shows its view; this one does nothing.
 */
public class UnityPlayerActivity extends android.app.Activity {
}
