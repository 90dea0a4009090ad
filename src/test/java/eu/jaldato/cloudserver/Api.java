package eu.jaldato.cloudserver;

import io.restassured.http.ContentType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static io.restassured.RestAssured.given;

/** The calls the tests share: an agent, a task taken by it, a storage directory of their own. */
public final class Api {

    private Api() {
    }

    public static String registerAgent() {
        // Every agent uses the same version, which must stay one that registration accepts, 5.0 or
        // later.
        return given().contentType(ContentType.JSON)
                .body(Map.of("name", "agent", "password", "secret", "os", "linux", "version", "5.0.1.0"))
                .post("/agents").then().statusCode(200).extract().path("guid");
    }

    public static String newDirectory() {
        try {
            // A new temporary directory for each call. Tasks share a path's objects.db only when a
            // test passes them the same directory.
            return Files.createTempDirectory("cloudserver").toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A task of that type on path (any other fields as key, value pairs), taken by a new agent; answers its guid. */
    public static String runningTask(String type, String path, Object... fields) {
        String agent = registerAgent();
        // A HashMap copy, because Map.of cannot take the extra fields. A field named type, path or
        // agentGuid overrides the default.
        Map<String, Object> body = new HashMap<>(Map.of("type", type, "path", path, "agentGuid", agent));
        // Fields are read as key, value pairs. An odd count throws ArrayIndexOutOfBoundsException,
        // and a key that is not a String throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        String task = given().contentType(ContentType.JSON).body(body).post("/tasks").then().statusCode(200).extract().path("guid");
        // Asking for the next task as that agent makes the agent take the task, so it counts as
        // running.
        given().queryParam("agentGuid", agent).get("/tasks/next").then().statusCode(200);
        return task;
    }

    public static void finish(String task) {
        // Reports SUCCESS. The server can still end the task as FAILED, as for a delete task with
        // items left.
        given().contentType(ContentType.JSON).body(Map.of("type", "SUCCESS")).put("/tasks/" + task + "/state").then().statusCode(200);
    }

    /** Stores an object in the directory parent of the task; answers its guid. */
    public static String addObject(String task, String parent, String name, String type, Object... fields) {
        Map<String, Object> body = new HashMap<>(Map.of("name", name, "type", type, "parent", Map.of("guid", parent)));
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        return given().contentType(ContentType.JSON).body(body).post("/tasks/" + task + "/protected-objects")
                .then().statusCode(200).extract().path("guid");
    }

    /** The base path of the task's protected objects. */
    public static String objects(String task) {
        return "/tasks/" + task + "/protected-objects";
    }

    public static String root(String task) {
        return given().get("/tasks/" + task + "/protected-objects/root").then().statusCode(200).extract().path("guid");
    }
}
