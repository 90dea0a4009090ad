/*
 * Drives the agent REST endpoints end to end through RestAssured. One test follows an agent from
 * registration through authentication, config lookup, update, deactivation and reset. The others
 * check which credentials and versions the server refuses, and with which error codes. The helpers
 * build the registration body and an HTTP Basic header, and each test registers agents of its own.
 */
package eu.jaldato.cloudserver;

import com.auth0.jwt.JWT;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@QuarkusTest
class AgentTest {

    @Test
    void registersAuthenticatesUpdatesDeactivatesAndResetsAnAgent() {
        String guid = given().contentType(ContentType.JSON).body(registration("5.0.1.0"))
                .post("/agents").then().statusCode(200).body("active", equalTo(true)).body("state", equalTo("IDLE"))
                .extract().path("guid");
        // The stored password must not come back as the plain text that was registered.
        given().get("/agents/" + guid).then().body("password", not(equalTo("secret")));

        String token = given().header("Authorization", basic(guid + ":secret")).post("/auth").then().statusCode(200)
                .body("agent.guid", equalTo(guid)).body("agent.name", equalTo("agent")).body("agent.config.logLevel", equalTo("INFO"))
                .extract().path("token");
        // The token is a JWT whose subject is the agent guid.
        assertEquals(guid, JWT.decode(token).getSubject());
        given().get("/agents/" + guid + "/config").then().statusCode(200).body("logLevel", equalTo("INFO"));
        long lastUpdate = Long.parseLong(given().get("/agents/" + guid + "/config/last-update").then().statusCode(200).extract().asString());
        // last-update is read as epoch milliseconds, so it must be positive and not later than
        // now.
        assertTrue(lastUpdate > 0 && lastUpdate <= System.currentTimeMillis());

        given().contentType(ContentType.JSON).body(Map.of("name", "renamed", "password", "other", "version", "5.1"))
                .put("/agents/" + guid).then().statusCode(204);
        given().get("/agents/" + guid).then().statusCode(200).body("name", equalTo("renamed")).body("version", equalTo("5.1"));
        // The update changed the password, so the new one, "other", now authenticates.
        given().header("Authorization", basic(guid + ":other")).post("/auth").then().statusCode(200);

        given().delete("/agents/" + guid).then().statusCode(204);
        // DELETE deactivates instead of removing: the agent can still be read, with active false
        // and state INACTIVE, and reset brings back active true and IDLE.
        given().get("/agents/" + guid).then().body("active", equalTo(false)).body("state", equalTo("INACTIVE"));
        given().contentType(ContentType.JSON).post("/agents/" + guid + "/reset").then().statusCode(204);
        given().get("/agents/" + guid).then().body("active", equalTo(true)).body("state", equalTo("IDLE"));
    }

    @Test
    void refusesWrongOrMalformedCredentials() {
        String guid = Api.registerAgent();
        String withoutPassword = given().contentType(ContentType.JSON).body(Map.of("name", "agent", "version", "5.0.1.0"))
                .post("/agents").then().statusCode(200).extract().path("guid");
        // Each header is malformed in one way: a wrong password, an unknown guid, an empty
        // password for an agent registered without one, base64 without the Basic scheme, the
        // Bearer scheme on Basic credentials, a payload that is not base64, and credentials with
        // no colon.
        List<String> headers = List.of(
                basic(guid + ":wrong"),
                basic("unknown-agent:secret"),
                basic(withoutPassword + ":"),
                Base64.getEncoder().encodeToString((guid + ":secret").getBytes(StandardCharsets.UTF_8)),
                "Bearer " + basic(guid + ":secret").substring(6),
                "Basic not*base64",
                basic(guid + "secret"));
        for (String header : headers) {
            given().header("Authorization", header).post("/auth").then().statusCode(401).body("errorCode", equalTo(1003));
        }
        // A request with no Authorization header gets the same 401 and code 1003.
        given().post("/auth").then().statusCode(401).body("errorCode", equalTo(1003));
    }

    @Test
    void refusesIncompatibleVersionsAndUnknownAgents() {
        // 10.0 is accepted, so versions compare by number and not as text, where "10.0" would sort
        // before "5".
        for (String version : List.of("5.0.0.0", "10.0")) {
            given().contentType(ContentType.JSON).body(registration(version)).post("/agents").then().statusCode(200);
        }
        for (Map<String, String> body : List.of(registration("4.9"), registration("4.99.9.9"), registration("5.x"),
                Map.of("name", "agent", "password", "secret"))) {
            given().contentType(ContentType.JSON).body(body).post("/agents").then().statusCode(400).body("errorCode", equalTo(1002));
        }
        String guid = Api.registerAgent();
        given().contentType(ContentType.JSON).body(registration("4.9")).put("/agents/" + guid).then().statusCode(400).body("errorCode", equalTo(1002));

        String unknown = "/agents/no-such-agent";
        // GET, PUT, DELETE, reset and config each answer an unknown guid with 404 and code 1001.
        given().get(unknown).then().statusCode(404).body("errorCode", equalTo(1001));
        given().contentType(ContentType.JSON).body(registration("5.1")).put(unknown).then().statusCode(404).body("errorCode", equalTo(1001));
        given().delete(unknown).then().statusCode(404).body("errorCode", equalTo(1001));
        given().contentType(ContentType.JSON).post(unknown + "/reset").then().statusCode(404).body("errorCode", equalTo(1001));
        given().get(unknown + "/config").then().statusCode(404).body("errorCode", equalTo(1001));
    }

    private static Map<String, String> registration(String version) {
        return Map.of("name", "agent", "password", "secret", "os", "linux", "version", version);
    }

    private static String basic(String credentials) {
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
