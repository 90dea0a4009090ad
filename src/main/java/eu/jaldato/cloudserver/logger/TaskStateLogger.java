/*
 * Writes one info line for each task state change. The line is pipe-separated when the spp setting
 * is true and a sentence otherwise, and the entity it shows is TaskService's context guid for the
 * task.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.TaskService;
import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/** Logs each change of a task's state. */
@ApplicationScoped
@RequiredArgsConstructor
public class TaskStateLogger {

    private static final Logger LOG = Logger.getLogger(TaskStateLogger.class);

    private final TaskService taskService;

    @Inject
    @ConfigProperty(name = "microserver.spp")
    Boolean isSPP;

    public void log(TaskStateType taskStateType, Task task) {
        // A null or missing setting selects the sentence form. The other form reads
        // "TASKSTATE|<guid>|<type>|<entity>|<state>".
        if (Boolean.TRUE.equals(isSPP)) {
            LOG.infof("TASKSTATE|%s|%s|%s|%s", task.getGuid(), task.getType(), taskService.getContextGuid(task), taskStateType);
        } else {
            LOG.infof("Task %s (%s, entity %s) is %s", task.getGuid(), task.getType(), taskService.getContextGuid(task), taskStateType);
        }
    }
}
