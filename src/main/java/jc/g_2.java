/*
 * Thread-safe lazy value. The first getValue runs the initializer while holding a lock on this
 * object, stores the result in the volatile r and drops the initializer. Later calls read r
 * without locking, and h6_2.t marks the not-yet-computed state.
 */
package jc;

import a5.h6_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class g_2<T> implements d_2<T>, Serializable {
   public tc.a_2<? extends T> q;
   public volatile Object r;
   public final Object s;

   public g_2(tc.a_2 initializer, Object lock, int mask) {
      this.q = initializer;
      this.r = h6_2.t;
      this.s = this;
   }

   public T getValue() {
      Object value = this.r;
      h6_2 uninitialized = h6_2.t;
      if (value != uninitialized) {
         return (T)value;
      } else {
         Object lock = this.s;
         synchronized(lock) {
            // Re-reading under the lock means a thread that lost the race returns the stored value
            // instead of running the initializer a second time.
            value = this.r;
            if (value == uninitialized) {
               tc.a_2<? extends T> initializer = this.q;
               Intrinsics.checkNotNull(initializer);
               value = initializer.a();
               this.r = value;
               // Clearing q only after r is set lets the initializer be released; later calls
               // never reach the not-null check because r is no longer h6_2.t.
               this.q = null;
            }
         }

         return (T)value;
      }
   }

   public String toString() {
      Object value = this.r;
      h6_2 uninitialized = h6_2.t;
      if (value != uninitialized) {
         // getValue is reached only once a value exists, so printing never triggers
         // initialization.
         return String.valueOf(this.getValue());
      }

      return "Lazy value not initialized yet.";
   }
}
