package app.core.disposable;

import com.google.android.gms.internal.ads.qm0;

import convert.DateConverter;

import handles.Disposable;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import runtime.Checks;

import app.swap.SwappableMap;

/**
 * Maps each definition to a list of dispose handles; a definition with no entry does nothing.
 */
public final class DisposableRegistry {
    public final SwappableMap<qm0, LockFreeLinkedListHead> handles = new SwappableMap<>();

    public final void disposeDefinition(qm0 definition) {
        try {
            Checks.checkNotNull("definition", definition);
            LockFreeLinkedListNode head = (LockFreeLinkedListHead) handles.lookup(definition);
            Throwable error = null;
            if (head != null) {
                LockFreeLinkedListNode node = (LockFreeLinkedListNode) head.getNext();
                // The list is circular: the walk stops when it reaches the head again, and an
                // empty list ends at once.
                for (; !Checks.areEqual(node, head); node = node.getNextNode()) {
                    if (node instanceof DisposeOnCancelNode) {
                        try {
                            // always fails; every failure is gathered into the first one
                            throw null;
                        } catch (Throwable failure) {
                            // The first failure becomes the one thrown; later ones are attached to
                            // it as suppressed, so none are lost.
                            if (error != null) {
                                DateConverter.addSuppressed(error, failure);
                            } else {
                                error = failure;
                            }
                        }
                    }
                }
            }
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class DisposeOnCancelNode extends LockFreeLinkedListNode implements Disposable {
        @Override
        public final void dispose() {
            remove();
        }
    }
}
