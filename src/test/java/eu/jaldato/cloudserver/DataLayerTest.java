/*
 * Exercises the persistence layer directly. The injected DAOs store agents and tasks in the mem
 * schema and increment task counters in place. OptionalPropertiesService reads and writes
 * properties in an objects.db SQLite file in the task's path directory. Tasks come either from the
 * REST API through Api.runningTask, which makes them running with a path, or from finishedTask,
 * which has no path. The last test checks that DAOManager caches one DAO per task until remove is
 * called.
 */
package eu.jaldato.cloudserver;

import eu.jaldato.cloudserver.dao.AgentDAO;
import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.OptionalPropertiesDAO;
import eu.jaldato.cloudserver.dao.TaskDAO;
import eu.jaldato.cloudserver.enums.AgentState;
import eu.jaldato.cloudserver.enums.TaskStateType;
import eu.jaldato.cloudserver.enums.TaskType;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.service.OptionalPropertiesService;
import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

@QuarkusTest
class DataLayerTest {

    private static final String PROPERTIES = "{\"retentionDays\":\"7\"}";

    @Inject
    AgentDAO agentDao;
    @Inject
    TaskDAO taskDao;
    @Inject
    DAOManager daoManager;
    @Inject
    OptionalPropertiesService optionalProperties;

    @Test
    void storesAgentsAndTasksInTheMemSchema() {
        Agent agent = new Agent();
        agent.setGuid(UUID.randomUUID().toString());
        agent.setState(AgentState.INACTIVE);
        // The 123 milliseconds check that lastSeen survives the round trip at millisecond
        // precision.
        agent.setLastSeen(new Timestamp(1_600_000_000_123L));
        agent.setActive(false);
        agentDao.insert(agent);
        assertEquals(agent, agentDao.findById(agent.getGuid()));
        assertTrue(agentDao.fetchByState(AgentState.INACTIVE).contains(agent));

        Task task = finishedTask();
        taskDao.insert(task);
        assertEquals(task, taskDao.findById(task.getGuid()));
    }

    @Test
    void incrementsTheCountersOfOneTask() {
        Task task = finishedTask();
        task.setTransferSize(5L);
        Task other = finishedTask();
        // insert takes several tasks at once; other must stay untouched by the increments below.
        taskDao.insert(task, other);
        Task stale = taskDao.findById(task.getGuid());
        taskDao.incrementItemsAndTransferCounter(task.getGuid(), 2, 10);
        // Starting from transferSize 5 and no item count, the two increments give items 2 + 1 = 3
        // and transfer 5 + 10 + 3 = 18.
        taskDao.incrementItemsAndTransferCounter(task.getGuid(), 1, 3);
        stale.setProgress(50);
        taskDao.update(stale); // a whole task read before the increments keeps them
        Task read = taskDao.findById(task.getGuid());
        assertEquals(3L, read.getItemsCounter()); // a missing counter counts from 0
        assertEquals(18L, read.getTransferSize());
        assertEquals(50, read.getProgress());
        assertEquals(other, taskDao.findById(other.getGuid()));
    }

    @Test
    void keepsTheObjectsFileOfAPathAcrossTasks() throws Exception {
        String dir = Api.newDirectory();
        Task first = taskDao.findById(Api.runningTask("BACKUP", dir));
        optionalProperties.update(first, PROPERTIES);
        // Writing properties leaves an objects.db file in the task's directory.
        assertTrue(Files.isRegularFile(Path.of(dir, "objects.db")));
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + Path.of(dir, "objects.db"));
             ResultSet result = connection.createStatement().executeQuery("SELECT max(version) FROM flyway_schema_history WHERE success")) {
            assertTrue(result.next());
            assertEquals("2", result.getString(1));
        }

        Task second = taskDao.findById(Api.runningTask("BACKUP", dir));
        // A second task on the same directory reads what the first one wrote.
        assertEquals(PROPERTIES, optionalProperties.get(second));
        Api.finish(first.getGuid());
        assertEquals(PROPERTIES, optionalProperties.get(second));
        Api.finish(second.getGuid());

        // With both tasks finished, a RESTORE task on that directory still finds the properties,
        // so the file outlives the tasks that wrote it.
        Task third = taskDao.findById(Api.runningTask("RESTORE", dir));
        assertEquals(PROPERTIES, optionalProperties.get(third));
    }

    @Test
    void refusesTheFilesOfTasksWithoutPathOrFinished() {
        Task withoutPath = finishedTask();
        // A task without a path has no objects file, so the read fails with 400 and code 1013.
        ApiException error = assertThrows(ApiException.class, () -> optionalProperties.get(withoutPath));
        assertEquals(400, error.getStatus());
        assertEquals(1013, error.getErrorCode());

        String finished = Api.runningTask("BACKUP", Api.newDirectory());
        Api.finish(finished);
        // Updating properties for a finished task is refused with 409 and code 1011.
        error = assertThrows(ApiException.class, () -> optionalProperties.update(taskDao.findById(finished), PROPERTIES));
        assertEquals(409, error.getStatus());
        assertEquals(1011, error.getErrorCode());
    }

    @Test
    void handsOutOneDaoPerTaskUntilTheTaskIsRemoved() {
        String dir = Api.newDirectory();
        Task task = taskDao.findById(Api.runningTask("BACKUP", dir));
        Task sameDir = taskDao.findById(Api.runningTask("BACKUP", dir));
        OptionalPropertiesDAO dao = daoManager.getDAO(task, OptionalPropertiesDAO.class);
        assertSame(dao, daoManager.getDAO(task, OptionalPropertiesDAO.class));
        // A task on the same directory still gets its own DAO instance.
        assertNotSame(dao, daoManager.getDAO(sameDir, OptionalPropertiesDAO.class));

        dao.put(PROPERTIES);
        daoManager.remove(task);
        OptionalPropertiesDAO renewed = daoManager.getDAO(task, OptionalPropertiesDAO.class);
        assertNotSame(dao, renewed);
        // remove drops the cached DAO, and the new one reads the properties the old one stored.
        assertEquals(PROPERTIES, renewed.get());
    }

    /** A task already finished, so that no agent takes it and it does not count as running. */
    private static Task finishedTask() {
        Task task = new Task();
        task.setGuid(UUID.randomUUID().toString());
        // The task has no path, which makes optionalProperties refuse it with code 1013.
        task.setType(TaskType.RETENTION);
        task.setTaskStateType(TaskStateType.SUCCESS);
        task.setStartTime(1_600_000_000_000L);
        return task;
    }
}
