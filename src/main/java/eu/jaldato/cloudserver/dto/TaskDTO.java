/*
 * Carries a task as Mapper.toTaskDTO builds it: the flat columns, plus state, options, settings
 * and service feature each built from the same task row and backup sizes read from its progress
 * JSON. Mapper.toTaskDTO leaves optionalProperties unset, so it stays null unless a caller fills
 * it.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskSubType;
import eu.jaldato.cloudserver.enums.TaskType;

import java.util.Collection;
import java.util.Map;

import lombok.Data;

@Data
public class TaskDTO {
    private String guid;
    private TaskType type;
    private TaskSubType subtype;
    private String agentGuid;
    private Long startTime;
    private Long endTime;
    private Integer progress;
    private Long itemsCounter;
    private Long transferSize;
    private TaskStateDTO state;
    private TaskOptionsDTO options;
    private TaskSettingsDTO settings;
    private ServiceFeatureDTO serviceFeature;
    private Collection<BackupSizeDTO> backupSizes;
    private Map<String, String> optionalProperties;
}
