/*
 * Holds one command as bound from JSON, with Lombok generating the accessors Jackson fills, and
 * dispatches it by its command string to WebsocketCommandExecutorHelper. Each command reads only
 * its own fields. Listing uses the entity, type, date, quiesced and paging fields; file and
 * preview use path; storage usage uses only context; containers use the task and context.
 */
package eu.jaldato.cloudserver.websocket.commands;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import eu.jaldato.cloudserver.websocket.commands.util.CloudEntityContext;
import lombok.Data;

import java.sql.Timestamp;

/** A vProtect browsing command: GET_CHILDREN, GET_FILE, GET_PREVIEW, GET_STORAGE_USAGE or GET_CONTAINERS. */
@Data
public class WebsocketCommand {
    private String id;
    private String command;
    private CloudEntityContext context;
    private String cloudEntityId;
    private String cloudEntityType;
    private String protectedObjectEntityType;
    private Timestamp createdFrom;
    private Timestamp createdTo;
    private Timestamp modifiedFrom;
    private Timestamp modifiedTo;
    private Boolean isQuiesced;
    private Long limit;
    private Long offset;
    private String path;

    /** Runs the command on the task that browses its context, and answers its result. */
    public Object execute(WebsocketCommandExecutorHelper helper, Task task) {
        // A null command is treated like an unknown one and ends in a 400 UNKNOWN_COMMAND error.
        // Matching is case-sensitive.
        switch (command == null ? "" : command) {
            case "GET_CHILDREN":
                return helper.getChildren(task, cloudEntityId, cloudEntityType, protectedObjectEntityType, createdFrom, createdTo,
                        isQuiesced, limit, offset, modifiedFrom, modifiedTo);
            case "GET_FILE":
                return helper.getFile(task, path);
            case "GET_PREVIEW":
                return helper.getPreview(task, path);
            case "GET_STORAGE_USAGE":
                return helper.getStorageUsage(context);
            case "GET_CONTAINERS":
                // Needs a non-null context, because its entity type and id are read before the
                // call.
                return helper.getContainerFolderForFeatures(task, context, context.getEntityType(), context.getEntityId());
            default:
                throw new ApiException(400, Messages.UNKNOWN_COMMAND);
        }
    }
}
