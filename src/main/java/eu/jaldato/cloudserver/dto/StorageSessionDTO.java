/*
 * Carries a storage session with the guids of its task and storage config.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class StorageSessionDTO {
    private String guid;
    private String taskGuid;
    private String spConfigGuid;
    private long startTime;
}
