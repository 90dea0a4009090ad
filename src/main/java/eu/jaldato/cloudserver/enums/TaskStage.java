/*
 * Lists the stages a task reports, kept in TaskStateDTO and TaskProgressDTO.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskStage {
    PREPARING, PROCESSING, FINALIZING
}
