// Stand-in for Kawa 1.x's gnu.kawa.functions.MultiplyOp: Scheme's *, exact on integers.
package gnu.kawa.functions;

import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.mapping.Procedure;

public class MultiplyOp {
  public static final Procedure $St = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Number product = IntNum.make(1);
      for (Object arg : args) {
        Number factor = (Number) arg;
        product = product instanceof IntNum && factor instanceof IntNum
            ? IntNum.times((IntNum) product, (IntNum) factor)
            : DFloNum.make(product.doubleValue() * factor.doubleValue());
      }
      return product;
    }
  };
}
