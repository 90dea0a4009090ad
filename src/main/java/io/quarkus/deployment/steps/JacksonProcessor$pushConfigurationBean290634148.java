/*
 * Builds a JacksonBuildTimeConfig with fixed flags: unknown properties are allowed, dates are
 * written as timestamps, enums are case sensitive, and the timezone is UTC. It passes the config
 * to jacksonConfigSupport and stores the result under proxykey72.
 */
package io.quarkus.deployment.steps;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.ObjectSubstitution;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.recording.substitutions.ZoneIdSubstitution;

import java.util.Optional;

public class JacksonProcessor$pushConfigurationBean290634148 implements StartupTask {
    public JacksonProcessor$pushConfigurationBean290634148() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.pushConfigurationBean");
        this.deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[3] = new JacksonBuildTimeConfig();
        // ZoneIdSubstitution turns the string "UTC" back into a ZoneId.
        values[1] = ((ObjectSubstitution)new ZoneIdSubstitution()).deserialize("UTC");
        // Optional.ofNullable gives an empty Optional if the deserialized value is null, instead
        // of throwing.
        values[2] = Optional.ofNullable(values[1]);
        ((JacksonBuildTimeConfig)values[3]).failOnUnknownProperties = false;
        ((JacksonBuildTimeConfig)values[3]).writeDatesAsTimestamps = true;
        ((JacksonBuildTimeConfig)values[3]).acceptCaseInsensitiveEnums = false;
        ((JacksonBuildTimeConfig)values[3]).timezone = (Optional)values[2];
        values[4] = values[3];
        values[0] = new JacksonRecorder();
        context.putValue("proxykey72", ((JacksonRecorder)values[0]).jacksonConfigSupport((JacksonBuildTimeConfig)values[4]));
    }
}
