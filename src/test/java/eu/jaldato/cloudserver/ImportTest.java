/*
 * Checks the import endpoints through which an agent sends users, sites and teams for a running
 * IMPORT task. Records posted under an importId are written to import.json in the task's directory
 * when the task ends, with teams stored under the groups key. Posts are refused for unknown,
 * queued and ended tasks and for kinds the task did not ask to import.
 */
package eu.jaldato.cloudserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.List;
import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

@QuarkusTest
class ImportTest {

    @Test
    void writesWhatTheAgentImportedWhenTheTaskEnds() throws Exception {
        String dir = Api.newDirectory();
        String task = Api.runningTask("IMPORT", dir, "importUsers", true, "importSites", true, "importGroups", true);
        post("/users", task, List.of(Map.of("guid", "u1", "email", "u1@example.com"))).then().statusCode(204);
        post("/sites", task, List.of(Map.of("guid", "s1", "url", "https://example.com/s1"))).then().statusCode(204);
        post("/teams", task, List.of(Map.of("guid", "g1", "name", "Team 1"))).then().statusCode(204);
        Api.finish(task);

        // Read after Api.finish; the team posted to /teams comes back under /groups.
        JsonNode result = new ObjectMapper().readTree(new File(dir, "import.json"));
        assertEquals("u1@example.com", result.at("/users/0/email").asText());
        assertEquals("https://example.com/s1", result.at("/sites/0/url").asText());
        assertEquals("Team 1", result.at("/groups/0/name").asText());
    }

    @Test
    void storesSiteAndTeamMetadataOfTheTask() {
        String task = Api.runningTask("IMPORT", Api.newDirectory(), "importSites", true);
        // Metadata is keyed by site or team id together with taskGuid, and each put is read
        // straight back.
        for (String path : List.of("/sites/site-1/metadata", "/teams/team-1/metadata")) {
            given().contentType(ContentType.JSON).queryParam("taskGuid", task).body(Map.of("data", Map.of("title", path)))
                    .put(path).then().statusCode(204);
            given().queryParam("taskGuid", task).get(path).then().statusCode(200).body("data.title", equalTo(path));
        }
        // An id with nothing stored answers 404 with 1051.
        given().queryParam("taskGuid", task).get("/sites/unknown/metadata").then().statusCode(404).body("errorCode", equalTo(1051));
    }

    @Test
    void refusesImportsThatAreNotRunningOrNotRequested() {
        post("/users", "unknown", List.of()).then().statusCode(404).body("errorCode", equalTo(1040));

        String queued = given().contentType(ContentType.JSON)
                .body(Map.of("agentGuid", Api.registerAgent(), "path", Api.newDirectory(), "type", "IMPORT", "importUsers", true))
                .post("/tasks").then().statusCode(200).extract().path("guid");
        // A task that is queued and not yet handed to an agent is treated like an unknown import
        // id.
        post("/users", queued, List.of()).then().statusCode(404).body("errorCode", equalTo(1040));

        String task = Api.runningTask("IMPORT", Api.newDirectory(), "importUsers", true);
        // The task asked for users only, so posting sites is a 400 and not a 404.
        post("/sites", task, List.of()).then().statusCode(400).body("errorCode", equalTo(1041));
        Api.finish(task);
        // After the task ends, its import id is no longer accepted.
        post("/users", task, List.of()).then().statusCode(404).body("errorCode", equalTo(1040));
    }

    /**
     * Sends a JSON body to an import endpoint, naming the task through the importId query
     * parameter.
     */
    private static io.restassured.response.Response post(String path, String importId, Object body) {
        return given().contentType(ContentType.JSON).queryParam("importId", importId).body(body).post(path);
    }
}
