/*
 * ClassCastException subtype that carries only a message and adds no state.
 */
package jc;

public class h_2 extends ClassCastException {
   public h_2(String s) {
      super(s);
   }
}
