package app.lang;

import kotlin.Unit;

/** Kotlin's Unit, the result of a block with no value, under the name its callers use. */
public final class ListRow {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private ListRow() {
    }
}
