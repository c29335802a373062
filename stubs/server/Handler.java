// Stand-in server (stands in for the app's server at server.example): one endpoint; what it returns becomes `result`.
package server;

@FunctionalInterface
public interface Handler {
    Object handle(Request r) throws ApiError;
}
