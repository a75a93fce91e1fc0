// Stand-in for the component runtime's AppInventorCompatActivity: the Activity that screens build on.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  /** Classic mode keeps the platform's plain look, the only look this stand-in has. */
  public static void setClassicModeFromYail(boolean classic) {}
}
