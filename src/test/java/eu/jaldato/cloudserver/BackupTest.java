/*
 * Checks the backup object tree through the protected-object endpoints of a running BACKUP task.
 * It covers containers, directories and files, file versions and their storage configs, staged
 * temporary objects, moves and deletes, and the task counters and summary these update. Storage
 * configs are written through PUT /spconfigs, which replaces the whole set, and the injected
 * SPConfigService creates SPP-path configs directly. Each test starts its own task on a fresh
 * temporary directory through Api.
 */
package eu.jaldato.cloudserver;

import eu.jaldato.cloudserver.service.SPConfigService;
import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import javax.inject.Inject;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

@QuarkusTest
class BackupTest {

    @Inject
    SPConfigService spConfigService;

    private static void putSpConfig(String guid, String name) {
        // The body is a list holding one FILESYSTEM config on a new temp directory; as the reload
        // test shows, it replaces every config stored before.
        given().contentType(ContentType.JSON).body(List.of(Map.of("guid", guid, "name", name, "type", "FILESYSTEM",
                "storagePath", Api.newDirectory()))).put("/spconfigs").then().statusCode(204);
    }

    private static String temp(String objects, String parent, String name, String externalSourceId) {
        // Stages a 10-byte FILE under parent and answers the raw response body as the staged
        // object's guid.
        return given().contentType(ContentType.JSON)
                .body(Map.of("parentGuid", parent, "name", name, "type", "FILE", "externalSourceId", externalSourceId, "fileSize", 10))
                .post(objects + "/temp").then().statusCode(200).extract().asString();
    }

    @Test
    void backsUpAnEntityIntoItsObjectTree() {
        String sp = UUID.randomUUID().toString();
        putSpConfig(sp, "disk");
        String task = Api.runningTask("BACKUP", Api.newDirectory(), "container", sp);
        String objects = Api.objects(task);
        // A container is a DIRECTORY named after the controller, here ONEDRIVE.
        String drive = given().contentType(ContentType.JSON).queryParam("externalSourceId", "drive-1").queryParam("controller", "ONEDRIVE")
                .post(objects + "/containers").then().statusCode(200).body("name", equalTo("ONEDRIVE")).body("type", equalTo("DIRECTORY"))
                .extract().path("guid");
        String docs = given().contentType(ContentType.JSON).body(Map.of("name", "Documents", "parent", Map.of("guid", drive)))
                .post(objects + "/directories").then().statusCode(200).body("type", equalTo("DIRECTORY")).extract().path("guid");

        String file = Api.addObject(task, docs, "a.docx", "FILE", "externalSourceId", "f1", "fileSize", 100);
        // A second write with the same name and externalSourceId answers the same guid and adds a
        // version instead of a new object.
        assertEquals(file, Api.addObject(task, docs, "a.docx", "FILE", "externalSourceId", "f1", "fileSize", 50));
        // Both writes count: itemsCounter 2 and transferSize 100 + 50 = 150.
        given().get("/tasks/" + task).then().body("itemsCounter", equalTo(2)).body("transferSize", equalTo(150));
        given().get(objects + "/" + file + "/versions").then().statusCode(200)
                .body("fileSize", contains(100, 50)).body("spConfigGuid", contains(sp, sp));

        String staged = temp(objects, docs, "b.txt", "f2");
        given().contentType(ContentType.JSON).body(Map.of("guids", List.of(staged))).post(objects + "/temp/commit").then().statusCode(204);
        String dropped = temp(objects, docs, "c.txt", "f3");
        given().delete(objects + "/temp/" + dropped).then().statusCode(204);
        // The dropped staged object is gone, so a second delete answers 404 with code 1021.
        given().delete(objects + "/temp/" + dropped).then().statusCode(404).body("errorCode", equalTo(1021));

        given().contentType(ContentType.TEXT).queryParam("externalSourceId", "f1").body("preview").put(objects + "/previews").then().statusCode(204);
        given().contentType(ContentType.JSON).body(Map.of("displayName", "Report")).patch(objects + "/" + file)
                .then().statusCode(200).body("displayName", equalTo("Report"));
        // Once committed, the staged file is found by its path under the drive's Documents
        // directory.
        String moved = given().queryParam("path", "/ONEDRIVE/Documents/b.txt").get(objects + "/by-path").then().statusCode(200).extract().path("guid");
        given().queryParam("path", "/ONEDRIVE").put(objects + "/" + moved + "/move").then().statusCode(204);
        String old = Api.addObject(task, docs, "old.txt", "FILE");
        given().delete(objects + "/" + old).then().statusCode(204);

        // After the move, b.txt sits beside Documents under the drive. Under Documents only a.docx
        // remains, shown by its new display name, with its latest version of 50 bytes.
        given().get(objects + "/" + drive + "/children").then().statusCode(200).body("name", contains("Documents", "b.txt"));
        given().get(objects + "/" + docs + "/children").then().statusCode(200)
                .body("displayName", contains("Report")).body("[0].lastVersion.fileSize", equalTo(50))
                .body("[0].lastVersion.spConfig.guid", equalTo(sp));
        given().queryParam("path", "/ONEDRIVE/b.txt").get(objects + "/by-path").then().statusCode(200)
                .body("guid", equalTo(moved)).body("lastVersion.fileSize", equalTo(10));
        Api.finish(task);
        // Finishing the task lists the storage config its versions used.
        given().get("/tasks/" + task + "/summary").then().body("usedSpConfigs", contains(sp));
    }

