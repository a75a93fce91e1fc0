// Stand-in for Kawa 1.x's gnu.mapping.Values: writes a result to a consumer.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
  public static void writeValues(Object value, Consumer out) {
    // A multiple-values result reaches the consumer as one object here; Kawa writes each value in
    // turn.
    out.writeObject(value);
  }
}
