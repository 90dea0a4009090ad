/*
 * Checks the list of unprotected objects a BACKUP task keeps: entries an agent reports with a
 * type, name, externalSourceId and reason. Entries come back in the order they were added, can be
 * filtered by one or more types and paged with offset and limit, and are removed by guid, by
 * externalSourceId, or when an object with the same externalSourceId is protected. Unknown tasks
 * answer 404 and ended tasks refuse new entries with 409.
 */
package eu.jaldato.cloudserver;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;

@QuarkusTest
class UnprotectedObjectTest {

    @Test
    void addsListsAndDeletesUnprotectedObjects() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        // EVENT v1 is added but filtered out by the FILE and MAIL types below.
        add(task, entry("FILE", "f1"), entry("MAIL", "m1"), entry("FILE", "f2"), entry("EVENT", "v1"));

        // queryParam with two values sends the type parameter twice, once per type.
        List<Map<String, Object>> listed = given().queryParam("type", "FILE", "MAIL").queryParam("offset", 0).queryParam("limit", 10)
                .get(path(task)).then().statusCode(200).extract().jsonPath().getList("$");
        assertEquals(List.of("f1", "m1", "f2"), List.of(listed.get(0).get("name"), listed.get(1).get("name"), listed.get(2).get("name")));
        assertEquals("ext-f1", listed.get(0).get("externalSourceId"));
        assertEquals("cannot read f1", listed.get(0).get("reason"));

        given().delete(path(task) + "/" + listed.get(0).get("guid")).then().statusCode(204);
        // by guid when there is one (its externalSourceId is not used), else by externalSourceId
        List<Map<String, Object>> toDelete = List.of(Map.of("guid", listed.get(1).get("guid"), "externalSourceId", "ext-f2"),
                Map.of("externalSourceId", "ext-v1"));
        // After this call f1 has gone by its own guid, m1 by guid and v1 by externalSourceId, so
        // f2 remains even though its externalSourceId was named.
        given().contentType(ContentType.JSON).body(toDelete).delete(path(task)).then().statusCode(204);
        assertEquals(List.of("f2"), names(task, ""));
    }

    @Test
    void filtersByTypeAndPages() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        add(task, entry("A", "a1"), entry("B", "b1"), entry("A", "a2"), entry("C", "c1"), entry("A", "a3"));

        assertEquals(List.of("a1", "b1", "a2", "c1", "a3"), names(task, ""));
        // Type filtering keeps the order in which entries were added.
        assertEquals(List.of("a1", "a2", "a3"), names(task, "type=A"));
        assertEquals(List.of("b1", "c1"), names(task, "type=B&type=C"));
        assertEquals(List.of(), names(task, "type=D"));
        // Paging applies after the filter: among a1, a2, a3, offset 1 with limit 1 gives a2.
        assertEquals(List.of("a2"), names(task, "type=A&offset=1&limit=1"));
        // A limit of 0 places no cap: from offset 2 all three remaining entries come back.
        assertEquals(List.of("a2", "c1", "a3"), names(task, "offset=2&limit=0"));
        assertEquals(List.of("a1", "b1"), names(task, "limit=2"));
        // An offset at the end of the list gives an empty page, not an error.
        assertEquals(List.of(), names(task, "offset=5&limit=2"));
    }

    @Test
    void protectingAnObjectRemovesItsUnprotectedEntry() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        add(task, entry("FILE", "f1"), entry("FILE", "f2"));
        // Protecting an object whose externalSourceId is ext-f1 drops the f1 entry, leaving f2.
        Api.addObject(task, Api.root(task), "f1", "FILE", "externalSourceId", "ext-f1");
        assertEquals(List.of("f2"), names(task, ""));
    }

    @Test
    void refusesUnknownAndFinishedTasks() {
        given().get(path("no-such-task")).then().statusCode(404).body("errorCode", equalTo(1010));
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        Api.finish(task);
        given().contentType(ContentType.JSON).body(List.of(entry("FILE", "f1"))).post(path(task)).then().statusCode(409).body("errorCode", equalTo(1011));
    }

    /**
     * Builds an entry whose externalSourceId and reason derive from the name, so f1 becomes ext-f1
     * and "cannot read f1".
     */
    private static Map<String, Object> entry(String type, String name) {
        return Map.of("type", type, "name", name, "externalSourceId", "ext-" + name, "reason", "cannot read " + name);
    }

    @SafeVarargs
    private static void add(String task, Map<String, Object>... entries) {
        given().contentType(ContentType.JSON).body(List.of(entries)).post(path(task)).then().statusCode(204);
    }

    /**
     * The query is appended as given, so repeated type parameters pass through unchanged; an empty
     * query sends no question mark.
     */
    private static List<String> names(String task, String query) {
        return given().get(path(task) + (query.isEmpty() ? "" : "?" + query)).then().statusCode(200).extract().jsonPath().getList("name");
    }

    private static String path(String task) {
        return "/tasks/" + task + "/unprotected-objects";
    }
}
