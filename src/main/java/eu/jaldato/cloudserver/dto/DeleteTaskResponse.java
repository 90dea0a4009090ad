/*
 * Answers a delete task with a list of object-version entries and the finished flag; the all-args
 * constructor takes them in that order.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DeleteTaskResponse {
    private List<DeleteTaskProtectedObjectWithVersionDTO> batch;
    /** No versions are left to remove. */
    private boolean finished;
}