    @Test
    void makesOneContainerPerFeatureForTheSameExternalId() {
        String task = Api.runningTask("BACKUP", Api.newDirectory(), "protectedEntityType", "USER");
        String objects = Api.objects(task);
        String mail = container(objects, "MAIL");
        String calendar = container(objects, "CALENDAR");
        assertNotEquals(mail, calendar);
        // The same externalSourceId gives one container per controller, and asking again for MAIL
        // returns the existing one.
        assertEquals(mail, container(objects, "MAIL"));
        // Both containers are root children, listed CALENDAR before MAIL although MAIL was made
        // first.
        given().get(objects + "/" + Api.root(task) + "/children").then().statusCode(200).body("name", contains("CALENDAR", "MAIL"));
    }

    private static String container(String objects, String feature) {
        return given().contentType(ContentType.JSON).queryParam("externalSourceId", "user-1").queryParam("controller", feature)
                .post(objects + "/containers").then().statusCode(200).body("name", equalTo(feature)).extract().path("guid");
    }

    @Test
    void refusesAnObjectWithoutNameAndWritesOfAFinishedTask() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        String root = Api.root(task);
        given().contentType(ContentType.JSON).body(Map.of("type", "FILE", "parent", Map.of("guid", root)))
                .post(Api.objects(task)).then().statusCode(400);
        Api.finish(task);
        given().contentType(ContentType.JSON).body(Map.of("name", "late.txt", "type", "FILE", "parent", Map.of("guid", root)))
                .post(Api.objects(task)).then().statusCode(409).body("errorCode", equalTo(1011));
    }

    @Test
    void reloadReplacesAllStorageConfigsAndSppPathsMakeOneConfigEach() {
        String old = UUID.randomUUID().toString();
        String current = UUID.randomUUID().toString();
        putSpConfig(old, "old");
        given().get("/spconfigs/" + old + "/name").then().statusCode(200).body(equalTo("old"));
        putSpConfig(current, "current");
        // Writing the current config removed the old one, whose name now answers 404 with code
        // 1030.
        given().get("/spconfigs/" + old + "/name").then().statusCode(404).body("errorCode", equalTo(1030));
        given().get("/spconfigs/" + current + "/name").then().statusCode(200).body(equalTo("current"));

        String path = "/spp/" + UUID.randomUUID();
        String guid = spConfigService.createForSPP(path).getGuid();
        // createForSPP answers the same config for the same path, named "SPP " plus the path.
        assertEquals(guid, spConfigService.createForSPP(path).getGuid());
        given().get("/spconfigs/" + guid + "/name").then().statusCode(200).body(equalTo("SPP " + path));
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        // Read with an unrelated task's guid, the config's storagePath is the SPP path itself.
        given().queryParam("taskGuid", task).get("/spconfigs/" + guid).then().statusCode(200).body("storagePath", equalTo(path));
    }
}
