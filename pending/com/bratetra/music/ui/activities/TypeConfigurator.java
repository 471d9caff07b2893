/*
 * A shared, stateless one-argument function: invoke casts its argument to SideConfig, applies
 * SideConfig.configureDefault to it with fixed arguments, and returns UnitValue.INSTANCE; super(1)
 * passes the argument count.
 */
package com.bratetra.music.ui.activities;

import core.UnitValue;

import functions.UnaryFunction;

import insets.SideConfig;

import internal.LambdaBase;

public final class TypeConfigurator extends LambdaBase implements UnaryFunction {
   public static final TypeConfigurator INSTANCE = new TypeConfigurator();

   public TypeConfigurator() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      SideConfig config = (SideConfig) value;
      SideConfig.configureDefault(config, true, false, false, false, 123);
      return UnitValue.INSTANCE;
   }
}
