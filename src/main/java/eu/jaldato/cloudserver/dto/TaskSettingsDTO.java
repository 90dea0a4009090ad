/*
 * Holds per-task connection and storage settings, copied by property name from a task row in
 * Mapper.taskToTaskSettingsDTO; fields without a matching task property stay null.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class TaskSettingsDTO {
    private String clientId;
    private String clientSecret;
    private String tenantId;
    private String container;
    private String databaseName;
    private String databasePrimaryKey;
    private String path;
    private String guestSessionDir;
    private String groupGuid;
}
