// Stand-in for Kawa 1.x's gnu.kawa.functions.IsEqual: Scheme's equal?. Strings compare by their
// characters, whatever their class.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
  public static boolean apply(Object arg1, Object arg2) {
    if (arg1 instanceof CharSequence && arg2 instanceof CharSequence) {
      return arg1.toString().equals(arg2.toString());
    }
    return Objects.equals(arg1, arg2);
  }
}
