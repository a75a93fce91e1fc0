// Stand-in for Kawa 1.x's gnu.kawa.functions.AddOp: Scheme's +, exact on integers.
package gnu.kawa.functions;

import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.mapping.Procedure;

public class AddOp {
  public static final Procedure $Pl = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Number sum = IntNum.make(0);
      for (Object arg : args) {
        Number term = (Number) arg;
        sum = sum instanceof IntNum && term instanceof IntNum ? IntNum.add((IntNum) sum, (IntNum) term)
            : DFloNum.make(sum.doubleValue() + term.doubleValue());
      }
      return sum;
    }
  };
}
