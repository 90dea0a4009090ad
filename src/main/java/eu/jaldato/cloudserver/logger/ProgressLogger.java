/*
 * On a timer, walks the tasks in RUNNING or CANCELLING state and writes up to three kinds of info
 * lines for each, each switched by its own setting: the overall percentage, item count and bytes;
 * one line per folder in the progress JSON; and the database name with the overall percentage.
 * Every line starts with one head naming the task, its entity, its user and the interval. Progress
 * JSON that Jackson cannot parse gets a warning and is skipped.
 */
package eu.jaldato.cloudserver.logger;

import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.scheduler.Scheduled;
import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import java.io.IOException;

/** Logs the progress of the running tasks at the levels the settings switch on: the task, its folders, its database. */
@ApplicationScoped
@RequiredArgsConstructor
public class ProgressLogger {

    private static final Logger LOG = Logger.getLogger(ProgressLogger.class);

    /**
     * The final fields arrive through the constructor Lombok generates; the settings below are
     * injected into fields afterwards.
     */
    private final TaskService taskService;
    private final UserDAO userDao;
    private final TaskDAO taskDao;
    private final ObjectMapper objectMapper;

    @Inject
    @ConfigProperty(name = "microserver.progresslog.databaseLevelProgress")
    boolean databaseLevelProgress;

    @Inject
    @ConfigProperty(name = "microserver.progresslog.folderLevelProgress")
    boolean folderLevelProgress;

    @Inject
    @ConfigProperty(name = "microserver.progresslog.instanceLevelProgress")
    boolean instanceLevelProgress;

    /**
     * Read only to be printed in the head; the schedule uses the same key directly.
     */
    @Inject
    @ConfigProperty(name = "microserver.progresslog.progress.interval")
    String interval;

    /**
     * The delay before the first run and the period both come from configuration expressions.
     */
    @Scheduled(identity = "ProgressLogTimer", delayed = "{microserver.progresslog.progress.delayed}",
            every = "{microserver.progresslog.progress.interval}")
    public void log() {
        // Tasks are re-read on each run, so a task that finishes between runs simply stops
        // appearing.
        for (Task task : taskDao.fetchByTaskStateType(TaskStateType.RUNNING, TaskStateType.CANCELLING)) {
            // The head is built once per task and shared by all its lines, so the entity and user
            // lookups run once per task on each run.
            String head = "Progress of task " + task.getGuid() + " (entity " + taskService.getContextGuid(task) + ", user "
                    + StatusLogger.userEmail(userDao, task) + ", every " + interval + ")";
            if (instanceLevelProgress) {
                LOG.infof("%s: %d%%, %d items, %d bytes", head, task.getProgress(), task.getItemsCounter(), task.getTransferSize());
            }
            // Needs a non-null progress column; if the parsed progress is null from bad JSON, or
            // has no folders, nothing is logged at this level.
            if (folderLevelProgress && task.getTaskProgress() != null) {
                TaskProgressDTO progress = read(task);
                if (progress != null && progress.getFolders() != null) {
                    for (BackupSizeDTO folder : progress.getFolders()) {
                        LOG.infof("%s: folder %s, %d items, %d bytes", head, folder.getName(), folder.getItems(), folder.getSize());
                    }
                }
            }
            // Only tasks with a database name get this line, and it repeats the task's overall
            // progress, not a figure for the database.
            if (databaseLevelProgress && task.getDatabaseName() != null) {
                LOG.infof("%s: database %s, %d%%", head, task.getDatabaseName(), task.getProgress());
            }
        }
    }

    /**
     * Unlike Mapper's read, a parse failure is logged as a warning and turned into null, so the
     * loop in log goes on with the other tasks.
     */
    private TaskProgressDTO read(Task task) {
        try {
            return objectMapper.readValue(task.getTaskProgress(), TaskProgressDTO.class);
        } catch (IOException e) {
            LOG.warn("Unreadable progress of task " + task.getGuid(), e);
            return null;
        }
    }
}
