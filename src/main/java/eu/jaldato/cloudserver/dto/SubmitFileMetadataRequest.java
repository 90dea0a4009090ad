package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;

@Data
public class SubmitFileMetadataRequest {
    /** The staged entries whose data is stored. */
    private List<String> guids;
}
