/*
 * Runs under Robolectric with a fixed device id and asserts nothing. A run fails only if a step
 * throws, so it serves to replay flows given on the command line.
 */
package com.nordanix.plugins.AUnityInstaller;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays the game's part: launches the activity, then runs each step of -Dsteps (';' between):
 * confirm / cancel answer the purchase dialog, command=parameter goes through InCommand.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
  @Test
  public void run() throws Exception
  {
    UnityLauncherActivity activity = Robolectric.buildActivity(UnityLauncherActivity.class).setup().get();
    shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("000000000000000");
    // With steps unset, split gives one empty step, which goes to InCommand with an empty command
    // and parameter.
    for (String step : System.getProperty("steps", "").split(";")) {
      if (step.equals("confirm") || step.equals("cancel"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(step.equals("confirm") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
      else {
        // Limit 2 keeps later '=' in the parameter: "a=b=c" gives command "a" and parameter "b=c".
        String[] command = step.split("=", 2);
        UnityLauncherActivity.InCommand(command[0], command.length > 1 ? command[1] : "");
      }
      // The sleep gives background threads time to run; idle then runs the main-looper tasks
      // before the next step.
      Thread.sleep(500);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
