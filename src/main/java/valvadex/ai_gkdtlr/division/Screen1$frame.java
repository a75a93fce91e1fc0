/*
 * Routes calls on Screen1's procedure objects to Screen1 code. Each apply method picks a target by
 * the ModuleMethod's selector and by how many arguments the call has, then calls into the Screen1
 * held in $main or a static lambda. Arguments a target needs typed go through cast first, so a
 * value of the wrong class surfaces as a Kawa WrongType naming the procedure and argument
 * position. Boolean results are boxed to the shared Boolean.TRUE and Boolean.FALSE, and void
 * targets return null.
 */
package valvadex.ai_gkdtlr.division;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

/**
 * Screen1's frame: each ModuleMethod that Screen1 makes on it runs the body its selector names, for
 * the number of arguments it is called with. A selector that does not take that number falls to
 * ModuleBody, which refuses the call.
 */
public class Screen1$frame extends ModuleBody {
  /**
   * The screen whose instance methods the selectors reach; the lambdaN cases are static and do not
   * read it.
   */
  Screen1 $main;

  /**
   * Class.cast lets null through, so only a non-null value of another class fails; it is rethrown
   * as WrongType with the procedure name and 1-based argument number, e.g. a String passed to
   * lookup-in-form-environment fails as argument 1, as DispatchRulesTest checks.
   */
  private static <T> T cast(Class<T> type, Object value, String procedure, int argNo) {
    try {
      return type.cast(value);
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, procedure, argNo, value);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Selectors 18 to 70 other than 23 take no arguments; 23 is any$Button$Click, reached only
    // through apply2, so calling it with none falls to the default.
    switch (method.selector) {
      case 18:
        return Screen1.lambda2();
      case 19:
        // Form.onCreate also calls $define before it raises Initialize.
        this.$main.$define();
        return null;
      case 20:
        return Screen1.lambda3();
      case 21:
        return Screen1.lambda4();
      case 22:
        return Screen1.lambda5();
      case 24:
        return Screen1.lambda6();
      case 25:
        return this.$main.Screen1$Initialize();
      case 26:
        return this.$main.Screen1$BackPressed();
      case 27:
        return Screen1.lambda7();
      case 28:
        return Screen1.lambda8();
      case 29:
        return Screen1.lambda9();
      case 30:
        return Screen1.lambda10();
      case 31:
        return Screen1.lambda11();
      case 32:
        return Screen1.lambda12();
      case 33:
        return Screen1.lambda13();
      case 34:
        return Screen1.lambda14();
      case 35:
        return Screen1.lambda15();
      case 36:
        return Screen1.lambda16();
      case 37:
        return Screen1.lambda17();
      case 38:
        return Screen1.lambda18();
      case 39:
        return Screen1.lambda19();
      case 40:
        return Screen1.lambda20();
      case 41:
        return Screen1.lambda21();
      case 42:
        return Screen1.lambda22();
      case 43:
        return Screen1.lambda23();
      case 44:
        return Screen1.lambda24();
      case 45:
        return Screen1.lambda25();
      case 46:
        return Screen1.lambda26();
      case 47:
        return Screen1.lambda27();
      case 48:
        return Screen1.lambda28();
      case 49:
        return Screen1.lambda29();
      case 50:
        return Screen1.lambda30();
      case 51:
        return Screen1.lambda31();
      case 52:
        return Screen1.lambda32();
      case 53:
        return Screen1.lambda33();
      case 54:
        return Screen1.lambda34();
      case 55:
        return Screen1.lambda35();
      case 56:
        return Screen1.lambda36();
      case 57:
        return Screen1.lambda37();
      case 58:
        return Screen1.lambda38();
      case 59:
        return Screen1.lambda39();
      case 60:
        return Screen1.lambda40();
      case 61:
        return Screen1.lambda41();
      case 62:
        return Screen1.lambda42();
      case 63:
        return Screen1.lambda43();
      case 64:
        return Screen1.lambda44();
      case 65:
        return Screen1.lambda45();
      case 66:
        return Screen1.lambda46();
      case 67:
        return Screen1.lambda47();
      case 68:
        return Screen1.lambda48();
      case 69:
        return Screen1.lambda49();
      case 70:
        return Screen1.lambda50();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    // Selector 5 appears here and in apply2: the one-argument lookup uses the screen's own
    // default, Boolean.FALSE for an unbound name as DispatchRulesTest shows, while the
    // two-argument form returns the caller's default.
    switch (method.selector) {
      case 1:
        return this.$main.getSimpleName(arg1);
      case 2:
        // The Bundle cast lets a null Bundle through, as on a first start.
        this.$main.onCreate(cast(Bundle.class, arg1, "onCreate", 1));
        return null;
      case 3:
        this.$main.androidLogForm(arg1);
        return null;
      case 5:
        return this.$main.lookupInFormEnvironment(cast(Symbol.class, arg1, "lookup-in-form-environment", 1));
      case 7:
        return this.$main.isBoundInFormEnvironment(cast(Symbol.class, arg1, "is-bound-in-form-environment", 1))
            ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        this.$main.addToFormDoAfterCreation(arg1);
        return null;
      case 13:
        this.$main.sendError(arg1);
        return null;
      case 14:
        this.$main.processException(arg1);
        return null;
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 4:
        this.$main.addToFormEnvironment(cast(Symbol.class, arg1, "add-to-form-environment", 1), arg2);
        return null;
      case 5:
        return this.$main.lookupInFormEnvironment(cast(Symbol.class, arg1, "lookup-in-form-environment", 1), arg2);
      case 8:
        this.$main.addToGlobalVarEnvironment(cast(Symbol.class, arg1, "add-to-global-var-environment", 1), arg2);
        return null;
      case 9:
        this.$main.addToEvents(arg1, arg2);
        return null;
      case 11:
        this.$main.addToGlobalVars(arg1, arg2);
        return null;
      case 17:
        return this.$main.lookupHandler(arg1, arg2);
      case 23:
        return this.$main.any$Button$Click(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 10:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return null;
      case 15:
        // Arguments are evaluated left to right, so a bad component fails as argument 1 before
        // argument 4 is checked; the two names go through toString with null kept as null, and the
        // argument list must already be an Object[], so any other sequence in arg4 fails as
        // argument 4.
        return this.$main.dispatchEvent(cast(Component.class, arg1, "dispatchEvent", 1),
            arg2 == null ? null : arg2.toString(), arg3 == null ? null : arg3.toString(),
            cast(Object[].class, arg4, "dispatchEvent", 4)) ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        // Only the Boolean.FALSE object reads as false for the not-already-handled flag; null,
        // Boolean.TRUE or any other value passes true, which matches Scheme, where only #f is
        // false.
        this.$main.dispatchGenericEvent(cast(Component.class, arg1, "dispatchGenericEvent", 1),
            arg2 == null ? null : arg2.toString(), arg3 != Boolean.FALSE,
            cast(Object[].class, arg4, "dispatchGenericEvent", 4));
        return null;
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
}
