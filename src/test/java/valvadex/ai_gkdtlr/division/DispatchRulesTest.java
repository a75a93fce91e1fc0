/*
 * Checks the edge rules of Screen1's dispatch with Robolectric. Each test starts a fresh screen,
 * which has already run $define and its Initialize handler. The tests then bind names or handlers
 * into the form environment by hand and drive Screen1.dispatchEvent, dispatchGenericEvent or
 * EventDispatcher directly. Handler records what it was called with and can throw a chosen
 * failure, so a test can tell whether a handler ran and how the screen treats its exception. Side
 * effects are watched through the alert dialog and the dividend label.
 */
package valvadex.ai_gkdtlr.division;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules of Screen1's event dispatch and form environment that the screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRulesTest {
  private static final Object[] NO_ARGS = new Object[0];
  private Screen1 screen;

  @Before
  public void start() {
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  /**
   * string$To$Symbol interns, so two calls with the same name give the very symbol the screen's
   * environment holds.
   */
  private static SimpleSymbol symbol(String name) {
    return misc.string$To$Symbol(name);
  }

  /** A handler that records its arguments and then throws the given failure, if any. */
  private static class Handler extends Procedure {
    Object[] args;
    final RuntimeException failure;

    Handler(RuntimeException failure) {
      this.failure = failure;
    }

    /**
     * The call's arguments arrive as one array; keeping it lets a test compare them, and null
     * means the handler never ran.
     */
    @Override
    public Object applyN(Object[] args) {
      this.args = args;
      if (failure != null) {
        throw failure;
      }
      return null;
    }
  }

  @Test
  public void nameNoLongerBoundDropsTheDelegation() {
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Initialize");
    // Ghost is not bound yet, so this dispatch fails, and per this test that failure drops Ghost
    // from Initialize's registration; binding it afterwards does not bring the handler back into
    // EventDispatcher's loop.
    assertFalse(screen.dispatchEvent(screen, "Ghost", "Initialize", NO_ARGS));
    Handler handler = new Handler(null);
    screen.addToFormEnvironment(symbol("Ghost"), screen);
    screen.addToFormEnvironment(symbol("Ghost$Initialize"), handler);
    EventDispatcher.dispatchEvent(screen, "Initialize");
    assertNull(handler.args);
  }

  @Test
  public void anotherObjectUnderABoundNameIsNotHandled() {
    String dividend = screen.레이블1.Text();
    // Screen1 is bound to the screen, not the button, so no handler runs and the dividend shown by
    // 레이블1 stays.
    assertFalse(screen.dispatchEvent(screen.버튼1, "Screen1", "Initialize", NO_ARGS));
    assertEquals(dividend, screen.레이블1.Text());
  }

  @Test
  public void stopBlocksExecutionEndsTheHandlerQuietly() {
    screen.addToFormEnvironment(symbol("Screen1$Initialize"), new Handler(new StopBlocksExecution()));
    assertFalse(screen.dispatchEvent(screen, "Screen1", "Initialize", NO_ARGS));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void permissionFailureRaisesPermissionDeniedOrTheAlert() {
    Handler denied = new Handler(null);
    screen.addToFormEnvironment(symbol("Screen1$PermissionDenied"), denied);
    // EventDispatcher only offers an event under registered names, so Screen1 must be registered
    // for PermissionDenied before the denied handler can be reached.
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
    screen.addToFormEnvironment(symbol("버튼1$LongClick"), new Handler(new PermissionException("CAMERA")));
    assertFalse(screen.dispatchEvent(screen.버튼1, "버튼1", "LongClick", NO_ARGS));
    assertArrayEquals(new Object[] {screen.버튼1, "LongClick", "CAMERA"}, denied.args);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // For the screen's own PermissionNeeded event, the same failure ends in the Runtime Error
    // alert instead.
    screen.addToFormEnvironment(symbol("Screen1$PermissionNeeded"), new Handler(new PermissionException("CAMERA")));
    assertFalse(screen.dispatchEvent(screen, "Screen1", "PermissionNeeded", NO_ARGS));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void genericEventWithoutHandlerIsIgnored() {
    String dividend = screen.레이블1.Text();
    screen.dispatchGenericEvent(screen.레이블1, "Click", true, NO_ARGS);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(dividend, screen.레이블1.Text());
  }

  @Test
  public void lookupGivesTheDefaultBeforeTheEnvironmentAndForUnboundNames() throws Throwable {
    Object fallback = new Object();
    // A screen that was never created has nothing bound yet, so even its own name gives the
    // default.
    assertSame(fallback, new Screen1().lookupInFormEnvironment(symbol("Screen1"), fallback));
    assertSame(fallback, screen.lookupInFormEnvironment(symbol("Nowhere"), fallback));
    assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("Nowhere")));
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Screen1"));
  }
}
