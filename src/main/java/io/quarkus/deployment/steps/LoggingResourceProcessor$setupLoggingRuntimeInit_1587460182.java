/*
 * Sets up logging at runtime. It passes the runtime and build-time log configs, three new empty
 * lists, and the RuntimeValue stored under proxykey63 to initializeLogging. That value has to be
 * stored by an earlier task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit_1587460182 implements StartupTask {
    public LoggingResourceProcessor$setupLoggingRuntimeInit_1587460182() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // Nine slots cover indices 0 to 8. Each of the three lists takes two aliased slots.
        this.deploy_0(context, new Object[9]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = Config.LogConfig;
        values[2] = Config.LogBuildTimeConfig;
        values[3] = new ArrayList();
        values[4] = values[3];
        values[5] = new ArrayList();
        values[6] = values[5];
        values[7] = new ArrayList();
        values[8] = values[7];
        values[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder)values[0]).initializeLogging((LogConfig)values[1], (LogBuildTimeConfig)values[2], (List)values[4], (List)values[6], (List)values[8], (RuntimeValue)context.getValue("proxykey63"));
    }
}
