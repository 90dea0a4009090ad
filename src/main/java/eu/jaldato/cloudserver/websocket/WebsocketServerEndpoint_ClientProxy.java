/*
 * Forwards the WebSocket lifecycle callbacks onOpen, onMessage, onClose and onError, plus
 * toString, to the application-scoped WebsocketServerEndpoint. The instance is looked up on every
 * call from the context captured when the proxy was constructed. Because the proxy extends the
 * endpoint class, it can be injected wherever a WebsocketServerEndpoint is expected.
 */
package eu.jaldato.cloudserver.websocket;

import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.websocket.CloseReason;
import javax.websocket.Session;

public class WebsocketServerEndpoint_ClientProxy extends WebsocketServerEndpoint implements ClientProxy {
      private final WebsocketServerEndpoint_Bean bean;
      private final InjectableContext context;

      public WebsocketServerEndpoint_ClientProxy(WebsocketServerEndpoint_Bean bean) {
         this.bean = bean;
         // The context is fixed here, once, for the scope that the bean reports.
         this.context = Arc.container().getActiveContext(bean.getScope());
      }

      private WebsocketServerEndpoint arc$delegate() {
         WebsocketServerEndpoint_Bean bean = this.bean;
         // Fetches the live endpoint on each call, so every session shares one endpoint instance.
         return (WebsocketServerEndpoint)ClientProxies.getApplicationScopedDelegate(context, bean);
      }

      public Object arc_contextualInstance() {
         return arc$delegate();
      }

      public InjectableBean arc_bean() {
         return this.bean;
      }

      public String toString() {
         if (bean != null) {
            return arc$delegate().toString();
         } else {
            return super.toString();
         }
      }

      public void onError(Throwable throwable) {
         // A null bean means the call happened during the superclass constructor, before this
         // field was set; the inherited handler runs in that case.
         if (bean != null) {
            arc$delegate().onError(throwable);
         } else {
            super.onError(throwable);
         }
      }

      public void onClose(CloseReason reason) {
         if (bean != null) {
            arc$delegate().onClose(reason);
         } else {
            super.onClose(reason);
         }
      }

      public void onOpen(Session session) {
         if (bean != null) {
            // The Session is passed through unchanged to the shared endpoint.
            arc$delegate().onOpen(session);
         } else {
            super.onOpen(session);
         }
      }

      public void onMessage(WebsocketCommand message) {
         if (bean != null) {
            // Each decoded WebsocketCommand goes to the same endpoint instance, whichever session
            // sent it.
            arc$delegate().onMessage(message);
         } else {
            super.onMessage(message);
         }
      }
   }
