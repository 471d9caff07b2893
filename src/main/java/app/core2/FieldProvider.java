/*
 * Returns the owner's currentValue on each get, read at call time rather than at construction.
 */
package app.core2;

import com.google.common.base.Supplier;

public final class FieldProvider implements Supplier {
   public final PlayerHost owner;

   public FieldProvider(PlayerHost owner) {
      this.owner = owner;
   }

   @Override
   public final Object get() {
      return this.owner.currentValue;
   }
}
