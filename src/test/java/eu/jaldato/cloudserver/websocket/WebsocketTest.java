/*
 * Integration tests for the agent websocket endpoint. Each test first builds backup data through
 * REST calls and Api helpers, then opens a client session and sends JSON commands, reading one
 * JSON reply per command. The Client endpoint puts incoming text frames into a queue, and ask
 * pairs each send with a poll of that queue. Replies are therefore matched to commands by order,
 * not by id, so commands on one session are sent and answered one at a time.
 */
package eu.jaldato.cloudserver.websocket;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.Api;
import io.quarkus.test.common.http.TestHTTPResource;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import javax.websocket.ClientEndpoint;
import javax.websocket.ContainerProvider;
import javax.websocket.OnMessage;
import javax.websocket.Session;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertEquals;

@QuarkusTest
class WebsocketTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * The injected URI carries the test server's host, port and path; connect rebuilds it with the
     * ws scheme.
     */
    @TestHTTPResource("/api/agent/websocket")
    URI uri;

    @ClientEndpoint
    public static class Client {
        /**
         * The container's message callback fills this queue and ask drains it on the test thread,
         * so a blocking queue hands replies across threads.
         */
        final BlockingQueue<String> replies = new LinkedBlockingQueue<>();

        @OnMessage
        public void reply(String message) {
            replies.add(message);
        }
    }

    @Test
    void browsesTheBackupOfAMountedDirectory() throws Exception {
        String path = Api.newDirectory();
        String task = Api.runningTask("BACKUP", path, "serviceFeature", "ONEDRIVE");
        String objects = "/tasks/" + task + "/protected-objects";
        // Creates a ONEDRIVE container under the task; its guid becomes the parent of the Docs
        // directory added next.
        String container = given().contentType(ContentType.JSON).queryParam("controller", "ONEDRIVE").post(objects + "/containers")
                .then().statusCode(200).extract().path("guid");
        String docs = Api.addObject(task, container, "Docs", "DIRECTORY");
        Api.addObject(task, docs, "a.txt", "FILE", "externalSourceId", "a", "fileSize", 10, "modificationTime", 5000);
        // Stores preview text under externalSourceId "a", the same id given to a.txt, which is how
        // GET_PREVIEW on that file finds it.
        given().contentType(ContentType.TEXT).queryParam("externalSourceId", "a").body("a preview").put(objects + "/previews")
                .then().statusCode(204);
        // The data is written while the task runs, and the task is finished before any websocket
        // query is sent.
        Api.finish(task);

        Map<String, Object> context = Map.of("path", path, "entityType", "USER", "entityId", "u1");
        Client client = new Client();
        try (Session session = connect(client)) {
            JsonNode children = ask(session, client, Map.of("id", "1", "command", "GET_CHILDREN", "context", context,
                    "cloudEntityType", "ONEDRIVE", "isQuiesced", true));
            assertEquals("Docs", children.at("/result/result/0/name").asText());
            // Only Docs sits at the top level, so the total is 1 even though a.txt exists below
            // it.
            assertEquals(1, children.at("/result/total").asInt());
            JsonNode file = ask(session, client, Map.of("id", "2", "command", "GET_FILE", "context", context, "path", "/ONEDRIVE/Docs/a.txt"));
            assertEquals(5000, file.at("/result/modified").asLong());
            assertEquals("a preview", ask(session, client, Map.of("id", "3", "command", "GET_PREVIEW", "context", context,
                    "path", "/ONEDRIVE/Docs/a.txt")).at("/result").asText());
            JsonNode usage = ask(session, client, Map.of("id", "4", "command", "GET_STORAGE_USAGE", "context", context));
            // The expected 1 object and 10 bytes match the single file a.txt with fileSize 10.
            assertEquals(1, usage.at("/result/objects").asLong());
            assertEquals(10, usage.at("/result/bytes").asLong());
            JsonNode containers = ask(session, client, Map.of("id", "5", "command", "GET_CONTAINERS", "context", context));
            assertEquals("ONEDRIVE", containers.at("/result/0/name").asText());
            assertEquals(1, containers.get("result").size());
        }
    }

    @Test
    void answersAnUnknownCommandOrPathWithAnErrorOnTheSameSession() throws Exception {
        String path = Api.newDirectory();
        String task = Api.runningTask("BACKUP", path);
        Api.root(task);
        Api.finish(task);
        Map<String, Object> context = Map.of("path", path, "entityType", "SITE", "entityId", "s1");
        Client client = new Client();
        try (Session session = connect(client)) {
            JsonNode unknown = ask(session, client, Map.of("id", "1", "command", "GET_EVERYTHING", "context", context));
            assertEquals("1", unknown.get("id").asText());
            assertEquals("Unknown command", unknown.get("error").asText());
            JsonNode missing = ask(session, client, Map.of("id", "2", "command", "GET_FILE", "context", context, "path", "/none"));
            assertEquals("Protected object not found", missing.get("error").asText());
            // A freshly created directory has no backup, so this context points at nothing
            // protected and gets the same not-found error as a missing path.
            JsonNode noBackup = ask(session, client, Map.of("id", "3", "command", "GET_CHILDREN",
                    "context", Map.of("path", Api.newDirectory(), "entityType", "SITE", "entityId", "s1")));
            assertEquals("Protected object not found", noBackup.get("error").asText());
            // A second session checks that each reply goes back to the session that asked: id 4
            // arrives on the second client's queue and id 5 on the first.
            Client second = new Client();
            try (Session secondSession = connect(second)) {
                assertEquals("4", ask(secondSession, second, Map.of("id", "4", "command", "GET_EVERYTHING", "context", context)).get("id").asText());
                assertEquals("5", ask(session, client, Map.of("id", "5", "command", "GET_EVERYTHING", "context", context)).get("id").asText());
            }
        }
    }

    private Session connect(Client client) throws Exception {
        // Keeps the host, port and path of the injected URI, passing null for user info, query and
        // fragment.
        return ContainerProvider.getWebSocketContainer().connectToServer(client, new URI("ws", null, uri.getHost(), uri.getPort(),
                uri.getPath(), null, null));
    }

    private static JsonNode ask(Session session, Client client, Map<String, Object> command) throws Exception {
        session.getBasicRemote().sendText(JSON.writeValueAsString(command));
        // poll returns null if no reply arrives within 10 seconds, so a missing answer ends the
        // wait instead of blocking the test indefinitely.
        String reply = client.replies.poll(10, TimeUnit.SECONDS);
        return JSON.readTree(reply);
    }
}
