// Stand-in for the carriers' billing SDKs (billing services are not rebuilt).
// It answers unpaid: only tests set paid.
package billing;

import android.app.Activity;
import android.util.Log;

public class Billing {
  public static boolean paid = false;

  public static void init(Activity activity, String sp) {}

  public static boolean pay(Activity activity, String sp, String product) { return paid; }

  public static boolean isBought(String sp, String product) { return paid; }

  public static boolean isMusicEnabled() { return true; }

  public static void exit(Activity activity, Runnable onExit) { onExit.run(); }

  public static void moreGames(Activity activity) { Log.i("Billing", "more games"); }
}
