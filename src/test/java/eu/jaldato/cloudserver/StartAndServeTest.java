/*
 * Smoke-tests the server's fixed endpoints (version, pings, feature list, start page, and the
 * OpenAPI document and UI) and the JSON shape of error answers, where each error carries an
 * errorCode and, for known errors, a message.
 */
package eu.jaldato.cloudserver;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItems;

@QuarkusTest
class StartAndServeTest {

    @Test
    void servesVersionPingFeaturesPagesAndTheOpenApiDocument() {
        given().get("/version").then().statusCode(200).body(equalTo("5.0.0.49"));
        given().get("/service/ping").then().statusCode(200).body("value", equalTo(true));
        given().get("/async/ping").then().statusCode(200).body("value", equalTo(true));
        given().get("/service-features").then().statusCode(200).body("$", hasItems("MAIL", "ONEDRIVE", "TEAMS"));
        given().get("/").then().statusCode(200).body(containsString("cloudserver"));
        // basePath("") drops the default base path for this request, so the OpenAPI document is
        // fetched from /api/swagger at the server root.
        given().basePath("").get("/api/swagger").then().statusCode(200).body(containsString("/api/agent/tasks"));
        given().get("/openapi-ui/").then().statusCode(200);
    }

    @Test
    void answersErrorsAsJson() {
        given().get("/tasks/unknown").then().statusCode(404).body("errorCode", equalTo(1010)).body("message", equalTo("Task not found"));
        // A route that does not exist still answers JSON, with the HTTP status 404 as its
        // errorCode.
        given().get("/no/such/path").then().statusCode(404).body("errorCode", equalTo(404));
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        // An unknown controller value ends in a 500 answer with errorCode 1000.
        given().contentType(ContentType.JSON).queryParam("controller", "NO_FEATURE").post("/tasks/" + task + "/protected-objects/containers")
                .then().statusCode(500).body("errorCode", equalTo(1000));
    }
}
