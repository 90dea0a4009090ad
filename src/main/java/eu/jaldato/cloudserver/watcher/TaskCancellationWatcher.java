/*
 * Tracks cancelled tasks by guid, each with the time it was registered, and checks them once a
 * second on a single background thread started at boot. A task that has left CANCELLING is
 * forgotten. A task still CANCELLING after the timeout is forced to CANCELLED with the
 * CANCELLED_BY_SERVER code through TaskService. register must be called when a cancellation
 * starts, or the task is never watched.
 */
package eu.jaldato.cloudserver.watcher;

import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.runtime.Startup;
import lombok.RequiredArgsConstructor;
import org.jboss.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Ends as CANCELLED a cancelled task whose agent has not ended it within {@value #CANCELLATION_TIMEOUT_MILLIS} ms. */
@Startup
@ApplicationScoped
@RequiredArgsConstructor
public class TaskCancellationWatcher implements Runnable {

    public static final long CANCELLATION_TIMEOUT_MILLIS = 10_000;
    private static final Logger LOG = Logger.getLogger(TaskCancellationWatcher.class);

    private final TaskService taskService;

    /**
     * Maps task guid to registration time in ms. The map is concurrent so register can add entries
     * while run iterates over them and removes them.
     */
    private final Map<String, Long> cancelled = new ConcurrentHashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @PostConstruct
    void start() {
        // With a fixed delay and one thread, a slow pass delays the next one instead of
        // overlapping it.
        executor.scheduleWithFixedDelay(this, 1, 1, TimeUnit.SECONDS);
    }

    @PreDestroy
    void stop() {
        executor.shutdownNow();
    }

    public void register(String taskId) {
        // Registering the same task again restarts its timeout.
        cancelled.put(taskId, System.currentTimeMillis());
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        cancelled.forEach((taskId, since) -> {
            try {
                Task task = taskService.getTaskByGuid(taskId);
                if (task.getTaskStateType() != TaskStateType.CANCELLING) {
                    cancelled.remove(taskId);
                } else if (now - since >= CANCELLATION_TIMEOUT_MILLIS) {
                    // The entry is removed before the update, so an update that fails with a
                    // non-API exception is logged once and not retried.
                    cancelled.remove(taskId);
                    taskService.updateTaskState(taskId, new TaskStateDTO(TaskStateType.CANCELLED, null, null,
                            List.of(new TaskStateErrorCodeDTO(Messages.CANCELLED_BY_SERVER, null, null))));
                }
            } catch (ApiException e) {
                // Any API error while reading or updating the task drops the entry.
                cancelled.remove(taskId);
            } catch (RuntimeException e) {
                // Other runtime errors keep any entry not yet removed, so a failed task lookup is
                // tried again on the next pass.
                LOG.error("Cannot end the cancelled task " + taskId, e);
            }
        });
    }
}
