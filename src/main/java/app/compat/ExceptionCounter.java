/*
 * Keeps two separate tallies of on-demand exceptions, one for recorded and one for dropped.
 * Callers bump them through the increment methods, and only the dropped count can be zeroed.
 */
package app.compat;

import java.util.concurrent.atomic.AtomicInteger;

public final class ExceptionCounter {

    private final AtomicInteger recordedOnDemandExceptions;

    private final AtomicInteger droppedOnDemandExceptions;

    public ExceptionCounter() {
        // Both counters start at zero, and AtomicInteger keeps increments from concurrent threads
        // from being lost.
        this.recordedOnDemandExceptions = new AtomicInteger(0);
        this.droppedOnDemandExceptions = new AtomicInteger(0);
    }

    public final void incrementDroppedOnDemandExceptions() {
        this.droppedOnDemandExceptions.getAndIncrement();
    }

    public final void incrementRecordedOnDemandExceptions() {
        this.recordedOnDemandExceptions.getAndIncrement();
    }

    public final void resetDroppedOnDemandExceptions() {
        this.droppedOnDemandExceptions.set(0);
    }
}
