/*
 * Lists the kinds of task, kept as TaskDTO.type.
 */
package eu.jaldato.cloudserver.enums;

public enum TaskType {
    BACKUP, RESTORE, DELETE, RETENTION, DATA_VERIFICATION, IMPORT
}
