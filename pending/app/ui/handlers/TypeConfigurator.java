/*
 * Configuration callback on a TypeBuilder receiver. It rejects a null receiver, applies
 * TypeBuilder.applyDefaults to it and returns ListRow.INSTANCE, and it is exposed through a single
 * static INSTANCE.
 */
package app.ui.handlers;

import app.theme.ListRow;

import functions.UnaryFunction;
import runtime.LambdaBase;
import runtime.NullChecks;
import types.TypeBuilder;

public final class TypeConfigurator extends LambdaBase implements UnaryFunction {
    public static final TypeConfigurator INSTANCE = new TypeConfigurator();

    public TypeConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        TypeBuilder type = (TypeBuilder) o;
        NullChecks.checkParameterNotNull("$this$type", type);
        TypeBuilder.applyDefaults(type);
        return ListRow.INSTANCE;
    }

}
