/*
 * One page of results, with the requested offset and limit and the unpaged total.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResultWithPagination<T> {
    private T result;
    private long offset;
    private long limit;
    private long total;
}
