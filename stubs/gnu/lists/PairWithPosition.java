// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition: a cons cell read from a source file. Only the
// compiler's error messages use the position, so this stand-in keeps just the cell.
package gnu.lists;

public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String file, int position) {
    return new PairWithPosition(car, cdr);
  }
}
