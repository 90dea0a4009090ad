/*
 * Hands the command-line arguments to Quarkus.run, which starts the application.
 */
package eu.jaldato.cloudserver;

import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.annotations.QuarkusMain;

@QuarkusMain
public class Main {

    public static void main(String... args) {
        Quarkus.run(args);
    }
}
