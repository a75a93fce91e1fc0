// Stand-in for Kawa 1.x's gnu.mapping.Environment: a table of symbol bindings.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class Environment {
  private final Map<Symbol, Object> bindings = new HashMap<>();

  /** A new, empty environment; its name is only for showing it. */
  public static Environment make(String name) {
    return new Environment();
  }

  public void put(Symbol symbol, Object value) {
    bindings.put(symbol, value);
  }

  public boolean isBound(Symbol symbol) {
    return bindings.containsKey(symbol);
  }

  public Object get(Symbol symbol) {
    return bindings.get(symbol);
  }
}
