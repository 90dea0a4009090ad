/*
 * Runtime instance of the FlywayDataSource annotation whose value() returns the string given to
 * its constructor.
 */
package io.quarkus.flyway;

import javax.enterprise.util.AnnotationLiteral;

public class FlywayDataSource_Shared_AnnotationLiteral extends AnnotationLiteral<FlywayDataSource>
        implements FlywayDataSource {

    private final String value;

    public FlywayDataSource_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
