/*
 * Plays Screen1 as a person would under Robolectric and checks what the screen then shows. Each
 * test starts from a created screen. answer reads the expected quotient from the blocks' global
 * g$정답, and button finds a digit button by its text. assertQuestion checks that the labels pose a
 * valid division for that answer. The controller is kept so a test can turn the screen.
 */
package valvadex.ai_gkdtlr.division;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;

import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** What a person does on a started Screen1, one test each. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private ActivityController<Screen1> controller;
  private Screen1 screen;

  @Before
  public void start() {
    controller = Robolectric.buildActivity(Screen1.class).setup();
    screen = controller.get();
  }

  static int answer(Screen1 screen) {
    // Reads the blocks' global directly, so it throws ClassCastException if g$정답 holds anything
    // but an IntNum.
    return ((IntNum) screen.global$Mnvar$Mnenvironment.get(misc.string$To$Symbol("g$정답"))).intValue();
  }

  private Button button(int number) {
    for (Button button : new Button[] {screen.버튼1, screen.버튼2, screen.버튼3, screen.버튼4, screen.버튼5,
        screen.버튼6, screen.버튼7, screen.버튼8, screen.버튼9}) {
      // Matched by text, so the lookup does not rest on which 버튼 field shows which digit.
      if (button.Text().equals(String.valueOf(number))) {
        return button;
      }
    }
    throw new AssertionError("no button " + number);
  }

  private static int color(Label label) {
    return ((ColorDrawable) label.getView().getBackground()).getColor();
  }

  private static void assertLaidOutInPercent(View view) {
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    // Integer division as in AndroidViewComponent.size for percent sizes: on a 320-pixel-wide
    // screen, 320 * 33 / 100 = 105.
    assertEquals(metrics.widthPixels * 33 / 100 + "x" + metrics.heightPixels * 15 / 100,
        view.getWidth() + "x" + view.getHeight());
  }

  private static void assertQuestion(Screen1 screen) {
    int answer = answer(screen);
    int divisor = Integer.parseInt(screen.레이블3.Text());
    // E.g. answer 7 and divisor 4 must show 28 in 레이블1, so the question reads 28 ÷ 4 = 7.
    assertTrue(answer >= 2 && answer <= 9 && divisor >= 2 && divisor <= 9);
    assertEquals(String.valueOf(answer * divisor), screen.레이블1.Text());
  }

  @Test
  public void startShowsTheScreenAndAQuestion() {
    assertEquals("나눗셈", screen.getTitle().toString());
    assertQuestion(screen);
    assertEquals("÷", screen.레이블2.Text());
    assertEquals("=", screen.레이블4.Text());
    assertEquals("정답여부", screen.정답확인.Text());
    assertEquals("0번째 정답입니다.", screen.정답횟수.Text());
    assertEquals("틀려지 않았습니다.", screen.오답횟수.Text());
    assertEquals("정답을 클릭하세요!!!", screen.레이블7.Text());
    ViewGroup grid = (ViewGroup) screen.표형식배치1.getView();
    for (int number = 1; number <= 9; number++) {
      View view = button(number).getView();
      // Digits fill the 3x3 grid row by row: 5 sits at row (5-1)/3 = 1, column (5-1)%3 = 1, the
      // centre.
      assertSame(view, ((ViewGroup) grid.getChildAt((number - 1) / 3)).getChildAt((number - 1) % 3));
      assertLaidOutInPercent(view);
    }
  }

  @Test
  public void rightAnswerIsCountedAndANewQuestionPosed() {
    button(answer(screen)).getView().performClick();
    assertEquals("정답입니다.", screen.정답확인.Text());
    assertEquals(0xFF66FFFF, color(screen.정답확인));
    assertEquals("1번째 정답입니다.", screen.정답횟수.Text());
    assertQuestion(screen);
  }

  @Test
  public void wrongAnswerIsCountedAndTheQuestionKept() {
    int answer = answer(screen);
    String dividend = screen.레이블1.Text();
    // The next digit, wrapping 9 to 1, is never the answer, since answers run from 2 to 9.
    button(answer == 9 ? 1 : answer + 1).getView().performClick();
    button(answer == 9 ? 1 : answer + 1).getView().performClick();
    assertEquals("틀렸습니다.", screen.정답확인.Text());
    assertEquals(0xFFFF6666, color(screen.정답확인));
    assertEquals("2번 틀렸습니다.", screen.오답횟수.Text());
    assertEquals("0번째 정답입니다.", screen.정답횟수.Text());
    assertEquals(answer, answer(screen));
    assertEquals(dividend, screen.레이블1.Text());
  }

  @Test
  public void turningTheScreenKeepsTheScoreAndTheQuestion() {
    int answer = answer(screen);
    String dividend = screen.레이블1.Text();
    button(answer == 9 ? 1 : answer + 1).getView().performClick();
    RuntimeEnvironment.setQualifiers("+land");
    // Form.onConfigurationChanged reapplies each component's Width and Height, so the percent
    // sizes are checked against the landscape display while the score and question must survive.
    Screen1 turned = controller.configurationChange().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("1번 틀렸습니다.", turned.오답횟수.Text());
    assertEquals(dividend, turned.레이블1.Text());
    assertLaidOutInPercent(turned.버튼1.getView());
  }

  @Test
  public void backKeyClosesTheApp() {
    // Key down alone: the platform would wait for key up, BackPressed's handler does not.
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void failingHandlerShowsTheErrorAlert() {
    // A string in g$정답 makes the Initialize handler's multiplication fail, which raises the error
    // alert; pressing its neutral button and idling the looper then closes the app.
    screen.addToGlobalVarEnvironment(misc.string$To$Symbol("g$정답"), "abc");
    EventDispatcher.dispatchEvent(screen, "Initialize");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad arguments to *", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("abc"));
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void symbolAppendJoinsSymbols() throws Throwable {
    assertSame(misc.string$To$Symbol("ab"),
        Screen1.lambda1symbolAppend$V(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("b")}));
    // A string among the arguments is not a symbol, so joining fails with WrongType.
    assertThrows(WrongType.class, () -> Screen1.lambda1symbolAppend$V(new Object[] {misc.string$To$Symbol("a"), "b"}));
  }

  @Test
  public void sendErrorReachesRetValManager() {
    screen.sendError(new IllegalStateException("lost"));
    // sendError logs the exception's toString under the RetValManager tag.
    assertEquals("java.lang.IllegalStateException: lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }
}
