/*
 * Creates a ResteasyInjectorFactoryRecorder and stores the result of setup() under proxykey91,
 * where later tasks can read it from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {
    public ResteasyCommonProcessor$setupResteasyInjection131820800() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        this.deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new ResteasyInjectorFactoryRecorder();
        context.putValue("proxykey91", ((ResteasyInjectorFactoryRecorder)values[0]).setup());
    }
}
