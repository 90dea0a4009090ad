/*
 * Names which feature of which protected entity a task works on, filled by name from a task row in
 * Mapper.taskToServiceFeatureDTO; container name and path are plain strings.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;

import lombok.Data;

@Data
public class ServiceFeatureDTO {
    private ServiceFeature serviceFeature;
    private String protectedEntityGuid;
    private ProtectedEntityType protectedEntityType;
    private String containerName;
    private String containerPath;
}
