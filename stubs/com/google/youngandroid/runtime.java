// Stand-in for the blocks runtime module that compiled screens call: the current screen, its
// environments, property access by name, and the primitives that coerce their arguments first.
package com.google.youngandroid;

import android.app.Activity;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  public static final ModuleMethod random$Mninteger = new ModuleMethod($instance, 1, "random-integer", 8194);
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 2, "yail-equal?", 8194);
  public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, 3, "close-application", 0);
  private static final Random RANDOM = new Random();

  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  public static Object $Stthis$Mnform$St;
  /** Blocks' null value. */
  public static Object $Stthe$Mnnull$Mnvalue$St;

  static {
    ModuleInfo.register($instance);
  }

  /** The module's definitions: this runs in a built app, not in the blocks editor's REPL. */
  @Override
  public void run() {
    $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    if (method.selector == 3) {
      ((Activity) $Stthis$Mnform$St).finish();
      return null;
    }
    return super.apply0(method);
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 1: {
        int low = ((Number) arg1).intValue();
        int high = ((Number) arg2).intValue();
        // A low above high makes the bound 0 or less, and nextInt throws IllegalArgumentException;
        // App Inventor's random integer swaps the bounds instead.
        return IntNum.make(low + RANDOM.nextInt(high - low + 1));
      }
      case 2:
        return yailEqual(arg1, arg2) ? Boolean.TRUE : Boolean.FALSE;
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  /** Numbers, and text that reads as a number, compare by value; anything else as equal? does. */
  private static boolean yailEqual(Object arg1, Object arg2) {
    Number x = number(arg1);
    Number y = number(arg2);
    if (x == null || y == null) {
      return IsEqual.apply(arg1, arg2);
    }
    return x instanceof IntNum && y instanceof IntNum ? x.equals(y) : x.doubleValue() == y.doubleValue();
  }

  /** A number as it is, text that reads as a number as that number, else null. */
  private static Number number(Object value) {
    if (value instanceof Number) {
      return (Number) value;
    }
    if (!(value instanceof CharSequence)) {
      return null;
    }
    String text = value.toString().trim();
    try {
      return IntNum.valueOf(text);
    } catch (NumberFormatException notInteger) {
      try {
        return DFloNum.make(Double.parseDouble(text));
      } catch (NumberFormatException notNumber) {
        return null;
      }
    }
  }

  /** The value as the blocks type names it (number, text, boolean or any); IllegalArgumentException if it is not one. */
  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        Number number = number(value);
        if (number != null) {
          return number;
        }
        break;
      case "text":
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new IllegalArgumentException("'" + value + "' is not " + type);
  }

  /** Applies the primitive to its arguments, each coerced to its type first. */
  public static Object callYailPrimitive(Object proc, Object args, Object types, Object name) throws Throwable {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    Object[] coerced = new Object[values.length];
    try {
      for (int i = 0; i < values.length; i++) {
        coerced[i] = coerce(values[i], typeNames[i]);
      }
    } catch (IllegalArgumentException e) {
      throw new YailRuntimeError("The operation " + name + " cannot accept the arguments: " + Arrays.toString(values),
          "Bad arguments to " + name);
    }
    return ((Procedure) proc).applyN(coerced);
  }

  private static Procedure formMethod(String field) throws Throwable {
    return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  /** A component given by name, looked up in the current screen, or the component itself. */
  private static Object component(Object component) throws Throwable {
    return component instanceof Symbol
        ? formMethod("lookup$Mnin$Mnform$Mnenvironment").apply2(component, null) : component;
  }

  private static Method property(Object component, Object name, int parameterCount) throws NoSuchMethodException {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(name.toString()) && method.getParameterCount() == parameterCount) {
        return method;
      }
    }
    throw new NoSuchMethodException(component.getClass().getSimpleName() + "." + name);
  }

  private static Object invoke(Method method, Object component, Object... args) throws Throwable {
    try {
      return method.invoke(component, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /** Sets the property through its setter, the value coerced to the type and then to the setter's parameter. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
      throws Throwable {
    Object target = component(component);
    Method setter = property(target, property, 1);
    Object coerced = coerce(value, type);
    Class<?> parameter = setter.getParameterTypes()[0];
    if (parameter == int.class) {
      coerced = ((Number) coerced).intValue();
    } else if (parameter == float.class) {
      coerced = ((Number) coerced).floatValue();
    }
    return invoke(setter, target, coerced);
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    Object target = component(component);
    return invoke(property(target, property, 0), target);
  }

  /** The property, when the component is of the named type; else a runtime error. */
  public static Object getPropertyAndCheck(Object component, Object typeName, Object property) throws Throwable {
    if (!Class.forName(typeName.toString()).isInstance(component)) {
      throw new YailRuntimeError("Property getter was expecting a " + typeName + " component but got " + component,
          "Problem with application");
    }
    return getProperty$1(component, property);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment globals = (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    formMethod("add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(name, value);
    return null;
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    formMethod("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
    return null;
  }

  /** The REPL's way of making a component: created, bound and given its properties at once. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object init)
      throws Throwable {
    Object component = Invoke.make.apply2(type, component(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    return init == Boolean.FALSE ? null : Scheme.applyToArgs.apply1(init);
  }

  /** Component data comes in as blocks values already: components, text, numbers. */
  public static Object sanitizeComponentData(Object data) {
    return data;
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  /** How a value reads in the blocks. */
  public static Object getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }
}
