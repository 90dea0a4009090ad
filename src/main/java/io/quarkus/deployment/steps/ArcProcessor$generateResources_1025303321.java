/*
 * Obtains the ArC container from a new ArcRecorder, passing it the shutdown context, and stores
 * the container under proxykey83. It then builds a one-element listener list from proxykey78 and
 * initializes the bean container with it, storing the result under proxykey85.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArcProcessor$generateResources_1025303321 implements StartupTask {
   public void deploy(StartupContext context) {
      context.setCurrentBuildStepName("ArcProcessor.generateResources");
      Object[] values = new Object[3];
      this.deploy_0(context, values);
   }

   public void deploy_0(StartupContext context, Object[] values) {
      values[0] = new ArcRecorder();
      // An earlier step must already have stored the ShutdownContext under its class name.
      Object shutdownContext = (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
      ArcRecorder recorder = (ArcRecorder)values[0];
      context.putValue("proxykey83", recorder.getContainer((ShutdownContext)shutdownContext));
      values[1] = new ArrayList(1);
      Object beanContainerListeners = (List)values[1];
      // The single listener comes from proxykey78, which an earlier step must have stored.
      Object value = context.getValue("proxykey78");
      ((Collection)beanContainerListeners).add(value);
      values[2] = beanContainerListeners;
      // Reads back the container stored a few lines above, so that putValue must run before this
      // lookup.
      value = context.getValue("proxykey83");
      List listeners = (List)values[2];
      context.putValue("proxykey85", recorder.initBeanContainer((ArcContainer)value, listeners));
   }
}
