/*
 * Single-argument callback that casts its input to TypeBuilder, requires it to be non-null,
 * applies TypeBuilder.applyDefaults and returns ListRow.INSTANCE. One shared static INSTANCE is
 * provided.
 */
package app.ui.handlers;

import app.theme.ListRow;

import functions.UnaryFunction;
import runtime.LambdaBase;
import runtime.NullChecks;
import types.TypeBuilder;

public final class TypeSetupConfigurator extends LambdaBase implements UnaryFunction {
    public static final TypeSetupConfigurator INSTANCE = new TypeSetupConfigurator();

    public TypeSetupConfigurator() {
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
