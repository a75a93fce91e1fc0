// Stand-in for Kawa 1.x's gnu.expr.Language: the language that evaluation uses by default. Nothing
// here evaluates source text, so no default is kept.
package gnu.expr;

public abstract class Language {
  public static void setDefaults(Language language) {}
}
