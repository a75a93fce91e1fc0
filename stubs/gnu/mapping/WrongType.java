// Stand-in for Kawa 1.x's gnu.mapping.WrongType: an argument of the wrong class was given to a
// procedure.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procedure, int argNo, Object value) {
    super("Argument " + (argNo > 0 ? "#" + argNo + " " : "") + "'" + value + "' to '" + procedure
        + "' has wrong type (" + (value == null ? "null" : value.getClass().getName()) + ")", cause);
  }
}
