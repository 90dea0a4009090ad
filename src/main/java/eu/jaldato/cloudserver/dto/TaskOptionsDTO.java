/*
 * Holds the option flags copied by name from a task row, with includeInRestore read from JSON
 * bytes by Mapper.mapToServiceConfigFilterUser.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class TaskOptionsDTO {
    private Boolean forceFullBackup;
    private Boolean importUsers;
    private Boolean importSites;
    private Boolean importGroups;
    private ServiceConfigFilterUser includeInRestore;
}
