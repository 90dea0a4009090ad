/*
 * Builds one in-memory SQLite database when the bean is created, by running the statements of
 * /init_database.sql on a single connection. That connection's jOOQ configuration is kept in a
 * field, and every DSLContext it hands out, as well as the DAOs built on it, uses that same
 * connection.
 */
package eu.jaldato.cloudserver.db;

import org.jooq.Configuration;
import org.jooq.DSLContext;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.jooq.impl.DefaultConfiguration;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/** The in-memory SQLite database of tasks, agents and storage configs: one shared connection. */
@ApplicationScoped
public class DBMem {

    /**
     * Set by open; null until the bean's post-construct call has run.
     */
    private Configuration configuration;

    @PostConstruct
    public void open() {
        try (InputStream in = DBMem.class.getResourceAsStream("/init_database.sql")) {
            // Never closed here: for SQLite's :memory: the data lives only as long as this
            // connection.
            Connection connection = DriverManager.getConnection("jdbc:sqlite::memory:");
            try (Statement statement = connection.createStatement()) {
                // Splits the script on every semicolon, so no statement in it may contain one,
                // even inside a string; blank pieces such as the text after the last semicolon are
                // skipped.
                for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                    if (!sql.isBlank()) {
                        statement.execute(sql);
                    }
                }
            }
            configuration = new DefaultConfiguration().set(connection).set(SQLDialect.SQLITE);
        } catch (IOException | SQLException e) {
            throw new IllegalStateException("Cannot create the in-memory database", e);
        }
    }

    public DSLContext create() {
        return DSL.using(configuration);
    }

    public Configuration configuration() {
        return configuration;
    }
}
