/*
 * Drives tasks through their life over HTTP: creation as QUEUED, hand-out to an agent as RUNNING,
 * progress, the final state with summary and error codes, cancellation, deletion and optional
 * properties. Some steps bypass HTTP through injected beans: the agent DAO to age an agent, the
 * life timer to run its check at once, and the task services to act on a stale task object or read
 * stored properties. A task created by POST /tasks stays QUEUED until its agent asks /tasks/next,
 * and a running task is cancelled in two steps, CANCELLING first and CANCELLED later.
 */
package eu.jaldato.cloudserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.dao.AgentDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.service.OptionalPropertiesService;
import eu.jaldato.cloudserver.service.TaskService;
import eu.jaldato.cloudserver.timer.AgentLifeTimer;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

@QuarkusTest
class TaskLifecycleTest {

    @Inject
    AgentDAO agentDao;
    @Inject
    AgentLifeTimer agentLifeTimer;
    @Inject
    TaskService taskService;
    @Inject
    OptionalPropertiesService optionalPropertiesService;

    @Test
    void runsATaskFromCreationToItsEnd() {
        String agent = Api.registerAgent();
        // Properties given at creation travel with the task and are handed to the agent when it
        // takes the task.
        String task = given().contentType(ContentType.JSON)
                .body(Map.of("agentGuid", agent, "path", Api.newDirectory(), "type", "BACKUP", "optionalProperties", Map.of("deltaToken", "t1")))
                .post("/tasks").then().statusCode(200).body("state.type", equalTo("QUEUED")).extract().path("guid");

        // Asking for the next task of this agent starts it: state RUNNING and a start time are
        // set.
        given().queryParam("agentGuid", agent).get("/tasks/next").then().statusCode(200)
                .body("guid", equalTo(task)).body("state.type", equalTo("RUNNING")).body("startTime", notNullValue())
                .body("optionalProperties.deltaToken", equalTo("t1"));
        given().contentType(ContentType.JSON).body(Map.of("progress", 40, "stage", "PROCESSING"))
                .put("/tasks/" + task + "/progress").then().statusCode(200).body("progress", equalTo(40));
        // Ending with SUCCESS stores the summary and the listed error codes alongside the state.
        given().contentType(ContentType.JSON)
                .body(Map.of("type", "SUCCESS", "summary", Map.of("itemsProcessed", 7, "message", "done"), "errorCodes", List.of(Map.of("errorCode", 2002))))
                .put("/tasks/" + task + "/state").then().statusCode(200).body("type", equalTo("SUCCESS"));

        given().get("/tasks/" + task + "/summary").then().statusCode(200).body("itemsProcessed", equalTo(7)).body("message", equalTo("done"));
        // Error code 2002 comes back with its message filled in by the server.
        given().get("/tasks/" + task + "/errors").then().statusCode(200)
                .body("errorCode", equalTo(List.of(2002))).body("[0].message", equalTo("An item could not be backed up"));
        // Progress reads 100 after the end even though 40 was the last reported value, and an end
        // time is set.
        given().get("/tasks/" + task).then().statusCode(200).body("endTime", notNullValue()).body("progress", equalTo(100));
        // The agent is back to IDLE once its task has ended.
        given().get("/agents/" + agent).then().statusCode(200).body("state", equalTo("IDLE")).body("active", equalTo(true));
    }

    @Test
    void handsNothingWhenNothingIsQueuedAndRefusesProgressOfAFinishedTask() {
        // With nothing queued for the agent the answer is 204 with no body.
        given().queryParam("agentGuid", Api.registerAgent()).get("/tasks/next").then().statusCode(204);

        String task = Api.runningTask("BACKUP", Api.newDirectory());
        Api.finish(task);
        // Progress on an ended task is a conflict, 409 with 1011.
        given().contentType(ContentType.JSON).body(Map.of("progress", 50)).put("/tasks/" + task + "/progress")
                .then().statusCode(409).body("errorCode", equalTo(1011));
    }

