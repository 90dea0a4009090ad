/*
 * Exercises the deletion side of the server over HTTP: delete tasks that remove a backup batch by
 * batch, retention tasks that drop superseded versions, data-protector sessions, data verification
 * of matching files, and the refusals and failures around them. Most tests first build a finished
 * backup with backedUp, then start a task of another type on the same directory so that task sees
 * the backup's objects. Deletion follows a fetch-then-confirm order: a GET on delete-batch hands
 * out the next entries, and POSTing those same entries back reports them removed before the next
 * GET.
 */
package eu.jaldato.cloudserver;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@QuarkusTest
class DeleteRetentionTest {

    /** A finished backup of Docs/a.txt with two versions; answers the path, the guid of Docs and of a.txt. */
    private static String[] backedUp() throws InterruptedException {
        String dir = Api.newDirectory();
        String backup = Api.runningTask("BACKUP", dir);
        String docs = Api.addObject(backup, Api.root(backup), "Docs", "DIRECTORY");
        Api.addObject(backup, docs, "a.txt", "FILE", "fileSize", 10);
        // Sleeping keeps the backup times of the two versions apart, so ordering and cutoffs by
        // time see them as distinct.
        Thread.sleep(5);
        // Adding a.txt again under Docs gives a second version of the same file; the guid from
        // this call is the one the tests later read two versions from.
        String file = Api.addObject(backup, docs, "a.txt", "FILE", "fileSize", 20);
        Thread.sleep(5);
        Api.finish(backup);
        return new String[]{dir, docs, file};
    }

    /**
     * Fetches the next entries a deletion-type task should remove; the JSON answer holds a batch
     * list and a finished flag.
     */
    private static JsonPath deleteBatch(String task) {
        return given().get(Api.objects(task) + "/delete-batch").then().statusCode(200).extract().jsonPath();
    }

    /**
     * Asserts the state type of a task, used after Api.finish to see how the task ended.
     */
    private static void state(String task, String type) {
        given().get("/tasks/" + task + "/state").then().statusCode(200).body("type", equalTo(type));
    }

    @Test
    void deletesEverythingBatchByBatch() throws InterruptedException {
        String dir = backedUp()[0];
        String task = Api.runningTask("DELETE", dir);
        JsonPath batch = deleteBatch(task);
        // Each round posts the handed-out batch back to confirm it and then fetches the next one;
        // the cap of 10 rounds stops the loop if finished never turns true, and the assertion
        // below then fails instead of hanging.
        for (int i = 0; !batch.getBoolean("finished") && i < 10; i++, batch = deleteBatch(task)) {
            given().contentType(ContentType.JSON).body(batch.getList("batch")).post(Api.objects(task) + "/delete-batch").then().statusCode(204);
        }
        assertTrue(batch.getBoolean("finished"));
        Api.finish(task);
        state(task, "SUCCESS");
        // A restore task on the same directory shows an empty root, which proves the delete
        // removed Docs and its file rather than just closing the task.
        String restore = Api.runningTask("RESTORE", dir);
        given().get(Api.objects(restore) + "/" + Api.root(restore) + "/children").then().statusCode(200).body("$", empty());
    }

    @Test
    void endsADeleteTaskAfterObjectsWhoseVersionsWereDeletedAtTheSource() {
        String dir = Api.newDirectory();
        String backup = Api.runningTask("BACKUP", dir);
        String root = Api.root(backup);
        String x = Api.addObject(backup, root, "x.txt", "FILE", "externalSourceId", "e-x");
        Api.addObject(backup, root, "y.txt", "FILE", "externalSourceId", "e-y");
        // Deleting x with setRemoteVersionStatusToDeleted marks its version as already gone at the
        // source before the backup ends.
        given().queryParam("setRemoteVersionStatusToDeleted", true).delete(Api.objects(backup) + "/" + x).then().statusCode(204);
        Api.finish(backup);
        state(backup, "SUCCESS");
        String task = Api.runningTask("DELETE", dir);
        JsonPath batch = deleteBatch(task);
        // Of the two objects only one entry is handed out; once it is confirmed the task reports
        // finished and ends in SUCCESS rather than FAILED.
        assertEquals(1, batch.getList("batch").size());
        given().contentType(ContentType.JSON).body(batch.getList("batch")).post(Api.objects(task) + "/delete-batch").then().statusCode(204);
        assertTrue(deleteBatch(task).getBoolean("finished"));
        Api.finish(task);
        state(task, "SUCCESS");
    }

