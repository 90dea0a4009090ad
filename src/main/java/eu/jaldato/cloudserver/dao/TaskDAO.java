/*
 * Reads and writes tasks in the in-memory database through the generated task DAO. Whole-task
 * updates leave the two counters out, so only the single-statement increment changes them.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.daos.TaskDao;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.mem.tables.records.TaskRecord;

import javax.enterprise.context.ApplicationScoped;
import java.util.Arrays;
import java.util.stream.Collectors;

import static eu.jaldato.cloudserver.generated.mem.tables.Task.TASK;

@ApplicationScoped
public class TaskDAO extends TaskDao {

    public TaskDAO(DBMem db) {
        super(db.configuration());
    }

    /** Writes the task but its counters, which only {@link #incrementItemsAndTransferCounter} changes. */
    @Override
    public void update(Task task) {
        // newRecord copies every pojo field and flags it changed; clearing GUID keeps it out of
        // the SET list while update() still finds the row by that key, and clearing the counters
        // stops a stale Task object from undoing increments.
        TaskRecord record = ctx().newRecord(TASK, task);
        record.changed(TASK.GUID, false);
        record.changed(TASK.ITEMS_COUNTER, false);
        record.changed(TASK.TRANSFER_SIZE, false);
        record.update();
    }

    public void incrementItemsAndTransferCounter(String guid, long newItemsToAdd, long newTransferToAdd) {
        // One UPDATE adds inside the database, with null counters taken as 0, so concurrent calls
        // add up instead of overwriting each other.
        ctx().update(TASK)
                .set(TASK.ITEMS_COUNTER, TASK.ITEMS_COUNTER.coalesce(0L).plus(newItemsToAdd))
                .set(TASK.TRANSFER_SIZE, TASK.TRANSFER_SIZE.coalesce(0L).plus(newTransferToAdd))
                .where(TASK.GUID.eq(guid))
                .execute();
    }

    /** Whether no task is queued, running or being cancelled. */
    public boolean allFinished() {
        // Any task whose state is not a finished one makes this false; an empty table gives true.
        return !ctx().fetchExists(TASK, TASK.TASK_STATE_TYPE.notIn(Arrays.stream(TaskStateType.values())
                .filter(TaskStateType::isFinished).collect(Collectors.toList())));
    }
}