    @Test
    void cancelsAQueuedTaskAtOnceAndARunningOneThroughTheWatcher() throws InterruptedException {
        String queued = given().contentType(ContentType.JSON)
                .body(Map.of("agentGuid", Api.registerAgent(), "path", Api.newDirectory(), "type", "BACKUP"))
                .post("/tasks").then().statusCode(200).extract().path("guid");
        // A queued task has no agent working on it, so cancel ends it as CANCELLED at once.
        given().contentType(ContentType.JSON).post("/tasks/" + queued + "/cancel").then().statusCode(204);
        given().get("/tasks/" + queued + "/state").then().body("type", equalTo("CANCELLED"));

        String agent = Api.registerAgent();
        String taken = given().contentType(ContentType.JSON).body(Map.of("agentGuid", agent, "path", Api.newDirectory(), "type", "BACKUP"))
                .post("/tasks").then().statusCode(200).extract().path("guid");
        // This copy is loaded while the task is still QUEUED; the agent then takes the task, and
        // cancelling with the stale copy must still treat it as running, leaving it CANCELLING
        // with its agent kept.
        Task loadedWhileQueued = taskService.getTaskByGuid(taken);
        given().queryParam("agentGuid", agent).get("/tasks/next").then().statusCode(200);
        taskService.cancelTask(loadedWhileQueued);
        given().get("/tasks/" + taken).then().body("state.type", equalTo("CANCELLING")).body("agentGuid", equalTo(agent));

        String running = Api.runningTask("BACKUP", Api.newDirectory());
        // Cancelling a running task only asks it to stop: the state becomes CANCELLING until a
        // background watcher finishes it.
        given().contentType(ContentType.JSON).post("/tasks/" + running + "/cancel").then().statusCode(204);
        given().get("/tasks/" + running + "/state").then().body("type", equalTo("CANCELLING"));
        String state = "CANCELLING";
        // Polls every 500 ms for up to 20 s until the state leaves CANCELLING; the watcher then
        // records error 1080.
        for (long end = System.currentTimeMillis() + 20_000; "CANCELLING".equals(state) && System.currentTimeMillis() < end; ) {
            Thread.sleep(500);
            state = given().get("/tasks/" + running + "/state").then().extract().path("type");
        }
        assertEquals("CANCELLED", state);
        given().get("/tasks/" + running + "/errors").then().body("errorCode", equalTo(List.of(1080)));
    }

    @Test
    void failsTheTaskOfAnAgentNotSeenForTooLong() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        String agentGuid = given().get("/tasks/" + task).then().extract().path("agentGuid");
        Agent agent = agentDao.findById(agentGuid);
        // Moving lastSeen back one hour, 3 600 000 ms, makes the agent look silent for too long.
        agent.setLastSeen(new Timestamp(System.currentTimeMillis() - 3_600_000));
        agentDao.update(agent);

        // Runs the timer's check once, right now.
        agentLifeTimer.action();

        // The agent's running task fails with 1081, and the agent is marked INACTIVE and not
        // active.
        given().get("/tasks/" + task + "/state").then().body("type", equalTo("FAILED")).body("errorCodes[0].errorCode", equalTo(1081));
        given().get("/agents/" + agentGuid).then().body("state", equalTo("INACTIVE")).body("active", equalTo(false));
    }

    @Test
    void mergesOrReplacesTheOptionalProperties() throws Exception {
        String task = Api.runningTask("BACKUP", Api.newDirectory(), "optionalProperties", Map.of("a", "1", "b", "2"));
        // Without override the body is merged: b is replaced by 3, c is added and a is kept.
        given().contentType(ContentType.JSON).body(Map.of("b", "3", "c", "4")).put("/tasks/" + task + "/properties").then().statusCode(204);
        assertEquals(Map.of("a", "1", "b", "3", "c", "4"), properties(task));

        // With override=true the body replaces the whole set, so only d remains.
        given().contentType(ContentType.JSON).queryParam("override", true).body(Map.of("d", "5"))
                .put("/tasks/" + task + "/properties").then().statusCode(204);
        assertEquals(Map.of("d", "5"), properties(task));
    }

    @Test
    void forcesAFullBackupAndDeletesATask() {
        String task = Api.runningTask("BACKUP", Api.newDirectory(), "subtype", "INCREMENTAL");
        // Forcing a full backup sets the forceFullBackup option and turns the INCREMENTAL subtype
        // into FULL.
        given().contentType(ContentType.JSON).post("/tasks/" + task + "/force-full-backup").then().statusCode(204);
        given().get("/tasks/" + task).then().body("options.forceFullBackup", equalTo(true)).body("subtype", equalTo("FULL"));

        // Deletion takes the task guid as a query parameter; afterwards the task is unknown.
        given().queryParam("guid", task).delete("/tasks").then().statusCode(204);
        given().get("/tasks/" + task).then().statusCode(404).body("errorCode", equalTo(1010));
    }

    /**
     * Reads the stored optional properties through the services and parses them as JSON into a
     * map, so equality checks ignore key order.
     */
    private Map<?, ?> properties(String task) throws Exception {
        return new ObjectMapper().readValue(optionalPropertiesService.get(taskService.getTaskByGuid(task)), Map.class);
    }
}
