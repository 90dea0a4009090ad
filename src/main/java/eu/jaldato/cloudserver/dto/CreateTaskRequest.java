package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.ProtectedEntityType;
import eu.jaldato.cloudserver.enums.ServiceFeature;
import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;

import java.util.Map;

import lombok.Data;

@Data
public class CreateTaskRequest {
    private TaskType type;
    private TaskSubType subtype;
    private String agentGuid;
    private String clientId;
    private String clientSecret;
    private String tenantId;
    /** The storage config the task writes to; in SPP mode the storage path SPConfigService.createForSPP makes it from. */
    private String container;
    private String databaseName;
    private String databasePrimaryKey;
    private String path;
    private Boolean forceFullBackup;
    private String groupGuid;
    private Boolean importUsers;
    private Boolean importSites;
    private Boolean importGroups;
    private ServiceConfigFilterUser includeInRestore;
    private String protectedEntityGuid;
    private ProtectedEntityType protectedEntityType;
    /** The protected user's email. */
    private String email;
    /** The protected user's or group's id in Microsoft 365. */
    private String externalSourceId;
    private ServiceFeature serviceFeature;
    private Map<String, String> optionalProperties;
}
