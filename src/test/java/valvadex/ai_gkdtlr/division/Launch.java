/*
 * Runs Screen1 under Robolectric and prints it as text, then replays the presses listed in the
 * press property, printing again after each one. print walks the content view through write, and
 * button finds a press's button by its text in the same tree. A turn swaps the orientation
 * qualifier and takes the screen and its content back from the controller.
 */
package valvadex.ai_gkdtlr.division;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric hosts Screen1 as Android would. Prints the screen, then presses the
 * buttons named by their text in -Dpress ("back" for the back key, "turn" turns the screen),
 * printing the screen after each:
 * mvn -q test -Dtest=Launch -Dpress=4,7,back
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() {
    ActivityController<Screen1> controller = Robolectric.buildActivity(Screen1.class).setup();
    Screen1 screen = controller.get();
    View content = screen.findViewById(android.R.id.content);
    print(screen, content);
    // An unset or empty property splits to one empty string, which the skip below passes over.
    for (String press : System.getProperty("press", "").split(",")) {
      if (press.isEmpty()) {
        continue;
      }
      System.out.println("> " + press);
      if (press.equals("back")) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both down and up are sent, as a real key press would be; Form.onKeyDown acts on the
        // down.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      } else if (press.equals("turn")) {
        RuntimeEnvironment.setQualifiers(
            screen.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "+land" : "+port");
        screen = controller.configurationChange().get();
        content = screen.findViewById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idle();
      } else {
        button(content, press).performClick();
      }
      print(screen, content);
    }
  }

  private static void print(Screen1 screen, View content) {
    if (screen.isFinishing()) {
      System.out.println("(the app has closed)");
      return;
    }
    StringBuilder text = new StringBuilder("== " + screen.getTitle() + " ==\n");
    write(content, text);
    // Blank lines left by nested groups collapse to a single newline.
    System.out.println(text.toString().replaceAll("\n+", "\n").trim());
  }

  /** Each text in screen order, a button's size and a colour background after it; a horizontal row on one line. */
  private static void write(View view, StringBuilder text) {
    // Button is a TextView, so it is caught here and gets its size appended; e.g. a 105x70 button
    // with text 4 prints as 4 (105x70), and a background of 0xFF66FFFF as [#FF66FFFF].
    if (view instanceof TextView) {
      text.append(((TextView) view).getText());
      if (view instanceof Button) {
        text.append(" (" + view.getWidth() + "x" + view.getHeight() + ")");
      }
      if (view.getBackground() instanceof ColorDrawable) {
        text.append(String.format(" [#%08X]", ((ColorDrawable) view.getBackground()).getColor()));
      }
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children of a horizontal LinearLayout are separated by two spaces so a row prints on one
      // line; every other group puts each child on its own line.
      boolean across = group instanceof LinearLayout && ((LinearLayout) group).getOrientation() == LinearLayout.HORIZONTAL;
      for (int i = 0; i < group.getChildCount(); i++) {
        write(group.getChildAt(i), text);
        text.append(across ? "  " : "\n");
      }
      text.append("\n");
    }
  }

  private static Button button(View view, String label) {
    // Depth first in child order: returns the first button whose text matches exactly, or null
    // when none does.
    if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button found = button(((ViewGroup) view).getChildAt(i), label);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
