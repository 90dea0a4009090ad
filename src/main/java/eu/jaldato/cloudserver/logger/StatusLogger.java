/*
 * Writes task log lines under a logger named after the configured module name. The five public
 * level methods all pass into write, which builds a header from the task: its guid, its type,
 * TaskService's context guid and the protected user's email from UserDAO, followed by any extra
 * headers. The spp flag then picks a pipe-separated layout or a bracketed one. A scheduled pass
 * also writes a progress line for each task that is running or cancelling.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.dao.UserDAO;
import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;
import eu.jaldato.cloudserver.service.TaskService;
import io.quarkus.scheduler.Scheduled;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * The job log of the tasks, under the module name: SPP's job-log lines when microserver.spp is set, plain log
 * lines otherwise. Each line is headed by the task and its protected user.
 */
@ApplicationScoped
public class StatusLogger {

    private final UserDAO userDao;
    private final TaskDAO taskDao;
    private final TaskService taskService;
    private final String moduleName;
    /**
     * Fixed at construction; an absent or null setting counts as false, so the bracketed layout is
     * the default.
     */
    private final boolean spp;
    private final Logger log;

    @Inject
    public StatusLogger(UserDAO userDao, TaskDAO taskDao, TaskService taskService,
                        @ConfigProperty(name = "microserver.statuslog.moduleName", defaultValue = "agent_office365") String moduleName,
                        @ConfigProperty(name = "microserver.spp") Boolean spp) {
        this.userDao = userDao;
        this.taskDao = taskDao;
        this.taskService = taskService;
        this.moduleName = moduleName;
        this.spp = Boolean.TRUE.equals(spp);
        // The logger category is the module name, so both layouts go to the same category.
        this.log = Logger.getLogger(moduleName);
    }

    public void joblog(String msg, Task task, String... printableheaders) {
        write(Logger.Level.INFO, "JOBLOG", msg, task, printableheaders);
    }

    public void joblogInfo(String errmsg, Task task, String... printableheaders) {
        write(Logger.Level.INFO, "INFO", errmsg, task, printableheaders);
    }

    public void joblogSummary(String errmsg, Task task, String... printableheaders) {
        write(Logger.Level.INFO, "SUMMARY", errmsg, task, printableheaders);
    }

    public void warn(String errmsg, Task task, String... printableheaders) {
        write(Logger.Level.WARN, "WARN", errmsg, task, printableheaders);
    }

    public void error(String errmsg, Task task, String... printableheaders) {
        write(Logger.Level.ERROR, "ERROR", errmsg, task, printableheaders);
    }

    /** The state of every running task. */
    @Scheduled(identity = "StatusLogTimer", delayed = "{microserver.statuslog.progress.delayed}",
            every = "{microserver.statuslog.progress.interval}")
    public void action() {
        // Delay and interval come from configuration. A line reads, for example, "Status RUNNING,
        // 42%, 10 items, 2048 bytes", with no extra headers.
        for (Task task : taskDao.fetchByTaskStateType(TaskStateType.RUNNING, TaskStateType.CANCELLING)) {
            joblog("Status " + task.getTaskStateType() + ", " + task.getProgress() + "%, " + task.getItemsCounter()
                    + " items, " + task.getTransferSize() + " bytes", task);
        }
    }

    private void write(Logger.Level level, String kind, String msg, Task task, String... headers) {
        // Extra headers follow the user, joined by single spaces, and with none nothing is
        // appended; headers "a=1" and "b=2" end the header with " a=1 b=2". Every line costs a
        // user lookup, because userEmail queries the DAO on each call.
        String header = "task=" + task.getGuid() + " type=" + task.getType() + " entity=" + taskService.getContextGuid(task)
                + " user=" + userEmail(userDao, task) + (headers.length == 0 ? "" : " " + String.join(" ", headers));
        // With spp set, a line reads "module|KIND|header|msg"; otherwise it reads "[KIND] header:
        // msg".
        if (spp) {
            log.logf(level, "%s|%s|%s|%s", moduleName, kind, header, msg);
        } else {
            log.logf(level, "[%s] %s: %s", kind, header, msg);
        }
    }

    /** The email of the user a task protects, or "-". */
    static String userEmail(UserDAO userDao, Task task) {
        // A lookup happens only for a task that protects a USER and has a protected entity guid.
        // Any other entity type, or a missing guid, gives "-" without touching the DAO.
        User user = task.getProtectedEntityType() == ProtectedEntityType.USER && task.getProtectedEntityGuid() != null
                ? userDao.findById(task.getProtectedEntityGuid()) : null;
        // A user that is not found, or that has no email, also gives "-".
        return user == null || user.getEmail() == null ? "-" : user.getEmail();
    }
}
