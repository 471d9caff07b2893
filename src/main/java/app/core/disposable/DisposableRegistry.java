/*
 * Keeps a lock-free circular linked list of handles for each event definition. disposeDefinition
 * walks the list for one definition and collects a throwable for each DisposeOnCancelNode it
 * meets. It rethrows the first throwable unchecked, with the later ones attached to it as
 * suppressed.
 */
package app.core.disposable;

import io.ktor.events.EventDefinition;

import kotlin.ExceptionsKt;

import kotlinx.coroutines.DisposableHandle;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import kotlin.jvm.internal.Intrinsics;

import app.swap.SwappableMap;

public final class DisposableRegistry {
    /**
     * Maps each definition to the head of its own handle list.
     */
    public final SwappableMap<EventDefinition<?>, LockFreeLinkedListHead> handles = new SwappableMap<>();

    public final void disposeDefinition(EventDefinition<?> definition) {
        try {
            Intrinsics.checkNotNullParameter(definition, "definition");
            // If the definition has no list, the loop is skipped and the method returns normally.
            LockFreeLinkedListNode head = (LockFreeLinkedListHead) handles.lookup(definition);
            Throwable error = null;
            if (head != null) {
                LockFreeLinkedListNode node = (LockFreeLinkedListNode) head.getNext();
                // The list is circular, so the walk stops on reaching the head again. An empty
                // list, whose head's next is the head, runs no iterations.
                for (; !Intrinsics.areEqual(node, head); node = node.getNextNode()) {
                    if (node instanceof DisposeOnCancelNode) {
                        try {
                            // always fails; every failure is gathered into the first one
                            throw null;
                        } catch (Throwable failure) {
                            if (error != null) {
                                ExceptionsKt.addSuppressed(error, failure);
                            } else {
                                error = failure;
                            }
                        }
                    }
                }
            }
            // Thrown only after the whole list is walked, so one node's failure does not hide
            // later nodes.
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown as is, without wrapping, including the one from the
            // null-argument check.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A list entry whose dispose unlinks it from the list it belongs to.
     */
    public static final class DisposeOnCancelNode extends LockFreeLinkedListNode implements DisposableHandle {
        @Override
        public final void dispose() {
            remove();
        }
    }
}
