/*
 * Keeps the error codes as constants and their texts in one immutable map. ApiException's
 * two-argument constructor takes its message from text, and getByErrorCode gives the same result
 * to callers that inject the bean. Codes with no constant are reached by number only, and any
 * unlisted code still yields a text rather than null.
 */
package eu.jaldato.cloudserver.helper;

import javax.enterprise.context.ApplicationScoped;
import java.util.Map;

/** The text of every error code: the server's own (1xxx) and those the agents report in a task state (2xxx). */
@ApplicationScoped
public class Messages {

    /**
     * Going by their names, the codes are grouped by tens: agents, tasks, objects, storage
     * configs, imports, entities, delete, commands and cancellation.
     */
    public static final int INTERNAL_ERROR = 1000;
    public static final int AGENT_NOT_FOUND = 1001;
    public static final int AGENT_VERSION_INCOMPATIBLE = 1002;
    public static final int UNAUTHORIZED = 1003;
    public static final int TASK_NOT_FOUND = 1010;
    public static final int TASK_FINISHED = 1011;
    public static final int TASK_WRONG_TYPE = 1012;
    public static final int TASK_WITHOUT_PATH = 1013;
    public static final int OBJECT_NOT_FOUND = 1020;
    public static final int TEMP_NOT_FOUND = 1021;
    public static final int VERSION_NOT_FOUND = 1022;
    public static final int SP_CONFIG_NOT_FOUND = 1030;
    public static final int IMPORT_NOT_FOUND = 1040;
    public static final int IMPORT_KIND_NOT_REQUESTED = 1041;
    public static final int ENTITY_NOT_FOUND = 1050;
    public static final int METADATA_NOT_FOUND = 1051;
    public static final int OBJECTS_LEFT = 1060;
    public static final int UNKNOWN_COMMAND = 1070;
    public static final int CANCELLED_BY_SERVER = 1080;
    public static final int AGENT_LOST = 1081;

    /**
     * Map.ofEntries throws on duplicate keys when the class loads, so a new code has to use a
     * number not already taken; the 2xxx entries have no constant.
     */
    private static final Map<Integer, String> TEXTS = Map.ofEntries(
            Map.entry(INTERNAL_ERROR, "Internal server error"),
            Map.entry(AGENT_NOT_FOUND, "Agent not found"),
            Map.entry(AGENT_VERSION_INCOMPATIBLE, "The agent's version is not compatible with this server"),
            Map.entry(UNAUTHORIZED, "Authentication failed"),
            Map.entry(TASK_NOT_FOUND, "Task not found"),
            Map.entry(TASK_FINISHED, "The task is already finished"),
            Map.entry(TASK_WRONG_TYPE, "The operation does not fit the task's type"),
            Map.entry(TASK_WITHOUT_PATH, "The task has no storage path"),
            Map.entry(OBJECT_NOT_FOUND, "Protected object not found"),
            Map.entry(TEMP_NOT_FOUND, "Staged file metadata not found"),
            Map.entry(VERSION_NOT_FOUND, "Protected object version not found"),
            Map.entry(SP_CONFIG_NOT_FOUND, "Storage config not found"),
            Map.entry(IMPORT_NOT_FOUND, "No running import with this id"),
            Map.entry(IMPORT_KIND_NOT_REQUESTED, "The import task does not import this kind of entity"),
            Map.entry(ENTITY_NOT_FOUND, "Protected entity not found"),
            Map.entry(METADATA_NOT_FOUND, "Metadata not found"),
            Map.entry(OBJECTS_LEFT, "Protected objects are left after the delete task"),
            Map.entry(UNKNOWN_COMMAND, "Unknown command"),
            Map.entry(CANCELLED_BY_SERVER, "The agent did not confirm the cancellation in time"),
            Map.entry(AGENT_LOST, "The agent stopped answering"),
            Map.entry(2000, "Unknown error in the agent"),
            Map.entry(2001, "Could not authenticate to Microsoft 365"),
            Map.entry(2002, "An item could not be backed up"),
            Map.entry(2003, "An item could not be restored"),
            Map.entry(2004, "The storage is not reachable"),
            Map.entry(2005, "Microsoft 365 throttled the requests"));

    /**
     * Unlisted codes get a generated text instead of null, e.g. text(1999) gives 'Unknown error
     * code 1999'.
     */
    public static String text(int errorCode) {
        return TEXTS.getOrDefault(errorCode, "Unknown error code " + errorCode);
    }

    /**
     * The instance form of text, for callers that inject Messages; it keeps no state of its own.
     */
    public String getByErrorCode(int errorCode) {
        return text(errorCode);
    }
}
