// Stand-in for the component runtime's RetValManager, which hands results and errors on to the
// blocks editor. No blocks editor is linked here, so an error is written to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
