// Stand-in for Kawa 1.x's kawa.standard.require: finds the running instance of a module class.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  /** The recorded instance of the named module, else a new one. */
  public static Object find(String className) throws Throwable {
    // Loading a module class runs its static part, which may record its instance.
    Class<?> type = Class.forName(className);
    Object instance = ModuleInfo.find(className);
    return instance != null ? instance : type.getConstructor().newInstance();
  }
}
