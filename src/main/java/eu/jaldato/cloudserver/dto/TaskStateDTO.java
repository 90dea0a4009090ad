/*
 * Carries a task's state type, stage, summary and error codes, built by Mapper.taskToTaskStateDTO;
 * type.isFinished() tells whether the task has ended, and the all-args constructor takes the
 * fields in declaration order.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.TaskStage;
import eu.jaldato.cloudserver.enums.TaskStateType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TaskStateDTO {
    private TaskStateType type;
    private TaskStage stage;
    private TaskStateSummaryDTO summary;
    private List<TaskStateErrorCodeDTO> errorCodes;
}
