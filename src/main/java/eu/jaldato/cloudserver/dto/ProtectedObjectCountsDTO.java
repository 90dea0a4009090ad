/*
 * Holds four counters for protected objects: directories, files, versions and size; the all-args
 * constructor takes them in that order.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ProtectedObjectCountsDTO {
    private long directories;
    private long files;
    private long versions;
    private long size;
}