    @Test
    void retentionRemovesSupersededVersionsAndKeepsTheLast() throws InterruptedException {
        String[] backup = backedUp();
        String task = Api.runningTask("RETENTION", backup[0]);
        // With retentionDays 0 the older version of a.txt is removable at once, and the single
        // batch posted back is expected to finish the task.
        given().contentType(ContentType.JSON).body(Map.of("retentionDays", "0")).put("/tasks/" + task + "/properties").then().statusCode(204);
        JsonPath batch = deleteBatch(task);
        given().contentType(ContentType.JSON).body(batch.getList("batch")).post(Api.objects(task) + "/delete-batch").then().statusCode(204);
        assertTrue(deleteBatch(task).getBoolean("finished"));
        // The version list is oldest first: the first guid equals the batch entry and is now
        // deleted, while the second, the last version, is kept.
        given().get(Api.objects(task) + "/" + backup[2] + "/versions").then().statusCode(200)
                .body("guid[0]", equalTo(batch.getString("batch[0].versionGuid"))).body("deleted", contains(true, false));
    }

    @Test
    void removesTheVersionsOfAStorageSessionForADataProtector() throws InterruptedException {
        String[] backup = backedUp();
        String task = Api.runningTask("DELETE", backup[0]);
        String objects = Api.objects(task);
        // A storage session for a data protector groups version guids; here it carries both
        // versions of a.txt, and posting the session back removes them.
        Map<String, Object> session = given().get(objects + "/data-protector/next-session").then().statusCode(200)
                .body("finished", equalTo(false)).body("session.versionGuids", hasSize(2)).extract().path("session");
        given().contentType(ContentType.JSON).body(session).post(objects + "/data-protector/session").then().statusCode(204);
        given().get(objects + "/data-protector/next-session").then().statusCode(200).body("finished", equalTo(true));
        // With no sessions left the file itself is gone, so asking for it by guid answers 404.
        given().get(objects + "/" + backup[2]).then().statusCode(404).body("errorCode", equalTo(1020));
    }

    @Test
    void verifiesTheVersionsOfMatchingFiles() throws InterruptedException {
        String[] backup = backedUp();
        String objects = Api.objects(Api.runningTask("DATA_VERIFICATION", backup[0]));
        // The mask *.txt matches only a.txt under Docs, which is listed with a single version that
        // starts as NOT_VERIFIED.
        String version = given().queryParam("fileNameMask", "*.txt").get(objects + "/" + backup[1] + "/with-versions").then().statusCode(200)
                .body("total", equalTo(1)).body("result[0].name", equalTo("a.txt"))
                .body("result[0].versions.verificationStatus", contains("NOT_VERIFIED")).extract().path("result[0].versions[0].guid");
        // The VERIFIED status set here is read back through the same listing.
        given().queryParam("status", "VERIFIED").put(objects + "/versions/" + version + "/verification").then().statusCode(204);
        given().queryParam("fileNameMask", "*.txt").get(objects + "/" + backup[1] + "/with-versions").then()
                .body("result[0].versions.verificationStatus", contains("VERIFIED"));
        // A mask with no matching file gives a total of 0 rather than an error.
        given().queryParam("fileNameMask", "*.docx").get(objects + "/" + backup[1] + "/with-versions").then().body("total", equalTo(0));
        // This mask holds a backslash followed by E and must likewise be answered with 200 and no
        // match.
        given().queryParam("fileNameMask", "a\\E*").get(objects + "/" + backup[1] + "/with-versions").then().statusCode(200)
                .body("total", equalTo(0));
    }

    @Test
    void failsADeleteTaskThatEndsWithItemsLeft() throws InterruptedException {
        // The delete task is finished without confirming any batch, so the backup's objects are
        // still there and the task must end FAILED with error 1060 listed.
        String task = Api.runningTask("DELETE", backedUp()[0]);
        Api.finish(task);
        state(task, "FAILED");
        given().get("/tasks/" + task + "/errors").then().statusCode(200).body("errorCode", hasItem(1060));
    }

    @Test
    void refusesDeleteBatchesToABackupTask() {
        String task = Api.runningTask("BACKUP", Api.newDirectory());
        // A backup task is refused delete batches with 400.
        given().get(Api.objects(task) + "/delete-batch").then().statusCode(400).body("errorCode", equalTo(1012));
    }
}
