package eu.jaldato.cloudserver.db;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import org.jooq.Configuration;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Set;

/** One open per-task SQLite file: its connection, its jOOQ configuration and the tasks that use it. */
@Getter
@RequiredArgsConstructor
public class ConConf {
    private final Connection connection;
    private final Configuration configuration;
    private final Set<String> taskGuids = new HashSet<>();
}
