// Stand-in for Kawa 1.x's gnu.mapping.Symbol: a named symbol, compared by identity.
package gnu.mapping;

public class Symbol {
  final String name;

  Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
