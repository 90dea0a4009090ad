/*
 * Summarizes a task's outcome: item counts, transfer size, message and the storage configs used,
 * read from JSON bytes by Mapper.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;

@Data
public class TaskStateSummaryDTO {
    private Long itemsProcessed;
    private Long itemsFailed;
    private Long transferSize;
    private String message;
    private List<String> usedSpConfigs;
}
