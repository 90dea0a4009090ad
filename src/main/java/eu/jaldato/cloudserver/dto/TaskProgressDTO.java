/*
 * Carries a task's progress as parsed from its JSON by Mapper and ProgressLogger; folders feeds
 * TaskDTO.backupSizes and the folder-level log lines.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskStage;

import java.util.List;

import lombok.Data;

@Data
public class TaskProgressDTO {
    private Integer progress;
    private TaskStage stage;
    private List<BackupSizeDTO> folders;
    private String lastReturnedGuidForDeleted;
}
