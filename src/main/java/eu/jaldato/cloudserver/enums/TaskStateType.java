/*
 * Lists the task states, each fixed as finished or not: QUEUED, RUNNING and CANCELLING are not
 * finished, while SUCCESS, WARNING, FAILED and CANCELLED are.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskStateType {
    QUEUED(false), RUNNING(false), CANCELLING(false), SUCCESS(true), WARNING(true), FAILED(true), CANCELLED(true);

    private final boolean finished;

    TaskStateType(boolean finished) {
        this.finished = finished;
    }

    /**
     * Lets callers test for an end state without naming the four finished constants.
     */
    public boolean isFinished() {
        return finished;
    }
}
