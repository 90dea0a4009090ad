/*
 * Checks the read side that a RESTORE task uses over objects a BACKUP task on the same directory
 * wrote: browsing children, lookup by path, by external id and by guid, version lists, a cutoff by
 * date, counts and previews. It also covers how deleted children and paging show in listings, the
 * 404 answers for unknown objects, and the links between recurring events.
 */
package eu.jaldato.cloudserver;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import org.junit.jupiter.api.Test;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;

@QuarkusTest
class RestoreTest {

    @Test
    void restoresWhatAFinishedBackupWrote() throws InterruptedException {
        String dir = Api.newDirectory();
        String backup = Api.runningTask("BACKUP", dir);
        String docs = Api.addObject(backup, Api.root(backup), "Docs", "DIRECTORY");
        Api.addObject(backup, docs, "a.txt", "FILE", "externalSourceId", "f1", "fileSize", 10);
        // The pause gives the second version a later backup time, which the endDate check below
        // relies on.
        Thread.sleep(5);
        Api.addObject(backup, docs, "a.txt", "FILE", "externalSourceId", "f1", "fileSize", 20);
        // The preview is attached by externalSourceId, so it lands on a.txt and is served later
        // through the file's guid.
        given().contentType(ContentType.TEXT).queryParam("externalSourceId", "f1").body("hello")
                .put(Api.objects(backup) + "/previews").then().statusCode(204);
        Api.finish(backup);

        String task = Api.runningTask("RESTORE", dir);
        String objects = Api.objects(task);
        String root = Api.root(task);
        // The restore task sees the backup's root children, here just Docs with the same guid.
        given().get(objects + "/" + root + "/children").then().statusCode(200).body("guid", contains(docs));
        String file = given().queryParam("path", "/Docs/a.txt").get(objects + "/by-path").then().statusCode(200)
                .body("lastVersion.fileSize", equalTo(20)).extract().path("guid");
        // notDeleted limits the lookup to live objects; the directory is reported as the parent's
        // path.
        given().queryParam("externalSourceId", "f1").queryParam("notDeleted", true).get(objects + "/by-external-id").then().statusCode(200)
                .body("guid", contains(file)).body("directory", contains("/Docs"));
        // Versions come back oldest first, so index 0 is the 10-byte version.
        long first = given().get(objects + "/" + file + "/versions").then().statusCode(200).body("fileSize", contains(10, 20))
                .extract().jsonPath().getLong("[0].backupTime");
        // Using the first version's own time as endDate selects it: the 20-byte version is later
        // and is left out, so the cutoff includes a version made exactly at that time.
        given().queryParam("endDate", first).get(objects + "/" + file).then().statusCode(200).body("lastVersion.fileSize", equalTo(10));
        // Size is 20, not 10 + 20 = 30: only the last version's size is counted, while both
        // versions count as versions.
        given().get(objects + "/" + root + "/counts").then().statusCode(200)
                .body("directories", equalTo(1)).body("files", equalTo(1)).body("versions", equalTo(2)).body("size", equalTo(20));
        given().get(objects + "/" + file + "/preview").then().statusCode(200).body(equalTo("hello"));
    }

    @Test
    void listsDeletedChildrenOnlyWhenAskedAndPagesTheRest() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        String objects = Api.objects(task);
        String root = Api.root(task);
        for (String name : new String[]{"a", "b", "c"}) {
            Api.addObject(task, root, name, "FILE");
        }
        String gone = Api.addObject(task, root, "d", "FILE");
        // d is deleted after being added, so it is hidden from the default listing below.
        given().delete(objects + "/" + gone).then().statusCode(204);

        given().get(objects + "/" + root + "/children").then().body("name", contains("a", "b", "c"));
        given().queryParam("onlyDeleted", true).get(objects + "/" + root + "/children").then().body("name", contains("d"));
        // Offset 1 with limit 1 over a, b, c skips a and returns b alone.
        given().queryParam("offset", 1).queryParam("limit", 1).get(objects + "/" + root + "/children").then().body("name", contains("b"));
    }

    @Test
    void answers404ForAnUnknownGuidOrPath() {
        String objects = Api.objects(Api.runningTask("RESTORE", Api.newDirectory()));
        given().get(objects + "/unknown").then().statusCode(404).body("errorCode", equalTo(1020));
        given().queryParam("path", "/no/such").get(objects + "/by-path").then().statusCode(404).body("errorCode", equalTo(1020));
    }

    @Test
    void findsTheSeriesMasterOfAnOccurrenceAndItsOccurrences() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        String root = Api.root(task);
        String master = Api.addObject(task, root, "weekly", "EVENT", "externalSourceId", "m1");
        // The occurrence points at its master through the master's externalSourceId m1, not its
        // guid; both directions of the link are checked.
        String occurrence = Api.addObject(task, root, "weekly-monday", "EVENT", "externalSourceId", "o1", "seriesMasterId", "m1");
        given().get(Api.objects(task) + "/" + occurrence + "/series-master").then().statusCode(200).body("guid", equalTo(master));
        given().get(Api.objects(task) + "/events/" + master + "/occurrences").then().statusCode(200).body("guid", contains(occurrence));
    }
}
